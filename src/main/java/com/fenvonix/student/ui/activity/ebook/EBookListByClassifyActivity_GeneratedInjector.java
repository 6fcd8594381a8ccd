/*
 * Declares the method that injects dependencies into an EBookListByClassifyActivity instance.
 */
package com.fenvonix.student.ui.activity.ebook;

public interface EBookListByClassifyActivity_GeneratedInjector {
  void injectEBookListByClassifyActivity(EBookListByClassifyActivity eBookListByClassifyActivity);
}
