/*
 * Registers PurchasedResourcesViewModel with Dagger, using its fully qualified class name as a
 * string key in two modules.
 */
package com.fenvonix.student.ui.mine;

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
     * Puts the view model into a map of ViewModel bindings, keyed by its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.PurchasedResourcesViewModel")
    public abstract ViewModel binds(PurchasedResourcesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a set of strings; it has to stay equal to the map key in
     * BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.PurchasedResourcesViewModel";
    }
  }
}
