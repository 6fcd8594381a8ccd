/*
 * Declares two Dagger modules for OnlineCourseDetailsViewModel: one adds the view model to a
 * String-keyed ViewModel map, the other adds its class name to a String set.
 */
package com.fenvonix.student.mvvm.vm.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseDetailsViewModel_HiltModules {
  private OnlineCourseDetailsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.online.OnlineCourseDetailsViewModel")
    public abstract ViewModel binds(OnlineCourseDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.online.OnlineCourseDetailsViewModel";
    }
  }
}
