/*
 * Registers MobileUserSetPasswordViewModel with Hilt through two Dagger modules. BindsModule puts
 * it in a ViewModel map keyed by its fully qualified class-name string, and KeyModule contributes
 * that same string to a set.
 */
package com.fenvonix.student.ui.activity.mine;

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

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.MobileUserSetPasswordViewModel")
    public abstract ViewModel binds(MobileUserSetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above exactly; if the two strings diverge, this key stops
      // matching the map entry.
      return "com.fenvonix.student.ui.activity.mine.MobileUserSetPasswordViewModel";
    }
  }
}
