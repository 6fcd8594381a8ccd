/*
 * Declares a hook that takes one DigitalBookIntroduceFragment and fills its injected members.
 */
package com.fenvonix.student.ui.book.digital;

public interface DigitalBookIntroduceFragment_GeneratedInjector {
  void injectDigitalBookIntroduceFragment(DigitalBookIntroduceFragment digitalBookIntroduceFragment);
}
