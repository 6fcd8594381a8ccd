/*
 * Declares the one method the dependency graph calls to fill a UserIntegralChangeRecordActivity's
 * injected members.
 */
package com.fenvonix.teacher.ui.mine.mall;

/**
 * // 积分变化记录
 */
public interface UserIntegralChangeRecordActivity_GeneratedInjector {
  void injectUserIntegralChangeRecordActivity(
      UserIntegralChangeRecordActivity userIntegralChangeRecordActivity);
}
