/*
 * Declares the method Hilt calls to inject members into a ManagerClassActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface ManagerClassActivity_GeneratedInjector {
  void injectManagerClassActivity(ManagerClassActivity managerClassActivity);
}
