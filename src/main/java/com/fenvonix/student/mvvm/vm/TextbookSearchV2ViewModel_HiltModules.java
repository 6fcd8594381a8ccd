/*
 * Registers TextbookSearchV2ViewModel by class key rather than by name string. BindsModule adds
 * the instance to a ViewModel map qualified by HiltViewModelMap. KeyModule records the same class
 * key in a boolean map qualified by HiltViewModelMap.KeySet.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TextbookSearchV2ViewModel_HiltModules {
  private TextbookSearchV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both modules must use the same LazyClassKey and the matching qualifiers, so that the key map
     * and the ViewModel map line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TextbookSearchV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TextbookSearchV2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TextbookSearchV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value true just fills the map entry.
      return true;
    }
  }
}
