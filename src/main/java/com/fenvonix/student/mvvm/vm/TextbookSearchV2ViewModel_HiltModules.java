package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextbookSearchV2ViewModel_HiltModules {
  private TextbookSearchV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key text is the fully qualified class name and must equal the value KeyModule.provide
     * returns. Keep them in step when renaming or moving the class.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel")
    public abstract ViewModel binds(TextbookSearchV2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel";
    }
  }
}
