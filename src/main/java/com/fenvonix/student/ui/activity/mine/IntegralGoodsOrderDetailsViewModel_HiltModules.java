/*
 * Registers IntegralGoodsOrderDetailsViewModel for Hilt view-model lookup. BindsModule places the
 * instance into a map keyed by the class's fully qualified name, and KeyModule contributes that
 * same name to a string set; both modules use one identical key string.
 */
package com.fenvonix.student.ui.activity.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules {
  private IntegralGoodsOrderDetailsViewModel_HiltModules() {
  }

  @Module
  public interface BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.IntegralGoodsOrderDetailsViewModel")
    ViewModel binds(IntegralGoodsOrderDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.mine.IntegralGoodsOrderDetailsViewModel";
    }
  }
}
