/*
 * Registers BookSelectIndexViewModel with Hilt's view-model maps under a lazy class key.
 * BindsModule maps that key to the view model binding, and KeyModule adds the same key to the key
 * set.
 */
package com.fenvonix.teacher.ui.bookselect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookSelectIndexViewModel_HiltModules {
  private BookSelectIndexViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookSelectIndexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookSelectIndexViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookSelectIndexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is in the set.
      return true;
    }
  }
}
