/*
 * Declares one method that takes a DigitalBookshelfActivity for injection.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface DigitalBookshelfActivity_GeneratedInjector {
  void injectDigitalBookshelfActivity(DigitalBookshelfActivity digitalBookshelfActivity);
}
