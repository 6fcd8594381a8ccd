/*
 * Declares the one method that fills a Login2Activity's injected members.
 */
package com.fenvonix.student.mvvm.ui.login;

public interface Login2Activity_GeneratedInjector {
  void injectLogin2Activity(Login2Activity login2Activity);
}
