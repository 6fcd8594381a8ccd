/*
 * Places UserCouponsViewModel into Hilt's view model map and its key set, both under the same lazy
 * class key.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserCouponsViewModel_HiltModules {

  private UserCouponsViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {

    private BindsModule() {}

    /**
     * Aliases the existing view model binding as a ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserCouponsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCouponsViewModel vm);
  }

  @Module
  public static final class KeyModule {

    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UserCouponsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker; the key set reads the key, not this value.
      return true;
    }
  }
}
