/*
 * Declares the method Hilt's generated component uses to inject IntegralHasBeenUsedFragment's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.mall;

public interface IntegralHasBeenUsedFragment_GeneratedInjector {
  void injectIntegralHasBeenUsedFragment(IntegralHasBeenUsedFragment integralHasBeenUsedFragment);
}
