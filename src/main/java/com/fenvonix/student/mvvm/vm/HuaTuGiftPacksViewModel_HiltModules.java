/*
 * Registers HuaTuGiftPacksViewModel with Dagger using class-literal keys instead of name strings.
 * KeyModule maps the class to true in the map marked HiltViewModelMap.KeySet, and BindsModule maps
 * the same class to the instance, typed as ViewModel, in the HiltViewModelMap map.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HuaTuGiftPacksViewModel_HiltModules {
  /**
   * The holder is never instantiated; only the nested modules are used.
   */
  private HuaTuGiftPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HuaTuGiftPacksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Because LazyClassKey takes a class literal, a rename is checked by the compiler, unlike the
     * string keys used elsewhere.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HuaTuGiftPacksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HuaTuGiftPacksViewModel vm);
  }
}
