package com.fenvonix.student.ui.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two Dagger modules for the view model; the private constructor prevents instances.
 */
public final class StudentHomePageViewModel_HiltModules {
  private StudentHomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into a map keyed by its full class name; the key must match the string
     * in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.homepage.StudentHomePageViewModel")
    public abstract ViewModel binds(StudentHomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a string set; it must stay identical to the StringKey above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.homepage.StudentHomePageViewModel";
    }
  }
}
