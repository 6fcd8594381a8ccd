/*
 * Binds OnlineCourseDetailsViewModel into Dagger's ViewModel map under its fully qualified class
 * name through BindsModule. KeyModule contributes the identical name to a set of strings. The
 * private constructors keep these classes from being instantiated.
 */
package com.fenvonix.student.ui.activity.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseDetailsViewModel_HiltModules {
  private OnlineCourseDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.online.OnlineCourseDetailsViewModel")
    public abstract ViewModel binds(OnlineCourseDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value is identical to the map key declared in BindsModule.
      return "com.fenvonix.student.ui.activity.online.OnlineCourseDetailsViewModel";
    }
  }
}
