/*
 * Ties HaveEvaluationDetailsViewModel into Dagger multibindings. KeyModule adds the class's full
 * name to a Set<String>, and BindsModule maps that same name to the object as a ViewModel, so the
 * two entries pair up.
 */
package com.fenvonix.student.mvvm.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HaveEvaluationDetailsViewModel_HiltModules {
  /**
   * The holder has only nested modules, so it is never instantiated.
   */
  private HaveEvaluationDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey literal below; both are plain strings, so a class rename
      // leaves them stale.
      return "com.fenvonix.student.mvvm.vm.HaveEvaluationDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body; it compiles only while HaveEvaluationDetailsViewModel extends
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.HaveEvaluationDetailsViewModel")
    public abstract ViewModel binds(HaveEvaluationDetailsViewModel vm);
  }
}
