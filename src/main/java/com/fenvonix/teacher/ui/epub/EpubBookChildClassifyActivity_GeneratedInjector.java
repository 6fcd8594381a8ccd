/*
 * Declares one method through which a component injects members into an
 * EpubBookChildClassifyActivity.
 */
package com.fenvonix.teacher.ui.epub;

public interface EpubBookChildClassifyActivity_GeneratedInjector {
  void injectEpubBookChildClassifyActivity(
      EpubBookChildClassifyActivity epubBookChildClassifyActivity);
}
