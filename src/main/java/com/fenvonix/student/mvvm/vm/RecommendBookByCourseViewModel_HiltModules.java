/*
 * Registers RecommendBookByCourseViewModel for ViewModel lookup by Hilt. BindsModule places the
 * instance in a ViewModel map keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of string keys.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendBookByCourseViewModel_HiltModules {
  private RecommendBookByCourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.RecommendBookByCourseViewModel")
    public abstract ViewModel binds(RecommendBookByCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey in BindsModule character for character, or the key set and
      // the map describe different entries.
      return "com.fenvonix.student.mvvm.vm.RecommendBookByCourseViewModel";
    }
  }
}
