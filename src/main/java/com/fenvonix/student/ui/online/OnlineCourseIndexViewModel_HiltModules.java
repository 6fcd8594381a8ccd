/*
 * Enrolls OnlineCourseIndexViewModel in Hilt's view model registry through two Dagger modules.
 * BindsModule contributes the class to a string-keyed ViewModel map, and KeyModule adds the same
 * class-name key to a set of strings.
 */
package com.fenvonix.student.ui.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseIndexViewModel_HiltModules {
  private OnlineCourseIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and KeyModule's returned string are identical, so the map and set
     * contributions line up for this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.online.OnlineCourseIndexViewModel")
    public abstract ViewModel binds(OnlineCourseIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.online.OnlineCourseIndexViewModel";
    }
  }
}
