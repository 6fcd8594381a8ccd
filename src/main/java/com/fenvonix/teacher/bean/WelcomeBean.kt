/*
 * Holds two immutable integers: a type code and an image value.
 */
package com.fenvonix.teacher.bean

data class WelcomeBean(
    val type: Int,
    val image: Int
)
