package com.drarero.network.data

/** The reply to starting an interaction; no field of it is read. */
class CreateInteractionBean
