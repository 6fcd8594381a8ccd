/*
 * Hilt calls injectOnlineSearchActivity to inject dependencies into OnlineSearchActivity.
 */
package com.drarero.online.ui;

// 在线课程搜索页
public interface OnlineSearchActivity_GeneratedInjector {
  void injectOnlineSearchActivity(OnlineSearchActivity onlineSearchActivity);
}
