/*
 * Declares one injection method that takes a BookReplyAddBookActivity whose dependencies are to be
 * filled in.
 */
package com.drarero.reply.ui;

public interface BookReplyAddBookActivity_GeneratedInjector {
  void injectBookReplyAddBookActivity(BookReplyAddBookActivity bookReplyAddBookActivity);
}
