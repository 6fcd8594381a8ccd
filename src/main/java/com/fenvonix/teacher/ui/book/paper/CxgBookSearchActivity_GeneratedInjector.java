/*
 * Declares the call a component implements to inject a CxgBookSearchActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface CxgBookSearchActivity_GeneratedInjector {
  void injectCxgBookSearchActivity(CxgBookSearchActivity cxgBookSearchActivity);
}
