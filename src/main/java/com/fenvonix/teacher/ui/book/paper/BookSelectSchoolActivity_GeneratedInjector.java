/*
 * Hilt's component implements this method to inject a BookSelectSchoolActivity's dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface BookSelectSchoolActivity_GeneratedInjector {
  void injectBookSelectSchoolActivity(BookSelectSchoolActivity bookSelectSchoolActivity);
}
