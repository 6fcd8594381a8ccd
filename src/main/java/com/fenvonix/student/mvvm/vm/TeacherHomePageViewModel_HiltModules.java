/*
 * Exposes TeacherHomePageViewModel to Hilt's ViewModel lookup. It binds the instance into a map
 * keyed by the qualified class name, and contributes that name to a string key set through
 * KeyModule.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherHomePageViewModel_HiltModules {
  private TeacherHomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds widens TeacherHomePageViewModel to ViewModel without any factory method body.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.TeacherHomePageViewModel")
    public abstract ViewModel binds(TeacherHomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the BindsModule key so both collections name the same ViewModel.
      return "com.fenvonix.student.mvvm.vm.TeacherHomePageViewModel";
    }
  }
}
