/*
 * Places MessageCenterViewModel in Hilt's ViewModel maps under a lazy class key. BindsModule maps
 * the key to the ViewModel, and KeyModule maps the same key to a Boolean in the key-set map.
 */
package com.fenvonix.teacher.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageCenterViewModel_HiltModules {
  private MessageCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bodyless binding: Dagger supplies the injected MessageCenterViewModel as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessageCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry records the key rather than any setting.
      return true;
    }
  }
}
