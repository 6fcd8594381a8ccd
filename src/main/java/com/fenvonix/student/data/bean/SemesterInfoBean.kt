/*
 * Semester entry parsed by Gson from id and batch_name; the bottom picker shows batchName as each
 * option's text.
 */
package com.fenvonix.student.data.bean

import com.fenvonix.student.widget.dialog.IBottomData
import com.google.gson.annotations.SerializedName

/**
 * 学期信息，用于底部选择器
 */
data class SemesterInfoBean(
        val id: Int,

        @SerializedName("batch_name") val batchName: String
) : IBottomData {
    override fun getPickerViewText(): String? {
        return batchName
    }
}
