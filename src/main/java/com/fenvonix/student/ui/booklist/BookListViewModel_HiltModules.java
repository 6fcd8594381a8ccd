/*
 * Registers BookListViewModel with Dagger. BindsModule adds it to a ViewModel map keyed by its
 * fully qualified class name, and KeyModule contributes the same name to a set of strings.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookListViewModel_HiltModules {
  private BookListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.BookListViewModel")
    public abstract ViewModel binds(BookListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.fenvonix.student.ui.booklist.BookListViewModel";
    }
  }
}
