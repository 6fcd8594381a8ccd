/*
 * Dagger factory for KeyModule's string binding. get() and the static provide() both return the
 * MessageCenterViewModel key after a null check.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(MessageCenterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first create() call, and all callers share
   * that stateless factory.
   */
  private static final class InstanceHolder {
    private static final MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
