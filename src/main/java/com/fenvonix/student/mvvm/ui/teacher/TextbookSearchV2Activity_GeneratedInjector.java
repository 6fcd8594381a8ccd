/*
 * Declares the method a Dagger component implements to inject a TextbookSearchV2Activity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.teacher;

public interface TextbookSearchV2Activity_GeneratedInjector {
  void injectTextbookSearchV2Activity(TextbookSearchV2Activity textbookSearchV2Activity);
}
