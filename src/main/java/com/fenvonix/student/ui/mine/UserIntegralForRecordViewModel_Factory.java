/*
 * Supplies UserIntegralForRecordViewModel objects to Dagger. The factory stores a CxApiRepository
 * provider, and each get() pulls a repository from it and passes it to the static newInstance,
 * which calls the constructor.
 */
package com.fenvonix.student.ui.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIntegralForRecordViewModel_Factory implements Factory<UserIntegralForRecordViewModel> {
  // This provider is queried on every get(), so the factory never holds a repository itself.
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralForRecordViewModel_Factory(
      Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralForRecordViewModel get() {
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralForRecordViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralForRecordViewModel_Factory(cxRepositoryProvider);
  }

  // Static so that code holding a repository can build the view model without a provider.
  public static UserIntegralForRecordViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralForRecordViewModel(cxRepository);
  }
}
