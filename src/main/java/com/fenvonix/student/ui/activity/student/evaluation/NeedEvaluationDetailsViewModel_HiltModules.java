/*
 * Registers NeedEvaluationDetailsViewModel with Hilt through two Dagger modules. BindsModule
 * places the instance into a ViewModel map under its class name. KeyModule adds the same name to a
 * set of strings. Renaming the class requires both literals to change together.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NeedEvaluationDetailsViewModel_HiltModules {
  private NeedEvaluationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.student.evaluation.NeedEvaluationDetailsViewModel")
    public abstract ViewModel binds(NeedEvaluationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies only the key name. The view model instance comes from BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.student.evaluation.NeedEvaluationDetailsViewModel";
    }
  }
}
