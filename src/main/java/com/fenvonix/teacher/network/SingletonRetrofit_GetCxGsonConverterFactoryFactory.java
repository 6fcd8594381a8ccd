/*
 * Exposes the CxGsonConverterFactory held by SingletonRetrofit.INSTANCE as a Dagger Factory that
 * keeps no state; get() and the static accessor both return that object, and they throw if it is
 * null.
 */
package com.fenvonix.teacher.network;

import com.drarero.network.setting.CxGsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonRetrofit_GetCxGsonConverterFactoryFactory implements Factory<CxGsonConverterFactory> {
  @Override
  public CxGsonConverterFactory get() {
    return getCxGsonConverterFactory();
  }

  public static SingletonRetrofit_GetCxGsonConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CxGsonConverterFactory getCxGsonConverterFactory() {
    return Preconditions.checkNotNullFromProvides(SingletonRetrofit.INSTANCE.getCxGsonConverterFactory());
  }

  /**
   * The JVM initializes this holder on the first create() call, so every caller gets the same
   * factory instance.
   */
  private static final class InstanceHolder {
    static final SingletonRetrofit_GetCxGsonConverterFactoryFactory INSTANCE = new SingletonRetrofit_GetCxGsonConverterFactoryFactory();
  }
}
