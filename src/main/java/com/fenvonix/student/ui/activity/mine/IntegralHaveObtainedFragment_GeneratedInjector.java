/*
 * Component hook whose single method injects dependencies into an IntegralHaveObtainedFragment.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralHaveObtainedFragment_GeneratedInjector {
  void injectIntegralHaveObtainedFragment(IntegralHaveObtainedFragment fragment);
}
