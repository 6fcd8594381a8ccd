/*
 * Declares OnlineCourseListByClassifyViewModel's two Dagger modules: BindsModule enters the view
 * model in a String-keyed ViewModel map, and KeyModule adds the matching class name to a String
 * set.
 */
package com.fenvonix.student.mvvm.vm.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseListByClassifyViewModel_HiltModules {
  /**
   * Private constructors stop the holder and both modules from being instantiated.
   */
  private OnlineCourseListByClassifyViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.online.OnlineCourseListByClassifyViewModel")
    public abstract ViewModel binds(OnlineCourseListByClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.online.OnlineCourseListByClassifyViewModel";
    }
  }
}
