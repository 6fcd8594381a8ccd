/*
 * Registers CourseResCenterViewModel with Hilt's view model maps through two Dagger modules keyed
 * lazily by the view model class. KeyModule puts that class into the key set with a constant true
 * value, and BindsModule maps the same key to the injected instance as a ViewModel.
 */
package com.fenvonix.teacher.ui.coursecenter.res;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseResCenterViewModel_HiltModules {
  /**
   * Private and empty, so the holder class is never instantiated.
   */
  private CourseResCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CourseResCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CourseResCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseResCenterViewModel vm);
  }
}
