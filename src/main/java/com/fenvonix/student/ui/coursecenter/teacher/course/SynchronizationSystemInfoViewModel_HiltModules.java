/*
 * Registers SynchronizationSystemInfoViewModel with two Dagger multibindings. KeyModule
 * contributes the fully qualified class name to a string set. BindsModule maps that same string to
 * the view model as a ViewModel. The two literals are identical and must be changed together.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SynchronizationSystemInfoViewModel_HiltModules {
  private SynchronizationSystemInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method only redirects the existing SynchronizationSystemInfoViewModel binding
     * into the ViewModel map under the key string.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.coursecenter.teacher.course.SynchronizationSystemInfoViewModel")
    public abstract ViewModel binds(SynchronizationSystemInfoViewModel viewModel);
  }
}
