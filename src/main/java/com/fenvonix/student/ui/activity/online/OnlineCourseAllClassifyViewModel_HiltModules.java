/*
 * Registers OnlineCourseAllClassifyViewModel with Dagger in two parts. BindsModule puts the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.fenvonix.student.ui.activity.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseAllClassifyViewModel_HiltModules {
  private OnlineCourseAllClassifyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.online.OnlineCourseAllClassifyViewModel")
    public abstract ViewModel binds(OnlineCourseAllClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the map key in BindsModule above.
      return "com.fenvonix.student.ui.activity.online.OnlineCourseAllClassifyViewModel";
    }
  }
}
