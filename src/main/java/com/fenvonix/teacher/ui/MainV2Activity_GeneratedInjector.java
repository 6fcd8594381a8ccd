/*
 * Interface with one method that takes a MainV2Activity for member injection.
 */
package com.fenvonix.teacher.ui;

public interface MainV2Activity_GeneratedInjector {
  void injectMainV2Activity(MainV2Activity mainV2Activity);
}
