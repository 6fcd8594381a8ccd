/*
 * Registers MessageCenterViewModel with Dagger multibindings. BindsModule adds the view model to a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package com.fenvonix.student.mvvm.vm.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageCenterViewModel_HiltModules {
  /**
   * The private constructor means the holder is never instantiated; only its nested modules are
   * used.
   */
  private MessageCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must match the string KeyModule.provide returns, so the map entry and
     * the set entry line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.MessageCenterViewModel")
    public abstract ViewModel binds(MessageCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule instance.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.MessageCenterViewModel";
    }
  }
}
