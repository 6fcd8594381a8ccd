/*
 * Registers NeedEvaluationViewModel with Hilt through two Dagger modules. BindsModule maps the
 * class name to the instance in a ViewModel multibinding. KeyModule contributes the same name to a
 * string set. Both literals must match exactly.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NeedEvaluationViewModel_HiltModules {
  private NeedEvaluationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares only the binding. The injected NeedEvaluationViewModel becomes the map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.student.evaluation.NeedEvaluationViewModel")
    public abstract ViewModel binds(NeedEvaluationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set. The instance comes from BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.student.evaluation.NeedEvaluationViewModel";
    }
  }
}
