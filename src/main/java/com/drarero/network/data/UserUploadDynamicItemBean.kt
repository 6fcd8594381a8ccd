package com.drarero.network.data

class UserUploadDynamicItemBean
