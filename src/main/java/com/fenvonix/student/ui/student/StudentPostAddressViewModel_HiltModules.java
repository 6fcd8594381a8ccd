package com.fenvonix.student.ui.student;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StudentPostAddressViewModel_HiltModules {
  private StudentPostAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.student.StudentPostAddressViewModel")
    public abstract ViewModel binds(StudentPostAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set. Both strings must change together if the class is
     * renamed or moved.
     */
    @Provides
    @IntoSet
    public static String provide(
        ) {
      return "com.fenvonix.student.ui.student.StudentPostAddressViewModel";
    }
  }
}
