package com.fenvonix.student.ui.student.evaluation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NeedEvaluationViewModel_HiltModules {
  private NeedEvaluationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This class key must match the one in KeyModule, because Hilt's view model factory looks
     * instances up by it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NeedEvaluationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NeedEvaluationViewModel vm);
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
    @LazyClassKey(NeedEvaluationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
