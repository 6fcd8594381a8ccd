/*
 * Registers ApplyStyleBookViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * adds a true marker to the key set. BindsModule binds the injected view model into the ViewModel
 * map under the same key, so the two entries must name the same class.
 */
package com.fenvonix.teacher.ui.book.style;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplyStyleBookViewModel_HiltModules {
  private ApplyStyleBookViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplyStyleBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the constant true just marks the class as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplyStyleBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplyStyleBookViewModel vm);
  }
}
