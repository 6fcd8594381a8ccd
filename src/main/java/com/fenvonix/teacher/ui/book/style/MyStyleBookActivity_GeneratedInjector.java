/*
 * Declares one method through which a component injects members into a MyStyleBookActivity.
 */
package com.fenvonix.teacher.ui.book.style;

public interface MyStyleBookActivity_GeneratedInjector {
  void injectMyStyleBookActivity(MyStyleBookActivity myStyleBookActivity);
}
