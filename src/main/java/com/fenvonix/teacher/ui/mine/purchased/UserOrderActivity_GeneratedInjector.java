/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface UserOrderActivity_GeneratedInjector {
  void injectUserOrderActivity(UserOrderActivity userOrderActivity);
}
