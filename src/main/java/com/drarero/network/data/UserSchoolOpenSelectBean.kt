package com.drarero.network.data

class UserSchoolOpenSelectBean
