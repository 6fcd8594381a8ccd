/*
 * Registers CourseCenterViewModel with Hilt through two modules. BindsModule places the view model
 * in a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to
 * a string set.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseCenterViewModel_HiltModules {
  private CourseCenterViewModel_HiltModules() {
  }

  // Abstract with a private constructor, since Dagger needs only the @Binds signature.
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.coursecenter.teacher.course.CourseCenterViewModel")
    public abstract ViewModel binds(CourseCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.coursecenter.teacher.course.CourseCenterViewModel";
    }
  }
}
