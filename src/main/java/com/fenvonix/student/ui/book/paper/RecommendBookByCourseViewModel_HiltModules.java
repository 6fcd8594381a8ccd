/*
 * Registers RecommendBookByCourseViewModel with Dagger in two places: BindsModule adds it to a map
 * of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.fenvonix.student.ui.book.paper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendBookByCourseViewModel_HiltModules {
  private RecommendBookByCourseViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel")
    public abstract ViewModel binds(RecommendBookByCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, so both need changing together
      // if the class moves.
      return "com.fenvonix.student.ui.book.paper.RecommendBookByCourseViewModel";
    }
  }
}
