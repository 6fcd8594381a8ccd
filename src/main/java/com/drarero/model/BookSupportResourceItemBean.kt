package com.drarero.model

class BookSupportResourceItemBean
