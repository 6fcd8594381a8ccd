package com.fenvonix.student.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ResetPhoneViewModel with Hilt: BindsModule maps the instance under its full class
 * name, and KeyModule adds the same name to a string set. A rename must update both strings.
 */
public final class ResetPhoneViewModel_HiltModules {
  private ResetPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.login.ResetPhoneViewModel")
    public abstract ViewModel binds(ResetPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.login.ResetPhoneViewModel";
    }
  }
}
