/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * UserIntegralChangeRecordActivity.
 */
package com.fenvonix.student.ui.mine;

public interface UserIntegralChangeRecordActivity_GeneratedInjector {
  void injectUserIntegralChangeRecordActivity(
      UserIntegralChangeRecordActivity userIntegralChangeRecordActivity);
}
