/*
 * Carries one integer, visible2Student, read under that exact key.
 */
package com.drarero.model

data class ChangeCourseResVisibleBean(
    val visible2Student: Int
)
