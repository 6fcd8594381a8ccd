/*
 * Registers StudentMsgCenterViewModel for view-model injection. BindsModule places the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a string set. Both literals must stay identical.
 */
package com.fenvonix.student.ui.activity.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentMsgCenterViewModel_HiltModules {
  private StudentMsgCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.student.StudentMsgCenterViewModel")
    public abstract ViewModel binds(StudentMsgCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.student.StudentMsgCenterViewModel";
    }
  }
}
