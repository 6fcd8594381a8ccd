/*
 * Declares the method a Dagger component implements to inject dependencies into an
 * EpubBookSearchResultActivity.
 */
package com.fenvonix.teacher.ui.epub;

public interface EpubBookSearchResultActivity_GeneratedInjector {
  void injectEpubBookSearchResultActivity(EpubBookSearchResultActivity epubBookSearchResultActivity);
}
