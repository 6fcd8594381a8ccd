/*
 * An integer code paired with a display name.
 */
package com.drarero.model

data class DigitalPlatformTypeBean(
    val code: Int,
    val displayName: String
)
