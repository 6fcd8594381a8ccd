/*
 * Checks UserInfoManager's session state and its static instance. A login sets the ids, a refresh
 * replaces the name and school, and a logout clears them back to zero.
 */
package com.drarero.base.manager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class UserInfoManagerTest {
    @Test
    fun loginRefreshAndLogoutDriveTheSession() {
        val manager = UserInfoManager()
        assertFalse(manager.isLoggedIn())

        manager.login(12, "张老师", 3)
        assertTrue(manager.isLoggedIn())
        assertEquals(12, manager.userId)

        // A null name is stored as an empty string, while the school id changes from 3 to 5.
        manager.refreshUserInfo(12, null, 5)
        assertEquals("", manager.userName)
        assertEquals(5, manager.schoolId)

        manager.logout()
        assertFalse(manager.isLoggedIn())
        assertEquals(0, manager.userId)
    }

    @Test
    fun instanceIsTheLastInjectedManager() {
        // Constructing a manager is enough to make it the one that instance and getInstance()
        // return.
        val injected = UserInfoManager()
        assertSame(injected, UserInfoManager.instance)
        assertSame(injected, UserInfoManager.getInstance())
    }
}
