/*
 * Makes SelectPressViewModel available through Hilt's view-model map using two Dagger modules.
 * KeyModule adds the class key to the key set, and BindsModule binds the instance, upcast to
 * ViewModel, under that same lazy class key.
 */
package com.fenvonix.teacher.ui.press;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectPressViewModel_HiltModules {
  private SelectPressViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectPressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the true value carries no data.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectPressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectPressViewModel vm);
  }
}
