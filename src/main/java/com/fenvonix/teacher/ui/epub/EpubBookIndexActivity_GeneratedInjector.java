/*
 * Declares the method a Dagger component implements to inject dependencies into an
 * EpubBookIndexActivity.
 */
package com.fenvonix.teacher.ui.epub;

public interface EpubBookIndexActivity_GeneratedInjector {
  void injectEpubBookIndexActivity(EpubBookIndexActivity epubBookIndexActivity);
}
