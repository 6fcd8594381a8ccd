/*
 * Registers UserCouponsViewModel with Hilt in two matching halves. KeyModule adds the view model's
 * fully qualified class name to a set of strings. BindsModule puts the view model into a ViewModel
 * map under that same string, so the two literals must stay identical.
 */
package com.fenvonix.student.ui.activity.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserCouponsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, since it only groups the
   * two modules.
   */
  private UserCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.mine.UserCouponsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.UserCouponsViewModel")
    public abstract ViewModel binds(UserCouponsViewModel vm);
  }
}
