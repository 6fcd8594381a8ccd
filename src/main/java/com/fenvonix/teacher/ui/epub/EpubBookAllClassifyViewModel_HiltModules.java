/*
 * Registers EpubBookAllClassifyViewModel with Hilt's view model maps through two modules, both
 * keyed by the class via a lazy class key.
 */
package com.fenvonix.teacher.ui.epub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpubBookAllClassifyViewModel_HiltModules {
  private EpubBookAllClassifyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry to the key set, marking this class as an available Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EpubBookAllClassifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the ViewModel map under the same key, so a lookup by this
     * class yields this type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EpubBookAllClassifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpubBookAllClassifyViewModel viewModel);
  }
}
