/*
 * Contributes OnlineCourseIndexViewModel to Dagger multibindings: BindsModule maps its class name
 * to the view model in a ViewModel map, and KeyModule adds that name to a String set.
 */
package com.fenvonix.student.mvvm.vm.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseIndexViewModel_HiltModules {
  private OnlineCourseIndexViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key and KeyModule.provide's literal must stay the same string.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.online.OnlineCourseIndexViewModel")
    public abstract ViewModel binds(OnlineCourseIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.online.OnlineCourseIndexViewModel";
    }
  }
}
