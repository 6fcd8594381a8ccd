package com.drarero.model

class BookReplyAddBookResultBean
