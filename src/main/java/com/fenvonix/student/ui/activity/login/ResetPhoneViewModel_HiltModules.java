/*
 * Exposes ResetPhoneViewModel to Hilt's view-model lookup. BindsModule binds the instance into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.fenvonix.student.ui.activity.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPhoneViewModel_HiltModules {
  private ResetPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.login.ResetPhoneViewModel")
    public abstract ViewModel binds(ResetPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on binds in BindsModule.
      return "com.fenvonix.student.ui.activity.login.ResetPhoneViewModel";
    }
  }
}
