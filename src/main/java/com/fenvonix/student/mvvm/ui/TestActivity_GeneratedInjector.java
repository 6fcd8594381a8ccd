/*
 * Declares one method that injects the members of a TestActivity.
 */
package com.fenvonix.student.mvvm.ui;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}
