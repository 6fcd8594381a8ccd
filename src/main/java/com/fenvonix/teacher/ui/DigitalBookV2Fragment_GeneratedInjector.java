/*
 * Interface with one method that takes a DigitalBookV2Fragment for member injection.
 */
package com.fenvonix.teacher.ui;

public interface DigitalBookV2Fragment_GeneratedInjector {
  void injectDigitalBookV2Fragment(DigitalBookV2Fragment digitalBookV2Fragment);
}
