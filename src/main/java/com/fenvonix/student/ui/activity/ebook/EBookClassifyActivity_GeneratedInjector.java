/*
 * Declares the method that injects dependencies into an EBookClassifyActivity instance.
 */
package com.fenvonix.student.ui.activity.ebook;

public interface EBookClassifyActivity_GeneratedInjector {
  void injectEBookClassifyActivity(EBookClassifyActivity eBookClassifyActivity);
}
