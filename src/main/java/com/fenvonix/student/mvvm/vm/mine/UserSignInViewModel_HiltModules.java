/*
 * Supplies Dagger with UserSignInViewModel bindings: a map entry keyed by its class name in
 * BindsModule and the same name added to a String set in KeyModule.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserSignInViewModel_HiltModules {
  /**
   * Private constructors keep the holder and both modules from being instantiated.
   */
  private UserSignInViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.UserSignInViewModel")
    public abstract ViewModel binds(UserSignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey literal in BindsModule exactly.
      return "com.fenvonix.student.mvvm.vm.mine.UserSignInViewModel";
    }
  }
}
