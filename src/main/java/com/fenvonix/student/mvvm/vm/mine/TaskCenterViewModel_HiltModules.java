/*
 * Registers TaskCenterViewModel with Dagger multibindings. BindsModule maps the class-name string
 * to the view model in a ViewModel map, and KeyModule adds that same string to a String set.
 */
package com.fenvonix.student.mvvm.vm.mine;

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

    /**
     * Keep this StringKey identical to the string KeyModule returns so both multibindings name the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.TaskCenterViewModel")
    public abstract ViewModel binds(TaskCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.TaskCenterViewModel";
    }
  }
}
