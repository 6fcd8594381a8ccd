/*
 * Exposes KeyModule's boolean as a Dagger Factory. create returns one shared instance, and both
 * get() and provide() delegate to KeyModule.provide().
 */
package com.drarero.reply.ui;

import dagger.internal.Factory;

public final class BookReplyManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookReplyManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookReplyManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final BookReplyManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookReplyManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
