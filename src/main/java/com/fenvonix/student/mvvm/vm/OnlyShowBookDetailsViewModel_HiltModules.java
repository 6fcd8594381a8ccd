/*
 * Plugs OnlyShowBookDetailsViewModel into Dagger multibindings. KeyModule puts its full class name
 * into a Set<String>, and BindsModule maps that same name to the instance typed as ViewModel, so
 * the set entry and the map key line up.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlyShowBookDetailsViewModel_HiltModules {
  /**
   * The holder class is never instantiated; only its nested modules are read.
   */
  private OnlyShowBookDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey literal below; both are plain strings that a rename leaves
      // unchanged.
      return "com.fenvonix.student.mvvm.vm.OnlyShowBookDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger reuses the OnlyShowBookDetailsViewModel binding, which requires that
     * class to extend ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.OnlyShowBookDetailsViewModel")
    public abstract ViewModel binds(OnlyShowBookDetailsViewModel vm);
  }
}
