/*
 * Declares the method Hilt's generated component uses to inject UserCollectActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.collect;

public interface UserCollectActivity_GeneratedInjector {
  void injectUserCollectActivity(UserCollectActivity userCollectActivity);
}
