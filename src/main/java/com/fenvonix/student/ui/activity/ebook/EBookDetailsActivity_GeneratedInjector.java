/*
 * Declares the method that injects dependencies into an EBookDetailsActivity instance.
 */
package com.fenvonix.student.ui.activity.ebook;

public interface EBookDetailsActivity_GeneratedInjector {
  void injectEBookDetailsActivity(EBookDetailsActivity eBookDetailsActivity);
}
