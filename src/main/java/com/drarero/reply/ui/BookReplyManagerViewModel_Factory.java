/*
 * Builds BookReplyManagerViewModel instances for Dagger. Each get() pulls a
 * TeacherAppApiRepository from the held provider and passes it to newInstance. create only wraps a
 * provider. newInstance is the static path that calls the constructor directly when a repository
 * is already at hand.
 */
package com.drarero.reply.ui;

import com.drarero.network.repository.teacher.TeacherAppApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookReplyManagerViewModel_Factory implements Factory<BookReplyManagerViewModel> {
  private final Provider<TeacherAppApiRepository> repositoryProvider;

  private BookReplyManagerViewModel_Factory(Provider<TeacherAppApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookReplyManagerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BookReplyManagerViewModel_Factory create(
      Provider<TeacherAppApiRepository> repositoryProvider) {
    return new BookReplyManagerViewModel_Factory(repositoryProvider);
  }

  public static BookReplyManagerViewModel newInstance(TeacherAppApiRepository repository) {
    return new BookReplyManagerViewModel(repository);
  }
}
