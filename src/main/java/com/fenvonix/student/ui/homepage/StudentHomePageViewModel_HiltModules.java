package com.fenvonix.student.ui.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two Dagger modules for the view model; the private constructor prevents instances.
 */
public final class StudentHomePageViewModel_HiltModules {
  private StudentHomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a map keyed by its full class name; the key must match the key
     * in KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StudentHomePageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StudentHomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set; it must stay identical to the LazyClassKey above.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StudentHomePageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
