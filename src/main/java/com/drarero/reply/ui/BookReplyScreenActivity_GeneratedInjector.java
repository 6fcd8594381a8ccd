/*
 * Declares one injection method that takes a BookReplyScreenActivity whose dependencies are to be
 * filled in.
 */
package com.drarero.reply.ui;

public interface BookReplyScreenActivity_GeneratedInjector {
  void injectBookReplyScreenActivity(BookReplyScreenActivity bookReplyScreenActivity);
}
