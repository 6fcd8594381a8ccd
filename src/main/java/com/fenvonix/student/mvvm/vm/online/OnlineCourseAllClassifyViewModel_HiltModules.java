/*
 * Declares OnlineCourseAllClassifyViewModel's Dagger modules: BindsModule puts the view model into
 * a String-keyed ViewModel map, and KeyModule contributes its class name to a String set.
 */
package com.fenvonix.student.mvvm.vm.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseAllClassifyViewModel_HiltModules {
  private OnlineCourseAllClassifyViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.online.OnlineCourseAllClassifyViewModel")
    public abstract ViewModel binds(OnlineCourseAllClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.online.OnlineCourseAllClassifyViewModel";
    }
  }
}
