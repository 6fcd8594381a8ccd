package com.fenvonix.student.ui.student.evaluation;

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

    /**
     * This map key must match the string in KeyModule, because Hilt's view model factory looks the
     * instance up by class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel")
    public abstract ViewModel binds(NeedEvaluationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set, marking this view model as one Hilt may construct.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel";
    }
  }
}
