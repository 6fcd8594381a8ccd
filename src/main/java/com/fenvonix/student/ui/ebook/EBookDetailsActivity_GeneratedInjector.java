/*
 * Declares the one method that injects dependencies into EBookDetailsActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookDetailsActivity_GeneratedInjector {
  void injectEBookDetailsActivity(EBookDetailsActivity eBookDetailsActivity);
}
