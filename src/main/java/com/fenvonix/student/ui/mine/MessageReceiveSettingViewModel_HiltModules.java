/*
 * Publishes MessageReceiveSettingViewModel to Dagger multibindings: BindsModule adds it to a
 * ViewModel map under its fully qualified class name, and KeyModule adds the same name to a string
 * set.
 */
package com.fenvonix.student.ui.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageReceiveSettingViewModel_HiltModules {
  private MessageReceiveSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal KeyModule's string character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel")
    public abstract ViewModel binds(MessageReceiveSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.ui.mine.MessageReceiveSettingViewModel";
    }
  }
}
