/*
 * Registers SearchTempPageViewModel in Hilt's view model map. BindsModule maps its class key to
 * the instance, and KeyModule adds the same key to the key set that marks it as a Hilt view model.
 */
package com.fenvonix.teacher.ui.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchTempPageViewModel_HiltModules {
  private SearchTempPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTempPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchTempPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTempPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, and only the key's membership in the set matters.
      return true;
    }
  }
}
