/*
 * Registers EBookClassifyViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule places the view model into a map of ViewModel bindings keyed by that name. KeyModule
 * adds the same name to a set of strings, so both literals must stay identical for the keys to
 * line up.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EBookClassifyViewModel_HiltModules {
  private EBookClassifyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.EBookClassifyViewModel")
    public abstract ViewModel binds(EBookClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.EBookClassifyViewModel";
    }
  }
}
