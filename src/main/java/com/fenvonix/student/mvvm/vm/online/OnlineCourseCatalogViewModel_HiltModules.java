/*
 * Registers OnlineCourseCatalogViewModel with Dagger: BindsModule places the view model in a
 * String-keyed ViewModel map, and KeyModule adds its class name to a String set.
 */
package com.fenvonix.student.mvvm.vm.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseCatalogViewModel_HiltModules {
  private OnlineCourseCatalogViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key string equals what KeyModule.provide returns, so both must change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.online.OnlineCourseCatalogViewModel")
    public abstract ViewModel binds(OnlineCourseCatalogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.online.OnlineCourseCatalogViewModel";
    }
  }
}
