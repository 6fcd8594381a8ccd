/*
 * A tip's content, with click_type read into clickType.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserSgsTipBean(
    @SerializedName("click_type") val clickType: Int,
    val content: String
)
