/*
 * Registers CourseCenterHelperViewModel with Hilt's ViewModel support through two Dagger modules.
 * One binds the instance into the ViewModel map. The other adds its class to the key set that
 * marks it as Hilt-injected.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseCenterHelperViewModel_HiltModules {
  private CourseCenterHelperViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CourseCenterHelperViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseCenterHelperViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value true is only a marker. What counts is that the class key is present in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseCenterHelperViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
