/*
 * Registers IntegralGoodsOrderDetailsViewModel with Dagger multibindings: BindsModule puts it into
 * a string-keyed map of ViewModel, and KeyModule adds the same key string to a set of strings.
 */
package com.fenvonix.student.ui.mine;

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

    /**
     * This map key must exactly match the string KeyModule returns, so renaming or moving the
     * class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel")
    public abstract ViewModel binds(IntegralGoodsOrderDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.IntegralGoodsOrderDetailsViewModel";
    }
  }
}
