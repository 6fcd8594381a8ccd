/*
 * Registers EBookIndexViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by that name. KeyModule
 * adds the same name to a set of strings, so both literals must stay identical for the set entry
 * to match the map key.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EBookIndexViewModel_HiltModules {
  private EBookIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.EBookIndexViewModel")
    public abstract ViewModel binds(EBookIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.EBookIndexViewModel";
    }
  }
}
