/*
 * Registers BookSelectSchoolViewModel in Hilt's view-model maps. BindsModule adds the instance
 * binding under the class key, and KeyModule adds a true entry under the same key to the key set,
 * so the two stay paired.
 */
package com.fenvonix.teacher.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookSelectSchoolViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookSelectSchoolViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookSelectSchoolViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookSelectSchoolViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private BookSelectSchoolViewModel_HiltModules() {
  }
}
