/*
 * Declares the single method that injects dependencies into an OnlineAllClassifyActivity instance.
 */
package com.drarero.online.ui;

// 课程分类页
public interface OnlineAllClassifyActivity_GeneratedInjector {
  void injectOnlineAllClassifyActivity(OnlineAllClassifyActivity onlineAllClassifyActivity);
}
