/*
 * Registers AddBook2BookListSearchViewModel with Dagger multibindings: BindsModule maps its fully
 * qualified name to the view model typed as ViewModel, and KeyModule adds that same name to a set
 * of strings.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBook2BookListSearchViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private AddBook2BookListSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.ui.booklist.AddBook2BookListSearchViewModel")
    public abstract ViewModel binds(AddBook2BookListSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so the set entry names the map entry.
      return "com.fenvonix.student.mvvm.ui.booklist.AddBook2BookListSearchViewModel";
    }
  }
}
