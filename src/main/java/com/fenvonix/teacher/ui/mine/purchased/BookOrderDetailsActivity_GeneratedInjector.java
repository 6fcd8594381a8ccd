/*
 * Declares the one method that injects dependencies into a BookOrderDetailsActivity.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface BookOrderDetailsActivity_GeneratedInjector {
  void injectBookOrderDetailsActivity(
      BookOrderDetailsActivity bookOrderDetailsActivity);
}
