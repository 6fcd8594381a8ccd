/*
 * Registers BookOrderDetailsViewModel through two Dagger modules. BindsModule puts the instance
 * into a String-keyed map of ViewModel, and KeyModule adds the same name to a key set. Both use
 * the class's fully qualified name, so renaming or moving the class means changing both strings.
 */
package com.fenvonix.student.mvvm.vm.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookOrderDetailsViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; Dagger reads only the nested modules.
   */
  private BookOrderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.book.BookOrderDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BookOrderDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.book.BookOrderDetailsViewModel";
    }
  }
}
