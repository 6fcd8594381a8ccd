/*
 * Registers TeacherBookListMoreViewModel with Hilt under its fully qualified class name.
 * BindsModule maps that name to the instance as a ViewModel, and KeyModule contributes the same
 * name to a String set.
 */
package com.fenvonix.student.ui.activity.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherBookListMoreViewModel_HiltModules {
  private TeacherBookListMoreViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the KeyModule string exactly, so that the set entry and the map entry
     * refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.booklist.TeacherBookListMoreViewModel")
    public abstract ViewModel binds(TeacherBookListMoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.booklist.TeacherBookListMoreViewModel";
    }
  }
}
