/*
 * Lets a component inject dependencies into a TestJsonActivity instance.
 */
package com.fenvonix.teacher.ui;

public interface TestJsonActivity_GeneratedInjector {
  void injectTestJsonActivity(TestJsonActivity testJsonActivity);
}
