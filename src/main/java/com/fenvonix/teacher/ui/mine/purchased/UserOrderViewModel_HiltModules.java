/*
 * Registers UserOrderViewModel with Hilt's view model maps under a lazy class key. KeyModule adds
 * the class to the key set, and BindsModule maps the same key to the view model Dagger constructs.
 * Both modules must use the same key for the view model to be found.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserOrderViewModel_HiltModules {
  private UserOrderViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserOrderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's presence marks the class as a Hilt view model; its value is a constant true.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserOrderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserOrderViewModel vm);
  }
}
