package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing the following Hilt Modules: -
 * CourseCenterClassDetailViewModel_HiltModules.BindsModule -
 * CourseCenterClassDetailViewModel_HiltModules.KeyModule
 */
public final class CourseCenterClassDetailViewModel_HiltModules {
  private CourseCenterClassDetailViewModel_HiltModules() {
  }

  /**
   * The unscoped Provision bindings from this Module are:
   *
   * <ul>
   *   * {@code @Binds @IntoMap @LazyClassKey(CourseCenterClassDetailViewModel.class) ViewModel}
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
    @LazyClassKey(CourseCenterClassDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CourseCenterClassDetailViewModel viewModel);
  }

  /**
   * The unscoped Provision bindings from this Module are:
   *
   * <ul>
   *   * {@code @Provides @IntoMap @LazyClassKey(CourseCenterClassDetailViewModel.class) boolean}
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
    @LazyClassKey(CourseCenterClassDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
