/*
 * Gson model for the ad loading response: a numeric flag plus optional splash screen details.
 */
package com.fenvonix.student.bean

import com.google.gson.annotations.SerializedName

data class LoadAdBean(
    @SerializedName("is_userd") val showAdState: Int,
    val info: SplashScreenBean? = null
)
