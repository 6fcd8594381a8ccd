/*
 * Declares the one method a component uses to inject fields into a StudentPostAddressActivity.
 */
package com.fenvonix.student.ui.activity.student;

public interface StudentPostAddressActivity_GeneratedInjector {
  void injectStudentPostAddressActivity(StudentPostAddressActivity studentPostAddressActivity);
}
