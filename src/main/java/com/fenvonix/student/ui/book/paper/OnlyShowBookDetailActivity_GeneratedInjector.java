/*
 * Declares a hook that takes one OnlyShowBookDetailActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface OnlyShowBookDetailActivity_GeneratedInjector {
  void injectOnlyShowBookDetailActivity(OnlyShowBookDetailActivity onlyShowBookDetailActivity);
}
