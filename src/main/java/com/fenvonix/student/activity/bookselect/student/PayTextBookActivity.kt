/*
 * Takes payment for a textbook order. It reads the order id, amount, pay type and order type from
 * the launching intent, then asks the server which payment method the student uses. On a button
 * tap it either gets prepay parameters and hands them to the WeChat SDK, or opens WeChat and
 * launches a mini program with the order in its path. After a payment attempt the order status is
 * checked one second after the "weCatPay" LiveDataBus channel sends "load" or the activity
 * restarts. A confirmed payment posts a sticky ReturnBookSuccessData event, opens
 * BookPaySuccessActivity and closes this screen.
 */
package com.fenvonix.student.activity.bookselect.student

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData
import com.fenvonix.student.bean.textbook.TextbookWxPayBean
import com.fenvonix.student.config.Settings
import com.fenvonix.student.databinding.ActivityPayTextBookBinding
import com.fenvonix.student.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.TextbookSelectionService
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.LiveDataBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class PayTextBookActivity : BaseBindingActivity<ActivityPayTextBookBinding>() {

    private val checkStudentOpenYunPayPath: String =
        "https://www.shop.example/studentapp/v1.user/getUserInfo"
    private val getStudentPayMethodPath: String =
        "https://www.shop.example/studentapp/v1.order/getPayMethod"
    /**
     * checkPayStake uses this endpoint when payType is "1" and the next one for every other
     * payType.
     */
    private val checkPrepayPayStakePath: String =
        "https://www.shop.example/studentapp/v1.order/checkPrepayStatus"
    private val checkSettlementPayStakePath: String =
        "https://www.shop.example/studentapp/v1.order/checkPayStatus"

    /**
     * Each extra is read on first use. A missing extra, or one stored under another type, falls
     * back to "" (or 0 for orderType) through the safe cast.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(ORDER_ID) as? String ?: "" }
    private val totalMoney by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(TOTAL_PRICE) as? String ?: "" }
    private val payType by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(PAY_TYPE) as? String ?: "" }
    private val orderType by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_ORDER_TYPE) as? Int ?: 0 }

    /**
     * 2 means a direct WeChat SDK payment and 1 means the mini program. Any other value, including
     * the 0 set when the method lookup fails, makes the pay button show an error toast. Until the
     * server answers, a tap uses the direct payment.
     */
    private var studentPayWay = 2
    private var countDownTimer: CountDownTimer? = null

    /**
     * The countdown lasts 9000 ms and ticks every 1000 ms. The button label uses integer seconds,
     * so 8500 ms remaining shows "8s".
     */
    private val countTime: Long = 9000

    private val timeUnit: Long = 1000

    /**
     * Pay button taps are accepted only while this is true. onTick clears it and onFinish sets it
     * again.
     */
    private var isCountDownFinish: Boolean = true

    companion object {
        const val ORDER_ID = "orderId"
        const val TOTAL_PRICE = "totalPrice"
        const val PAY_TYPE = "payType"
        const val KEY_ORDER_TYPE = "keyOrderType"

        /**
         * Null strings are stored as null and come back as "" through the lazy readers above.
         */
        @JvmStatic
        fun startAct(context: Context, totalPrice: String?, orderId: String?, payType: String?, orderType: Int) {
            val intent = Intent(context, PayTextBookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TOTAL_PRICE, totalPrice)
            bundle.putString(ORDER_ID, orderId)
            bundle.putString(PAY_TYPE, payType)
            bundle.putInt(KEY_ORDER_TYPE, orderType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun activityName(): String {
        return "教材选用支付页面"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.payTotalMoney.text = totalMoney

        if (totalMoney.isEmpty() || totalMoney.toDouble() == 0.0) {
            finish()
        }

        // The payment method arrives asynchronously and overwrites studentPayWay when the response
        // comes in.
        getStudentPayMethod()

        binding.payBtn.setOnClickListener {
            // Taps made while a countdown is running do nothing, so one payment cannot be started
            // twice inside nine seconds.
            if (isCountDownFinish) {
                when (studentPayWay) {
                    2 -> {
                        getWxPayInfo()
                        countDown()
                    }

                    1 -> {
                        callWxMiniApp()
                        countDown()
                    }

                    else -> {
                        toast("发生错误,请联系管理员")
                    }
                }
            }
        }

        // The observer is tied to this activity's lifecycle. Only the value "load" schedules a
        // status check.
        val data = LiveDataBus.with("weCatPay", String::class.java)
        data.observe(this
        ) { s ->
            Log.e(TAG, "微信支付请求回调")
            if ("load" == s) {
                Handler(Looper.myLooper()!!).postDelayed({
                    checkPayStake()
                }, 1000)
            }
        }
    }

    /**
     * For payType "1" the order id is sent as order_student_id to the prepay endpoint, and
     * otherwise as presort_student_id to the settlement endpoint. The payment counts as successful
     * only when error is 200 and pay_status equals payType as a number: payType "2" needs
     * pay_status 2. payType.toInt() throws if payType is not numeric.
     */
    private fun checkPayStake() {
        showProgress(true)
        val map = LinkedHashMap<String, Any>()
        val checkUrl: String

        if ("1" == payType) {
            checkUrl = checkPrepayPayStakePath
            map["school_id"] = schoolId
            map["student_id"] = userId
            map["student_type"] = 1
            map["order_student_id"] = orderId
        } else {
            checkUrl = checkSettlementPayStakePath
            map["school_id"] = schoolId
            map["student_id"] = userId
            map["student_type"] = 1
            map["presort_student_id"] = orderId
        }
        // The progress indicator is hidden on success, on error and on completion, so it never
        // stays visible after the call ends.
        RetrofitClient.getInStance().service
                .checkStudentPayStake(checkUrl,map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({
                    showProgress(false)
                    if (it.error == 200) {
                        if (it.data.pay_status == payType.toInt()) {
                            toast("支付成功")
                            EventBus.getDefault().postSticky(ReturnBookSuccessData(true))
                            BookPaySuccessActivity.startAct(context, payType)
                            finish()
                        } else {
                            toast("支付失败")
                        }
                    } else {
                        toast(it.errMsg)
                    }
                }, {
                    showProgress(false)
                    toast("暂时无法支付,请联系管理员")
                    Log.e(TAG, "checkPayStake: ${it.message}")
                }, {
                    showProgress(false)
                })
    }

    /**
     * Any failure sets studentPayWay to 0, so later taps show the error toast instead of starting
     * a payment.
     */
    private fun getStudentPayMethod() {
        val map: Map<String, Any> = mapOf(
                "role_type" to roleType,
                "school_id" to schoolId,
                "student_id" to userId,
                "order_type" to orderType,
                "student_type" to 1
        )
        RetrofitClient.getInStance().service
                .getStudentPayMethod(getStudentPayMethodPath, map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({
                    if (it.error == 200 && it.data != null) {
                        studentPayWay = it.data.payMethod
                    } else {
                        studentPayWay = 0
                        toast(it.errMsg)
                    }
                }, {
                    studentPayWay = 0
                    toast(it.message)
                })
    }

    /**
     * 小程序支付
     **/
    private fun callWxMiniApp() {
        // WeChat is brought to the front first, and the mini program launch request is sent 500 ms
        // later on the main looper.
        startActivity(packageManager.getLaunchIntentForPackage("com.tencent.mm"))
        Handler(Looper.getMainLooper()).postDelayed({
            // The string starts with "&", so the path becomes
            // "/pages/payment/payment?&student_type=1&payType=…". The values are joined without
            // URL encoding.
            val params = "&student_type=1" +
                    "&payType=" + payType +
                    "&order_str=" + orderId +
                    "&amount=" + totalMoney +
                    "&school_id=" + schoolId +
                    "&student_id=" + userId
            Log.e("params", params)
            val api = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
            val req = WXLaunchMiniProgram.Req()
            /**小程序原始ID*/
            req.userName = "YOUR_MINI_PROGRAM_ID"
            //拉起小程序页面的可带参路径,不填默认拉起小程序首页.对于小游戏,可以只传入query部分,来实现传参效果
            req.path = "/pages/payment/payment?$params"
            //可选打开 开发版,体验版和正式版
            req.miniprogramType = 0
            api.sendReq(req)
        }, 500)
    }

    /**
     * Any running timer is cancelled before a new one is created, so only one countdown ever
     * updates the button.
     */
    private fun countDown() {
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(countTime, timeUnit) {
            override fun onFinish() {
                binding.payBtn.text = "确认支付"
                isCountDownFinish = true
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.payBtn.text = "${millisUntilFinished / 1000}s"
                isCountDownFinish = false
            }
        }
        countDownTimer?.start()
    }

    /**
     * A response with error 200 and non-null data goes on to callWxPay. Other responses show
     * errMsg only when it is non-empty, and network errors show a generic toast.
     */
    private fun getWxPayInfo() {
        RetrofitManager.getInstance().studentRetrofit
                .create(TextbookSelectionService::class.java)
                .wxPay(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe({
                    if (it.error == 200 && it.data != null) {
                        callWxPay(it.data)
                    } else {
                        val errMsg: String = it.errMsg
                        if (errMsg.isNotEmpty()) {
                            toast(it.errMsg)
                        }
                    }
                }, {
                    toast("暂时无法支付,请联系管理员")
                    Log.e(TAG, "getWxPayInfo: ${it.message}")
                })
    }

    /**
     * payType, not orderType, is sent as order_type, and the amount goes as the string from the
     * intent. The capacity of 6 matches the six entries.
     */
    private fun getParamMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>(6)
        map["student_id"] = userId
        map["school_id"] = schoolId
        map["order_type"] = payType
        map["order_ids"] = orderId
        map["from_type"] = 1

        map["amount"] = totalMoney
        return map
    }

    /**
     * The app id is registered before the request is sent. The PayReq fields are copied one to one
     * from the server response, with timestamp turned into a string.
     */
    private fun callWxPay(data: TextbookWxPayBean) {
        val iwxapi = WXAPIFactory.createWXAPI(this, Settings.getInstance().wxAppId)
        iwxapi.registerApp(Settings.getInstance().wxAppId)

        val payRequest = PayReq().apply {
            appId = data.appid
            partnerId = data.partnerid
            prepayId = data.prepayid
            packageValue = data.`package`
            nonceStr = data.noncestr
            timeStamp = data.timestamp.toString()
            sign = data.sign
        }
        iwxapi.sendReq(payRequest)
    }

    /**
     * Coming back from WeChat restarts this activity, so the status is checked again after one
     * second. This check can run alongside the one started by the LiveDataBus callback.
     */
    override fun onRestart() {
        super.onRestart()
        Handler(Looper.myLooper()!!).postDelayed({
            checkPayStake()
        }, 1000)
    }

    /**
     * The timer is cancelled so that onTick and onFinish no longer write to the binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
