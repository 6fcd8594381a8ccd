/*
 * Declares one method that receives a MessageCenterActivity for member injection.
 */
package com.fenvonix.student.ui.activity.mine;

public interface MessageCenterActivity_GeneratedInjector {
  void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);
}
