/*
 * Lets a component inject dependencies into a WebPageActivity instance.
 */
package com.fenvonix.teacher.ui;

public interface WebPageActivity_GeneratedInjector {
  void injectWebPageActivity(WebPageActivity webPageActivity);
}
