package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing the following Hilt Modules: - AddTeacher4CourseViewModel_HiltModules.BindsModule -
 * AddTeacher4CourseViewModel_HiltModules.KeyModule
 */
public final class AddTeacher4CourseViewModel_HiltModules {
  private AddTeacher4CourseViewModel_HiltModules() {
  }

  /**
   * The unscoped Provision bindings from this Module are:
   *
   * <ul>
   *   * {@code @Binds @IntoMap @LazyClassKey(AddTeacher4CourseViewModel.class) ViewModel}
   * </ul>
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key, so it can be looked up by
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddTeacher4CourseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddTeacher4CourseViewModel viewModel);
  }

  /**
   * The unscoped Provision bindings from this Module are:
   *
   * <ul>
   *   * {@code @Provides @IntoMap @LazyClassKey(AddTeacher4CourseViewModel.class) boolean}
   * </ul>
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a separate boolean map. The value is always true, so only
     * the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddTeacher4CourseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
