/*
 * Builds CxgResourceCommentViewModel instances for dependency injection. The create method wraps a
 * repository provider. Each get call then pulls a repository from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.fenvonix.teacher.ui.common;

import com.drarero.network.repository.teacher.CxglResCommentApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CxgResourceCommentViewModel_Factory implements Factory<CxgResourceCommentViewModel> {
  /**
   * A provider is held rather than a resolved repository, so the repository is requested on every
   * get call, not when the factory is built.
   */
  private final Provider<CxglResCommentApiRepository> cxglResCommentApiRepositoryProvider;

  private CxgResourceCommentViewModel_Factory(
      Provider<CxglResCommentApiRepository> cxglResCommentApiRepositoryProvider) {
    this.cxglResCommentApiRepositoryProvider = cxglResCommentApiRepositoryProvider;
  }

  @Override
  public CxgResourceCommentViewModel get() {
    return newInstance(cxglResCommentApiRepositoryProvider.get());
  }

  public static CxgResourceCommentViewModel_Factory create(
      Provider<CxglResCommentApiRepository> cxglResCommentApiRepositoryProvider) {
    return new CxgResourceCommentViewModel_Factory(cxglResCommentApiRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the view model without going
   * through a factory.
   */
  public static CxgResourceCommentViewModel newInstance(
      CxglResCommentApiRepository cxglResCommentApiRepository) {
    return new CxgResourceCommentViewModel(cxglResCommentApiRepository);
  }
}
