/*
 * Registers HaveEvaluationDetailsViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the view model into the Hilt view model map under its class key, and
 * KeyModule adds the same class key to the key set.
 */
package com.fenvonix.student.ui.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HaveEvaluationDetailsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated, since it only groups the
   * two nested modules.
   */
  private HaveEvaluationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HaveEvaluationDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HaveEvaluationDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the key set, marking this view model as one Hilt may construct.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HaveEvaluationDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
