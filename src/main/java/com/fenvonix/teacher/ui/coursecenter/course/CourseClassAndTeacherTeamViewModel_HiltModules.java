/*
 * Registers CourseClassAndTeacherTeamViewModel with Hilt's ViewModel support in two Dagger
 * modules. One binds the instance into the ViewModel map under its class key. The other marks that
 * class as Hilt-injected in the key set.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseClassAndTeacherTeamViewModel_HiltModules {
  private CourseClassAndTeacherTeamViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CourseClassAndTeacherTeamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseClassAndTeacherTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the presence of this class key matters to the key set. The true value itself carries no
     * information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseClassAndTeacherTeamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
