/*
 * Registers ResourceRecommendViewModel in Hilt's view-model map through two Dagger modules.
 * KeyModule contributes the class key to the key set, and BindsModule binds the instance as a
 * ViewModel under the same lazy class key, so the two entries correspond.
 */
package com.fenvonix.teacher.ui.resource;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ResourceRecommendViewModel_HiltModules {
  private ResourceRecommendViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ResourceRecommendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker; only the key's presence in the set carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ResourceRecommendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ResourceRecommendViewModel vm);
  }
}
