/*
 * Declares the single injection entry point for a RecommendBookByCourseActivity instance.
 */
package com.fenvonix.student.ui.activity.book;

public interface RecommendBookByCourseActivity_GeneratedInjector {
  void injectRecommendBookByCourseActivity(
      RecommendBookByCourseActivity recommendBookByCourseActivity);
}
