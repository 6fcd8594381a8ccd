package com.drarero.network.data

class TeacherUnReadMessageBean
