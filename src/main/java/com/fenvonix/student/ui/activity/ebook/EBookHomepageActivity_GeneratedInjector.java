/*
 * Declares the method that injects dependencies into an EBookHomepageActivity instance.
 */
package com.fenvonix.student.ui.activity.ebook;

public interface EBookHomepageActivity_GeneratedInjector {
  void injectEBookHomepageActivity(EBookHomepageActivity eBookHomepageActivity);
}
