/*
 * Declares the single method that supplies a bookshelf activity's dependencies.
 */
package com.fenvonix.teacher.ui.book.digital;

public interface DigitalBookshelfActivity_GeneratedInjector {
  void injectDigitalBookshelfActivity(DigitalBookshelfActivity digitalBookshelfActivity);
}
