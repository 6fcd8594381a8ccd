/*
 * Contract a Hilt component implements to inject dependencies into SearchAllResultFragment.
 */
package com.fenvonix.teacher.ui.homepage;

public interface SearchAllResultFragment_GeneratedInjector {
  void injectSearchAllResultFragment(SearchAllResultFragment searchAllResultFragment);
}
