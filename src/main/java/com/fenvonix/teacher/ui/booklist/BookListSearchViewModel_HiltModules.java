/*
 * Registers BookListSearchViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * adds a true marker to the key set. BindsModule maps the same key to the injected instance as a
 * ViewModel.
 */
package com.fenvonix.teacher.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookListSearchViewModel_HiltModules {
  private BookListSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookListSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only flags presence; lookups rely on the key alone.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookListSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookListSearchViewModel vm);
  }
}
