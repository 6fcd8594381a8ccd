/*
 * Checks the request parameter maps that AppSettings builds from the stored user. With login_state
 * true they carry the stored user, school and link ids; with it false each id reads as 0.
 * role_type and from stay 1 in both cases.
 */
package com.fenvonix.teacher.config

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    /**
     * Writes the four keys the maps are read from. The distinct values 42, 7 and 9 let each id be
     * told apart in the maps.
     */
    private fun storeUser(loggedIn: Boolean) {
        KVManager.put("login_state", loggedIn)
        KVManager.put("userId", 42)
        KVManager.put("userSchoolId", 7)
        KVManager.put("digitalBookPlatformCommonId", 9)
    }

    @Test
    fun aLoggedInTeacherSendsHerIdsWithEveryRequest() {
        storeUser(loggedIn = true)
        val expected = mapOf("user_id" to 42, "role_type" to 1, "school_id" to 7, "link_id" to 9, "from" to 1)

        assertEquals(expected, AppSettings.defaultParamMap)
        assertEquals(expected, AppSettings.digitalBookPlatformParamMap)
        // The book-select map adds teacher_id, equal to the user id, and a fixed token.
        assertEquals(expected + mapOf("teacher_id" to 42, "token" to "1111"), AppSettings.bookSelectDefaultParamMap)
    }

    @Test
    fun aLoggedOutUserSendsNoIdsAndEachReadIsAFreshMap() {
        storeUser(loggedIn = false)

        // The expected map below has no course_teacher_id. The key added here must not carry over,
        // so each read of the property builds a new map.
        AppSettings.digitalBookPlatformParamMap["course_teacher_id"] = 5
        assertEquals(
            mapOf("user_id" to 0, "role_type" to 1, "school_id" to 0, "link_id" to 0, "from" to 1),
            AppSettings.digitalBookPlatformParamMap
        )
        assertEquals(0, AppSettings.bookSelectDefaultParamMap["teacher_id"])
    }
}
