/*
 * Builds AddBook2BookListViewModel from a single CxglBooklistApiRepository. create() captures its
 * provider. get() fetches a repository from that provider on each call and passes it to
 * newInstance, which can also be used directly.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.network.repository.teacher.CxglBooklistApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddBook2BookListViewModel_Factory implements Factory<AddBook2BookListViewModel> {
  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private AddBook2BookListViewModel_Factory(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
  }

  @Override
  public AddBook2BookListViewModel get() {
    // A fresh view model is made on every call. Only the repository can be shared, and only if its
    // provider returns the same object.
    return newInstance(cxglBooklistApiRepositoryProvider.get());
  }

  public static AddBook2BookListViewModel_Factory create(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider) {
    return new AddBook2BookListViewModel_Factory(cxglBooklistApiRepositoryProvider);
  }

  public static AddBook2BookListViewModel newInstance(
      CxglBooklistApiRepository cxglBooklistApiRepository) {
    return new AddBook2BookListViewModel(cxglBooklistApiRepository);
  }
}
