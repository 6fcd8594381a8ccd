/*
 * Declares the single method that injects dependencies into an OnlineClassifyListActivity
 * instance.
 */
package com.drarero.online.ui;

// 分类课程列表页面
public interface OnlineClassifyListActivity_GeneratedInjector {
  void injectOnlineClassifyListActivity(
      OnlineClassifyListActivity onlineClassifyListActivity);
}
