/*
 * Ties UserIntegralChangeDetailsViewModel into Hilt through two modules that use one key.
 * KeyModule contributes the class name as a string, and BindsModule exposes the view model as a
 * ViewModel under that string, so the literal in each must match.
 */
package com.fenvonix.student.ui.activity.mine;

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
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.mine.UserIntegralChangeDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.UserIntegralChangeDetailsViewModel")
    public abstract ViewModel binds(UserIntegralChangeDetailsViewModel vm);
  }
}
