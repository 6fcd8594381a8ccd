/*
 * Declares the method through which Hilt injects dependencies into a
 * ResourceRecommendIndexActivity.
 */
package com.fenvonix.teacher.ui.resource;

public interface ResourceRecommendIndexActivity_GeneratedInjector {
  void injectResourceRecommendIndexActivity(
      ResourceRecommendIndexActivity resourceRecommendIndexActivity);
}
