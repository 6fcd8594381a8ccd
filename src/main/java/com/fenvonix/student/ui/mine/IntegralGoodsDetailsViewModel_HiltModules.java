/*
 * Registers IntegralGoodsDetailsViewModel with Hilt under its fully qualified class name.
 * BindsModule maps that name to the ViewModel, and KeyModule adds the same name to a set of keys,
 * so the two strings must stay identical.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralGoodsDetailsViewModel_HiltModules {
  private IntegralGoodsDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel")
    public abstract ViewModel binds(IntegralGoodsDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.IntegralGoodsDetailsViewModel";
    }
  }
}
