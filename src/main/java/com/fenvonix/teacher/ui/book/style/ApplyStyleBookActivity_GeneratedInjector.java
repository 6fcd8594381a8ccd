/*
 * Declares the hook that injects dependencies into an ApplyStyleBookActivity.
 */
package com.fenvonix.teacher.ui.book.style;

public interface ApplyStyleBookActivity_GeneratedInjector {
  void injectApplyStyleBookActivity(ApplyStyleBookActivity applyStyleBookActivity);
}
