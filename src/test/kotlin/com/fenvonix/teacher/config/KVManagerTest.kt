/*
 * Exercises KVManager's typed store. It covers writes and reads in the default and settings
 * stores, a value type that is rejected, and moving an old SharedPreferences file into a store.
 */
package com.fenvonix.teacher.config

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KVManagerTest {

    @Test
    fun valuesReadBackAsWrittenAndANullWriteKeepsTheOldValue() {
        KVManager.put(KVManager.settingsKv, "isAgree", true)
        KVManager.put("userName", "王老师")
        // A null write is expected to leave the earlier string in place, as the getString check
        // below shows.
        KVManager.put("userName", null)
        KVManager.put("lastVCodeTime", 1_700_000_000_000L)

        assertTrue(KVManager.getBoolean(KVManager.settingsKv, "isAgree"))
        assertEquals("王老师", KVManager.getString("userName"))
        assertEquals(1_700_000_000_000L, KVManager.getLong("lastVCodeTime"))
        // A key that was never written returns the default that is passed in.
        assertEquals(3, KVManager.getInt("neverStored", 3))
    }

    @Test(expected = IllegalStateException::class)
    fun aTypeTheStoreCannotHoldIsRefused() {
        // A Double is expected to throw IllegalStateException instead of being stored.
        KVManager.put("price", 12.5)
    }

    @Test
    fun importMovesTheOldPreferencesIntoTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val old = app.getSharedPreferences("appSettingsSp", Context.MODE_PRIVATE)
        old.edit().putBoolean("isFirstOpen", false).putString("mobileNum", "13800000000").commit()

        KVManager.importSharedPreferences(app, KVManager.settingsKv, "appSettingsSp")

        // The default true is passed so that the stored false is what makes the check pass.
        assertEquals(false, KVManager.getBoolean(KVManager.settingsKv, "isFirstOpen", true))
        assertEquals("13800000000", KVManager.getString(KVManager.settingsKv, "mobileNum"))
        // After the import the old preferences no longer hold the moved key.
        assertNull(old.getString("mobileNum", null))
    }
}
