/*
 * Registers DigitalCoursewareCenterViewModel with Hilt's view model lookup: BindsModule maps its
 * class key to the instance in the ViewModel map, and KeyModule adds the same class key to the key
 * set.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalCoursewareCenterViewModel_HiltModules {
  private DigitalCoursewareCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalCoursewareCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalCoursewareCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalCoursewareCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set matters; the true value is never inspected here.
      return true;
    }
  }
}
