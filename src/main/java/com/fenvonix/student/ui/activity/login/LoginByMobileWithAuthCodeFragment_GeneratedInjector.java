/*
 * Declares the method a dependency component uses to inject fields into
 * LoginByMobileWithAuthCodeFragment.
 */
package com.fenvonix.student.ui.activity.login;

public interface LoginByMobileWithAuthCodeFragment_GeneratedInjector {
  void injectLoginByMobileWithAuthCodeFragment(
      LoginByMobileWithAuthCodeFragment loginByMobileWithAuthCodeFragment);
}
