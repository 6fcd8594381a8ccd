/*
 * Declares the method a Dagger component implements to inject dependencies into an
 * EpubBookMoreActivity.
 */
package com.fenvonix.teacher.ui.epub;

public interface EpubBookMoreActivity_GeneratedInjector {
  void injectEpubBookMoreActivity(EpubBookMoreActivity epubBookMoreActivity);
}
