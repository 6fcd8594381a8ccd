/*
 * Declares the method through which Hilt injects dependencies into a SupportResourceFragment.
 */
package com.fenvonix.teacher.ui.resource;

public interface SupportResourceFragment_GeneratedInjector {
  void injectSupportResourceFragment(SupportResourceFragment supportResourceFragment);
}
