/*
 * Declares one injection method that takes a UserSelfReplaceBookActivity whose dependencies are to
 * be filled in.
 */
package com.drarero.reply.ui;

public interface UserSelfReplaceBookActivity_GeneratedInjector {
  void injectUserSelfReplaceBookActivity(UserSelfReplaceBookActivity userSelfReplaceBookActivity);
}
