/*
 * Adds OnlineCourseCatalogViewModel to Dagger's multibindings. BindsModule maps its fully
 * qualified class name to the view model as a ViewModel, and KeyModule adds the same name to a
 * string set. The outer class only groups the two modules.
 */
package com.fenvonix.student.ui.activity.online;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnlineCourseCatalogViewModel_HiltModules {
  private OnlineCourseCatalogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.online.OnlineCourseCatalogViewModel")
    public abstract ViewModel binds(OnlineCourseCatalogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey used in BindsModule.
      return "com.fenvonix.student.ui.activity.online.OnlineCourseCatalogViewModel";
    }
  }
}
