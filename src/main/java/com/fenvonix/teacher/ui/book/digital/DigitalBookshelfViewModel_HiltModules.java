/*
 * Registers DigitalBookshelfViewModel in Hilt's view model maps through two Dagger modules, each
 * keyed lazily by the view model class.
 */
package com.fenvonix.teacher.ui.book.digital;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalBookshelfViewModel_HiltModules {
  private DigitalBookshelfViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model class to its injected instance, so Hilt can build it when that ViewModel
     * is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DigitalBookshelfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalBookshelfViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to Hilt's view model key set, where the true value only marks that the class
     * is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DigitalBookshelfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
