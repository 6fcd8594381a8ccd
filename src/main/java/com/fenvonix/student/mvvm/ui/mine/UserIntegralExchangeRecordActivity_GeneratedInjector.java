/*
 * Declares the one method that fills the injected members of a UserIntegralExchangeRecordActivity.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface UserIntegralExchangeRecordActivity_GeneratedInjector {
  void injectUserIntegralExchangeRecordActivity(
      UserIntegralExchangeRecordActivity userIntegralExchangeRecordActivity);
}
