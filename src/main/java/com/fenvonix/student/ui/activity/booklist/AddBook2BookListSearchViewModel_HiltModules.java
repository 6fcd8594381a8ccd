/*
 * Registers AddBook2BookListSearchViewModel with Dagger multibindings. BindsModule binds the view
 * model into a ViewModel map keyed by its fully qualified class name. KeyModule contributes that
 * same name to a set of strings.
 */
package com.fenvonix.student.ui.activity.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBook2BookListSearchViewModel_HiltModules {
  private AddBook2BookListSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.booklist.AddBook2BookListSearchViewModel")
    public abstract ViewModel binds(AddBook2BookListSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the set entry and the map key point to the
      // same view model.
      return "com.fenvonix.student.ui.activity.booklist.AddBook2BookListSearchViewModel";
    }
  }
}
