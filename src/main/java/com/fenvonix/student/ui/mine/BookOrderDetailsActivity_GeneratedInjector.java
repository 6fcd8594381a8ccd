/*
 * Declares one method that takes a BookOrderDetailsActivity for member injection.
 */
package com.fenvonix.student.ui.mine;

public interface BookOrderDetailsActivity_GeneratedInjector {
  void injectBookOrderDetailsActivity(BookOrderDetailsActivity bookOrderDetailsActivity);
}
