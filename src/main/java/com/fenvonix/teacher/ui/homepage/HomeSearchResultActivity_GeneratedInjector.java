/*
 * Contract a Hilt component implements to inject dependencies into HomeSearchResultActivity.
 */
package com.fenvonix.teacher.ui.homepage;

public interface HomeSearchResultActivity_GeneratedInjector {
  void injectHomeSearchResultActivity(HomeSearchResultActivity homeSearchResultActivity);
}
