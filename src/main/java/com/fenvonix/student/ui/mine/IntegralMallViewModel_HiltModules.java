/*
 * Adds IntegralMallViewModel to a string-keyed ViewModel map through BindsModule, and adds the
 * matching key string to a string set through KeyModule.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntegralMallViewModel_HiltModules {
  private IntegralMallViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule must stay identical, and both equal the class's fully
     * qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.IntegralMallViewModel")
    public abstract ViewModel binds(IntegralMallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.IntegralMallViewModel";
    }
  }
}
