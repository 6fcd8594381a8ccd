/*
 * Registers StudentCourseCenterHelperViewModel with Hilt's view model support. BindsModule adds
 * the instance to a ViewModel map under its class-name key, and KeyModule contributes the same
 * string to a set of keys.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentCourseCenterHelperViewModel_HiltModules {
  private StudentCourseCenterHelperViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.coursecenter.student.StudentCourseCenterHelperViewModel")
    public abstract ViewModel binds(StudentCourseCenterHelperViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string as the StringKey on binds; keeping the two equal ties this key to
     * that map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.coursecenter.student.StudentCourseCenterHelperViewModel";
    }
  }
}
