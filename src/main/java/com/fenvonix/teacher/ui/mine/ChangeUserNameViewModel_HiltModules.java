/*
 * Registers ChangeUserNameViewModel with Hilt using one lazy class key in two maps. BindsModule
 * maps the key to the ViewModel instance, and KeyModule maps it to a Boolean in the key-set map.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeUserNameViewModel_HiltModules {
  private ChangeUserNameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger binds the map value straight to the ChangeUserNameViewModel binding; no method body
     * is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChangeUserNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeUserNameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeUserNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed true value; the entry serves to list the key.
      return true;
    }
  }
}
