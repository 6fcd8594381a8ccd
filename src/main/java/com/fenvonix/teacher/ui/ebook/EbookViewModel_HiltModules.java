/*
 * Registers EbookViewModel in Hilt's view model map. BindsModule maps its class key to the
 * instance, and KeyModule adds the same key to the key set that marks it as a Hilt view model.
 */
package com.fenvonix.teacher.ui.ebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EbookViewModel_HiltModules {
  private EbookViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EbookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EbookViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EbookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed, and only the key's presence is used.
      return true;
    }
  }
}
