/*
 * Contract a Hilt component implements to inject dependencies into SearchBookResultFragment.
 */
package com.fenvonix.teacher.ui.homepage;

public interface SearchBookResultFragment_GeneratedInjector {
  void injectSearchBookResultFragment(SearchBookResultFragment searchBookResultFragment);
}
