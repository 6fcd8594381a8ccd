/*
 * Hook Hilt's component uses to inject a GetPhoneCodeActivity.
 */
package com.fenvonix.teacher.ui.login;

public interface GetPhoneCodeActivity_GeneratedInjector {
  void injectGetPhoneCodeActivity(GetPhoneCodeActivity getPhoneCodeActivity);
}
