/*
 * Declares one method that injects dependencies into a UserUnSGSSearchActivity instance.
 */
package com.fenvonix.teacher.ui.mine.authentication;

public interface UserUnSGSSearchActivity_GeneratedInjector {
  void injectUserUnSGSSearchActivity(UserUnSGSSearchActivity userUnSGSSearchActivity);
}
