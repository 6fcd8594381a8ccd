/*
 * Builds a Retrofit for Dagger by passing an OkHttpClient to
 * SingletonRetrofit.INSTANCE.getNew3wApiRetrofit. The factory keeps only the client provider. Each
 * get() asks that provider for a client and then calls the static getNew3wApiRetrofit, which
 * throws rather than return null.
 */
package com.fenvonix.teacher.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonRetrofit_GetNew3wApiRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SingletonRetrofit_GetNew3wApiRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return getNew3wApiRetrofit(okHttpClientProvider.get());
  }

  /**
   * Unlike the parameterless factories, this returns a new wrapper on each call because it must
   * hold the given provider.
   */
  public static SingletonRetrofit_GetNew3wApiRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SingletonRetrofit_GetNew3wApiRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit getNew3wApiRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(SingletonRetrofit.INSTANCE.getNew3wApiRetrofit(okHttpClient));
  }
}
