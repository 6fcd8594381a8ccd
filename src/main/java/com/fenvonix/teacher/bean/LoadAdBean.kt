/*
 * Gson-mapped response holding an ad-display state and an optional splash-screen payload.
 */
package com.fenvonix.teacher.bean

import com.google.gson.annotations.SerializedName

data class LoadAdBean(
    @SerializedName("is_userd")
    val showAdState: Int,
    val info: SplashScreenBean? = null
)
