/*
 * Registers SelectTeacherSystemCourseViewModel with Hilt's view model map through two Dagger
 * modules that use the same lazy class key. BindsModule maps the key to the view model instance.
 * KeyModule adds the key to the key set with the value true.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectTeacherSystemCourseViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is never instantiated.
   */
  private SelectTeacherSystemCourseViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key here must match the one on KeyModule.provide() so that the key set and the instance
     * map name the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectTeacherSystemCourseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectTeacherSystemCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SelectTeacherSystemCourseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present in the key set.
      return true;
    }
  }
}
