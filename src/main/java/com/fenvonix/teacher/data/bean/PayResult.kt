package com.fenvonix.teacher.data.bean

/**
 * 支付宝支付结果, read from the map the pay task returns ("resultStatus", "result", "memo").
 */
class PayResult(rawResult: Map<String, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString() = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
