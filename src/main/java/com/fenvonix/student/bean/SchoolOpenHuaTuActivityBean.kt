package com.fenvonix.student.bean

/**
 * 一键开华图-活动信息 bean 类
 */
data class SchoolOpenHuaTuActivityBean(
        val activity_id: Int,
        val is_show: Int,
        val position: String,
        val entrance_info: EntranceInfoBean?,
        val giftBagIndexUrl: String,
        val homepagePopupWindowUrl: String,
        val homepageMiniUrl: String
)
