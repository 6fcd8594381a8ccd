/*
 * Registers EpubBookIndexViewModel with Hilt's view model lookup: BindsModule puts the view model
 * binding into a map keyed by its class, and KeyModule puts the same class key into a separate key
 * set map, so both maps must use matching keys.
 */
package com.fenvonix.teacher.ui.epub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EpubBookIndexViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two modules and is never
   * instantiated.
   */
  private EpubBookIndexViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EpubBookIndexViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpubBookIndexViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EpubBookIndexViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key is read from this entry; the boolean itself carries no choice.
      return true;
    }
  }
}
