package com.drarero.network.data

/** The reply to the unread-message check; no field of it is read. */
class TeacherUnReadMessageBean
