/*
 * Declares one method that injects members into a given DigitalBookshelfActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface DigitalBookshelfActivity_GeneratedInjector {
  void injectDigitalBookshelfActivity(DigitalBookshelfActivity digitalBookshelfActivity);
}
