/*
 * Declares the call the dependency graph uses to inject a MessageCenterActivity.
 */
package com.fenvonix.student.ui.mine;

public interface MessageCenterActivity_GeneratedInjector {
  void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);
}
