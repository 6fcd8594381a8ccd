/*
 * Registers BookReplyManagerViewModel with Hilt's view-model map in two parts. BindsModule binds
 * the view model into a ViewModel map keyed lazily by its class. KeyModule adds the same class key
 * to the key set with the value true. Both modules hold only abstract or static bindings, so every
 * constructor is private.
 */
package com.drarero.reply.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookReplyManagerViewModel_HiltModules {
  private BookReplyManagerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookReplyManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookReplyManagerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookReplyManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
