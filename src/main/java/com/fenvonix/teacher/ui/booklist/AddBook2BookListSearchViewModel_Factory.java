/*
 * Builds AddBook2BookListSearchViewModel from a booklist API repository and a search history data
 * source. create() stores the two providers. get() asks each provider for a value on every call
 * and forwards both, in constructor order, to newInstance, which constructs the view model.
 */
package com.fenvonix.teacher.ui.booklist;

import com.drarero.database.datasource.SearchHistoryDataSource;
import com.drarero.network.repository.teacher.CxglBooklistApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddBook2BookListSearchViewModel_Factory implements Factory<AddBook2BookListSearchViewModel> {
  private final Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider;

  private final Provider<SearchHistoryDataSource> historyDataSourceProvider;

  private AddBook2BookListSearchViewModel_Factory(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    this.cxglBooklistApiRepositoryProvider = cxglBooklistApiRepositoryProvider;
    this.historyDataSourceProvider = historyDataSourceProvider;
  }

  @Override
  public AddBook2BookListSearchViewModel get() {
    // Lookups happen on each call, so two get() calls give two separate view models. Those view
    // models share dependencies only if the providers return the same objects.
    return newInstance(cxglBooklistApiRepositoryProvider.get(), historyDataSourceProvider.get());
  }

  public static AddBook2BookListSearchViewModel_Factory create(
      Provider<CxglBooklistApiRepository> cxglBooklistApiRepositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    return new AddBook2BookListSearchViewModel_Factory(cxglBooklistApiRepositoryProvider, historyDataSourceProvider);
  }

  /**
   * This static entry point skips the providers. Its arguments go straight to the constructor in
   * the same order.
   */
  public static AddBook2BookListSearchViewModel newInstance(
      CxglBooklistApiRepository cxglBooklistApiRepository, SearchHistoryDataSource historyDataSource) {
    return new AddBook2BookListSearchViewModel(cxglBooklistApiRepository, historyDataSource);
  }
}
