/*
 * Contributes TaskCenterViewModel to Hilt's view model map and key set, both keyed by its lazy
 * class key.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TaskCenterViewModel_HiltModules {

  private TaskCenterViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {

    private BindsModule() {}

    /**
     * Exposes the view model's existing binding as a ViewModel map entry without creating
     * anything.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TaskCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TaskCenterViewModel vm);
  }

  @Module
  public static final class KeyModule {

    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(TaskCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Marker value; the key set uses only the key, not this boolean.
      return true;
    }
  }
}
