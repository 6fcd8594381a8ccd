/*
 * Registers SelectSchoolInfoViewModel for Hilt view model creation through two modules under one
 * lazy class key. BindsModule binds the view model into the ViewModel map. KeyModule contributes a
 * true entry marking the key as present.
 */
package com.fenvonix.teacher.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectSchoolInfoViewModel_HiltModules {
  private SelectSchoolInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectSchoolInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectSchoolInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectSchoolInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence flag; the key on this method identifies the view model class.
      return true;
    }
  }
}
