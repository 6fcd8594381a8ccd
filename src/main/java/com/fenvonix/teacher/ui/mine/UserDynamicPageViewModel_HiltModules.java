/*
 * Registers UserDynamicPageViewModel with Hilt's view model lookup under the same lazy class key
 * in two maps. BindsModule maps the key to the view model binding itself. KeyModule puts the key
 * in a key set with the value true.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserDynamicPageViewModel_HiltModules {
  private UserDynamicPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserDynamicPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserDynamicPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserDynamicPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
