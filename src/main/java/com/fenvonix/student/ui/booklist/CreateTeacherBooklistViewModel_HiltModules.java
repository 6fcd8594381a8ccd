/*
 * Registers CreateTeacherBooklistViewModel with Dagger. BindsModule adds it to a ViewModel map
 * under its fully qualified class name, and KeyModule adds that identical name to a set of
 * strings.
 */
package com.fenvonix.student.ui.booklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateTeacherBooklistViewModel_HiltModules {
  private CreateTeacherBooklistViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel")
    public abstract ViewModel binds(CreateTeacherBooklistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as BindsModule's StringKey; keep the two in step when renaming or moving the
      // class.
      return "com.fenvonix.student.ui.booklist.CreateTeacherBooklistViewModel";
    }
  }
}
