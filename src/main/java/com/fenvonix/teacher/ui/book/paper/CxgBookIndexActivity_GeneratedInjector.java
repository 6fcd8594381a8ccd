/*
 * Hilt's component implements this method to inject a CxgBookIndexActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface CxgBookIndexActivity_GeneratedInjector {
  void injectCxgBookIndexActivity(CxgBookIndexActivity cxgBookIndexActivity);
}
