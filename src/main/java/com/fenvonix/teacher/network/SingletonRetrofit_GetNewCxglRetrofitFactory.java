/*
 * Supplies a Retrofit to Dagger by giving an OkHttpClient to
 * SingletonRetrofit.INSTANCE.getNewCxglRetrofit. create() stores the client provider, and each
 * get() pulls a client and calls the static getNewCxglRetrofit, which rejects a null result.
 */
package com.fenvonix.teacher.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonRetrofit_GetNewCxglRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private SingletonRetrofit_GetNewCxglRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // This class does not cache the client. Whether it is shared or fresh depends entirely on the
    // provider given to create().
    return getNewCxglRetrofit(okHttpClientProvider.get());
  }

  public static SingletonRetrofit_GetNewCxglRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SingletonRetrofit_GetNewCxglRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit getNewCxglRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(SingletonRetrofit.INSTANCE.getNewCxglRetrofit(okHttpClient));
  }
}
