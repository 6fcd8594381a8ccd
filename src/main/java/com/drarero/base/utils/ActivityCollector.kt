package com.drarero.base.utils

import android.app.Activity

/**
 * 记录仍存活的 Activity，用于退出登录等场合一次关闭全部页面
 */
object ActivityCollector {

    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun finishAll() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    @JvmStatic
    fun finishAllNotThis(activity: Activity) {
        activities.toList().filter { it !== activity }.forEach {
            if (!it.isFinishing) it.finish()
            activities.remove(it)
        }
    }
}
