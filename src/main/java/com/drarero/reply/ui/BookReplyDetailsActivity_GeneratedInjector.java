/*
 * Declares one injection method that takes a BookReplyDetailsActivity whose dependencies are to be
 * filled in.
 */
package com.drarero.reply.ui;

public interface BookReplyDetailsActivity_GeneratedInjector {
  void injectBookReplyDetailsActivity(BookReplyDetailsActivity bookReplyDetailsActivity);
}
