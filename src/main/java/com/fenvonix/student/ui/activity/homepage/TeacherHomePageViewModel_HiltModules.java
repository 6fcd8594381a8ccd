/*
 * Registers TeacherHomePageViewModel for Hilt's ViewModel lookup. The ViewModel goes into a
 * string-keyed map, and the same class-name string goes into a set of keys.
 */
package com.fenvonix.student.ui.activity.homepage;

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
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.homepage.TeacherHomePageViewModel")
    public abstract ViewModel binds(TeacherHomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule above so that the key and the map entry match.
      return "com.fenvonix.student.ui.activity.homepage.TeacherHomePageViewModel";
    }
  }
}
