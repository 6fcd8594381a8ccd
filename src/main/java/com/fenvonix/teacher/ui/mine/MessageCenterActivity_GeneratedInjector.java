/*
 * Interface whose one method injects dependencies into a given MessageCenterActivity.
 */
package com.fenvonix.teacher.ui.mine;

public interface MessageCenterActivity_GeneratedInjector {
  void injectMessageCenterActivity(MessageCenterActivity messageCenterActivity);
}
