/*
 * Registers BookListSearchViewModel with Dagger. BindsModule places it in a ViewModel map under
 * its fully qualified class name, and KeyModule adds the identical name to a set of strings.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookListSearchViewModel_HiltModules {
  private BookListSearchViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.BookListSearchViewModel")
    public abstract ViewModel binds(BookListSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey above; a mismatch would split the two registrations.
      return "com.fenvonix.student.ui.booklist.BookListSearchViewModel";
    }
  }
}
