/*
 * An integer id with a display name.
 */
package com.drarero.model

data class CourseResFromTypeItemBean(
    val id: Int,
    val name: String
)
