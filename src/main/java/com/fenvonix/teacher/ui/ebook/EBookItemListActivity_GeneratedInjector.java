/*
 * Contract a Hilt component implements to inject dependencies into EBookItemListActivity.
 */
package com.fenvonix.teacher.ui.ebook;

public interface EBookItemListActivity_GeneratedInjector {
  void injectEBookItemListActivity(EBookItemListActivity eBookItemListActivity);
}
