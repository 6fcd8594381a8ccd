/*
 * Gson model of a reply whose list object is read into info, a code and message.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class ActivateDigitalBookStep2Bean(
    @SerializedName("list") val info: Info
) {

    data class Info(
        val code: Int,
        val msg: String
    )
}
