/*
 * Registers TestJsonViewModel with Hilt under a lazy class key. BindsModule binds the view model
 * into the @HiltViewModelMap map. KeyModule contributes the matching key-set entry, so the two
 * modules together declare the class available for injection.
 */
package com.fenvonix.teacher.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TestJsonViewModel_HiltModules {
  private TestJsonViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(TestJsonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TestJsonViewModel testJsonViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(TestJsonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this entry under the class key matters; the boolean itself is a
      // constant marker.
      return true;
    }
  }
}
