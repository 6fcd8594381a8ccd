/*
 * Declares one method that injects the members of a RecommendBookByCourseActivity.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface RecommendBookByCourseActivity_GeneratedInjector {
  void injectRecommendBookByCourseActivity(
      RecommendBookByCourseActivity recommendBookByCourseActivity);
}
