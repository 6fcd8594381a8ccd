/*
 * Contract a Hilt component implements to inject dependencies into SearchOnlineResultFragment.
 */
package com.fenvonix.teacher.ui.homepage;

public interface SearchOnlineResultFragment_GeneratedInjector {
  void injectSearchOnlineResultFragment(SearchOnlineResultFragment searchOnlineResultFragment);
}
