/*
 * Registers UserIntegralChangeDetailsViewModel with Hilt. BindsModule adds the view model to a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a set of strings.
 */
package com.fenvonix.student.ui.mine;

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

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel")
    public abstract ViewModel binds(UserIntegralChangeDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string identical to the @StringKey above, because both identify one view model.
      return "com.fenvonix.student.ui.mine.UserIntegralChangeDetailsViewModel";
    }
  }
}
