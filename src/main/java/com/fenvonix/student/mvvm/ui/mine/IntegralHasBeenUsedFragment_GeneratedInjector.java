/*
 * Declares the one method that fills an IntegralHasBeenUsedFragment's injected members.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface IntegralHasBeenUsedFragment_GeneratedInjector {
  void injectIntegralHasBeenUsedFragment(IntegralHasBeenUsedFragment integralHasBeenUsedFragment);
}
