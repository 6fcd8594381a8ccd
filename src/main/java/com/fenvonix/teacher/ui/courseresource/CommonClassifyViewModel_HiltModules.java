/*
 * Registers CommonClassifyViewModel with Hilt in two maps that share one lazy class key.
 * BindsModule puts the view model into the ViewModel map, and KeyModule puts a flag into the key
 * set that marks the class as present.
 */
package com.fenvonix.teacher.ui.courseresource;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CommonClassifyViewModel_HiltModules {
  /**
   * Private, as the outer class only groups the two nested modules.
   */
  private CommonClassifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommonClassifyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommonClassifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommonClassifyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; only the key's presence in the set carries meaning.
      return true;
    }
  }
}
