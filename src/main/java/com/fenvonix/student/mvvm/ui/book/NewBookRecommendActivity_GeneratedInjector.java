/*
 * Declares one method that injects the members of a NewBookRecommendActivity.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface NewBookRecommendActivity_GeneratedInjector {
  void injectNewBookRecommendActivity(NewBookRecommendActivity newBookRecommendActivity);
}
