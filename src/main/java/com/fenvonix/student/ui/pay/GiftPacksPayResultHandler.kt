/*
 * Turns a payment result message into a toast on the pay activity, then has the activity check the
 * order's payment state. Only messages with what == 1 are handled. msg.obj should be a string map
 * that PayResult reads, and its status string picks the toast text.
 */
package com.fenvonix.student.ui.pay

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.fenvonix.teacher.data.bean.PayResult

class GiftPacksPayResultHandler(
    private val activity: GiftPacksPayActivity,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // Any other what value is ignored, and checkOrderPayStake is not called for it.
        when (msg.what) {
            1 -> {
                try {
                    // The cast is unchecked. An obj of another kind throws here, lands in the
                    // catch, and still reaches the finally block.
                    val payResult = PayResult(msg.obj as Map<String, String?>)
                    Log.e(activity.javaClass.simpleName, "handleMessage: "+payResult.resultStatus+"  "+payResult.memo )
                    // Statuses are compared as strings. Any value not listed, such as "5000", gets
                    // the generic failure toast in the else branch.
                    when (payResult.resultStatus) {
                        "9000" -> {
                            // runOnUiThread posts the toast to the main thread when this handler's
                            // looper is another thread. When already on the main thread, it runs
                            // the toast at once.
                            activity.runOnUiThread {
                                activity.toast("支付成功")
                            }
                        }
                        "8000" -> {
                            activity.runOnUiThread {
                                activity.toast("正在处理中,以实际支付结果为准")
                            }
                        }
                        "4000" -> {
                            activity.runOnUiThread {
                                activity.toast("订单支付失败")
                            }
                        }
                        "6001" -> {
                            activity.runOnUiThread {
                                activity.toast("您已取消支付")
                            }
                        }
                        "6002" -> {
                            activity.runOnUiThread {
                                activity.toast("网络链接失败")
                            }
                        }
                        else -> {
                            activity.runOnUiThread {
                                activity.toast("支付失败,请确认支付信息")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(activity.javaClass.simpleName, "handleMessage: "+e.message )
                } finally {
                    // Runs after every what == 1 message, even when parsing threw, so the order
                    // state is rechecked even when the result could not be read.
                    activity.checkOrderPayStake()
                }
            }
        }
    }
}
