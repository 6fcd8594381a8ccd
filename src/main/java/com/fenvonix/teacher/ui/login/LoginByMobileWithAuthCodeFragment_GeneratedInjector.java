/*
 * Hilt component hook that injects a LoginByMobileWithAuthCodeFragment's dependencies.
 */
package com.fenvonix.teacher.ui.login;

public interface LoginByMobileWithAuthCodeFragment_GeneratedInjector {
  void injectLoginByMobileWithAuthCodeFragment(
      LoginByMobileWithAuthCodeFragment loginByMobileWithAuthCodeFragment);
}
