/*
 * Registers MobileUserSetPasswordViewModel with Dagger multibindings. BindsModule binds it into a
 * String-keyed ViewModel map, and KeyModule contributes the same class-name string to a String
 * set.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MobileUserSetPasswordViewModel_HiltModules {
  private MobileUserSetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string in KeyModule.provide must be identical so the map entry and
     * the set entry refer to one class.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.MobileUserSetPasswordViewModel")
    public abstract ViewModel binds(MobileUserSetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.MobileUserSetPasswordViewModel";
    }
  }
}
