/*
 * Contributes NeedEvaluationDetailsViewModel to Dagger multibindings. KeyModule adds its full
 * class name to a Set<String>, and BindsModule maps the same name to the instance typed as
 * ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NeedEvaluationDetailsViewModel_HiltModules {
  /**
   * The private constructor prevents instances of this container class.
   */
  private NeedEvaluationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey literal below exactly; both are hand strings and do not follow a
      // rename.
      return "com.fenvonix.student.mvvm.vm.NeedEvaluationDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the existing NeedEvaluationDetailsViewModel binding is exposed as ViewModel,
     * which requires that subclass relation.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.NeedEvaluationDetailsViewModel")
    public abstract ViewModel binds(NeedEvaluationDetailsViewModel vm);
  }
}
