/*
 * Contract a Hilt component implements to inject dependencies into EBookSearchActivity.
 */
package com.fenvonix.teacher.ui.ebook;

public interface EBookSearchActivity_GeneratedInjector {
  void injectEBookSearchActivity(EBookSearchActivity eBookSearchActivity);
}
