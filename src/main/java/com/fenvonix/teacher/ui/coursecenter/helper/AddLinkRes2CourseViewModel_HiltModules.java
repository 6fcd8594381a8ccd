/*
 * Registers AddLinkRes2CourseViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule maps that key to the injected view model. KeyModule adds the same key to the key
 * set.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddLinkRes2CourseViewModel_HiltModules {
  private AddLinkRes2CourseViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddLinkRes2CourseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddLinkRes2CourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddLinkRes2CourseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the entry; what matters is that the key is present in the set.
      return true;
    }
  }
}
