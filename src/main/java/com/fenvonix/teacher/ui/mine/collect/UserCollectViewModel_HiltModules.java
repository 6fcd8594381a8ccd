/*
 * Registers UserCollectViewModel in Hilt's view model maps. BindsModule puts the instance under
 * its class key, and KeyModule adds that same key to the key-set map.
 */
package com.fenvonix.teacher.ui.mine.collect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserCollectViewModel_HiltModules {
  private UserCollectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body. Dagger maps the injected view model directly into the ViewModel map under
     * the lazy class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserCollectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserCollectViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserCollectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
