/*
 * Declares the single method through which a BookOrderDetailsActivity receives its injected
 * members.
 */
package com.fenvonix.student.ui.activity.mine;

public interface BookOrderDetailsActivity_GeneratedInjector {
  void injectBookOrderDetailsActivity(BookOrderDetailsActivity bookOrderDetailsActivity);
}
