/*
 * Registers ResetPhoneViewModel for Hilt's ViewModel lookup. BindsModule maps the fully qualified
 * class name to the instance. KeyModule contributes the same name to a set of keys, so the set
 * says which entries the map holds.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPhoneViewModel_HiltModules {
  private ResetPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.ResetPhoneViewModel")
    public abstract ViewModel binds(ResetPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds; a mismatch leaves a key with no matching
      // map entry.
      return "com.fenvonix.student.mvvm.vm.ResetPhoneViewModel";
    }
  }
}
