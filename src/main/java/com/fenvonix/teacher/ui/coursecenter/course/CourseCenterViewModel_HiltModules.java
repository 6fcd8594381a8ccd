/*
 * Registers CourseCenterViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the instance into the ViewModel map, and KeyModule adds its class to the key
 * set.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CourseCenterViewModel_HiltModules {
  private CourseCenterViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CourseCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The boolean is only a marker. The key set uses the presence of the class key, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CourseCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
