/*
 * Declares the hook that injects dependencies into a CxgResourceCommentFragment instance.
 */
package com.fenvonix.teacher.ui.common;

public interface CxgResourceCommentFragment_GeneratedInjector {
  void injectCxgResourceCommentFragment(CxgResourceCommentFragment cxgResourceCommentFragment);
}
