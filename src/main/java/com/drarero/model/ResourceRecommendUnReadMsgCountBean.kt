package com.drarero.model

/** The reply to the unread-recommendation count; no field of it is read. */
class ResourceRecommendUnReadMsgCountBean
