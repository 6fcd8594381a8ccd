/*
 * Component hook whose single method injects dependencies into an IntegralHasBeenUsedFragment.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralHasBeenUsedFragment_GeneratedInjector {
  void injectIntegralHasBeenUsedFragment(IntegralHasBeenUsedFragment fragment);
}
