/*
 * Registers TaskCenterViewModel with Dagger multibindings. BindsModule places it in a String-keyed
 * ViewModel map, and KeyModule adds the same fully qualified name to a string set, so both
 * literals must match exactly.
 */
package com.fenvonix.student.ui.activity.mine;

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
    @StringKey("com.fenvonix.student.ui.activity.mine.TaskCenterViewModel")
    public abstract ViewModel binds(TaskCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.mine.TaskCenterViewModel";
    }
  }
}
