/*
 * Registers PurchasedResourcesViewModel with Dagger multibindings under one string key.
 * BindsModule puts the view model into a String-keyed map of ViewModel. KeyModule adds the same
 * string to a set of strings, so the two literals must stay identical.
 */
package com.fenvonix.student.ui.activity.mine;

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

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.PurchasedResourcesViewModel")
    public abstract ViewModel binds(PurchasedResourcesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.mine.PurchasedResourcesViewModel";
    }
  }
}
