/*
 * Adds TaskHelperViewModel to Dagger multibindings. KeyModule puts its fully qualified class name
 * into a string set. BindsModule maps the same name to the view model as a ViewModel. Both strings
 * are written out separately and must stay equal.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TaskHelperViewModel_HiltModules {
  private TaskHelperViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only exposes Dagger's existing TaskHelperViewModel binding as a ViewModel map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.coursecenter.teacher.task.TaskHelperViewModel")
    public abstract ViewModel binds(TaskHelperViewModel viewModel);
  }
}
