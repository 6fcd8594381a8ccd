/*
 * Declares one method that injects dependencies into a PerfectBookInfoActivity instance.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo;

public interface PerfectBookInfoActivity_GeneratedInjector {
  void injectPerfectBookInfoActivity(PerfectBookInfoActivity perfectBookInfoActivity);
}
