/*
 * Declares one injection method that takes a BookReplyManagerActivity whose dependencies are to be
 * filled in.
 */
package com.drarero.reply.ui;

public interface BookReplyManagerActivity_GeneratedInjector {
  void injectBookReplyManagerActivity(BookReplyManagerActivity bookReplyManagerActivity);
}
