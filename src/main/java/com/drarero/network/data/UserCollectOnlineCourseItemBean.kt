package com.drarero.network.data

class UserCollectOnlineCourseItemBean
