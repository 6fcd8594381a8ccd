/*
 * Declares one method that injects dependencies into a BookSelectIndexActivity instance.
 */
package com.fenvonix.teacher.ui.bookselect;

public interface BookSelectIndexActivity_GeneratedInjector {
  void injectBookSelectIndexActivity(BookSelectIndexActivity bookSelectIndexActivity);
}
