/*
 * Groups two Dagger modules that register the edit-address view model in Hilt's view model maps,
 * both keyed by the view model class through a lazy class key, so one binding supplies the
 * instance and one marks the key as present.
 */
package com.fenvonix.teacher.ui.mine.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditAddressViewModel_HiltModules {
  private EditAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model's class key to the injected instance, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditAddressViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key-set map; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
