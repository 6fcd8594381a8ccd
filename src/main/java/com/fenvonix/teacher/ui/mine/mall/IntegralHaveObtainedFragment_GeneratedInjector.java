/*
 * Declares the method Hilt's generated component uses to inject IntegralHaveObtainedFragment's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.mall;

public interface IntegralHaveObtainedFragment_GeneratedInjector {
  void injectIntegralHaveObtainedFragment(IntegralHaveObtainedFragment integralHaveObtainedFragment);
}
