/*
 * Holds the apply_id number that Gson reads from JSON, defaulting to 0.
 */
package com.fenvonix.teacher.bean

import com.google.gson.annotations.SerializedName

data class ApplyResourceBean(
        @SerializedName(value = "apply_id")
        val applyId: Int = 0
)
