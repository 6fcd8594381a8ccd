/*
 * Declares the single method that supplies an introduce fragment's dependencies.
 */
package com.fenvonix.teacher.ui.book.digital;

public interface DigitalBookIntroduceFragment_GeneratedInjector {
  void injectDigitalBookIntroduceFragment(DigitalBookIntroduceFragment digitalBookIntroduceFragment);
}
