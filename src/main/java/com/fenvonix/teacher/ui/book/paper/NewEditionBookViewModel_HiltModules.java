/*
 * Registers NewEditionBookViewModel with Hilt's view model lookup through two map entries keyed by
 * the view model class.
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
public final class NewEditionBookViewModel_HiltModules {
  // The private constructor stops this holder of modules from being instantiated.
  private NewEditionBookViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under its class key in the lookup map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewEditionBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewEditionBookViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to the key set, which records that the class has a binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NewEditionBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
