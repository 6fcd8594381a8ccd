/*
 * Registers BookEvaluateViewModel with Hilt's view model map through two Dagger modules:
 * BindsModule enters the injected view model under its lazy class key, typed as ViewModel, and
 * KeyModule enters the value true under the same key so the class appears in Hilt's key set.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookEvaluateViewModel_HiltModules {
  private BookEvaluateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookEvaluateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookEvaluateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookEvaluateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
