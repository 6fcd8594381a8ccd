/*
 * Holds a single integer, needReplenishInfoStatus, the same flag that BookSelectBookItemBean
 * carries.
 */
package com.drarero.model

data class BookSelectCompleteBookBean(
    val needReplenishInfoStatus: Int
)
