/*
 * Contributes OnlineCourseListByClassifyViewModel to Dagger's multibindings. BindsModule puts it
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the same class
 * name as a string to a set.
 */
package com.fenvonix.student.ui.activity.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseListByClassifyViewModel_HiltModules {
  private OnlineCourseListByClassifyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.online.OnlineCourseListByClassifyViewModel")
    public abstract ViewModel binds(OnlineCourseListByClassifyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string used as the map key on the binding in BindsModule above.
      return "com.fenvonix.student.ui.activity.online.OnlineCourseListByClassifyViewModel";
    }
  }
}
