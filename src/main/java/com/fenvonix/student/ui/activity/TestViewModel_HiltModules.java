package com.fenvonix.student.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestViewModel_HiltModules {
  private TestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds TestViewModel to the ViewModel map. Its class key must match the one in KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks TestViewModel as a key in the map, under the same class key as
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
