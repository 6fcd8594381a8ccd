package com.fenvonix.student.ui.activity.mine;

/**
 * Declares the method a Hilt component implements to inject fields into
 * UserIntegralExchangeRecordActivity.
 */
public interface UserIntegralExchangeRecordActivity_GeneratedInjector {
  void injectUserIntegralExchangeRecordActivity(
      UserIntegralExchangeRecordActivity userIntegralExchangeRecordActivity);
}
