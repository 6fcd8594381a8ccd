/*
 * Declares the one method the dependency graph calls to fill a
 * UserIntegralExchangeRecordActivity's injected members.
 */
package com.fenvonix.teacher.ui.mine.mall;

/**
 * // 积分兑换记录
 */
public interface UserIntegralExchangeRecordActivity_GeneratedInjector {
  void injectUserIntegralExchangeRecordActivity(
      UserIntegralExchangeRecordActivity userIntegralExchangeRecordActivity);
}
