/*
 * Declares the one method that injects dependencies into EBookClassifyActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookClassifyActivity_GeneratedInjector {
  void injectEBookClassifyActivity(EBookClassifyActivity eBookClassifyActivity);
}
