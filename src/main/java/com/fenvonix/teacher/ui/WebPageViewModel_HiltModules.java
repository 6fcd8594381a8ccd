/*
 * Registers WebPageViewModel with Hilt under a lazy class key. BindsModule binds the view model
 * into the @HiltViewModelMap map. KeyModule adds the matching key-set entry, which declares the
 * class available for injection.
 */
package com.fenvonix.teacher.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WebPageViewModel_HiltModules {
  private WebPageViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(WebPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WebPageViewModel webPageViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(WebPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true is just the marker value stored with it.
      return true;
    }
  }
}
