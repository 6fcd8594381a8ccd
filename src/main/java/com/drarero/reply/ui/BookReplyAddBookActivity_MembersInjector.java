/*
 * Fills the routerService field of a BookReplyAddBookActivity from a Dagger Provider. create wraps
 * the given provider in an injector. injectMembers asks that provider for a BaseRouterService and
 * hands it to the static injectRouterService, which assigns the activity's field directly.
 */
package com.drarero.reply.ui;

import com.drarero.base.router.BaseRouterService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BookReplyAddBookActivity_MembersInjector implements MembersInjector<BookReplyAddBookActivity> {
  private final Provider<BaseRouterService> routerServiceProvider;

  private BookReplyAddBookActivity_MembersInjector(Provider<BaseRouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(BookReplyAddBookActivity instance) {
    // get() is called again on every injection, so whether activities share one router instance is
    // decided by the provider, not by this class.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<BookReplyAddBookActivity> create(
      Provider<BaseRouterService> routerServiceProvider) {
    return new BookReplyAddBookActivity_MembersInjector(routerServiceProvider);
  }

  public static void injectRouterService(BookReplyAddBookActivity instance,
      BaseRouterService routerService) {
    instance.routerService = routerService;
  }
}
