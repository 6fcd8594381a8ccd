/*
 * Registers UserIntegralForRecordViewModel with Hilt's view model lookup: BindsModule binds the
 * instance into the ViewModel map under its class key, while KeyModule adds that class key to a
 * key set with a fixed true value.
 */
package com.fenvonix.teacher.ui.mine.mall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserIntegralForRecordViewModel_HiltModules {
  private UserIntegralForRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserIntegralForRecordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserIntegralForRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserIntegralForRecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
