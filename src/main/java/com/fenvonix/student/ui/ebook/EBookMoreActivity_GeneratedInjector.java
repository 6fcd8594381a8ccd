/*
 * Declares the one method that injects dependencies into EBookMoreActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookMoreActivity_GeneratedInjector {
  void injectEBookMoreActivity(EBookMoreActivity eBookMoreActivity);
}
