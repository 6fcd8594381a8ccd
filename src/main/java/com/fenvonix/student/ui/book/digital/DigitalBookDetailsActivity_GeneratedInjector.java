/*
 * Declares a hook that takes one DigitalBookDetailsActivity and fills its injected members.
 */
package com.fenvonix.student.ui.book.digital;

public interface DigitalBookDetailsActivity_GeneratedInjector {
  void injectDigitalBookDetailsActivity(DigitalBookDetailsActivity digitalBookDetailsActivity);
}
