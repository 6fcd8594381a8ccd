/*
 * Gson model with an image, a url, a title and an integer show field.
 */
package com.drarero.model

data class AppHomeAdDialogBean(
    val image: String,
    val url: String,
    val title: String,
    val show: Int
)
