/*
 * Declares the method a dependency component uses to inject fields into Login2Activity.
 */
package com.fenvonix.student.ui.activity.login;

public interface Login2Activity_GeneratedInjector {
  void injectLogin2Activity(Login2Activity login2Activity);
}
