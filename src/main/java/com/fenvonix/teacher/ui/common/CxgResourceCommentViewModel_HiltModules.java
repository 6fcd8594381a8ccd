/*
 * Registers CxgResourceCommentViewModel with Hilt's view model lookup through two Dagger modules
 * that share one lazy class key. BindsModule puts the view model into the ViewModel map. KeyModule
 * adds a true entry to the key set.
 */
package com.fenvonix.teacher.ui.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CxgResourceCommentViewModel_HiltModules {
  private CxgResourceCommentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CxgResourceCommentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CxgResourceCommentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CxgResourceCommentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the class key on this method is what registers the view
      // model.
      return true;
    }
  }
}
