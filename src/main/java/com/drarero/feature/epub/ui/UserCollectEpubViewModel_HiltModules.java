/*
 * Registers UserCollectEpubViewModel with Hilt's view-model lookup. KeyModule adds its class to
 * the key set, and BindsModule maps the same class key to the view model instance, so a Hilt
 * view-model factory can build it by class.
 */
package com.drarero.feature.epub.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserCollectEpubViewModel_HiltModules {
  private UserCollectEpubViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserCollectEpubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what enters the key set, and the constant true is its map value.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to its ViewModel supertype without a method body, and the
     * lazy class key matches the key module's.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserCollectEpubViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCollectEpubViewModel vm);
  }
}
