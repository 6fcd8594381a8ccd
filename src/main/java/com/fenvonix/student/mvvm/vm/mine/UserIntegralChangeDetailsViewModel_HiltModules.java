/*
 * Registers UserIntegralChangeDetailsViewModel with Dagger multibindings. BindsModule binds it
 * into a String-keyed ViewModel map, and KeyModule adds the identical class-name string to a
 * String set.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserIntegralChangeDetailsViewModel_HiltModules {
  private UserIntegralChangeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide must stay the same, or the map
     * and set entries stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.UserIntegralChangeDetailsViewModel")
    public abstract ViewModel binds(UserIntegralChangeDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can invoke it without instantiating KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.UserIntegralChangeDetailsViewModel";
    }
  }
}
