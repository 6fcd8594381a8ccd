/*
 * Registers TaskCenterViewModel in two Dagger modules. BindsModule puts the bound instance into a
 * ViewModel map keyed by the class's full name, and KeyModule adds that same name string to a set
 * of Strings.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskCenterViewModel_HiltModules {
  private TaskCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.TaskCenterViewModel")
    public abstract ViewModel binds(TaskCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.TaskCenterViewModel";
    }
  }
}
