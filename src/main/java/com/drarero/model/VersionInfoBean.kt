/*
 * Result of the upgrade check: the Android version string and its download URL.
 */
package com.drarero.model

data class VersionInfoBean(
    val androidVersion: String,
    val androidUrl: String
)
