package com.drarero.network.data

class UserCollectEbookItemBean
