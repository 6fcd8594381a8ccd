/*
 * Registers TeacherBookListViewModel with Dagger multibindings. BindsModule puts the injected
 * instance into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the
 * same name to a set of strings, so the two strings must match exactly.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeacherBookListViewModel_HiltModules {
  private TeacherBookListViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.TeacherBookListViewModel")
    public abstract ViewModel binds(TeacherBookListViewModel vm);
  }

  @Module
  public final static class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.fenvonix.student.ui.booklist.TeacherBookListViewModel";
    }
  }
}
