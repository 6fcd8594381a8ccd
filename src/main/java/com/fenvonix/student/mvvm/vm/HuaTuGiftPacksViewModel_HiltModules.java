package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HuaTuGiftPacksViewModel_HiltModules {
  private HuaTuGiftPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.HuaTuGiftPacksViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers HuaTuGiftPacksViewModel in the ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.HuaTuGiftPacksViewModel")
    public abstract ViewModel binds(HuaTuGiftPacksViewModel vm);
  }
}
