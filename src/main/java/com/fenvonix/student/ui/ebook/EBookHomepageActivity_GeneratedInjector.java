/*
 * Declares the one method that injects dependencies into EBookHomepageActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookHomepageActivity_GeneratedInjector {
  void injectEBookHomepageActivity(EBookHomepageActivity eBookHomepageActivity);
}
