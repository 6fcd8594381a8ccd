/*
 * Declares one method that takes a StudentHomePageFragment for member injection.
 */
package com.fenvonix.student.ui.homepage;

public interface StudentHomePageFragment_GeneratedInjector {
  void injectStudentHomePageFragment(StudentHomePageFragment studentHomePageFragment);
}
