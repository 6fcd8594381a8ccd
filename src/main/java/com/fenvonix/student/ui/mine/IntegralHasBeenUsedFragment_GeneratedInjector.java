/*
 * Declares the call the dependency graph uses to inject an IntegralHasBeenUsedFragment.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralHasBeenUsedFragment_GeneratedInjector {
  void injectIntegralHasBeenUsedFragment(IntegralHasBeenUsedFragment integralHasBeenUsedFragment);
}
