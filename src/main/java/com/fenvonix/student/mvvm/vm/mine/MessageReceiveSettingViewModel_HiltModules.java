/*
 * Adds MessageReceiveSettingViewModel to Dagger multibindings in two halves. BindsModule puts the
 * view model into a String-keyed ViewModel map, and KeyModule puts the identical class-name string
 * into a String set.
 */
package com.fenvonix.student.mvvm.vm.mine;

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
     * The StringKey on this binding must stay equal to the string KeyModule returns, or the set
     * and the map fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.fenvonix.student.mvvm.vm.mine.MessageReceiveSettingViewModel")
    public abstract ViewModel binds(MessageReceiveSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fenvonix.student.mvvm.vm.mine.MessageReceiveSettingViewModel";
    }
  }
}
