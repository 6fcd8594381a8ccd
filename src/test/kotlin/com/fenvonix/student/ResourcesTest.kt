/*
 * Checks that the app name string and the package name come from the build's linked resources and
 * configuration.
 */
package com.fenvonix.student

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameComesFromTheLinkedResources() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("教师端", app.getString(R.string.app_name))
        assertEquals(BuildConfig.APPLICATION_ID, app.packageName)
    }
}
