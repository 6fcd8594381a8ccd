/*
 * Shows the total of a textbook order, lets a student pay for it through a WeChat mini program, a
 * WeChat app payment or the UnifyPay plugin, and then checks the result with the server. On create
 * it asks the server for the payment method and stores it in studentPayWay, which decides which
 * branch the pay button takes; payWay holds the student's pick between the two on-screen options.
 * Each payment start also starts a countdown that blocks the button until it ends. When the
 * activity restarts, or a "load" message arrives on the "weCatPay" LiveDataBus channel, it waits
 * one second and then queries the pay status. On success it posts a sticky EventBus event and
 * opens the success page.
 */
package com.fenvonix.student.ui.bookselect.student

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fenvonix.student.R
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData
import com.fenvonix.student.bean.textbook.TextbookWxPayBean
import com.fenvonix.teacher.config.Settings
import com.fenvonix.student.databinding.ActivityPayTextBookBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.TextbookSelectionService
import com.fenvonix.teacher.network.api.RetrofitClient
import com.drarero.base.utils.LiveDataBus
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.google.gson.GsonBuilder
import com.cyronia.base.ext.isVisible
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 学生端确认订单并支付页
 */
@SuppressLint("CheckResult")
class PayTextBookActivity : BaseBindingActivity<ActivityPayTextBookBinding>() {
    /**
     * Only one timer is kept: countDown cancels the previous one before creating a new one, and
     * onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    // 学生端支付方式
    private val getStudentPayMethodPath =
        "https://www.app-host.example/studentapp/v1.order/getPayMethod"

    // 查询预付支付状态
    private val checkPrepayPayStakePath = "https://www.app-host.example/studentapp/v1.order/checkPrepayStatus"
    /**
     * Used instead of the prepay path whenever payType is not "1".
     */
    private val checkSettlementPayStakePath =
        "https://www.app-host.example/studentapp/v1.order/checkPayStatus"
    /**
     * The three order values are read once from the extras put by startAct; a missing or
     * non-String extra becomes "".
     */
    private val orderId: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(ORDER_ID) as? String ?: "" }
    private val totalMoney: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(TOTAL_PRICE) as? String ?: "" }
    private val payType: String by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(PAY_TYPE) as? String ?: "" }

    /**
     * 教材单类型
     */
    private val orderType: Int by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_ORDER_TYPE) as? Int ?: 0 }

    /**
     * 支付方式
     */
    private var studentPayWay = 2

    /**
     * A 9000 ms countdown with 1000 ms ticks blocks the pay button for about nine seconds after
     * each payment start.
     */
    private val countTime = 9000L
    private val timeUnit = 1000L
    /**
     * The pay button acts only while this is true; the countdown clears it on each tick and sets
     * it again in onFinish.
     */
    private var isCountDownFinish = true

    // 支付方式,1:微信,2支付宝
    private var payWay = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.payTotalMoney.text = totalMoney
        // An empty or zero total, for example "0.00", closes the page; finish() does not return,
        // so the setup below still runs.
        if (totalMoney.isEmpty() || totalMoney.toDouble() == 0.0) {
            finish()
        }
        getStudentPayMethod()
        binding.payBtn.setOnClickListener {
            // A click during a running countdown is ignored.
            if (isCountDownFinish) {
                // studentPayWay is 2 until getStudentPayMethod answers, and the failure paths set
                // it to 0, which takes the else branch.
                when (studentPayWay) {
                    1 -> {
                        getEndMiniPayWay()
                    }
                    2 -> {
                        // Only for schoolId 1453 does method 2 open a separate mini program; every
                        // other school goes through getUnionPayInfo with the default fromType 1.
                        if (schoolId == 1453) {
                            callHuayuWxMiniApp()
                        } else {
                            getUnionPayInfo()
                        }
                        countDown()
                    }
                    else -> {
                        toast("发生错误,请联系管理员")
                    }
                }
            }
        }

        // The two option rows act like a radio pair: clicking the row that is already selected
        // does nothing, and otherwise the icons swap and payWay changes.
        binding.clWeCatPay.setOnClickListener {
            if (payWay == 1) return@setOnClickListener
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 1
        }
        binding.clAliPay.setOnClickListener {
            if (payWay == 2) return@setOnClickListener
            binding.ivAliSelectedStake.setImageResource(R.mipmap.ic_pay_selected)
            binding.ivWeChatSelectedStake.setImageResource(R.mipmap.ic_pay_normal)
            payWay = 2
        }

        // Bound to this activity's lifecycle; the one-second delay before checking the status
        // matches the delay in onRestart.
        LiveDataBus.with("weCatPay", String::class.java)
            .observe(this, {
                Log.e(TAG, "微信支付请求回调")
                if ("load" == it) {
                    // 返回重新拉ding单
                    android.os.Handler(Looper.myLooper()!!).postDelayed({
                        checkPayStake()
                    }, 1_000)
                }
            })
    }

    /**
     * 小程序支付
     */
    private fun getEndMiniPayWay() {
        // payWay 1 opens the WeChat mini program, and payWay 2 requests pay data with fromType 3;
        // both start the countdown, even if WeChat is not installed.
        when (payWay) {
            1 -> {
                callWxMiniApp()
                countDown()
            }
            2 -> {
                getUnionPayInfo(3)
                countDown()
            }
            else -> {
                toast("请选择支付方式")
            }
        }
    }

    /**
     * payType "1" queries the prepay status with order_student_id, and any other value queries the
     * settlement status with presort_student_id; both send the same other fields.
     */
    private fun checkPayStake() {
        showProgress(true)
        var checkPath = ""
        val hashMap = linkedMapOf<String, Any>()
        if ("1" == payType) {
            hashMap["school_id"] = schoolId
            hashMap["student_id"] = userId
            hashMap["student_type"] = 1
            hashMap["order_student_id"] = orderId
            checkPath = checkPrepayPayStakePath
        } else {
            hashMap["school_id"] = schoolId
            hashMap["student_id"] = userId
            hashMap["student_type"] = 1
            hashMap["presort_student_id"] = orderId
            checkPath = checkSettlementPayStakePath
        }
        RetrofitClient.getInStance().service.checkStudentPayStake(checkPath, hashMap)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                showProgress(false)
                // error 200 means the request itself succeeded; the payment counts as done only
                // when pay_status equals payType as a number, so with payType "1" a pay_status of
                // 1 succeeds.
                if (it.error == 200) {
                    if (it.data.pay_status == payType.toInt()) {
                        toast("支付成功")
                        // 刷新订单状态；
                        EventBus.getDefault().postSticky(ReturnBookSuccessData(true))
                        // 支付成功跳转
                        BookPaySuccessActivity.startAct(context, payType)
                        // Closed after the success page starts, so going back skips this payment
                        // page.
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
     * Sends role, school, student and order type; the answer sets which branch the pay button
     * uses.
     */
    private fun getStudentPayMethod() {

        val map = mapOf(
            "role_type" to roleType,
            "school_id" to schoolId,
            "student_id" to userId,
            "order_type" to orderType,
            "student_type" to 1
        )

        RetrofitClient.getInStance().service.getStudentPayMethod(getStudentPayMethodPath, map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200 && it.data != null) {
                    studentPayWay = it.data.payMethod
                    binding.clPayWay.isVisible(true)
                    // The second option row is shown only for method 1, the mini-program flow
                    // where payWay chooses between the two rows.
                    if (studentPayWay != 1) {
                        binding.clAliPay.isVisible(false)
                    }
                } else {
                    // An error from the server or from the network sets the method to 0, so the
                    // pay button only shows the error toast.
                    studentPayWay = 0
                    toast(it.errMsg)
                }
            }, {
                studentPayWay = 0
                toast(it.message)
            })
    }

    /**
     * 指定学校的微信小程序支付
     */
    private fun callHuayuWxMiniApp() {
        // Opens WeChat first and returns with a toast when it is not installed; the mini-program
        // request is sent after a delay so that WeChat is in front.
        val launchIntent =
            packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (launchIntent == null) {
            toast("请先安装微信")
            return
        }
        startActivity(launchIntent)
        // The query string carries amount, order ids, school and user, with from_type, order_type
        // and role_type fixed at 2.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            val params =
                "amount=$totalMoney&from_type=2&order_ids=$orderId&order_type=2&role_type=2&school_id=$schoolId&user_id=$userId"
            val api =
                WXAPIFactory.createWXAPI(context, Settings.wxAppId)
            val req = WXLaunchMiniProgram.Req()

            req.userName = "YOUR_MINI_PROGRAM_ID_A"
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = "/pages/payment/payment?$params"
            //可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }, 500)
    }

    /**
     * 微信支付
     */
    private fun callWxMiniApp() {
        // Works like callHuayuWxMiniApp, but opens a different mini program and passes payType,
        // the order id as order_str, and the student id.
        val launchIntent =
            packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (launchIntent == null) {
            toast("请先安装微信")
            return
        }
        startActivity(launchIntent)
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            // The string starts with "&", so the path reads "payment?&student_type=1...".
            val params =
                "&student_type=1&payType=${payType}&order_str=$orderId&amount=${totalMoney}&school_id=$schoolId&student_id=$userId"
            Log.e("params", params)
            val api =
                WXAPIFactory.createWXAPI(context, Settings.wxAppId)
            val req = WXLaunchMiniProgram.Req()

            req.userName = "YOUR_MINI_PROGRAM_ID_B"

            //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.path = "/pages/payment/payment?$params"
            //可选打开 开发版，体验版和正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }, 500)
    }

    /**
     * 倒计时结束后才能重新支付，避免重复提交
     */
    private fun countDown() {
        // Cancelling first means that a second start restarts the full countdown instead of
        // running two timers that both change the button text.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }

        countDownTimer = object : CountDownTimer(countTime, timeUnit) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, for example 4500 ms gives "4s".
                binding.payBtn.text = "${millisUntilFinished / 1000}s"
                isCountDownFinish = false
            }

            override fun onFinish() {
                binding.payBtn.text = "确认支付"
                isCountDownFinish = true
            }
        }
        countDownTimer!!.start()
    }

    /**
     * fromType is 1 for the school-method branch and 3 for the second mini-program option; payType
     * is sent as order_type.
     */
    private fun getUnionPayInfo(fromType: Int = 1) {
        val map = linkedMapOf<String, Any>()
        map.put("student_id", userId)
        map.put("school_id", schoolId)
        map.put("order_type", payType)
        map.put("order_ids", orderId)
        map.put("from_type", fromType)
        map.put("amount", totalMoney)

        RetrofitManager.getInstance().new3wApiRetrofit.create(
            TextbookSelectionService::class.java
        ).wxPay(map)
            .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
            .subscribe({
                if (it.error == 200 && it.data != null) {
                    // Method 1 serialises the nested payInfo to JSON for UnifyPay; any other
                    // method treats the returned bean as WeChat app pay parameters.
                    if (studentPayWay == 1) {
                        if (it.data.payInfo.payInfo != null) {
                            val unionPayRequest = UnifyPayRequest()
                            unionPayRequest.payChannel = "02"

                            val payInfo = it.data.payInfo.payInfo
                            val gson = GsonBuilder().create()
                            val payData = gson.toJson(payInfo)
                            unionPayRequest.payData = payData
                            UnifyPayPlugin.getInstance(context).sendPayRequest(unionPayRequest)
                        } else {
                            toast("获取关键支付信息失败,请联系管理员 错误代码Cx001")
                        }
                    } else {
                        callWxPay(it.data.payInfo)
                    }
                } else {
                    // An error with an empty message shows nothing.
                    if (it.errMsg.isNotEmpty()) {
                        toast(it.errMsg)
                    }
                }
            }, {
                // 暂时无法支付。请联系管理员
                toast("暂时无法支付,请联系管理员")
                Log.e(TAG, "getWxPayInfo: ${it.message}")
            })
    }

    /**
     * 微信支付调用
     */
    private fun callWxPay(payInfoBean: TextbookWxPayBean) {
        // Each field of the returned bean is copied into a WeChat PayReq; the timestamp is numeric
        // in the bean and is converted to a string here.
        val api =
            WXAPIFactory.createWXAPI(this, Settings.wxAppId)
        api.registerApp(Settings.wxAppId)
        val req = PayReq()
        req.appId = payInfoBean.appid
        req.partnerId = payInfoBean.partnerid
        req.prepayId = payInfoBean.prepayid
        req.packageValue = payInfoBean.`package`
        req.nonceStr = payInfoBean.noncestr
        req.timeStamp = payInfoBean.timestamp.toString()
        req.sign = payInfoBean.sign
        api.sendReq(req)
    }

    /**
     * Returning from WeChat or another pay app restarts this activity, which triggers the delayed
     * status query.
     */
    override fun onRestart() {
        super.onRestart()
        // 返回重新拉ding单
        android.os.Handler(Looper.myLooper()!!).postDelayed({
            checkPayStake()
        }, 1_000)
    }

    /**
     * Cancelling the timer stops later ticks from writing to the binding after destroy.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }


    /**
     * The keys are shared by startAct, which writes the extras, and the lazy fields, which read
     * them.
     */
    companion object {
        const val ORDER_ID = "orderId"
        const val TOTAL_PRICE = "totalPrice"

        /**
         * 支付类型
         */
        const val PAY_TYPE = "payType"

        /**
         * 教材单类型
         */
        const val KEY_ORDER_TYPE = "keyOrderType"

        @JvmStatic
        fun startAct(
            context: Context, totalPrice: String?, orderId: String?, payType: String?, orderType: Int
        ) {
            val intent = Intent(context, PayTextBookActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TOTAL_PRICE, totalPrice)
            bundle.putString(ORDER_ID, orderId)
            bundle.putString(PAY_TYPE, payType)
            // Stored as an Int so that the "as? Int" read in orderType finds it; any other type
            // would fall back to 0.
            bundle.putInt(KEY_ORDER_TYPE, orderType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Returns the page name, "textbook selection payment page".
     */
    override fun activityName(): String {
        return "教材选用支付页面"
    }
}
