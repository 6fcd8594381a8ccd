/*
 * Declares the one method that fills a StudentPostAddressActivity's injected dependencies.
 */
package com.fenvonix.student.ui.student;

public interface StudentPostAddressActivity_GeneratedInjector {
  void injectStudentPostAddressActivity(StudentPostAddressActivity studentPostAddressActivity);
}
