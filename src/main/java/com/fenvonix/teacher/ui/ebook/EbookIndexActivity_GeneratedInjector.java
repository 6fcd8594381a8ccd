/*
 * Contract a Hilt component implements to inject dependencies into EbookIndexActivity.
 */
package com.fenvonix.teacher.ui.ebook;

public interface EbookIndexActivity_GeneratedInjector {
  void injectEbookIndexActivity(EbookIndexActivity ebookIndexActivity);
}
