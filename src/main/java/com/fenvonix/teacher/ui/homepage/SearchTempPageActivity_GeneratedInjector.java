/*
 * Contract a Hilt component implements to inject dependencies into SearchTempPageActivity.
 */
package com.fenvonix.teacher.ui.homepage;

public interface SearchTempPageActivity_GeneratedInjector {
  void injectSearchTempPageActivity(SearchTempPageActivity searchTempPageActivity);
}
