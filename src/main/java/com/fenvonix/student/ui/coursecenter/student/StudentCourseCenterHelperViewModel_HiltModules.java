/*
 * Registers StudentCourseCenterHelperViewModel with Hilt through two Dagger modules. BindsModule
 * adds the view model to a ViewModel map keyed lazily by its class and qualified with
 * HiltViewModelMap. KeyModule adds a true entry under the same class key to the
 * HiltViewModelMap.KeySet map.
 */
package com.fenvonix.student.ui.coursecenter.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentCourseCenterHelperViewModel_HiltModules {
  /**
   * The private constructor stops anyone from instantiating this holder of nested modules.
   */
  private StudentCourseCenterHelperViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudentCourseCenterHelperViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StudentCourseCenterHelperViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudentCourseCenterHelperViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
