/*
 * Registers MessageReceiveSettingViewModel with Hilt under a single lazy class key. BindsModule
 * maps that key to the ViewModel itself, and KeyModule maps the same key to a Boolean inside the
 * key-set map.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageReceiveSettingViewModel_HiltModules {
  private MessageReceiveSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body needed: Dagger binds the map value to the existing MessageReceiveSettingViewModel
     * binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageReceiveSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageReceiveSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageReceiveSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the entry's purpose is to add the key to the key set.
      return true;
    }
  }
}
