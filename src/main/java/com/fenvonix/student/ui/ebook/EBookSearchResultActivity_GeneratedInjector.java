/*
 * Declares the hook that injects dependencies into EBookSearchResultActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookSearchResultActivity_GeneratedInjector {
  void injectEBookSearchResultActivity(EBookSearchResultActivity eBookSearchResultActivity);
}
