/*
 * Declares one method that injects the members of an OnlyShowBookDetailActivity.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface OnlyShowBookDetailActivity_GeneratedInjector {
  void injectOnlyShowBookDetailActivity(OnlyShowBookDetailActivity onlyShowBookDetailActivity);
}
