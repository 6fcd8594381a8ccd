package com.fenvonix.teacher.bean.quickbook

import com.google.gson.annotations.SerializedName

/**
 * 类描述：申请成功后的bean
 */
data class ApplyStyleBookBean(
    @SerializedName("apply_id")
    val applyId: Int = 0
)
