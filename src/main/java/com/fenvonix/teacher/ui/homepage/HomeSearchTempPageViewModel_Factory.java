/*
 * Dagger factory for HomeSearchTempPageViewModel. create stores providers for the API repository
 * and the search-history data source, and get takes one value from each and passes both to
 * newInstance, which calls the constructor.
 */
package com.fenvonix.teacher.ui.homepage;

import com.drarero.database.datasource.SearchHistoryDataSource;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeSearchTempPageViewModel_Factory implements Factory<HomeSearchTempPageViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private final Provider<SearchHistoryDataSource> historyDataSourceProvider;

  private HomeSearchTempPageViewModel_Factory(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.historyDataSourceProvider = historyDataSourceProvider;
  }

  @Override
  public HomeSearchTempPageViewModel get() {
    // The argument order must match the constructor, with the repository first and the history
    // data source second. Each call asks both providers again and builds a new view model.
    return newInstance(repositoryProvider.get(), historyDataSourceProvider.get());
  }

  public static HomeSearchTempPageViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    return new HomeSearchTempPageViewModel_Factory(repositoryProvider, historyDataSourceProvider);
  }

  // Static, so a caller that already holds both dependencies can build the view model without a
  // factory instance.
  public static HomeSearchTempPageViewModel newInstance(TeacherAppApiRepository repository,
      SearchHistoryDataSource historyDataSource) {
    return new HomeSearchTempPageViewModel(repository, historyDataSource);
  }
}
