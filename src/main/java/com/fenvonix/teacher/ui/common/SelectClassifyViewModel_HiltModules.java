/*
 * Hooks SelectClassifyViewModel into Hilt's view model lookup with two Dagger modules keyed by the
 * same class. The binds method maps the view model as a ViewModel. The provide method records the
 * class in the key set.
 */
package com.fenvonix.teacher.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectClassifyViewModel_HiltModules {
  private SelectClassifyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectClassifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectClassifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks that the key exists; the map key carries the meaning.
      return true;
    }
  }
}
