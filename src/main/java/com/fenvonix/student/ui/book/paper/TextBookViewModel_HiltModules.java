/*
 * Adds TextBookViewModel to Hilt's view model map, keyed by its class through LazyClassKey rather
 * than by a string name. BindsModule maps that class to the injected instance. KeyModule adds the
 * same class key, with the value true, to the map marked HiltViewModelMap.KeySet.
 */
package com.fenvonix.student.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TextBookViewModel_HiltModules {
  private TextBookViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TextBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TextBookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(TextBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; this method's contribution is its TextBookViewModel class key.
      return true;
    }
  }
}
