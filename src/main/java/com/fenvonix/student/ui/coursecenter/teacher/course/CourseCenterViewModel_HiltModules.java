/*
 * Registers CourseCenterViewModel with Hilt under its fully qualified class name. BindsModule maps
 * that string to the view model as a ViewModel, and KeyModule puts the same string into a key set.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseCenterViewModel_HiltModules {
  private CourseCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel")
    public abstract ViewModel binds(CourseCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on BindsModule, or the map entry and the key set will
      // not match.
      return "com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterViewModel";
    }
  }
}
