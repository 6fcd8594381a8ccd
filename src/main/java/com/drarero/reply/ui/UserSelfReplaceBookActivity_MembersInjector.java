/*
 * Fills the routerService field of a UserSelfReplaceBookActivity from a Dagger Provider. create
 * wraps the given provider in an injector. injectMembers asks that provider for a
 * BaseRouterService and hands it to the static injectRouterService, which assigns the activity's
 * field directly.
 */
package com.drarero.reply.ui;

import com.drarero.base.router.BaseRouterService;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserSelfReplaceBookActivity_MembersInjector implements MembersInjector<UserSelfReplaceBookActivity> {
  private final Provider<BaseRouterService> routerServiceProvider;

  private UserSelfReplaceBookActivity_MembersInjector(
      Provider<BaseRouterService> routerServiceProvider) {
    this.routerServiceProvider = routerServiceProvider;
  }

  @Override
  public void injectMembers(UserSelfReplaceBookActivity instance) {
    // get() is called again on every injection, so whether activities share one router instance is
    // decided by the provider, not by this class.
    injectRouterService(instance, routerServiceProvider.get());
  }

  public static MembersInjector<UserSelfReplaceBookActivity> create(
      Provider<BaseRouterService> routerServiceProvider) {
    return new UserSelfReplaceBookActivity_MembersInjector(routerServiceProvider);
  }

  public static void injectRouterService(UserSelfReplaceBookActivity instance,
      BaseRouterService routerService) {
    instance.routerService = routerService;
  }
}
