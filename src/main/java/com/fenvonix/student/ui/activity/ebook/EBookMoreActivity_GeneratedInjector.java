/*
 * Declares the method that injects dependencies into an EBookMoreActivity instance.
 */
package com.fenvonix.student.ui.activity.ebook;

public interface EBookMoreActivity_GeneratedInjector {
  void injectEBookMoreActivity(EBookMoreActivity eBookMoreActivity);
}
