/*
 * Receives pay result messages on the given looper, maps the result status to a tip shown as a
 * toast, then asks the activity to re-check the order pay state. Only messages whose what is 1 are
 * handled, and their obj is read as a map of result fields. The re-check runs in finally, so it
 * happens both when the tip is shown and when reading the result throws.
 */
package com.fenvonix.student.ui.activity.pay

import com.fenvonix.student.ui.pay.GiftPacksPayActivity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.fenvonix.teacher.data.bean.PayResult

/**
 * Turns the pay result message into a tip and then re-checks the order pay state.
 */
class GiftPacksPayHandler(
    private val activity: GiftPacksPayActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {

            1 -> {
                try {
                    val payResult =
                        PayResult(msg.obj as Map<String, String?>)
                    Log.e(activity.javaClass.simpleName, "handleMessage: ${payResult.resultStatus}  ${payResult.memo}")
                    val payResultStatus = payResult.resultStatus
                    // Status strings are compared exactly, and an unknown or null status falls to
                    // the generic failure tip.
                    val message = when (payResultStatus) {

                        "9000" -> {
                            "支付成功"
                        }

                        "8000" -> {
                            "正在处理中,以实际支付结果为准"
                        }

                        "6001" -> {
                            "您已取消支付"
                        }

                        "4000" -> {
                            "订单支付失败"
                        }

                        "6002" -> {
                            "网络链接失败"
                        }

                        else -> {
                            "支付失败,请确认支付信息"
                        }
                    }

                    // The toast is posted to the UI thread because the looper passed in need not
                    // be the main one.
                    activity.runOnUiThread { activity.toast(message) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(activity.javaClass.simpleName, "handleMessage: ${e.message}")
                } finally {
                    activity.checkOrderPayStake()
                }
            }

            else -> {}
        }
    }
}
