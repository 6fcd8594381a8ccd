/*
 * Holds the personalise_flag Int returned by getUserPersonalise.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class UserPersonaliseBean(
    @SerializedName("personalise_flag") val personaliseFlag: Int
)
