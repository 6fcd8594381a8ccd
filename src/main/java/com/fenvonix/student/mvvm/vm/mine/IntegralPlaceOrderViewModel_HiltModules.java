/*
 * Registers IntegralPlaceOrderViewModel via Dagger multibindings. BindsModule maps the class's
 * fully qualified name to the instance as a ViewModel, and KeyModule adds the same name to a set
 * of strings. Both strings must be updated together if the class is renamed or moved.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralPlaceOrderViewModel_HiltModules {
  private IntegralPlaceOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body, exposing the ViewModel's own binding as ViewModel under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.IntegralPlaceOrderViewModel")
    public abstract ViewModel binds(IntegralPlaceOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.IntegralPlaceOrderViewModel";
    }
  }
}
