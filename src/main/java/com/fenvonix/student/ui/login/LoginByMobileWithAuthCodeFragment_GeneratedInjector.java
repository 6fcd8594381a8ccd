/*
 * Declares the hook through which Dagger injects dependencies into this fragment.
 */
package com.fenvonix.student.ui.login;

public interface LoginByMobileWithAuthCodeFragment_GeneratedInjector {
  void injectLoginByMobileWithAuthCodeFragment(LoginByMobileWithAuthCodeFragment loginByMobileWithAuthCodeFragment);
}
