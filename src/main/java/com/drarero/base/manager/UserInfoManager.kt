package com.drarero.base.manager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 当前登录用户的会话：登录、刷新资料、退出。
 * 由 Hilt 以单例注入；不便注入的地方用 UserInfoManager.instance 取同一个对象。
 */
@Singleton
class UserInfoManager @Inject constructor() {

    var userId: Int = 0
        private set
    var userName: String = ""
        private set
    var schoolId: Int = 0
        private set

    private var loggedIn = false

    init {
        current = this
    }

    fun isLoggedIn(): Boolean = loggedIn

    fun login(userId: Int, userName: String?, schoolId: Int) = refreshUserInfo(userId, userName, schoolId)

    /**
     * 用已登录用户的最新资料更新会话
     */
    fun refreshUserInfo(userId: Int, userName: String?, schoolId: Int) {
        this.userId = userId
        this.userName = userName.orEmpty()
        this.schoolId = schoolId
        loggedIn = true
    }

    fun logout() {
        userId = 0
        userName = ""
        schoolId = 0
        loggedIn = false
    }

    companion object {
        @Volatile
        private var current: UserInfoManager? = null

        @get:JvmName("instance")
        val instance: UserInfoManager
            get() = current ?: synchronized(this) { current ?: UserInfoManager() }

        @JvmStatic
        fun getInstance(): UserInfoManager = instance
    }
}
