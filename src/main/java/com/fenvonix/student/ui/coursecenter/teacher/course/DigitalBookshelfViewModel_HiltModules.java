/*
 * Registers DigitalBookshelfViewModel with two Dagger multibindings. KeyModule adds the view
 * model's fully qualified class name to a set of strings. BindsModule puts the view model into a
 * map of ViewModel entries under that same string. The set entry and the map key are the same
 * literal, so editing one without the other breaks the pairing.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DigitalBookshelfViewModel_HiltModules {
  private DigitalBookshelfViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.coursecenter.teacher.course.DigitalBookshelfViewModel")
    public abstract ViewModel binds(DigitalBookshelfViewModel viewModel);
  }
}
