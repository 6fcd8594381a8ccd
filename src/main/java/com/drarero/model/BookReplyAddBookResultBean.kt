package com.drarero.model

/** The reply to adding a book for a reply; the screen only checks that one came. */
class BookReplyAddBookResultBean
