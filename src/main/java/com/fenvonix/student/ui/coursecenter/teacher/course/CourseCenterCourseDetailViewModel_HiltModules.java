/*
 * Registers CourseCenterCourseDetailViewModel with Hilt under its fully qualified class name.
 * BindsModule maps that string to the view model as a ViewModel, and KeyModule contributes the
 * same string to a key set.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseCenterCourseDetailViewModel_HiltModules {
  private CourseCenterCourseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel")
    public abstract ViewModel binds(CourseCenterCourseDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to equal the StringKey on BindsModule.binds, or the key set and the map
      // will not line up.
      return "com.fenvonix.student.ui.coursecenter.teacher.course.CourseCenterCourseDetailViewModel";
    }
  }
}
