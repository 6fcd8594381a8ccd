/*
 * Registers StudentHomePageViewModel for Hilt's ViewModel lookup. BindsModule puts the ViewModel
 * into a string-keyed map of ViewModel, and KeyModule adds the same class-name string to a set of
 * keys.
 */
package com.fenvonix.student.ui.activity.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

// ============================================================================
// ViewModel 注册模块（@HiltViewModel 自动处理）
// ============================================================================
public final class StudentHomePageViewModel_HiltModules {
  /**
   * Private constructors keep this holder and its modules from being instantiated; Dagger uses
   * only their annotated methods.
   */
  private StudentHomePageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.homepage.StudentHomePageViewModel")
    public abstract ViewModel binds(StudentHomePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the set key and the map entry no
      // longer refer to the same ViewModel.
      return "com.fenvonix.student.ui.activity.homepage.StudentHomePageViewModel";
    }
  }
}
