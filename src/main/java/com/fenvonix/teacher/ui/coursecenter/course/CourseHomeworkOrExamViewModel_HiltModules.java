/*
 * Registers CourseHomeworkOrExamViewModel with Hilt's ViewModel support through two Dagger
 * modules. BindsModule maps the class key to the instance, and KeyModule records the same key in
 * the key set.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseHomeworkOrExamViewModel_HiltModules {
  private CourseHomeworkOrExamViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CourseHomeworkOrExamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseHomeworkOrExamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The returned true is a marker. Only the presence of the class key in the set is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseHomeworkOrExamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
