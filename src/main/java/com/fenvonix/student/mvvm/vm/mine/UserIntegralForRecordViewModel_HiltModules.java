/*
 * Holds two Dagger modules for UserIntegralForRecordViewModel: BindsModule adds the view model to
 * a String-keyed map of ViewModel bindings, and KeyModule adds that same class name to a set of
 * Strings.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserIntegralForRecordViewModel_HiltModules {
  private UserIntegralForRecordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key repeats the literal that KeyModule.provide returns, so a rename must change
     * both.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.UserIntegralForRecordViewModel")
    public abstract ViewModel binds(UserIntegralForRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.UserIntegralForRecordViewModel";
    }
  }
}
