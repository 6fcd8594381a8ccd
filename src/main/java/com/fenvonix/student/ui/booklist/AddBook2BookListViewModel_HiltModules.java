/*
 * Registers AddBook2BookListViewModel with Dagger. BindsModule puts it into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBook2BookListViewModel_HiltModules {
  private AddBook2BookListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.AddBook2BookListViewModel")
    public abstract ViewModel binds(AddBook2BookListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds character for character.
      return "com.fenvonix.student.ui.booklist.AddBook2BookListViewModel";
    }
  }
}
