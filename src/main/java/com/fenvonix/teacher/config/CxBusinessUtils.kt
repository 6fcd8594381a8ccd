/*
 * Builds reader web-page URLs and opens them, turns a class name plus JSON into an Intent, maps
 * task tags and shared-link payloads to screens, strips per-user values from share URLs, launches
 * WeChat mini programs, and routes payment payloads to Alipay or WeChat Pay. Most navigation
 * helpers share one pageforward URL prefix and differ only in the query keys and fixed values they
 * add. Some helpers read stored values from KVManager at call time: userId, SGSType, login_state
 * and userSchoolId. Both payment paths may post "refresh" on the LiveDataBus channel
 * "callNativePaySendMessage" so that other screens can reload after a payment attempt.
 */
package com.fenvonix.teacher.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.NationalPlanBookActivity
import com.fenvonix.teacher.ui.book.paper.NewEditionBookActivity
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistActivity
import com.fenvonix.teacher.ui.common.DigitalBookReadWebPageActivity
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.courseresource.CourseResourceIndexActivity
import com.fenvonix.teacher.ui.event.TeachingMaterialActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.address.EditProfileActivity
import com.fenvonix.teacher.ui.mine.authentication.TeacherSgsActivity
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity
import com.fenvonix.teacher.ui.press.PressListActivity
import com.drarero.base.binding.BaseActivity
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.PayManager
import com.drarero.base.utils.WxApiManager
import com.fenvonix.teacher.ui.epub.EpubBookDetailsActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.fenvonix.teacher.data.bean.PayInfoBean
import com.drarero.model.WxPayLaunchResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

import kotlinx.coroutines.launch

import org.json.JSONObject

object CxBusinessUtils {


    /**
     * Log tag taken from the object's simple class name and used by every Log.e call below.
     */
    private val TAG = CxBusinessUtils::class.java.simpleName

    /**
     * Membership is matched against these exact strings.
     */
    private val cXWhiteListPhone = listOf("13800000001", "13800000002", "13800000003")


    /**
     * Returns true only when phone equals an entry character for character; a number with spaces
     * or a country prefix returns false.
     */
    @JvmStatic
    fun isInCxWhiteListPhone(phone:String):Boolean{
        return  cXWhiteListPhone.contains(phone)
    }



    /**
     * Values are inserted into the query as given; for example, token "t" and bookId "b" with the
     * default courseId give "...pageforward?k=t&p=3&c=b&ci=0".
     */
    @JvmStatic
    fun openDigitalBookDetail(context: Context, digitalToken: String, bookId: String, courseId: Int = 0) {

        var strUrl = "https://ebook.reader.example/pageforward?" +
                "k=$digitalToken" +
                "&p=3" +
                "&c=$bookId" +
                "&ci=$courseId"

        DigitalBookReadWebPageActivity.start(context, strUrl, "数字教材")

    }

    /**
     * Fixes dt and dc at 0 and carries resourceId in pc.
     */
    @JvmStatic
    fun openCourseTaskResource(context: Context, token: String, resourceId: String) {
        var strUrl = "https://ebook.reader.example/pageforward?" +
                "k=$token" +
                "&p=9" +
                "&dt=0" +
                "&dc=0" +
                "&pc=$resourceId"
        DigitalBookReadWebPageActivity.start(context, strUrl, "查看详情")
    }

    /**
     * Uses dt=2, puts taskId in dc, relevanceCode in pc and studentId in si.
     */
    @JvmStatic
    fun openNewDigitalBookTaskDetail(context: Context, token: String, taskId: Int, relevanceCode: String, studentId: Int) {

        var strUrl = "https://ebook.reader.example/pageforward?" +
                "k=$token" +
                "&p=9" +
                "&dt=2" +
                "&dc=$taskId" +
                "&pc=$relevanceCode" +
                "&si=$studentId"

        DigitalBookReadWebPageActivity.start(context, strUrl, "查看任务")
    }

    /**
     * Only returns the URL and starts nothing, so the caller chooses how to show it.
     */
    @JvmStatic
    fun getDigitalBookKnowledgeGraphUrl(token: String, code: String): String {
        return "https://ebook.reader.example/pageforward?" +
                "c=$code" +
                "&p=16" +
                "&k=$token"
    }

    /**
     * 跳转 数字教材练习
     */
    @JvmStatic
    fun openViewDigitalExamPage(context: Context, token: String, code: String) {
        // Sends code under pc with p=8.
        var strUrl = "https://ebook.reader.example/pageforward?" +
                "pc=$code" +
                "&p=8" +
                "&k=$token"
        DigitalBookReadWebPageActivity.start(context, strUrl, "查看内容")
    }

    /**
     * 跳转 数字教材练习
     */
    @JvmStatic
    fun openViewDigitalQuestionPage(context: Context, token: String, code: String) {
        // Unlike the exam page, the code travels under qc with p=10.
        var strUrl = "https://ebook.reader.example/pageforward?" +
                "qc=$code" +
                "&p=10" +
                "&k=$token"
        DigitalBookReadWebPageActivity.start(context, strUrl, "查看试题")
    }

    /**
     * 跳转数字教材中批阅学生试卷
     * @param  paperCode 试卷code ,paperId 试卷Id studentId 学生id
     * @param isExam 是否是考试
     */
    @JvmStatic
    fun openTeacherReviewStudentPaperPage(context: Context, token: String, paperCode: String, paperId: Int, studentId: Int, isExam: Boolean = false) {
        // dt comes from isExam: true gives 6, and false, the default, gives 7.
        var strUrl = "https://ebook.reader.example/pageforward?" +
                "pc=$paperCode" +
                "&p=5" +
                "&k=$token" +
                "&dc=$paperId" +
                "&si=$studentId" +
                "&dt=${if (isExam) 6 else 7}"
        DigitalBookReadWebPageActivity.start(context, strUrl, "查看试题")
    }


    /**
     * Starts the reader page instead of returning a URL; tempUrl is appended right after '?', so
     * it must be a bare query string such as "a=1", giving "...pageforward?a=1".
     */
    @JvmStatic
    fun getOpenAssignmentDetailsUrl(context: Context, tempUrl: String) {
        var strUrl = "https://ebook.reader.example/pageforward?$tempUrl"
        DigitalBookReadWebPageActivity.start(context, strUrl, "查看详情")
    }


    /**
     * Builds an Intent but does not start it; any exception, such as an unknown class or malformed
     * JSON, is logged and the method returns null.
     */
    @JvmStatic
    fun openJsonClass(context: Context, className: String, bundleName: String? = null, countJson: String? = null): Intent? {
        try {
            var bundle: Bundle

            // Needs a fully qualified class name; otherwise ClassNotFoundException goes to the
            // catch below.
            val classNameAct = Class.forName(className)

            val intent = Intent(context, classNameAct)

            // A null or empty countJson yields an Intent with no extras.
            if (countJson == null || countJson.isEmpty()) {
                return intent
            }

            // With Object as the value type, Gson by default reads JSON numbers as Double, which
            // is why the Double branch below exists.
            val typeToken = object : TypeToken<Map<String, Object>?>() {}
            val countMap: Map<String, Object> = Gson().fromJson<Map<String, Object>>(countJson, typeToken.type)
            bundle = Bundle()
            // Values of any other type, such as nested objects, arrays or JSON null, match no
            // branch and are dropped.
            countMap.forEach {
                when (val value = it.value) {
                    is String -> {
                        bundle.putString(it.key, value)
                    }
                    is Boolean -> {
                        bundle.putBoolean(it.key, value)
                    }
                    is Int -> {
                        bundle.putInt(it.key, value)
                    }
                    is Double -> {
                        // Doubles are truncated to Int, so 2.0 becomes 2 and 3.7 becomes 3; every
                        // number therefore arrives as an Int extra.
                        bundle.putInt(it.key, value.toInt())
                    }
                }
            }
            // With bundleName the whole Bundle sits under that one key; without it the entries
            // become top-level extras.
            if (!bundleName.isNullOrEmpty()) {
                intent.putExtra(bundleName, bundle)
            } else {
                intent.putExtras(bundle)
            }

            return intent
        } catch (e: Exception) {
            Log.e(TAG, "openJsonClass: ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * For example, ["语文", "数学"] gives "根据以下课程推荐：语文、数学"; null or an empty list gives "".
     */
    @JvmStatic
    fun appendUserCourseName(courseList: List<String>?): String {
        if (!courseList.isNullOrEmpty()) {
            val share = StringBuilder("根据以下课程推荐：")
            val size = courseList.size
            for (i in 0 until size) {
                share.append(courseList[i])
                // Adds the separator only between items, never after the last one.
                if (i + 1 != size) {
                    share.append("、")
                }
            }
            return share.toString()
        }
        return ""
    }

    /**
     * If WeChat is not installed, shows a toast and sends nothing; otherwise the caller's lambda
     * fills userName and path on a fresh request.
     */
    private fun launchWxMiniProgram(context: Context, configure: WXLaunchMiniProgram.Req.() -> Unit) {
        val api = WxApiManager.getApi()
        if (!api.isWXAppInstalled) {
            Toaster.show("您的设备未安装微信客户端")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.configure()
        // Set after configure(), so the release type always wins over any type the lambda set.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }

    /**
     * The query uses the stored userId, which defaults to 0; for example, userId 15 and id 7 give
     * "from_type=2&user_id=15&data_id=7".
     */
    @JvmStatic
    fun callWxMiniAppWithGiftBagId(context: Context, id: Int) {
        Log.e(TAG, "callWxMiniAppWithGiftBagId: $id")
        val query = "from_type=2&user_id=${KVManager.getInt("userId", 0)}&data_id=${id}"
        launchWxMiniProgram(context) {
            userName = "YOUR_MINI_PROGRAM_ID"
            path = "/pages/welfare/electronicAccess/electronicAccess?${query}"
        }

    }

    /**
     * resourceId and name are inserted as given, and isFree renders as "true" or "false".
     */
    @JvmStatic
    fun callGaoDunWXMiniApp(context: Context, resourceId: String, isFree: Boolean, name: String) {
        launchWxMiniProgram(context) {
            userName = "YOUR_PARTNER_MINI_PROGRAM_ID"
            path = "/pages/home/index?openURL=/subPages/collectInformation/infoDetail/index?resourceId=${resourceId}&isFree=${isFree}&name=${name}"
        }
    }

    @JvmStatic
    fun calWxGzh(context: Context) {
        // userId is read from storage at call time and defaults to 0 when absent.
        val userId = KVManager.getInt("userId", 0)
        launchWxMiniProgram(context) {
            userName = "YOUR_MINI_PROGRAM_ID"
            path = "pages/webview/wxcode?user_id=$userId"
        }
    }

    /**
     * Returns null for tags 9, 10, 12, 13 and every unlisted tag such as 16, so callers must
     * handle null; tags 1 and 2 depend on the stored SGSType.
     */
    fun getIntegralTaskAct(tag: Int): Class<*>? {

        return when (tag) {
            1, 2 -> {//教材数字化认证
                getSgsLastAct()
            }
            3, 4 -> { //完善信息
                EditProfileActivity::class.java
            }
            5 -> {//注册
                LoginActivity::class.java
            }
            6 -> {//查看电子教材
                EpubBookIndexActivity::class.java
            }
            7 -> {///新建一个备课
                CourseResourceIndexActivity::class.java
            }
            8 -> {//推荐给你
                CxgBookIndexActivity::class.java
            }
            9, 10 -> {//分享全场新品
                null
            }
            11 -> {
                CxgBookIndexActivity::class.java
            }
            12, 13 -> {
                null
            }
            14 -> {//教师开课
                EpubBookIndexActivity::class.java
            }
            15 -> {//选择书本
                PressListActivity::class.java
            }
            17 -> {//创建书单
                CreateTeacherBooklistActivity::class.java
            }
            18 -> {
                NewEditionBookActivity::class.java
            }
            19 -> {
                NationalPlanBookActivity::class.java
            }
            20 -> {//选择书单
                BookListIndexActivity::class.java
            }
            else -> {
                null
            }
        }
    }

//    教材认证
//    SGSType = 0 为第一次认证,
//    SGSType = 1 为第二次 认证
    private fun getSgsLastAct(): Class<*> {

        // A missing or 0 SGSType selects UserUnSGSSearchActivity; any other stored value selects
        // TeacherSgsActivity.
        return if (KVManager.getInt("SGSType", 0) == 0) {
            UserUnSGSSearchActivity::class.java
        } else {
            TeacherSgsActivity::class.java
        }
    }


    /**
     * Any missing key, malformed JSON or non-numeric shareType lands in the outer catch, which
     * shows a parse-error toast; types 2, 5 and 13 do nothing, and unknown types are only logged.
     */
    fun openInstallOpenActivity(context: Context, weekData: String) {

        // Read once here for the URL builders in cases 3 and 6.
        val userId = KVManager.getInt("userId", 0)

        try {
            val json = JSONObject(weekData)
            // org.json getString coerces numbers, so both "3" and 3 in the payload work; a missing
            // key throws JSONException.
            val shareType = json.getString("shareType")

            when (shareType.toInt()) {
                1 -> {
                    Toaster.show("当前内容已下架,看看其他的内容吧!")
                }
                2 -> {
                }
                3 -> {// 界面跳转
                    val isPressPage = json.getString("isPressPage")
                    // Only the exact string "0" opens the general activity page; any other value
                    // expects press_id to be present.
                    if ("0" == isPressPage) {
                        val activityUrl = AppSkipUrlUtil.getActivityUrl(userId, 1, "4")
                        WebPageActivity.startActivity(
                            context,
                            "",
                            activityUrl, true
                        )
                    } else {
                        val pressId = json.getString("press_id")
                        val activityPressUrl =
                            AppSkipUrlUtil.getActivityPressUrl(userId, 1, "4", pressId)
                        WebPageActivity.startActivity(
                            context,
                            "",
                            activityPressUrl, true
                        )
                    }
                }
                4 -> {// 排行榜跳转地址
                    WebPageActivity.startActivity(
                        context,
                        "教材选用排行榜",
                        AppSkipUrlUtil.getRankingUrl(), true, true
                    )
                }
                5 -> {

                }
                6 -> {//活动跳转地址
                    // A logged-in user gets the stored userSchoolId, which defaults to 0;
                    // otherwise 2 is used, the same school id that getUserSgsStake maps to 0.
                    val schoolId =
                        if (KVManager.getBoolean("login_state", false))
                            KVManager.getInt("userSchoolId", 0)
                        else {
                            2
                        }

                    val activityId = json.getString("activity_id")
                    val activitySchoolUrl = AppSkipUrlUtil.getActivitySchoolUrl(
                        userId.toString(), 1.toString(), activityId, schoolId.toString()
                    )


                    TeachingMaterialActivity.startActivity(
                        context,
                        "教材巡展活动页面",
                        activitySchoolUrl, true, true, activityId, 0
                    )
                }
                7 -> {

                    // runCatching keeps a missing isbn or bookId from reaching the outer catch, so
                    // that failure shows no toast.
                    kotlin.runCatching {
                        val isbn = json.getString("isbn")
                        val bookId = json.getInt("bookId")
                        //跳转书籍详情

                        BookDetailActivity.startActivity(
                            context, isbn, "2", "来自分享的书籍", 0, bookId
                        )
                    }

                }
                8 -> {//电子教材书籍跳转code
                    val code = json.getString("code")
                     EpubBookDetailsActivity.start(context, code)
                }
                9 -> { // 教材页面
                    context.startActivity(Intent(context, EpubBookIndexActivity::class.java))
                }
                10 -> { // 一口价分享 h5送花
                    val activityId = json.getString("activity_id")
                    val bookTwo = AppSkipUrlUtil.getBookTwoUrl(activityId)
                    WebPageActivity.startActivity(
                        context,
                        "教材巡展",
                        bookTwo, true
                    )
                }
                11 -> { // 商家地址
                    val activityId = json.getString("activity_id")
                    val pressId = json.getString("press_id")
                    val pressPropagandaUrl = AppSkipUrlUtil.getPressPropagandaUrl(pressId, activityId)
                    WebPageActivity.startActivity(
                        context,
                        "",
                        pressPropagandaUrl, true, true
                    )
                }

                12 -> {
                    // list_id is read as a string and then converted; a non-numeric value throws
                    // NumberFormatException, which the outer catch turns into a toast.
                    val listId = json.getString("list_id")
                    WebPageActivity.startActivity(
                        context,
                        "书单详情",
                        AppSkipUrlUtil.getBookListUrl(listId.toInt()), true, true
                    )
                }

                13 -> {

                }
                14 -> {

                    // Uses the platform Toast tied to context instead of Toaster.
                    Toast.makeText(context, "当前内容已经下架", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    Log.e(TAG, "openActivity:")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.show("启动参数解析异常")
        }
    }
    
    //返回一个没有动态参数的分享链接
    fun getSafeShareUrl(webUrl:String):String{

        /** 生成传给app端分享地址
         *  把 user_id role_type openInApp school_id device_uid 参数的值置为0
         */
        val array =
            webUrl.substring(webUrl.indexOf("?") + 1).split("&").toTypedArray()
        // Parses everything after the first '?'; with no '?', indexOf returns -1 and the whole URL
        // is parsed. Repeated keys keep their last value.
        val argMap = HashMap<String, String?>(20)
        for (i in array.indices) {
            // Segments without '=' are skipped, and a value keeps everything after the first '=',
            // so "a=b=c" maps a to "b=c".
            if (!array[i].contains("=")) continue
            val key = array[i].substring(0, array[i].indexOf("="))
            val value = array[i].substring(array[i].indexOf("=") + 1)
            argMap[key] = value
        }



        // Each step below replaces text in the already-updated string, so the replacements add up.
        var safeShareUrl = webUrl

        val userIdValue = argMap["user_id"]

        // replace swaps every occurrence; for example, "x?user_id=12&role_type=3&a=1" becomes
        // "x?user_id=0&role_type=3&a=1" here, and then "x?user_id=0&role_type=0&a=1" after the
        // next step.
        if (argMap.containsKey("user_id") && userIdValue != null && webUrl.contains("user_id=$userIdValue")) {
            safeShareUrl = webUrl.replace("user_id=$userIdValue", "user_id=0")
        }

        if (argMap.containsKey("role_type")) {
            val roleType = argMap["role_type"]
            if (roleType != null && safeShareUrl.contains("role_type=$roleType")) {
                safeShareUrl = safeShareUrl.replace("role_type=$roleType", "role_type=0")
            }
        }

        if (argMap.containsKey("openInApp")) {
            val openInApp = argMap["openInApp"]
            if (openInApp != null && safeShareUrl.contains("openInApp=$openInApp")) {
                safeShareUrl = safeShareUrl.replace("openInApp=$openInApp", "openInApp=0")
            }
        }


        if (argMap.containsKey("school_id")) {
            val schoolId = argMap["school_id"]
            if (schoolId != null && safeShareUrl.contains("school_id=$schoolId")) {
                safeShareUrl = safeShareUrl.replace("school_id=$schoolId", "school_id=0")
            }
        }

        if (argMap.containsKey("device_uid")) {
            val deviceUid = argMap["device_uid"]
            if (deviceUid != null && safeShareUrl.contains("device_uid=$deviceUid")) {
                safeShareUrl = safeShareUrl.replace("device_uid=$deviceUid", "device_uid=0")
            }
        }

        return safeShareUrl
        
        
    }
    
    /**
     * payType 2 sends completeStr to Alipay, and any other value goes to WeChat Pay; malformed
     * JSON makes Gson throw to the caller because nothing here catches it.
     */
    fun callNativePay(context: BaseActivity, payInfo: String) {
        val builder = GsonBuilder().create()
        val payInfoBean = builder.fromJson<PayInfoBean>(
            payInfo, object : TypeToken<PayInfoBean?>() {}.type
        )
//支付方式，2支付宝，否则微信支付
        if (payInfoBean.payType == 2) {
            callAliPay(context, payInfoBean.completeStr)
        } else {
            callWxPay(context, payInfoBean)
        }
    }


    /**
     * Runs in the activity's lifecycleScope, so the work is cancelled when the activity is
     * destroyed.
     */
    private fun callAliPay(context: BaseActivity, payInfo: String) {
        context.lifecycleScope.launch {
            try {
                try {
                    val result = PayManager.payWithAlipay(context, payInfo)
                    Log.e(TAG, "callAliPay: ${result.resultStatus}  ${result.memo}")
                    Toaster.show(PayManager.getAliPayResultTip(result))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "callAliPay: ${e.message}")
                }
            } finally {
                // Runs in finally, so "refresh" is posted after success, failure, an exception or
                // cancellation.
                LiveDataBus.with("callNativePaySendMessage").postValue("refresh")
            }
        }
    }

    /**
     * Unlike the Alipay path, "refresh" is posted only after a successful launch and a non-null
     * result; a missing app or a failed send shows a toast and stops.
     */
    private fun callWxPay(context: BaseActivity, payInfoBean: PayInfoBean) {
        val api = WxApiManager.getApi()
        context.lifecycleScope.launch {
            when (PayManager.launchWxPay(api, payInfoBean)) {
                WxPayLaunchResult.NotInstalled -> {
                    Toaster.show("您的设备未安装微信客户端")
                    return@launch
                }
                WxPayLaunchResult.SendFailed -> {
                    Toaster.show("唤起微信支付失败")
                    return@launch
                }
                WxPayLaunchResult.Launched -> Unit
            }

            // A null result ends the coroutine without posting "refresh".
            PayManager.awaitWxPayResult() ?: return@launch

            LiveDataBus.with("callNativePaySendMessage").postValue("refresh")
        }
    }
    
    
    /**
     * Because && binds tighter than ||, the second check means status 1, or status 99 with
     * cerStatus 1.
     */
    fun getUserSgsStake(schoolId: Int, status: Int, cerStatus: Int): Int {
        return if (schoolId == 2) {
            0
        } else if (status == 1 || status == 99 && cerStatus == 1) {
            3
        } else if (status == 99 && cerStatus == 0) {
            1
        } else if (status == 99 && cerStatus == -1) {
            2
        } else {
            0

        }
    }

}
