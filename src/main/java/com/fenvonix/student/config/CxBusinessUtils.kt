/*
 * Collects business helpers for this app: an exact-match phone check, building web-page URLs and
 * opening them in a web activity, turning a JSON map into an Intent, picking an activity class
 * from a task tag or from stored auth state, routing a shared JSON payload to a screen, masking
 * identity parameters in a share URL, and starting Alipay or WeChat payment. User state (userId,
 * roleType, SGSType, login_state) is read from KVManager on each call rather than cached, and app
 * ids and page URLs come from Settings and KtSettings. Payment starts at callNativePay, which
 * picks one of two private paths; the Alipay path reports back through a main-looper Handler and
 * then a LiveDataBus "refresh" message.
 */
package com.fenvonix.student.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.fenvonix.student.data.bean.PayResult
import com.fenvonix.student.ui.MainActivity
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.book.paper.NationalPlanBookActivity
import com.fenvonix.student.ui.book.paper.NewEditionTextbookActivity
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity
import com.fenvonix.student.ui.booklist.BookListIndexActivity
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistActivity
import com.fenvonix.student.ui.common.CxWebPageActivity
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity
import com.fenvonix.student.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.student.ui.event.TeachingMaterialActivity
import com.fenvonix.student.ui.homepage.teacher.dynamic.TeacherDynamicMoreActivity
import com.fenvonix.student.ui.homepage.teacher.dynamic.TeacherSendDynamicActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.mine.EditProfileActivity
import com.fenvonix.student.ui.mine.authentication.UserUnSGSSearchActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSSuccessActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity
import com.fenvonix.student.ui.press.PressListActivity
import com.fenvonix.student.util.LiveDataBus
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.cyronia.base.binding.BaseActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * 常用的业务跳转与支付工具
 */
object CxBusinessUtils {

    /**
     * Fixed list consulted only by isInCxWhiteListPhone; its content is never changed at runtime.
     */
    private val cXWhiteListPhone = listOf("13800000000", "13900000000")

    @JvmStatic
    fun isInCxWhiteListPhone(phone: String): Boolean {
        // Exact string match, so a number with spaces, a country prefix or other formatting is not
        // found.
        return cXWhiteListPhone.contains(phone)
    }

    /**
     * 打开电子教材详情
     */
    @JvmStatic
    fun openDigitalBookDetail(context: Context, digitalToken: String, bookId: String) {
        // The three web helpers build the same pageforward address and differ only in the p value
        // (3, 16 or 8) and in the order of the k and c parameters; arguments are appended as
        // given.
        val url = "https://ebook.example/pageforward?k=" + digitalToken + "&p=3&c=" + bookId
        CxWebPageActivity.start(context, url, "数字教材", false)
    }

    /**
     * 获取在 webview 中打开知识图谱内容的地址
     */
    @JvmStatic
    fun getDigitalBookKnowledgeGraphUrl(token: String, code: String): String {
        return "https://ebook.example/pageforward?c=" + code + "&p=16&k=" + token
    }

    /**
     * 使用webview打开课中任务资源
     */
    @JvmStatic
    fun openCourseTaskResource(context: Context, token: String, resourceId: String) {
        val url = "https://ebook.example/pageforward?k=" + token + "&p=8&c=" + resourceId
        CxWebPageActivity.start(context, url, "查看详情", false)
    }

    /**
     * json 方式打开 activity
     * @param countJson json-map 格式 的 参数
     * @param bundleName 存入 intent 的bundle 参数名
     * bundle 不能存二进制数据
     */
    @JvmStatic
    fun openJsonClass(
        context: Context,
        className: String,
        bundleName: String? = null,
        countJson: String? = null
    ): Intent? {
        // Returns the built Intent without starting it; the caller must call startActivity. Any
        // failure, such as an unknown class name, is logged and null is returned.
        try {
            // className must be a fully qualified class name reachable by this class loader, e.g.
            // "com.fenvonix.student.ui.login.LoginActivity".
            val aClass = Class.forName(className)
            val intent = Intent(context, aClass)
            // With a null or empty countJson the Intent is returned with no extras at all.
            if (!countJson.isNullOrEmpty()) {
                // For an Any value type, Gson yields JSON numbers as Double, strings as String and
                // true/false as Boolean, so those are the branches below that normally apply.
                val hashMap = Gson().fromJson<Map<String, Any>>(
                    countJson,
                    object : TypeToken<Map<String?, Any?>?>() {}.type
                )
                val bundle = Bundle()
                for (entry in hashMap.entries) {
                    val key = entry.key
                    val value = entry.value
                    // Values of other types, such as nested objects, arrays or JSON null, match no
                    // branch and are dropped without notice.
                    when (value) {
                        is Int -> {
                            bundle.putInt(key, value)
                        }
                        is Double -> {
                            // Numbers are stored as Int by truncation: 12 arrives as 12.0 and is
                            // stored as 12, 3.9 is stored as 3, so a receiver must read them with
                            // getInt.
                            bundle.putInt(key, value.toInt())
                        }
                        is String -> {
                            bundle.putString(key, value)
                        }
                        is Boolean -> {
                            bundle.putBoolean(key, value)
                        }
                    }
                }
                // With bundleName the whole Bundle is one extra read back via
                // getBundleExtra(bundleName); without it each entry becomes a top-level extra.
                if (!bundleName.isNullOrEmpty()) {
                    intent.putExtra(bundleName, bundle)
                } else intent.putExtras(bundle)
            }
            return intent
        } catch (e: Exception) {
            Log.e(TAG, "openJsonClass: " + e.message)
            e.printStackTrace()
        }
        return null
    }

    /**
     * 拼接用户的 课程内容
     */
    @JvmStatic
    fun appendUserCourseName(courseList: List<String>?): String {
        // Null and empty lists both give an empty string, not the prefix alone.
        if (!courseList.isNullOrEmpty()) {
            val sb = StringBuilder("根据以下课程推荐：")
            for (i in courseList.indices) {
                // Puts the separator between items but not after the last; e.g. ["Math", "Art"]
                // gives the prefix followed by "Math、Art", and a single item gives the prefix plus
                // that item.
                if (i + 1 != courseList.size) {
                    sb.append(courseList[i]).append("、")
                } else {
                    sb.append(courseList[i])
                }
            }
            return sb.toString()
        }
        return ""
    }

    /**
     * 打开微信小程序中的 赠送内容
     */
    @JvmStatic
    fun callWxMiniAppWithGiftBagId(context: Context, id: Int) {
        Log.e(TAG, "callWxMiniAppWithGiftBagId: $id")
        // Falls back to user id 0 when no userId is stored, and that 0 is still sent in the path.
        val userId = KVManager.getInt("userId", 0)
        // 原始id
        val giftBagId = id
        val pm = context.packageManager
        // Brings WeChat to the front first; the mini-program request is then sent 500 ms later
        // from the main looper, with the context captured until then.
        context.startActivity(pm.getLaunchIntentForPackage("com.tencent.mm"))
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // from_type is fixed at 2 and data_id carries the id argument unchanged.
            val path = "from_type=2&user_id=$userId&data_id=$giftBagId"

            // 配置信息
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
            //微信小程序
            val req: WXLaunchMiniProgram.Req =
                WXLaunchMiniProgram.Req()
            req.userName = "YOUR_GIFT_MINI_PROGRAM_ID"
            req.path = "/pages/welfare/electronicAccess/electronicAccess?$path"
            // Always targets the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //正式版
            api.sendReq(req)
        }, 500)
    }

    /**
     *打开合作方的微信小程序 传入 资源Id 是否免费
     */
    @JvmStatic
    fun callGaoDunWXMiniApp(context: Context, resourceId: String, isFree: Boolean, name: String) {
        val pm = context.packageManager
        // Same launch-then-delay pattern as callWxMiniAppWithGiftBagId, but no user id is sent.
        context.startActivity(pm.getLaunchIntentForPackage("com.tencent.mm"))
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // 配置信息
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, Settings.getInstance().wxAppId)
            //微信小程序
            val req: WXLaunchMiniProgram.Req =
                WXLaunchMiniProgram.Req()

            req.userName = "YOUR_PARTNER_MINI_PROGRAM_ID"
            // The three arguments are inserted raw into a nested openURL value; a name containing
            // & or ? would split it into extra parameters of the outer path.
            req.path = "/pages/home/index?openURL=/subPages/collectInformation/infoDetail/index?resourceId=$resourceId&isFree=$isFree&name=$name"
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE //正式版
            api.sendReq(req)
        }, 500)
    }

    /**
     * 通过tag 获取积分任务对应的页面
     */
    fun getIntegralTaskAct(tag: Int): Class<*>? {
        // Returns null for tags without a page, such as 12, 13 and 16, so callers must handle
        // null.
        return when (tag) {
            // Tags 1 and 2 resolve through getSgsLastAct, so the page depends on the stored auth
            // state and role at call time.
            1, 2 -> {
                getSgsLastAct()
            }
            3, 4 -> {
                EditProfileActivity::class.java
            }
            5 -> {
                LoginActivity::class.java
            }
            6, 14 -> {
                EBookHomepageActivity::class.java
            }
            7 -> {
                CourseWareMoreActivity::class.java
            }
            8 -> {
                SearchTextbookV2Activity::class.java
            }
            9 -> {
                TeacherDynamicMoreActivity::class.java
            }
            10 -> {
                TeacherSendDynamicActivity::class.java
            }
            // Tag 11 opens the same search page as tag 8.
            11 -> {
                SearchTextbookV2Activity::class.java
            }
            15 -> {
                PressListActivity::class.java
            }
            17 -> {
                CreateTeacherBooklistActivity::class.java
            }
            18 -> {
                NewEditionTextbookActivity::class.java
            }
            19 -> {
                NationalPlanBookActivity::class.java
            }
            20 -> {
                BookListIndexActivity::class.java
            }
            else -> null
        }
    }

    /**
     * 获取 当前认证状态对应的页面
     */
    fun getSgsLastAct(): Class<*> {
        // Any roleType other than 1, including unexpected values, selects the student pages.
        val roleType = KVManager.getInt("roleType", 1)//1 老师 2 学生
        val authState = KVManager.getInt("SGSType", 0) // 0 未认证 1 认证中 2 未通过 3 通过
        // State 1 and any unknown value fall to the else branch and show the in-progress page for
        // the role.
        return when (authState) {
            0 -> {
                UserUnSGSSearchActivity::class.java
            }
            2 -> {
                if (roleType == 1) {
                    TeacherSGSFailActivity::class.java
                } else {
                    StudentSGSFailActivity::class.java
                }
            }
            3 -> {
                if (roleType == 1) {
                    TeacherSGSSuccessActivity::class.java
                } else {
                    StudentSGSSuccessActivity::class.java
                }
            }
            else -> {
                if (roleType == 1) {
                    TeacherSGSIngActivity::class.java
                } else {
                    StudentSGSIngActivity::class.java
                }
            }
        }
    }

    /**
     * 通过 shareType
     * @param weekData json-map 格式 的 data数据
     * 在安装的时候打开 activity
     */
    fun openInstallOpenActivity(context: Context, weekData: String) {
        // Both values are read once before parsing; a missing userId becomes 0 and a missing
        // roleType becomes teacher (1).
        val user_id = KVManager.getInt("userId", 0)
        val userRole = KVManager.getInt("roleType", 1)
        try {
            val jsonObject = JSONObject(weekData)
            // shareType is stored as a string and parsed here; a missing key or non-numeric text
            // throws and is caught at the end with a parse-error toast.
            val shareTypeStr = jsonObject.getString("shareType")
            val shareType = shareTypeStr.toInt()
        when (shareType) {
            1 -> {
                ToastUtils.show("当前内容已下架,看看其他的内容吧!")
            }
            // Types 2 and 5 are accepted but intentionally open nothing.
            2 -> {// 不跳转
            }
            3 -> { //isPressPage 为 0 时打开活动页, 否则打开出版社活动页
                // isPressPage must be present even for the non-press branch, otherwise the lookup
                // throws and the catch shows the toast.
                if ("0" == jsonObject.getString("isPressPage")) {
                    context.let {
                        WebPageActivity.startActivity(
                            it, "", Settings.getInstance()
                                .getActivityUrl(user_id, userRole, "4"), true
                        )
                    }
                } else {
                    val pressId = jsonObject.getString("press_id")
                    context.let {
                        WebPageActivity.startActivity(
                            it, "", Settings.getInstance().getActivityPressUrl(
                                user_id, userRole, "4", pressId
                            ), true
                        )
                    }
                }
            }
            4 -> {
                context.let { WebPageActivity.startActivity(it, "教材选用排行榜", Settings.getInstance().rankingUrl, true, true) }
            }
            5 -> {
            }
            6 -> {
                // jumpCheck is the stored school id when logged in (0 if none is stored) and 2
                // when logged out, then passed as text into the school activity URL.
                val jumpCheck = if (KVManager.getBoolean("login_state", false)) {
                    KVManager.getInt("userSchoolId", 0)
                } else {
                    2
                }
                val activityId = jsonObject.getString("activity_id")
                TeachingMaterialActivity.startActivity(
                    context,
                    "教材巡展活动页面",
                    Settings.getInstance().getActivitySchoolUrl(
                        user_id.toString(),
                        userRole.toString(),
                        activityId,
                        jumpCheck.toString()
                    ),
                    true,
                    true,
                    activityId,
                    0
                )
            }
            7 -> {//7: 详情页
                val isbn = jsonObject.getString("isbn")
                context.let {
                    BookDetailActivity.startActivity(
                        it,
                        isbn,
                        "2",
                        "来自分享的书籍",
                        0
                    )
                }
            }
            8 -> {//8: 电子教材内容
                val code = jsonObject.getString("code")
                context.let {
                    EBookDetailsActivity.start(
                        it,
                        code
                    )
                }
            }
            9 -> {// 9开启电子书
                context.startActivity(Intent(context, EBookHomepageActivity::class.java))
            }
            // Type 10 needs activity_id; type 11 needs both activity_id and press_id.
            10 -> context.let {
                WebPageActivity.startActivity(
                    it, "教材巡展", KtSettings.getBookTwoUrl(jsonObject.getString("activity_id")) , true
                )
            }
            11 -> {
                val activityId = jsonObject.getString("activity_id")
                val pressId = jsonObject.getString("press_id")
                context.let { WebPageActivity.startActivity(it, "", KtSettings.getPressPropagandaUrl(pressId, activityId), true, true) }
            }
            //内容类型 12: 书单 13: 补贴活动
            12 -> {
                val listId = jsonObject.getString("list_id")
                // list_id must be numeric text; "abc" throws NumberFormatException and ends in the
                // parse-error toast.
                context.let { WebPageActivity.startActivity(it, "书单详情", KtSettings.getBookListUrl(listId.toInt()), true, true) }
            }
            13 -> {
                // The subsidy page opens only for a logged-in user with role 2; anyone else gets
                // no page and no message.
                if (KVManager.getBoolean("login_state", false) && userRole == 2) {
                    context.let {
                        WebPageActivity.startActivity(it, "补贴金", KtSettings.getSubsidyUrl(), true, true)
                    }
                }
            }
            14 -> {
                // Also requires the context to be MainActivity, because checkOpenActivity exists
                // only there; from any other context this type does nothing.
                if (KVManager.getBoolean("login_state", false) && userRole == 2 && context is MainActivity) {
                    (context as MainActivity).checkOpenActivity()
                }
            }

            else -> {
                // Unknown shareType values are only logged, with no toast.
                Log.e(TAG, "openActivity:")
            }
        }
        } catch (e: Exception) { ToastUtils.show("启动参数解析异常") }
    }

    /**
     * 获取 安全分享的 参数
     */
    fun getSafeShareUrl(webUrl: String): String {
        // Works on the raw text: each sensitive key=value pair found in the query is replaced by
        // key=0 in the URL, wherever that exact text appears.
        var safeUrl = webUrl
        // Without a "?", indexOf gives -1 and the whole URL is scanned as if it were the query.
        val substring = webUrl.substring(webUrl.indexOf("?") + 1)
        val split1 = substring.split("&")
        // The initial capacity of 20 only sizes the map; more parameters still fit.
        val map = HashMap<String, String?>(20)
        for (item in split1) {
            // The key is the text before the first "=" and the value is everything after it, so a
            // value may contain "=". A repeated key keeps its last value. Items without "=" are skipped.
            if (!item.contains("=")) continue
            val key = item.substring(0, item.indexOf("="))
            val value = item.substring(item.indexOf("=") + 1)
            map[key] = value
        }
        if (map.containsKey("user_id")) {
            val value: String? = map["user_id"]
            // The first replacement reads webUrl; later ones read safeUrl so earlier replacements
            // are kept.
            if (value != null && webUrl.contains("user_id=$value")) {
                safeUrl = webUrl.replace("user_id=$value", "user_id=0")
            }
        }
        if (map.containsKey("role_type")) {
            val value: String? = map["role_type"]
            if (value != null && safeUrl.contains("role_type=$value")) {
                safeUrl = safeUrl.replace("role_type=$value", "role_type=0")
            }
        }
        if (map.containsKey("openInApp")) {
            val value: String? = map["openInApp"]
            if (value != null && safeUrl.contains("openInApp=$value")) {
                safeUrl = safeUrl.replace("openInApp=$value", "openInApp=0")
            }
        }
        if (map.containsKey("school_id")) {
            val value: String? = map["school_id"]
            if (value != null && safeUrl.contains("school_id=$value")) {
                safeUrl = safeUrl.replace("school_id=$value", "school_id=0")
            }
        }
        if (map.containsKey("device_uid")) {
            val value: String? = map["device_uid"]
            if (value != null && safeUrl.contains("device_uid=$value")) {
                safeUrl = safeUrl.replace("device_uid=$value", "device_uid=0")
            }
        }
        // Parameters other than the five listed keys pass through untouched.
        return safeUrl
    }

    /**
     * payInfo is parsed as PayInfoBean JSON; payType 2 selects Alipay with completeStr as the
     * order string, and any other value selects WeChat Pay with the bean fields.
     */
    fun callNativePay(context: BaseActivity, payInfo: String) {
        val gsonB = GsonBuilder().create()
        val payInfoBean = gsonB.fromJson<PayInfoBean>(payInfo, object : TypeToken<PayInfoBean?>() {}.type)
        if (payInfoBean.payType == 2) {
            // 使用native 支付宝的支付
            callAliPay(context, payInfoBean.completeStr)
        } else {
            // 使用 微信的支付
            callWxPay(context, payInfoBean)
        }
    }

    /**
     * Payment runs on a new thread because payV2 blocks until the Alipay flow returns; the result
     * map is then handed to a Handler on the main looper.
     */
    private fun callAliPay(context: BaseActivity, payInfo: String) {
        // The Handler is built lazily on first use, which happens inside the worker thread, but it
        // is bound explicitly to the main looper so handleMessage runs on the UI thread.
        val handler: Handler by lazy {
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    when (msg.what) {
                        // Only message code 1, the one sent by payRunnable, is handled; other
                        // codes are ignored.
                        1 -> try {
                            @Suppress("UNCHECKED_CAST")
                            val payResult = PayResult((msg.obj as Map<String, String>))
                            val resultStatus = payResult.resultStatus
                            Log.e(TAG, "handleMessage: " + payResult.resultStatus + "  " + payResult.memo)
                            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                            val tipsStr = when (resultStatus) {
                                "9000" -> {
                                    "支付成功"
                                }
                                "8000" -> {
                                    "正在处理中,以实际支付结果为准"
                                }
                                "4000" -> {
                                    "订单支付失败"
                                }
                                "6001" -> {
                                    "您已取消支付"
                                }
                                "6002" -> {
                                    "网络链接失败"
                                }
                                else -> {
                                    "支付失败,请确认支付信息"
                                }
                            }
                            // The toast text is chosen from resultStatus; an unknown code such as
                            // "5000" gets the generic failure text.
                            context.runOnUiThread { ToastUtils.show(tipsStr) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "handleMessage: " + e.message)
                        } finally {
                            // Runs after success, failure or a parse error, so listeners on this
                            // channel always receive "refresh" once per Alipay attempt.
                            LiveDataBus.with<String>("callNativePaySendMessage").postValue("refresh")
                        }
                    }
                }
            }
        }
        // The message is built with what = 1 and the raw result map, matching the Handler's
        // branch.
        val payRunnable = Runnable {
            val alipay = PayTask(context)
            val result = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            handler.sendMessage(msg)
        }
        // The thread is started and not joined; callAliPay returns at once and the outcome arrives
        // later through the Handler.
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Only sends the request; the payment result is not handled here and must come back through
     * whatever WeChat callback the app registers.
     */
    private fun callWxPay(context: BaseActivity, payInfoBean: PayInfoBean) {
        // The API object is created with a null app id and then registered with the id from
        // Settings before the request is sent.
        val wxApi: IWXAPI by lazy {
            val wxApiTemp: IWXAPI = WXAPIFactory.createWXAPI(context, null)
            wxApiTemp.registerApp(Settings.getInstance().wxAppId)
            wxApiTemp
        }
        val request = PayReq()
        request.appId = payInfoBean.appid
        request.partnerId = payInfoBean.mchId
        request.prepayId = payInfoBean.prepayId
        // package is always the fixed "Sign=WXPay" value; the other request fields are copied from
        // the bean as received.
        request.packageValue = "Sign=WXPay"
        request.nonceStr = payInfoBean.nonceStr
        // PayReq expects text, so the numeric timestamp is converted with toString, e.g.
        // 1700000000 becomes "1700000000".
        request.timeStamp = payInfoBean.timestamp.toString()
        request.sign = payInfoBean.sign
        // Sending happens immediately on the calling thread; the return value of sendReq is not
        // checked.
        wxApi.sendReq(request)
    }

    /**
     * Log tag shared by the logging calls in this object.
     */
    private const val TAG = "CxBusinessUtils"
}
