package com.drarero.model

import com.fenvonix.teacher.data.bean.TempUserSignInData

/**
 * 用户签到实体bean
 */
data class UserSignInBean(
    val current_total: Int,
    val today: Int,
    val sign_list: List<TempUserSignInData>
)
