/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean. get boxes the constant true, and create
 * returns the single instance in the nested holder class. No null check is applied because provide
 * returns a primitive.
 */
package com.fenvonix.student.ui.book.paper;

import dagger.internal.Factory;

public final class TextBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TextBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TextBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
