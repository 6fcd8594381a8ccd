/*
 * Registers BookDetailsViewModel in Hilt's view-model maps. BindsModule puts the instance binding
 * under the view model's class key, and KeyModule adds a matching true entry to the key set. Both
 * entries use the same lazy class key, so they stay paired.
 */
package com.fenvonix.teacher.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookDetailsViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private BookDetailsViewModel_HiltModules() {
  }
}
