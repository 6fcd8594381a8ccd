/*
 * Declares one method through which a component injects members into an
 * EpubBookAllClassifyActivity.
 */
package com.fenvonix.teacher.ui.epub;

public interface EpubBookAllClassifyActivity_GeneratedInjector {
  void injectEpubBookAllClassifyActivity(EpubBookAllClassifyActivity epubBookAllClassifyActivity);
}
