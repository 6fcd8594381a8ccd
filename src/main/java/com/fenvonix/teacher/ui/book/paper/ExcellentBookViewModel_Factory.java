/*
 * Builds ExcellentBookViewModel instances from two providers, one for a TeacherAppApiRepository
 * and one for a SearchHistoryDataSource. create only stores both; get asks each provider for a
 * value on every call and passes them to newInstance, the only place that calls the constructor.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.database.datasource.SearchHistoryDataSource;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExcellentBookViewModel_Factory implements Factory<ExcellentBookViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private final Provider<SearchHistoryDataSource> historyDataSourceProvider;

  private ExcellentBookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.historyDataSourceProvider = historyDataSourceProvider;
  }

  @Override
  public ExcellentBookViewModel get() {
    // Arguments go in constructor order, repository first and history source second, and every
    // call produces a new view model.
    return newInstance(repositoryProvider.get(), historyDataSourceProvider.get());
  }

  public static ExcellentBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    return new ExcellentBookViewModel_Factory(repositoryProvider, historyDataSourceProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without going through
   * providers.
   */
  public static ExcellentBookViewModel newInstance(TeacherAppApiRepository repository,
      SearchHistoryDataSource historyDataSource) {
    return new ExcellentBookViewModel(repository, historyDataSource);
  }
}
