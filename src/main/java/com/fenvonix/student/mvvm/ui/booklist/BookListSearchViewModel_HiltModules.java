/*
 * Registers BookListSearchViewModel with Dagger multibindings: BindsModule maps its fully
 * qualified name to the view model as a ViewModel, and KeyModule contributes that name to a set of
 * strings.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookListSearchViewModel_HiltModules {
  private BookListSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.ui.booklist.BookListSearchViewModel")
    public abstract ViewModel binds(BookListSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above; a mismatch leaves the set entry without a map
      // entry.
      return "com.fenvonix.student.mvvm.ui.booklist.BookListSearchViewModel";
    }
  }
}
