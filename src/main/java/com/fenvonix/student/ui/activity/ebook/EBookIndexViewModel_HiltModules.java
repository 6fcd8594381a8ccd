/*
 * Registers EBookIndexViewModel under its fully qualified class name. BindsModule puts it into a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same name to a string set. Both
 * strings must stay identical, and the private constructor keeps the outer holder from being
 * instantiated.
 */
package com.fenvonix.student.ui.activity.ebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EBookIndexViewModel_HiltModules {
  private EBookIndexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.ebook.EBookIndexViewModel")
    public abstract ViewModel binds(EBookIndexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.ebook.EBookIndexViewModel";
    }
  }
}
