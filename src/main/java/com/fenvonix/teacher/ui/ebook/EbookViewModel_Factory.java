/*
 * Dagger factory for EbookViewModel. create stores providers for the API repository and the
 * search-history data source, and get takes one value from each and passes them to newInstance,
 * which calls the constructor.
 */
package com.fenvonix.teacher.ui.ebook;

import com.drarero.database.datasource.SearchHistoryDataSource;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbookViewModel_Factory implements Factory<EbookViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private final Provider<SearchHistoryDataSource> historyDataSourceProvider;

  private EbookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.historyDataSourceProvider = historyDataSourceProvider;
  }

  @Override
  public EbookViewModel get() {
    // Arguments are fetched in constructor order, the repository first and then the history data
    // source, and every call builds a new view model.
    return newInstance(repositoryProvider.get(), historyDataSourceProvider.get());
  }

  public static EbookViewModel_Factory create(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    return new EbookViewModel_Factory(repositoryProvider, historyDataSourceProvider);
  }

  // Static, so code that already holds both dependencies can build the view model without a
  // factory instance.
  public static EbookViewModel newInstance(TeacherAppApiRepository repository,
      SearchHistoryDataSource historyDataSource) {
    return new EbookViewModel(repository, historyDataSource);
  }
}
