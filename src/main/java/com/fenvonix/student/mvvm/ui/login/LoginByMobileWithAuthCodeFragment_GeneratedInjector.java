/*
 * Declares the one method that fills the injected members of a LoginByMobileWithAuthCodeFragment.
 */
package com.fenvonix.student.mvvm.ui.login;

public interface LoginByMobileWithAuthCodeFragment_GeneratedInjector {
  void injectLoginByMobileWithAuthCodeFragment(
      LoginByMobileWithAuthCodeFragment loginByMobileWithAuthCodeFragment);
}
