package com.fenvonix.student.ui.activity.mine;

/**
 * Declares the method a Hilt component implements to inject fields into
 * UserIntegralChangeRecordActivity.
 */
public interface UserIntegralChangeRecordActivity_GeneratedInjector {
  void injectUserIntegralChangeRecordActivity(
      UserIntegralChangeRecordActivity userIntegralChangeRecordActivity);
}
