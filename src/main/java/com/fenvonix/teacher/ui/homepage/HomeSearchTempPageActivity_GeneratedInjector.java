/*
 * Contract a Hilt component implements to inject dependencies into HomeSearchTempPageActivity.
 */
package com.fenvonix.teacher.ui.homepage;

public interface HomeSearchTempPageActivity_GeneratedInjector {
  void injectHomeSearchTempPageActivity(HomeSearchTempPageActivity homeSearchTempPageActivity);
}
