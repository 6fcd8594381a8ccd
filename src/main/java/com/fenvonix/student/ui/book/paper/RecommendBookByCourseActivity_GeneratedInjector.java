/*
 * Declares a hook that takes one RecommendBookByCourseActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface RecommendBookByCourseActivity_GeneratedInjector {
  void injectRecommendBookByCourseActivity(
      RecommendBookByCourseActivity recommendBookByCourseActivity);
}
