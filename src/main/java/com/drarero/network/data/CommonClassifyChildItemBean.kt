/*
 * Holds a single title for one child item of a classification.
 */
package com.drarero.network.data

data class CommonClassifyChildItemBean(
    val title: String
)
