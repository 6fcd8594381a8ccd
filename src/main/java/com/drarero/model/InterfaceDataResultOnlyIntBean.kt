/*
 * A reply carrying only one integer, result.
 */
package com.drarero.model

data class InterfaceDataResultOnlyIntBean(
    val result: Int
)
