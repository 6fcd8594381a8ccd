/*
 * Registers SelectTextbookViewModel with Hilt's view model map. BindsModule maps its lazy class
 * key to the view model. KeyModule puts the same key into the key set with the value true.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectTextbookViewModel_HiltModules {
  private SelectTextbookViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the concrete view model as a ViewModel under this key. The key must match the one in
     * KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectTextbookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectTextbookViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SelectTextbookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value: the key's presence in the key set is what is used, not the boolean.
      return true;
    }
  }
}
