/*
 * Declares the single method a component implements to inject NewBookRecommendActivity.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface NewBookRecommendActivity_GeneratedInjector {
  void injectNewBookRecommendActivity(
      NewBookRecommendActivity newBookRecommendActivity);
}
