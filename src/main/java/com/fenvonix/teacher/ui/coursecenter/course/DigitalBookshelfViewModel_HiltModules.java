/*
 * Holds two Dagger modules that enter DigitalBookshelfViewModel into Hilt's view model maps under
 * a lazy class key. BindsModule maps the class to the view model instance, and KeyModule adds the
 * same class to the key set. Private constructors stop either module from being instantiated.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalBookshelfViewModel_HiltModules {
  private DigitalBookshelfViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalBookshelfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalBookshelfViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalBookshelfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true, so this entry carries only its class key.
      return true;
    }
  }
}
