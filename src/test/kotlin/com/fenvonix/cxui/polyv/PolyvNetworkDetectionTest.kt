/*
 * Drives connectivity changes through Robolectric's ConnectivityManager shadow. Checks that the
 * network detector tracks the active type and reports a change of type only once.
 */
package com.fenvonix.cxui.polyv

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.fenvonix.cxui.polyv.util.PolyvNetworkDetection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class PolyvNetworkDetectionTest {

    @Test
    fun aSwitchToMobileDataIsReportedOnce() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Sets the active network, broadcasts the connectivity change and runs the main looper, so
        // registered receivers handle it before this returns.
        fun connect(type: Int) {
            shadowOf(manager).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
            )
            context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Wi-Fi is active before the detector exists, so its starting type is Wi-Fi and no change
        // is counted for it.
        connect(ConnectivityManager.TYPE_WIFI)
        val detection = PolyvNetworkDetection(context)
        var changes = 0
        detection.setOnNetworkChangedListener { changes++ }
        assertTrue(detection.isWifiType)
        connect(ConnectivityManager.TYPE_MOBILE)
        // A second broadcast of the same mobile type must not raise the count above 1.
        connect(ConnectivityManager.TYPE_MOBILE)
        assertTrue(detection.isMobileType)
        assertEquals(1, changes)
        detection.destroy()
    }
}
