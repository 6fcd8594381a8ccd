/*
 * Component hook whose single method injects dependencies into an IntegralMallActivity.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralMallActivity_GeneratedInjector {
  void injectIntegralMallActivity(IntegralMallActivity activity);
}
