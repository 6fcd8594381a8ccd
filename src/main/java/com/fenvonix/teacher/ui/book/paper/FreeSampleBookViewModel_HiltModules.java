/*
 * Registers FreeSampleBookViewModel in Hilt's view-model lookup as two Dagger map entries keyed by
 * the class. BindsModule maps the class to the injected instance typed as ViewModel, and KeyModule
 * adds the same key to the key set with the value true, marking the class as a Hilt view model.
 */
package com.fenvonix.teacher.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeSampleBookViewModel_HiltModules {
  private FreeSampleBookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeSampleBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FreeSampleBookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeSampleBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
