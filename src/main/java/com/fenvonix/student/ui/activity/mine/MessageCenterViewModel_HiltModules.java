/*
 * Registers MessageCenterViewModel with Hilt through two Dagger modules. BindsModule maps it into
 * a ViewModel map under its class-name string, and KeyModule adds that same string to a set of
 * keys.
 */
package com.fenvonix.student.ui.activity.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageCenterViewModel_HiltModules {
  private MessageCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.ui.activity.mine.MessageCenterViewModel")
    public abstract ViewModel binds(MessageCenterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the @StringKey above; a mismatch leaves the key set and the map out of
      // step.
      return "com.fenvonix.student.ui.activity.mine.MessageCenterViewModel";
    }
  }
}
