/*
 * Registers LoginByMobileWithAuthCodeViewModel with Hilt's view-model lookup by its fully
 * qualified class name. BindsModule puts the instance into a String-keyed ViewModel map, and
 * KeyModule adds the same name to a String set.
 */
package com.fenvonix.student.ui.activity.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginByMobileWithAuthCodeViewModel_HiltModules {
  private LoginByMobileWithAuthCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here is the same string KeyModule returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.login.LoginByMobileWithAuthCodeViewModel")
    public abstract ViewModel binds(LoginByMobileWithAuthCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.login.LoginByMobileWithAuthCodeViewModel";
    }
  }
}
