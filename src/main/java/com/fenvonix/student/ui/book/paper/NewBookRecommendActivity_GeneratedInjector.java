/*
 * Declares a hook that takes one NewBookRecommendActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface NewBookRecommendActivity_GeneratedInjector {
  void injectNewBookRecommendActivity(NewBookRecommendActivity newBookRecommendActivity);
}
