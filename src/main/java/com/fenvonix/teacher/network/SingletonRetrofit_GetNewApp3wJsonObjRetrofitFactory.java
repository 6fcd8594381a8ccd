/*
 * Builds a Retrofit for Dagger by handing an OkHttpClient to
 * SingletonRetrofit.INSTANCE.getNewApp3wJsonObjRetrofit. The only state is the client provider
 * passed to create(). Each get() draws a client from it and goes through the static accessor
 * below.
 */
package com.fenvonix.teacher.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonRetrofit_GetNewApp3wJsonObjRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SingletonRetrofit_GetNewApp3wJsonObjRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return getNewApp3wJsonObjRetrofit(okHttpClientProvider.get());
  }

  public static SingletonRetrofit_GetNewApp3wJsonObjRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SingletonRetrofit_GetNewApp3wJsonObjRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Code that already holds a client can call this directly and skip the provider. A null from
   * SingletonRetrofit raises an exception here instead of reaching the caller.
   */
  public static Retrofit getNewApp3wJsonObjRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(SingletonRetrofit.INSTANCE.getNewApp3wJsonObjRetrofit(okHttpClient));
  }
}
