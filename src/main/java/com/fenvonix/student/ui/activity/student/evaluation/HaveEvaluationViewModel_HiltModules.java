/*
 * Registers HaveEvaluationViewModel with Hilt through two Dagger modules. BindsModule maps the
 * view model's class name to the instance in a ViewModel multibinding. KeyModule adds the same
 * name to a set of strings. Both string literals must stay identical.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HaveEvaluationViewModel_HiltModules {
  private HaveEvaluationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares only the binding. Dagger uses the injected HaveEvaluationViewModel as the map
     * value.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.student.evaluation.HaveEvaluationViewModel")
    public abstract ViewModel binds(HaveEvaluationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class name to the key set. The instance itself comes from BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.activity.student.evaluation.HaveEvaluationViewModel";
    }
  }
}
