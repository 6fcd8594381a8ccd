/*
 * Registers OnlyShowBookDetailsViewModel by class key rather than by name string. BindsModule adds
 * it to a ViewModel map marked HiltViewModelMap, and KeyModule puts a value under the same
 * LazyClassKey in a map marked HiltViewModelMap.KeySet.
 */
package com.fenvonix.student.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnlyShowBookDetailsViewModel_HiltModules {
  private OnlyShowBookDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnlyShowBookDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnlyShowBookDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnlyShowBookDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true stored under the class key; the entry is told apart from others only by
      // that key.
      return true;
    }
  }
}
