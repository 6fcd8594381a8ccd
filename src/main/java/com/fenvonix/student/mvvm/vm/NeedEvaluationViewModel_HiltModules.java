/*
 * Registers NeedEvaluationViewModel in Dagger multibindings. KeyModule adds the class's full name
 * to a Set<String>, and BindsModule maps that same name to the instance as a ViewModel.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NeedEvaluationViewModel_HiltModules {
  /**
   * Container only; the private constructor prevents instances.
   */
  private NeedEvaluationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey below; renaming the class updates neither string.
      return "com.fenvonix.student.mvvm.vm.NeedEvaluationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body; it compiles only while NeedEvaluationViewModel extends
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.NeedEvaluationViewModel")
    public abstract ViewModel binds(NeedEvaluationViewModel vm);
  }
}
