/*
 * Contract a Hilt component implements to inject dependencies into SearchLiveResultFragment.
 */
package com.fenvonix.teacher.ui.homepage;

public interface SearchLiveResultFragment_GeneratedInjector {
  void injectSearchLiveResultFragment(SearchLiveResultFragment searchLiveResultFragment);
}
