/*
 * Wraps one string value read from the key field.
 */
package com.drarero.model

data class DigitalBookPlatformTokenBean(
    val key: String
)
