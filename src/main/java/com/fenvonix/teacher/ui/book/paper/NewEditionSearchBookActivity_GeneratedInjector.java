/*
 * Declares the single method a component implements to inject NewEditionSearchBookActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface NewEditionSearchBookActivity_GeneratedInjector {
  void injectNewEditionSearchBookActivity(NewEditionSearchBookActivity newEditionSearchBookActivity);
}
