/*
 * Declares the one method that injects dependencies into EBookListByClassifyActivity.
 */
package com.fenvonix.student.ui.ebook;

public interface EBookListByClassifyActivity_GeneratedInjector {
  void injectEBookListByClassifyActivity(EBookListByClassifyActivity eBookListByClassifyActivity);
}
