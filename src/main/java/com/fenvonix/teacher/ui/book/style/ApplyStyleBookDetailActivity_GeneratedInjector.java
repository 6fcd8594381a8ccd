/*
 * Declares the hook that injects dependencies into an ApplyStyleBookDetailActivity.
 */
package com.fenvonix.teacher.ui.book.style;

public interface ApplyStyleBookDetailActivity_GeneratedInjector {
  void injectApplyStyleBookDetailActivity(ApplyStyleBookDetailActivity applyStyleBookDetailActivity);
}
