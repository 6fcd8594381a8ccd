/*
 * Result model with a message, an integer error and a nullable list of book rows.
 */
package com.drarero.model

data class AddCustomBookResultBean(
    val message: String,
    val error: Int,
    val list: MutableList<AddCustomBookItemBean>?
)
