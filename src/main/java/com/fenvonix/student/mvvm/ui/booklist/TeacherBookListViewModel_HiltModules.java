/*
 * Registers TeacherBookListViewModel with Dagger through two modules whose string keys must match
 * exactly. BindsModule adds the view model to a map keyed by its class name, and KeyModule adds
 * that same name to a set of keys.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherBookListViewModel_HiltModules {
  private TeacherBookListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected instance into the ViewModel map under this key. Renaming the class
     * without changing both strings would break the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.ui.booklist.TeacherBookListViewModel")
    public abstract ViewModel binds(TeacherBookListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the key to the string set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.ui.booklist.TeacherBookListViewModel";
    }
  }
}
