/*
 * Hilt calls injectOnlineIndexActivity to inject dependencies into OnlineIndexActivity.
 */
package com.drarero.online.ui;

// 在线课程首页
public interface OnlineIndexActivity_GeneratedInjector {
  void injectOnlineIndexActivity(OnlineIndexActivity onlineIndexActivity);
}
