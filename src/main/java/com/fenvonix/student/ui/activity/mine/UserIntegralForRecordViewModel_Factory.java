/*
 * Creates UserIntegralForRecordViewModel instances, with CxApiRepository as their only dependency.
 * The factory holds a repository provider, and get() pulls from that provider and passes the
 * result to the static newInstance(), which invokes the constructor.
 */
package com.fenvonix.student.ui.activity.mine;

import com.fenvonix.student.data.repository.CxApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserIntegralForRecordViewModel_Factory implements Factory<UserIntegralForRecordViewModel> {
  private final Provider<CxApiRepository> cxRepositoryProvider;

  public UserIntegralForRecordViewModel_Factory(Provider<CxApiRepository> cxRepositoryProvider) {
    this.cxRepositoryProvider = cxRepositoryProvider;
  }

  @Override
  public UserIntegralForRecordViewModel get() {
    // The repository is resolved at call time rather than in the constructor, so each view model
    // gets whatever the provider returns at that moment.
    return newInstance(cxRepositoryProvider.get());
  }

  public static UserIntegralForRecordViewModel_Factory create(
      Provider<CxApiRepository> cxRepositoryProvider) {
    return new UserIntegralForRecordViewModel_Factory(cxRepositoryProvider);
  }

  /**
   * A direct construction path that takes a ready repository and skips the provider.
   */
  public static UserIntegralForRecordViewModel newInstance(CxApiRepository cxRepository) {
    return new UserIntegralForRecordViewModel(cxRepository);
  }
}
