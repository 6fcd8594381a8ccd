/*
 * Takes Alipay result maps posted from the payment thread and shows a toast matching the result
 * status. Afterwards it always asks the fragment to query the order's payment state.
 */
package com.fenvonix.student.ui.activity.mine

import com.fenvonix.teacher.ui.mine.purchased.BookOrderFragment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.fenvonix.teacher.data.bean.PayResult

class PayResultHandler(
    private val fragment: BookOrderFragment,
    looper: Looper
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // Only messages with what = 1 are handled, which is what callAliPay sends.
        if (msg.what == 1) {
            try {
                val payResult = PayResult(msg.obj as Map<String, String?>)
                Log.e(fragment.javaClass.simpleName, "handleMessage: ${payResult.resultStatus}  ${payResult.memo}")
                val resultStatus = payResult.resultStatus
                val text = when (resultStatus) {
                    "9000" -> "支付成功"
                    "8000" -> "正在处理中,以实际支付结果为准"
                    "4000" -> "订单支付失败"
                    "6002" -> "网络链接失败"
                    "6001" -> "您已取消支付"
                    else -> "支付失败,请确认支付信息"
                }
                fragment.activity?.runOnUiThread(Runnable { fragment.toast(text) })
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(fragment.javaClass.simpleName, "handleMessage: ${e.message}")
            } finally {
                // Runs even when reading the result throws, so the payment state check still
                // happens.
                fragment.checkOrderPayStake()
            }
        }
    }

}
