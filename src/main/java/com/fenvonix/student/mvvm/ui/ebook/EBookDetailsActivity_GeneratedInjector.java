/*
 * Declares the one method that fills an EBookDetailsActivity's injected members.
 */
package com.fenvonix.student.mvvm.ui.ebook;

public interface EBookDetailsActivity_GeneratedInjector {
  void injectEBookDetailsActivity(EBookDetailsActivity eBookDetailsActivity);
}
