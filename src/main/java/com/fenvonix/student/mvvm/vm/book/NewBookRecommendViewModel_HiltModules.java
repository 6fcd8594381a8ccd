/*
 * Registers NewBookRecommendViewModel through two Dagger modules. BindsModule maps the class's
 * fully qualified name to the instance as a ViewModel, and KeyModule adds that same name to a key
 * set. The two strings must stay equal to the class name when it moves.
 */
package com.fenvonix.student.mvvm.vm.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewBookRecommendViewModel_HiltModules {
  /**
   * Private so only the nested modules are used, never an instance of this holder.
   */
  private NewBookRecommendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.fenvonix.student.mvvm.vm.book.NewBookRecommendViewModel")
    public abstract ViewModel binds(NewBookRecommendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.book.NewBookRecommendViewModel";
    }
  }
}
