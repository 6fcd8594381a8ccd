/*
 * Registers IntegralGoodsOrderDetailsViewModel with Dagger. BindsModule maps the fully qualified
 * class name to the instance as a ViewModel in a String-keyed map. KeyModule contributes the same
 * name to a set of strings. Neither entry is qualified.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules {
  private IntegralGoodsOrderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.IntegralGoodsOrderDetailsViewModel")
    public abstract ViewModel binds(IntegralGoodsOrderDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.IntegralGoodsOrderDetailsViewModel";
    }
  }
}
