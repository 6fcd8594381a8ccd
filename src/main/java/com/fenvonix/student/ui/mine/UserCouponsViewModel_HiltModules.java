/*
 * Registers UserCouponsViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a map of ViewModel keyed by its class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserCouponsViewModel_HiltModules {
  private UserCouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.UserCouponsViewModel")
    public abstract ViewModel binds(UserCouponsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must equal the @StringKey in BindsModule, since both entries name the same view
      // model.
      return "com.fenvonix.student.ui.mine.UserCouponsViewModel";
    }
  }
}
