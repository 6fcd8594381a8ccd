/*
 * Registers StudentMsgCenterViewModel with Hilt under a lazy class key. BindsModule maps that key
 * to the view model built from its injected constructor, and KeyModule adds the same key to Hilt's
 * view model key set.
 */
package com.fenvonix.student.ui.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudentMsgCenterViewModel_HiltModules {
  private StudentMsgCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StudentMsgCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StudentMsgCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StudentMsgCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry's key is what records the class in the key set.
      return true;
    }
  }
}
