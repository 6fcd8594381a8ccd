/*
 * Makes UserMineViewModel available to Hilt through a name key and a map binding. KeyModule
 * contributes the class name to a set of strings, and BindsModule registers the view model as a
 * ViewModel under that identical string.
 */
package com.fenvonix.student.ui.activity.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserMineViewModel_HiltModules {
  private UserMineViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value must match the @StringKey below character for character.
      return "com.fenvonix.student.ui.activity.mine.UserMineViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.UserMineViewModel")
    public abstract ViewModel binds(UserMineViewModel vm);
  }
}
