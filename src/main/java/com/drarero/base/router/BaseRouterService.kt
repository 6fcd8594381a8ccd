package com.drarero.base.router

import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import com.fenvonix.student.bean.press.PressListItem

/**
 * 由应用实现的跳转与公共能力，供各功能模块调用
 */
interface BaseRouterService {
    fun nav2Login(context: Context)

    fun nav2Pay(context: Context, goodsId: Int)

    fun nav2SearchTempPage(context: Context, searchId: Int)

    fun nav2WebPage(context: Context, webTitle: String, webUrl: String, showTitle: Boolean, canShare: Boolean)

    fun nav2TaskCenter(context: Context)

    fun sendStatisticsData(code: String)

    fun showShareDialog(
        activity: FragmentActivity,
        shareTitle: String,
        shareDescription: String,
        shareUrl: String,
        cover: String
    )

    /** 选择出版社：输入当前出版社 id，返回所选出版社 id */
    fun getSelectPressContract(): ActivityResultContract<String, String?>

    /** 选择出版社：输入当前出版社，返回所选出版社；应用不支持时为 null */
    fun getSelectPressItemContract(): ActivityResultContract<PressListItem?, PressListItem?>?
}
