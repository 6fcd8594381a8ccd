/*
 * Registers BookOrderDetailsViewModel with Hilt's view model lookup in two modules, both keyed by
 * its fully qualified class name.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookOrderDetailsViewModel_HiltModules {
  private BookOrderDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to a string set; it must match the StringKey below exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.BookOrderDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps that same key to the view model, so Hilt's factory can find the injected instance by
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.BookOrderDetailsViewModel")
    public abstract ViewModel binds(BookOrderDetailsViewModel vm);
  }
}
