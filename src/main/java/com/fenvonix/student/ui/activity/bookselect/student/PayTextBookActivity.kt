/*
 * Shows the total for a textbook order and runs the student's WeChat payment for it. On create it
 * asks the server which payment way applies; each press of the pay button then either opens a
 * WeChat mini program or fetches prepay data from the server and hands it to the WeChat SDK, and a
 * nine-second countdown locks the button after each attempt. The result is found by querying the
 * order's pay status one second after a "load" message on the "weCatPay" LiveDataBus channel, or
 * one second after the activity restarts. A matching status posts a sticky ReturnBookSuccessData,
 * opens BookPaySuccessActivity and closes this page.
 */
package com.fenvonix.student.ui.activity.bookselect.student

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
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class PayTextBookActivity : BaseBindingActivity<ActivityPayTextBookBinding>() {

    companion object {
        const val TOTAL_PRICE = "totalPrice"
        const val ORDER_ID = "orderId"
        const val PAY_TYPE = "payType"
        const val KEY_ORDER_TYPE = "keyOrderType"

        /**
         * Packs the four arguments under the companion keys; the lazy fields below read them back
         * by the same keys, so renaming a key must happen in both places.
         */
        @JvmStatic
        fun startAct(context: Context, totalPrice: String?, orderId: String?, payType: String?, orderType: Int) {
            Intent(context, PayTextBookActivity::class.java).apply {
                val b = Bundle()
                b.putString(TOTAL_PRICE, totalPrice)
                b.putString(ORDER_ID, orderId)
                b.putString(PAY_TYPE, payType)
                b.putInt(KEY_ORDER_TYPE, orderType)
                putExtras(b)
            }.also { context.startActivity(it) }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Full URLs are passed as the path argument of the service calls, so these strings decide
     * which endpoint each request reaches.
     */
    private val getStudentPayMethodPath = "https://api.textbook-pay.example/studentapp/v1.order/getPayMethod"
    private val checkPrepayPayStakePath = "https://api.textbook-pay.example/studentapp/v1.order/checkPrepayStatus"
    private val checkSettlementPayStakePath = "https://api.textbook-pay.example/studentapp/v1.order/checkPayStatus"

    /**
     * An extra that is missing or has another type gives "" here, and gives 0 for orderType, so
     * later code never sees null.
     */
    private val orderId by lazy(LazyThreadSafetyMode.NONE) {
        if (intent.extras?.get(ORDER_ID) is String){
            intent.extras?.get(ORDER_ID) as String
        }else
            ""
    }
    private val totalMoney by lazy(LazyThreadSafetyMode.NONE) {
        if (intent.extras?.get(TOTAL_PRICE) is String){
            intent.extras?.get(TOTAL_PRICE) as String
        }else
            ""

    }
    private val payType by lazy(LazyThreadSafetyMode.NONE) {
        if (intent.extras?.get(PAY_TYPE) is String){
            intent.extras?.get(PAY_TYPE) as String
        }else
            ""
    }
    private val orderType by lazy(LazyThreadSafetyMode.NONE) {
        if (intent.extras?.get(KEY_ORDER_TYPE) is Int){
            intent.extras?.get(KEY_ORDER_TYPE) as Int
        }else
            0
    }

    //1 小程序支付，2 原生支付，0 不可用
    private var studentPayWay = 2

    /**
     * With a 1000 ms interval the button shows whole seconds, e.g. 8999 ms left is shown as 8s.
     */
    private val countTime = 9000L
    private val timeUnit = 1000L

    /**
     * The pay button acts only while this is true; the first tick sets it false and onFinish sets
     * it back.
     */
    private var isCountDownFinish = true

    override fun activityName(): String = "教材选用支付页面"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick{ finish() }

        binding.payTotalMoney.text = totalMoney
        // An empty total or one that parses to zero, such as "0.00", closes the page.
        if (totalMoney.isEmpty() || totalMoney.toDouble() == 0.0){
            finish()
        }
        // The lookup answers asynchronously; until it does, studentPayWay keeps its initial 2, so
        // an early press takes the native-pay branch.
        getStudentPayMethod()
        binding.payBtn.setOnClickListener {
            if (isCountDownFinish) {
                when (studentPayWay) {
                    1 -> {
                        callWxMiniApp()
                        countDown()
                    }
                    2 -> {
                        //该学校走华宇小程序支付
                        if (schoolId == 1453) {
                            // Only schoolId 1453 takes this mini program route; every other school
                            // requests native pay parameters from the server.
                            callHuayuWxMiniApp()
                        } else {
                            getWxPayInfo()
                        }
                        countDown()

                    }
                    else -> {
                        // Way 0 is set when the pay-method lookup fails or returns an unknown
                        // method.
                        toast("发生错误,请联系管理员")
                    }
                }
            }
        }

        // Only the value "load" triggers a status check, delayed by 1000 ms; any other value is
        // ignored.
        LiveDataBus.with("weCatPay", String::class.java).observe(this) {
            Log.e(TAG,"微信支付请求回调")
            when (it) {
                "load" -> {
                    Handler(Looper.myLooper()!!).postDelayed( {
                        checkPayStake()
                    }, 1000)
                }
            }
        }
    }

    private fun checkPayStake() {
        showProgress(true)
        val stakePath: String
        val map = LinkedHashMap<String, Any>()
        // payType "1" checks the prepay endpoint with order_student_id; any other value checks the
        // settlement endpoint with presort_student_id, using the same orderId.
        if ("1" == payType) {
            stakePath = checkPrepayPayStakePath
            map["school_id"] = schoolId
            map["student_id"] = userId
            map["student_type"] = 1
            map["order_student_id"] = orderId
        } else {
            stakePath = checkSettlementPayStakePath
            map["school_id"] = schoolId
            map["student_id"] = userId
            map["student_type"] = 1
            map["presort_student_id"] = orderId
        }

        RetrofitClient.getInStance().service.checkStudentPayStake(stakePath, map)
            .compose(RxScheduler.Obs_io_main())
            .to(this.bindAutoDispose())
            .subscribe({
                showProgress(false)
                if (it.error == 200) {
                    // Paid means the returned pay_status equals payType as a number, e.g. payType
                    // "2" needs pay_status 2; any other status is reported as a failure.
                    if (it.data!!.pay_status == payType.toInt()) {
                        toast("支付成功")
                        // Posting sticky lets subscribers that register after this page closes
                        // still receive the success event.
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
                Log.e(TAG, "checkPayStake: " + it.message)
            }, {
                showProgress(false)
            })
    }


    /**
     * 获取学生支付方式
     */
    private fun getStudentPayMethod() {
        // order_type here is the integer orderType extra, not the payType string that the payment
        // requests send.
        val map = mapOf(
                "role_type" to roleType,
                "school_id" to schoolId,
                "student_id" to userId,
                "order_type" to orderType,
                "student_type" to 1
        )
        RetrofitClient.getInStance().service.getStudentPayMethod(getStudentPayMethodPath, map)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe({
                    if (it.error == 200 && it.data != null) {
                        // This value selects the branch in the pay button listener: 1 mini
                        // program, 2 native or the school-specific mini program, anything else an
                        // error toast.
                        studentPayWay = it.data!!.payMethod
                    } else {
                        studentPayWay = 0
                        toast(it.errMsg)
                    }
                },
                        {
                            studentPayWay = 0
                            toast(it.message)
                        })
    }


    /**
     * = function =======================ABOUT WX PAY==============================
     */


    //华宇微信小程序支付处理
    private fun callHuayuWxMiniApp() {
        // Brings WeChat to the front first; the mini program request is sent 500 ms later on the
        // main looper.
        val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        startActivity(intent)
        //延迟后再拉起小程序
        Handler(Looper.getMainLooper()).postDelayed( {
            // Builds the query string by plain concatenation, e.g.
            // amount=12.50&from_type=2&order_ids=... followed by role, school and user ids.
            val params = StringBuilder()
            //参数
            params.append("amount=$totalMoney")
            params.append("&from_type=2")
            params.append("&order_ids=$orderId")
            params.append("&order_type=2")
            params.append("&role_type=2")
            params.append("&school_id=$schoolId")
            params.append("&user_id=$userId")
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = "<HUAYU_MINI_PROGRAM_ORIGINAL_ID>"
            req.path = "/pages/payment/payment?" + params.toString()
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
            api.sendReq(req)
        }, 500)
    }

    //小程序支付处理
    private fun callWxMiniApp() {
        val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        startActivity(intent)

        Handler(Looper.getMainLooper()).postDelayed( {
            //拼接请求参数
            val params = StringBuilder()
            //参数
            params.append("&student_type=1")
            params.append("&payType=$payType")
            params.append("&order_str=$orderId")
            params.append("&amount=$totalMoney")
            params.append("&school_id=$schoolId")
            params.append("&student_id=$userId")
            Log.e("params", params.toString())
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = "<MINI_PROGRAM_ORIGINAL_ID>" // 填小程序原始id
            req.path = "/pages/payment/payment?" + params.toString()
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
            api.sendReq(req)

        }, 500)
    }

    private fun countDown() {
        // Cancels any running timer first, so only one countdown updates the button at a time.
        countDownTimer?.run {
            cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(countTime, timeUnit) {
            override fun onTick(millisUntilFinished: Long) {
                binding.payBtn.text = ((millisUntilFinished / 1000).toString() + "s")
                isCountDownFinish = false
            }

            override fun onFinish() {
                binding.payBtn.text = ("确认支付")
                isCountDownFinish = true
            }
        }
        countDownTimer!!.start()

    }

    /**
     * 获取微信支付信息
     */
    private fun getWxPayInfo() {
        // Uses the studentRetrofit client and TextbookSelectionService instead of RetrofitClient;
        // a successful response with data goes straight to callWxPay.
        RetrofitManager.getInstance().studentRetrofit
                .create(TextbookSelectionService::class.java)
                .wxPay(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe({
                    if (it.error == 200 && it.data != null) {
                        val textbookWxPayBean = it.data!!
                        callWxPay(textbookWxPayBean)
                    } else {
                        // A failed response with an empty errMsg is dropped without any message.
                        if (it.errMsg.isNotEmpty()) {
                            toast(it.errMsg)
                        }
                    }
                },
                        {
                            toast("暂时无法支付,请联系管理员")
                            Log.e(TAG, "getWxPayInfo: " + it.message)
                        })
    }

    private fun getParamMap(): Map<String, Any> {
        // The server reads order_type as the pay type (1 prepay, 2 settlement) and from_type 1
        // here, while the school-specific mini program path sends from_type 2.
        val map: MutableMap<String, Any> = HashMap(6)
        //学生UserId
        map["student_id"] = userId
        //用户的学校id
        map["school_id"] = schoolId
        // 支付类型（1预付款 2结算款）
        map["order_type"] = payType
        //order_student_id  presort_student_id
        map["order_ids"] = orderId
        map["from_type"] = 1
        //金额
        map["amount"] = totalMoney
        return map
    }

    private fun callWxPay(wxPayBean: TextbookWxPayBean) {
        // Registers the app id before sending, then copies each prepay field from the server
        // response into the PayReq; the timestamp is converted to a string as PayReq expects.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(this, Settings.getInstance().wxAppId)
        iwxapi.registerApp(Settings.getInstance().wxAppId)
        val req = PayReq()
        req.appId = wxPayBean.appid
        req.partnerId = wxPayBean.partnerid
        req.prepayId = wxPayBean.prepayid
        req.packageValue = wxPayBean.`package`
        req.nonceStr = wxPayBean.noncestr
        req.timeStamp = wxPayBean.timestamp.toString()
        req.sign = wxPayBean.sign
        iwxapi.sendReq(req)
    }

    override fun onRestart() {
        // Returning to this page, e.g. after switching back from WeChat, checks the pay status
        // after 1000 ms whether or not a payment was attempted.
        Handler(Looper.myLooper()!!).postDelayed( {
            checkPayStake()
        }, 1000)
        super.onRestart()
    }

    override fun onDestroy() {
        // Stops the countdown so onTick and onFinish no longer write to the button after the
        // activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
