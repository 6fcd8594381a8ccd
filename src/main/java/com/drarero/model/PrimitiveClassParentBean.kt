/*
 * Carries a course's initial class list together with a setSchoolBookStatus code.
 */
package com.drarero.model

import com.google.gson.annotations.SerializedName

data class PrimitiveClassParentBean(
    @SerializedName("class_list") val classList: MutableList<TextBookSelectClassItemBean>,
    val setSchoolBookStatus: Int
)
