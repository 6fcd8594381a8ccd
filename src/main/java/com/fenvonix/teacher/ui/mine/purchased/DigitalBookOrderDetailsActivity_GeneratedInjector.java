/*
 * Declares the method a Hilt component implements to fill this activity's injected fields.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface DigitalBookOrderDetailsActivity_GeneratedInjector {
  void injectDigitalBookOrderDetailsActivity(
      DigitalBookOrderDetailsActivity digitalBookOrderDetailsActivity);
}
