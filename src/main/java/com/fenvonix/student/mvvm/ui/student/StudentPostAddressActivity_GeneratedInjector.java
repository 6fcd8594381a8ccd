/*
 * Declares the method a Dagger component implements to inject a StudentPostAddressActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.student;

public interface StudentPostAddressActivity_GeneratedInjector {
  void injectStudentPostAddressActivity(StudentPostAddressActivity studentPostAddressActivity);
}
