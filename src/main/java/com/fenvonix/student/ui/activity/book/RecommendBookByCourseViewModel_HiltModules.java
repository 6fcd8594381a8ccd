/*
 * Registers RecommendBookByCourseViewModel with Dagger multibindings. BindsModule places the view
 * model into a ViewModel map under its fully qualified class name. KeyModule adds the same name to
 * a set of strings.
 */
package com.fenvonix.student.ui.activity.book;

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
    @StringKey("com.fenvonix.student.ui.activity.book.RecommendBookByCourseViewModel")
    public abstract ViewModel binds(RecommendBookByCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the StringKey on binds, so the key set and the map refer to the same
      // view model.
      return "com.fenvonix.student.ui.activity.book.RecommendBookByCourseViewModel";
    }
  }
}
