/*
 * Registers AddBook2BookListSearchViewModel with Dagger. BindsModule adds it to a ViewModel map
 * under its fully qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBook2BookListSearchViewModel_HiltModules {
  private AddBook2BookListSearchViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel")
    public abstract ViewModel binds(AddBook2BookListSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the StringKey in BindsModule; the two must be changed together.
      return "com.fenvonix.student.ui.booklist.AddBook2BookListSearchViewModel";
    }
  }
}
