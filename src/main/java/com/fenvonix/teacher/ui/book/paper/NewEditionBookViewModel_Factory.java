/*
 * Builds NewEditionBookViewModel instances from a network repository and a search history data
 * source. create keeps both providers, and each get call draws one value from each, repository
 * first, then hands them to newInstance, which passes them to the constructor in the same order.
 * newInstance is also usable on its own with values already in hand.
 */
package com.fenvonix.teacher.ui.book.paper;

import com.drarero.database.datasource.SearchHistoryDataSource;
import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewEditionBookViewModel_Factory implements Factory<NewEditionBookViewModel> {
  // Read on every get call, not when the factory is created.
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  // Supplies the second constructor argument; its order in create, the constructor and newInstance
  // has to match.
  private final Provider<SearchHistoryDataSource> historyDataSourceProvider;

  private NewEditionBookViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.historyDataSourceProvider = historyDataSourceProvider;
  }

  @Override
  public NewEditionBookViewModel get() {
    return newInstance(repositoryProvider.get(), historyDataSourceProvider.get());
  }

  public static NewEditionBookViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider,
      Provider<SearchHistoryDataSource> historyDataSourceProvider) {
    return new NewEditionBookViewModel_Factory(repositoryProvider, historyDataSourceProvider);
  }

  public static NewEditionBookViewModel newInstance(TeacherAppApiRepository repository,
      SearchHistoryDataSource historyDataSource) {
    return new NewEditionBookViewModel(repository, historyDataSource);
  }
}
