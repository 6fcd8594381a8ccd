/*
 * Registers PurchasedResourcesViewModel with Dagger multibindings. BindsModule adds it to a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchasedResourcesViewModel_HiltModules {
  private PurchasedResourcesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string returned by KeyModule.provide, keeping the map key and
     * the set entry aligned.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.PurchasedResourcesViewModel")
    public abstract ViewModel binds(PurchasedResourcesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.PurchasedResourcesViewModel";
    }
  }
}
