/*
 * Registers NewBookViewModel with Hilt's view model lookup through two map entries keyed by the
 * view model class.
 */
package com.fenvonix.teacher.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class NewBookViewModel_HiltModules {
  // The private constructor keeps this grouping class from being instantiated.
  private NewBookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the NewBookViewModel class key to the instance, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewBookViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true into the key set so the class is listed as a known view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
