/*
 * Declares the single method a component implements to inject NewBookSearchActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface NewBookSearchActivity_GeneratedInjector {
  void injectNewBookSearchActivity(NewBookSearchActivity newBookSearchActivity);
}
