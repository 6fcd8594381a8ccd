/*
 * Groups the user, role, school, app and platform identifiers as plain fields.
 */
package com.drarero.model

data class SaveUserInfoBean(
    val userId: Int,
    val roleType: Int,
    val userName: String,
    val schoolId: Int,
    val appType: Int,
    val platformType: Int
)
