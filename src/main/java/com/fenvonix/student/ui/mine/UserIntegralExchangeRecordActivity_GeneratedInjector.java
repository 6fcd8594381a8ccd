/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * UserIntegralExchangeRecordActivity.
 */
package com.fenvonix.student.ui.mine;

public interface UserIntegralExchangeRecordActivity_GeneratedInjector {
  void injectUserIntegralExchangeRecordActivity(
      UserIntegralExchangeRecordActivity userIntegralExchangeRecordActivity);
}
