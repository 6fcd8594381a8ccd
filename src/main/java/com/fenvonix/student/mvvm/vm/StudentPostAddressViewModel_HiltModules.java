/*
 * Makes StudentPostAddressViewModel available to Hilt's ViewModel lookup. BindsModule binds it
 * into a ViewModel map under its qualified class name. KeyModule puts that identical string into a
 * key set.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentPostAddressViewModel_HiltModules {
  private StudentPostAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the ViewModel itself, keyed by the class-name string below.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.StudentPostAddressViewModel")
    public abstract ViewModel binds(StudentPostAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the BindsModule StringKey so set and map agree.
      return "com.fenvonix.student.mvvm.vm.StudentPostAddressViewModel";
    }
  }
}
