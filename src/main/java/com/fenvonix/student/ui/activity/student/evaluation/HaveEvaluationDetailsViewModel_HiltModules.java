/*
 * Registers HaveEvaluationDetailsViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a map of ViewModel values keyed by its class name. KeyModule adds the same
 * name to a set of strings. Both strings are identical, which pairs the set entry with the map
 * entry.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HaveEvaluationDetailsViewModel_HiltModules {
  private HaveEvaluationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.student.evaluation.HaveEvaluationDetailsViewModel")
    public abstract ViewModel binds(HaveEvaluationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the key name. The view model instance comes from BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.student.evaluation.HaveEvaluationDetailsViewModel";
    }
  }
}
