/*
 * Declares the call the dependency graph uses to inject an IntegralHaveObtainedFragment.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralHaveObtainedFragment_GeneratedInjector {
  void injectIntegralHaveObtainedFragment(IntegralHaveObtainedFragment integralHaveObtainedFragment);
}
