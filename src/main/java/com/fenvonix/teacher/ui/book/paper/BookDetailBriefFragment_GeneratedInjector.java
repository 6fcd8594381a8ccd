package com.fenvonix.teacher.ui.book.paper;

/**
 * Hilt's component implements this interface to inject the fields of BookDetailBriefFragment.
 */
public interface BookDetailBriefFragment_GeneratedInjector {
  void injectBookDetailBriefFragment(BookDetailBriefFragment bookDetailBriefFragment);
}
