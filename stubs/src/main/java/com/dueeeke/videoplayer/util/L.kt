// Stand-in for DKPlayer's log helper L (com.dueeeke.videoplayer.util): writes to android.util.Log.
package com.dueeeke.videoplayer.util

import android.util.Log

object L {
    @JvmStatic
    fun e(msg: String) {
        Log.e("DKPlayer", msg)
    }
}
