/*
 * Places LoginByMobileWithAuthCodeViewModel in Hilt's view-model maps; BindsModule maps its class
 * key to the injected instance, and KeyModule maps the same key to true in the key set.
 */
package com.fenvonix.teacher.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginByMobileWithAuthCodeViewModel_HiltModules {
  private LoginByMobileWithAuthCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The HiltViewModelMap qualifier keeps this entry apart from any unqualified ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoginByMobileWithAuthCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginByMobileWithAuthCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginByMobileWithAuthCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
