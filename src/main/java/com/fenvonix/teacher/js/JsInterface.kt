/*
 * Bridges JavaScript calls from H5 pages shown in an AgentWeb web view to native behaviour of the
 * host Activity. Each @JavascriptInterface method logs its arguments. Most then return early
 * unless Check.isFastClick() is true. After that, each one starts a native screen, shows a dialog,
 * writes a KVManager flag, posts a LiveDataBus event or sends an HTTP request. WebView invokes
 * these methods on its own bridge thread rather than the UI thread, so dialog and status-bar work
 * is wrapped in jsScope.post. State is shared through KVManager keys such as userId, userSchoolId,
 * login_state and needReloadWebUrl, and several methods act only when the context is a
 * WebPageActivity, FragmentActivity or BaseActivity.
 */
package com.fenvonix.teacher.js

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.sgsClick
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsActivity
import com.fenvonix.teacher.ui.book.digital.DigitalBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.teacher.ui.book.paper.CxgBookIndexActivity
import com.fenvonix.teacher.ui.book.paper.FreeSampleBookActivity
import com.fenvonix.teacher.ui.book.style.ApplyStyleBookActivity
import com.fenvonix.teacher.ui.booklist.AddBook2BookListActivity
import com.fenvonix.teacher.ui.booklist.BookListIndexActivity
import com.fenvonix.teacher.ui.booklist.CreateTeacherBooklistActivity
import com.fenvonix.teacher.ui.booklist.UserBookListActivity
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateCourseSignInActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRandomAnswerActivity
import com.fenvonix.teacher.ui.coursecenter.interaction.InitiateRushAnswerActivity
import com.fenvonix.teacher.ui.courseresource.CourseResourceDetailActivity
import com.fenvonix.teacher.ui.courseresource.CourseResourceIndexActivity
import com.fenvonix.teacher.ui.ebook.EbookIndexActivity
import com.fenvonix.teacher.ui.event.TeachingMaterialActivity
import com.fenvonix.teacher.ui.event.TeachingSchoolActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import com.fenvonix.teacher.ui.mine.MessageReceiveSettingActivity
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.UserCouponsActivity
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity
import com.fenvonix.teacher.ui.press.PressActivity
import com.fenvonix.teacher.ui.press.PressListActivity
import com.fenvonix.teacher.util.Check
import com.fenvonix.teacher.widget.dialog.ShowSgsTipDialog
import com.drarero.base.binding.BaseActivity
import com.drarero.base.enmus.SearchTypeEnum
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.js.JsBridgeHelper
import com.drarero.base.js.JsBridgeScope
import com.drarero.base.utils.LiveDataBus
import com.drarero.base.utils.SavePicUtils
import com.fenvonix.teacher.ui.file.VideoShowActivity as VideoViewerActivity
import com.fenvonix.teacher.ui.epub.EpubBookIndexActivity
import com.drarero.model.CxResponseBean
import com.drarero.network.setting.CxgHttpLogInterceptor
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.online.ui.OnlineIndexActivity
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import com.just.agentweb.AgentWeb

/** JS 调用native 方法 */
class JsInterface(private val agent: AgentWeb, val context: Activity) {
    /**
     * Built once from the host Activity. The dialogs, the callAndroid toast and the status-bar
     * change in this class are scheduled through it instead of running directly on the JavaScript
     * bridge thread. It is also handed to JsBridgeHelper for the mini-program call.
     */
    private val jsScope = JsBridgeScope(context)

    companion object {
        private const val TAG = "JsInterface"
    }

    /**
     * Only logs the message and shows it as a toast through jsScope; nothing is returned to the
     * page.
     */
    @JavascriptInterface
    fun callAndroid(msg: String) {
        Logger.e("h5调用 JS方法 callAndroid 参数:msg=${msg} ")

        jsScope.post { Toaster.show(msg) }
    }

    private fun showTip2Sgs(tipTitle: String) {
        jsScope.post {
            MultipleChoiceDialog(context).setContentText(tipTitle)
                .setOnRightClick { context.sgsClick() }
                .show()
        }

    }

    /**
     * Called only from unLoginAction in this class. The login dialog is posted through jsScope
     * because bridge calls do not arrive on the UI thread.
     */
    private fun showTip2Login() {
        jsScope.post {
            context.showLoginDialog()
        }
    }

    /** 共享用户信息 */
    @JavascriptInterface
    fun getUserInfo(): String {
        // Returns the JSON text stored under userInfo. Both a missing key and a null result fall
        // back to the literal {}, so the page always receives an object string.
        return KVManager.getString("userInfo", "{}") ?: "{}"
    }

    /** 共享用户信息（新） */
    @JavascriptInterface
    fun getUserInfoV2(): String {
        // Same fallback as getUserInfo but reads the userInfoV2 key, so the two payloads are
        // stored and returned independently.
        return KVManager.getString("userInfoV2", "{}") ?: "{}"
    }

    /** 返回首页 */
    @JavascriptInterface
    fun backHomepage() {
        Logger.e("h5调用 JS方法 backHomepage ")
        // Gated methods in this class follow this pattern: when Check.isFastClick() returns false,
        // the call is dropped silently and nothing is reported back to the page.
        if (!Check.isFastClick()) {
            return
        }
        // Finishes only the Activity hosting this bridge; whatever screen lies beneath it in the
        // back stack becomes visible.
        context.finish()
    }

    /** 未登录: 引导用户去登录 */
    @JavascriptInterface
    fun unLoginAction() {
        Logger.e("h5调用 JS方法 unLoginAction ")
        if (!Check.isFastClick()) {
            return
        }
        // The dialog is not shown inline here; it goes through showTip2Login so it is posted via
        // jsScope.
        showTip2Login()
    }

    /** 去认证接口 */
    @JavascriptInterface
    fun unAuthenticationAction(status: String) {
        Logger.e("h5调用 JS方法 unAuthenticationAction 参数:status=${status} ")
        if (!Check.isFastClick()) {
            return
        }
        /**
         * 1=未认证，否则返回
        2=已认证审核失败
        3=已认证审核通过
         */
        when (status) {
            "1" -> jsScope.post {
                // Status 1 shows the unverified variant, and its action button dismisses the
                // dialog before calling sgsClick. Any status other than 1, 2 or 3, including an
                // empty string, falls through the when and does nothing.
                ShowSgsTipDialog(context)
                    .setStatus(ShowSgsTipDialog.CertificationStatus.UNVERIFIED)
                    .setOnActionClick {
                        it.dismiss()
                        context.sgsClick()
                    }.show()
            }

            "2" -> jsScope.post { ShowSgsTipDialog(context)
                .setStatus(ShowSgsTipDialog.CertificationStatus.FAILED)
                .setOnActionClick {
                    it.dismiss()
                    context.sgsClick()
                }.show() }

            "3" -> {
                // Status 3 needs no prompt, so sgsClick runs straight from the bridge call without
                // going through jsScope.
                context.sgsClick()
            }

        }
    }

    /**
     * Two-argument form of the authentication prompt. userSchoolInfo is a JSON object whose
     * school_name and school_id let the unverified dialog open the school search prefilled.
     */
    @JavascriptInterface
    fun unAuthenticationActionAndroid(status: String, userSchoolInfo: String) {
        Logger.e("h5调用 JS方法 unAuthenticationActionAndroid 参数:status=${status} userSchoolInfo=$userSchoolInfo")
        // An empty userSchoolInfo delegates to the one-argument overload, which applies its own
        // fast-click gate. This early return comes before the gate below, so that path is checked
        // only once.
        if (TextUtils.isEmpty(userSchoolInfo)) {
            unAuthenticationActionAndroid(status)
            return
        }
        try {
            // Parsing happens before the fast-click gate, so malformed JSON shows the
            // conversion-error toast even for calls the gate would have dropped. optString returns
            // an empty string for a missing key rather than throwing.
            val jsonObject = JSONObject(userSchoolInfo)
            val school_name = jsonObject.optString("school_name")
            val school_id = jsonObject.optString("school_id")
            if (!Check.isFastClick()) {
                return
            }
            /**
             * status
             * 1.未认证，
             * 2.已认证审核失败
             * 3.已认证审核通过
             */
            when (status) {
                "1" -> jsScope.post {
                    ShowSgsTipDialog(context)
                        .setStatus(ShowSgsTipDialog.CertificationStatus.UNVERIFIED)
                        .setOnActionClick {
                            it.dismiss()
                            // Both fields must be present to search by school. If either is empty,
                            // for example when only school_id 12 is sent, the plain
                            // UserUnSGSSearchActivity opens without a preset.
                            if (TextUtils.isEmpty(school_name) || TextUtils.isEmpty(school_id)) {
                                val intent =
                                    Intent(context, UserUnSGSSearchActivity::class.java)
                                context.startActivity(intent)
                            } else {
                                UserUnSGSSearchActivity.startBySchool(
                                    context,
                                    school_name, school_id
                                )
                            }
                        }.show()
                }

                "2" -> jsScope.post { ShowSgsTipDialog(context)
                    .setStatus(ShowSgsTipDialog.CertificationStatus.FAILED)
                    .setOnActionClick {
                        it.dismiss()
                        // Status 2 ignores the school data and behaves exactly like the
                        // one-argument overload.
                        context.sgsClick()
                    }.show() }

                "3" -> {
                    context.sgsClick()
                }

            }
        } catch (e: Exception) {
            // Catches the JSONException from the constructor, and anything thrown synchronously by
            // the status 3 branch; only the message is logged before the generic toast.
            Logger.e("unAuthenticationAction: " + e.message)
            Toaster.show("参数转换异常,请联系管理员")
        }
    }

    /** 去认证接口(新) */
    @JavascriptInterface
    fun unAuthenticationActionAndroid(status: String) {
        Logger.e("h5调用 JS方法 unAuthenticationActionAndroid ")
        if (!Check.isFastClick()) {
            return
        }

        // Same status mapping as unAuthenticationAction: 1 and 2 show the two dialog variants, 3
        // calls sgsClick directly, and anything else is ignored.
        when (status) {
            "1" -> jsScope.post {
                ShowSgsTipDialog(context)
                    .setStatus(ShowSgsTipDialog.CertificationStatus.UNVERIFIED)
                    .setOnActionClick {
                        it.dismiss()
                        context.sgsClick()
                    }.show()
            }

            "2" -> jsScope.post { ShowSgsTipDialog(context)
                .setStatus(ShowSgsTipDialog.CertificationStatus.FAILED)
                .setOnActionClick {
                    it.dismiss()
                    context.sgsClick()
                }.show() }


            "3" -> {
                context.sgsClick()
            }
        }

    }

    /**
     * status is not read; every call that passes the gate goes straight to sgsClick without a
     * dialog.
     */
    @JavascriptInterface
    fun go2AuthenticationNoDialogAction(status: String) {
        Logger.e("h5调用 JS方法 go2AuthenticationNoDialogAction ")
        if (!Check.isFastClick()) {
            return
        }
        context.sgsClick()
    }

    @JavascriptInterface
    fun toSelectionBook() {
        Logger.e("h5调用 JS方法 toSelectionBook ")
        if (!Check.isFastClick()) return

        // Only a WebPageActivity host can handle this, and with any other Activity type the call
        // is a silent no-op. Because context is a val, the is-check smart-casts it for the call.
        if (context is WebPageActivity) {
            context.toSelectionBook()
        }
    }

    /** 去直播更多页面 */
    @JavascriptInterface
    fun checkLiveMorePageAction(pressId: String?, pressName: String?) {
        Logger.e("h5调用 JS方法 checkOnlineTrainAction 参数:pressId=${pressId} pressName=${pressName}")
        if (!Check.isFastClick()) return
        // pressName is not forwarded. The live list opens with pressId, which may be null, plus
        // the fixed value 4.
        LiveIndexActivity.startActivity(context, pressId, "4")
    }

    /** 去在线实训更多页面 */
    @JavascriptInterface
    fun checkOnlineTrainMorePageAction(pressId: String, pressName: String) {
        Logger.e("h5调用 JS方法 checkOnlineTrainMorePageAction")
        if (!Check.isFastClick()) return
        // Both pressId and pressName are ignored; the online index opens with no extras, exactly
        // as checkMoreOnlineCourseAction does.
        context.startActivity(Intent(context, OnlineIndexActivity::class.java))

    }

    /** 去所有出版商列表页 */
    @JavascriptInterface
    fun checkMorePressAction() {
        Logger.e("h5调用 JS方法 checkMorePressAction")
        if (!Check.isFastClick()) return

        val intent = Intent(context, PressListActivity::class.java)
        context.startActivity(intent)

    }

    /** 去教材列表页 */
    @JavascriptInterface
    fun checkMoreTextbookAction() {
        Logger.e("h5调用 JS方法 checkMoreTextbookAction")
        if (!Check.isFastClick()) return

        val intent = Intent(context, CxgBookIndexActivity::class.java)
        context.startActivity(intent)
    }

    /** 打开出版商网页 */
    @JavascriptInterface
    fun checkPressPageAction(pressId: String?, pressName: String?, webUrl: String) {
        Logger.e("h5调用 JS方法 checkPressPageAction 参数:pressId=${pressId} pressName=${pressName} webUrl=${webUrl}")
        if (!Check.isFastClick()) return

        // A null pressName becomes an empty title. The argument order is title first, then URL,
        // with both trailing flags false.
        WebPageActivity.startActivity(
            context,
            pressName ?: "",
            webUrl,
            false,
            false
        )
    }

    /** 去在线实训详情 */
    @JavascriptInterface
    fun checkOnlineCourseDetailAction(onlineCourseId: String) {
        Logger.e("h5调用 JS方法 checkOnlineCourseDetailAction 参数:onlineCourseId=${onlineCourseId} ")
        if (!Check.isFastClick()) return

        // toInt() throws NumberFormatException for an empty or non-numeric id such as abc, and
        // nothing in this method catches it.
        OnlineCourseDetailsActivity.start(
            context, onlineCourseId.toInt(), "在线课程"
        )
    }

    /** 去在线实训列表页 */
    @JavascriptInterface
    fun checkMoreOnlineCourseAction(activityId: String?) {
        Logger.e("h5调用 JS方法 checkMoreOnlineCourseAction ")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, OnlineIndexActivity::class.java))
    }

    /** 去直播详情 */
    @JavascriptInterface
    fun checkLiveDetailAction(liveId: String?) {
        Logger.e("h5调用 JS方法 checkLiveDetailAction 参数:liveId=${liveId} ")
        if (!Check.isFastClick()) return
        // A null liveId opens nothing; the let block runs only for a non-null id.
        liveId?.let {
            LiveDetailActivity.startActivity(context, liveId)
        }
    }

    /** 去直播列表页 */
    @JavascriptInterface
    fun checkMoreLiveDetailAction(activityId: String?) {
        Logger.e("h5调用 JS方法 checkMoreLiveDetailAction ")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, LiveIndexActivity::class.java))
    }

    /** 去课程资源-课件详情 */
    @JavascriptInterface
    fun checkCoursewareDetailAction(resourceId: String) {
        Logger.e("h5调用 JS方法 checkCoursewareDetailAction 参数:resourceId=${resourceId}")
        if (!Check.isFastClick()) return
        CourseResourceDetailActivity.startActivity(context, resourceId)
    }

    /** 去课程资源-课件列表页 */
    @JavascriptInterface
    fun checkMoreCoursewareAction() {
        Logger.e("h5调用 JS方法 checkMoreCoursewareAction ")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, CourseResourceIndexActivity::class.java))
    }

    /** 去第二次教材详情 */
    @JavascriptInterface
    fun checkTextbookDetailAction(isbn: String, pressId: String?, pressName: String?, flashId: String?, index: Int) {
        Logger.e("h5调用 JS方法 checkTextbookDetailAction 参数:isbn=${isbn}")
        if (!Check.isFastClick()) return
        // The page's index is shifted by one before passing, so index 0 arrives as 1. The source
        // value 2 and the title match checkTextbookDetailAction1, which additionally forwards
        // bookId.
        BookDetailActivity.startActivity(
            context,
            isbn,
            "2",
            "第二次教材巡展",
            index + 1
        )
    }

    /** 去第二次教材详情 */
    @JavascriptInterface
    fun checkTextbookDetailAction1(bookId: Int, isbn: String, index: Int) {
        Logger.e("h5调用 JS方法 checkTextbookDetailAction1 参数:bookId=${bookId}  isbn=$isbn")
        if (!Check.isFastClick()) return

        BookDetailActivity.startActivity(
            context,
            isbn,
            "2",
            "第二次教材巡展",
            index + 1,
            bookId
        )
    }


    /**去第二次教材详情列表页
     *
     * @param activityId String
     * @param tabType Int
     */
    @JavascriptInterface
    fun checkMoreTextbookAction(activityId: String?, tabType: Int) {
        Logger.e("h5调用 JS方法 checkSchoolTeachingAchievementsAction 参数:activityId=${activityId} tabType=${tabType}")
        if (!Check.isFastClick()) return
        // Logged-in users get their stored school id, which becomes 0 if it was never stored;
        // logged-out users get the fixed value 2. For example, login_state true with userSchoolId
        // 37 yields schoolId 37.
        val schoolId = if (KVManager.getBoolean("login_state", false)) {
            KVManager.getInt("userSchoolId", 0).toString()
        } else {
            "2"
        }
        val userId = KVManager.getInt("userId", 0)

        // The URL is assembled from the stored userId (0 when absent), the constant 1, activityId,
        // schoolId, the constant 1 and tabType as text, so tabType 3 is passed as 3.
        val moreBookNewUrl = AppSkipUrlUtil.getMoreBookUrlWithTabType(
            userId.toString(),
            1.toString(),
            activityId,
            schoolId,
            "1",
            tabType.toString()
        )
        // Compared with checkSchoolTeachingAchievementsAction, this call passes true instead of
        // false as the second flag and 1 instead of 0 as the last argument.
        TeachingMaterialActivity.startActivity(
            context,
            "教材-更多",
            moreBookNewUrl,
            false,
            true,
            activityId,
            1
        )

    }

    /**学校教学成果展详情
     * @param activityId String
     * @param schoolId String
     */
    @JavascriptInterface
    fun checkSchoolTeachingAchievementsAction(activityId: String?, schoolId: String) {
        Logger.e("h5调用 JS方法 checkSchoolTeachingAchievementsAction 参数:activityId=${activityId} schoolId=${schoolId}")
        if (!Check.isFastClick()) return
        // Unlike the textbook list, schoolId comes from the page rather than from KVManager;
        // userId still defaults to 0 when absent.
        val userId = KVManager.getInt("userId", 0)
        val moreBookNewUrl =
            AppSkipUrlUtil.getSchoolDetailUrl(
                userId.toString(),
                1.toString(),
                activityId,
                schoolId
            )

        TeachingMaterialActivity.startActivity(
            context,
            "教学成果展",
            moreBookNewUrl,
            false,
            false,
            activityId,
            0
        )

    }

    /**去教学成果展列表页
     *
     * @param activityId String
     *
     **/
    @JavascriptInterface
    fun checkMoreSchoolTeachingAchievementsAction(activityId: String) {
        Logger.e("h5调用 JS方法 checkMoreSchoolTeachingAchievementsAction 参数:activityId=${activityId} ")
        if (!Check.isFastClick()) return
        // activityId goes straight to TeachingSchoolActivity; no URL is built here.
        TeachingSchoolActivity.startAct(context, activityId)

    }

    /** 修改推荐数据 */
    @JavascriptInterface
    fun adjustRecommendDataAction() {
        Logger.e("h5调用 JS方法 adjustRecommendDataAction ")
        if (!Check.isFastClick()) return
        // Uses the same entry as go2AuthenticationNoDialogAction: a gated sgsClick with no dialog.
        context.sgsClick()
    }

    /** 去出版商详情页 */
    @JavascriptInterface
    fun checkPressDetailAction(pressId: String, pressName: String) {
        Logger.e("h5调用 JS方法 checkMajorDetailAction 参数:pressId=${pressId} pressName=${pressName}")
        if (!Check.isFastClick()) return
        PressActivity.startAct(context, pressId, pressName)
    }

    /** 去专业详情页 */
    @JavascriptInterface
    fun checkMajorDetailAction(majorId: String?, majorName: String?) {
        Logger.e("h5调用 JS方法 checkMajorDetailAction 参数:majorId=${majorId} majorName=${majorName}")
    }

    /** 去邀请其它老师页面（分享出去） */
    @JavascriptInterface
    fun ebookInviteUserAction() {
        Logger.e("h5调用 JS方法 ebookInviteUserAction ")
        if (!Check.isFastClick()) return

        // Sharing is delegated to the hosting WebPageActivity; with any other host nothing
        // happens.
        if (context is WebPageActivity) {
            context.onJsShareClick()
        }
    }

    /** 去选地址接口 */
    @JavascriptInterface
    fun chooseUserAddress() {
        Logger.e("h5调用 JS方法 chooseUserAddress ")
        if (!Check.isFastClick()) return

        // Address selection is handled by WebPageActivity; with another host Activity the request
        // is ignored.
        if (context is WebPageActivity) {
            context.chooseUserAddress()
        }
    }

    /** 去优惠券页面 */
    @JavascriptInterface
    fun checkUserCouponAction() {
        Logger.e("h5调用 JS方法 checkUserCouponAction ")
        if (!Check.isFastClick()) return
        // The 1 passed here is a fixed argument of UserCouponsActivity.start, not a value from the
        // page.
        UserCouponsActivity.start(context, 1)
    }

    /** 去电子书首页 */
    @JavascriptInterface
    fun checkEbookHomepageAction() {
        Logger.e("h5调用 JS方法 checkEbookHomepageAction ")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, EpubBookIndexActivity::class.java))
    }

    /** 更多课堂动态 */
    @JavascriptInterface
    fun checkMoreDynamicAction() {
        Logger.e("h5调用 JS方法 checkMoreDynamicAction ")
        // No gate: every call shows the same fixed toast and does nothing else, as
        // uploadDytomicAction does.
        Toaster.show("当前内容已下架")
    }

    /**教师发布数字故事（视频播放）
     * */
    @JavascriptInterface
    fun checkVideoAction(videoUrl: String) {
        Logger.e("h5调用 JS方法 checkVideoAction 参数:${videoUrl}")
        if (!Check.isFastClick()) return
        VideoViewerActivity.startAct(context, videoUrl)
    }

    /** 申请样书接口
     */
    @JavascriptInterface
    fun applyTextbookAction(isbn: String) {
        Logger.e("h5调用 JS方法 applyTextbookAction 参数:isbn:$isbn ")
        if (!Check.isFastClick()) return
        ApplyStyleBookActivity.startActivity(context, isbn)
    }

    /** 上传点赞动态接口 */
    @JavascriptInterface
    fun uploadDytomicAction() {
        Logger.e("h5调用 JS方法 uploadDytomicAction ")
        Toaster.show("当前内容已经下架")
    }

    /** 打开一个新非Tab界面的网页 */
    @JavascriptInterface
    fun openNewPage(webUrl: String, webTitle: String, share: Boolean) {
        Logger.e("h5调用 JS方法 openNewPage 参数:webUrl=${webUrl} webTitle =${webTitle} share:${share}")
        if (!Check.isFastClick()) return
        // share comes straight from the page and is passed as the last flag. The title comes
        // before the URL, which is the reverse of this method's parameter order.
        WebPageActivity.startActivity(
            context,
            webTitle,
            webUrl,
            false,
            share
        )
    }

    /** 打开视频界面 */
    @JavascriptInterface
    fun openVideoShowPage(videoUrl: String) {
        Logger.e("h5调用 JS方法 openVideoShowPage 参数:videoUrl=$videoUrl")
        if (!Check.isFastClick()) return

        VideoViewerActivity.startAct(context, videoUrl)
    }

    /** 返回上一页 */
    @JavascriptInterface
    fun popToLastPageAction() {
        Logger.e("h5调用 JS方法 popToLastPageAction ")
        // Unlike backHomepage, this finish has no fast-click gate, so every call finishes the
        // Activity immediately.
        context.finish()
    }

    /** 完成积分任务 */
    @JavascriptInterface
    fun getActivityTaskIdAction(title: String, points: Int) {
        Logger.e("h5调用 JS方法 getActivityTaskIdAction 参数:title = $title points=$points ")
        // A points value of 0 skips the dialog entirely; any other value, negative ones included,
        // shows it.
        if (points == 0) {
            return
        }
        try {
            // The try only surrounds scheduling the block. The code inside runs later through
            // jsScope, outside this catch.
            jsScope.post {
                val dialog = CompleteTaskDialog(context, points, title)
                // Confirming the completion dialog opens the task center on top of the current
                // screen.
                dialog.setOnConfirmClickListener {
                    val intent = Intent(context, TaskCenterActivity::class.java)
                    context.startActivity(intent)
                }
                dialog.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 直接分享到其它app */
    @JavascriptInterface
    fun share2OtherApp(shareTitle: String, shareDescription: String, shareUrl: String) {
        Logger.e("h5调用 JS方法 share2OtherApp 参数:shareTitle = $shareTitle shareDescription=$shareDescription shareUrl=$shareUrl")
        if (!Check.isFastClick()) return
        // The share sheet is shown through supportFragmentManager, so a FragmentActivity host is
        // required and other hosts ignore the call. The last newInstance argument is always empty
        // here.
        if (context is FragmentActivity) {
            ShareDialogFragment.newInstance(shareTitle, shareDescription, shareUrl, "")
                .show(context.supportFragmentManager, "shareDialog")
        }
    }

    /** 刷新上个页面 */
    @JavascriptInterface
    fun reloadPreviousPageAction() {
        Logger.e("h5调用 JS方法 reloadPreviousPageAction ")
        if (!Check.isFastClick()) return
        // Only sets the needReloadWebUrl flag; any reload happens in whichever screen later reads
        // that key.
        KVManager.put("needReloadWebUrl", true)
    }

    /** 将当前页面的一张图片保存到本地相册 */
    @JavascriptInterface
    fun saveImageAction(imageUrl: String) {
        Logger.e("h5调用 JS方法 saveImageAction 参数:imageUrl = $imageUrl ")
        if (!Check.isFastClick()) return
        // The file name comes from the current millisecond count, so a count of 1234 gives
        // 1234.png.
        val picName = System.currentTimeMillis().toString() + ".png"
        SavePicUtils.saveImageToGallery(context, imageUrl, picName)
    }

    /** 调用原生支付界面功能 */
    @JavascriptInterface
    fun callNativePay(payInfo: String) {
        Logger.e("h5调用 JS方法 callNativePay 参数:payInfo = $payInfo ")
        if (!Check.isFastClick()) return
        // Payment runs only with a BaseActivity host; payInfo is passed through unparsed.
        if (context is BaseActivity) {
            CxBusinessUtils.callNativePay(context, payInfo)
        }
    }

    /** 调用高顿微信小程序 */
    @JavascriptInterface
    fun callGaoDunWxMiniApp(resourceId: String, isFree: Int, name: String) {
        Logger.e("h5调用 JS方法 callTeacherSetPushMessageTagAction 参数:resourceId = $resourceId isFree=$isFree name= $name")
        if (!Check.isFastClick()) return
        // isFree is inverted into the boolean argument: 0 passes true, and any other value, such
        // as 1, passes false.
        CxBusinessUtils.callGaoDunWXMiniApp(context, resourceId, isFree == 0, name)

    }

    /** 调用老师端设置推送标签 */
    @JavascriptInterface
    fun callTeacherSetPushMessageTagAction() {
        Logger.e("h5调用 JS方法 callTeacherSetPushMessageTagAction ")
        if (!Check.isFastClick()) return
        //当前页面可以设置标签 回到上一页面 刷新当前界面
        KVManager.put("needReloadWebUrl", true)
        // The flag is written before the settings screen starts, so it is already set by the time
        // the user comes back.
        context.startActivity(Intent(context, MessageReceiveSettingActivity::class.java))
    }

    /** 新书搜索 */
    @JavascriptInterface
    fun callNewBookSearchAction() {
        Logger.e("h5调用 JS方法 callNewBookSearchAction ")
        if (!Check.isFastClick()) return
        // Opens the search results screen preset to the new-book type id from SearchTypeEnum.
        SearchTempPageActivity.startSearchResultActivity(context, SearchTypeEnum.NEW_BOOK.typeId)
    }

    /**
     * 调用微信小程序-优惠礼包
     */
    @JavascriptInterface
    fun callWxMiniAppWithGiftBagId(dataId: Int) {
        Logger.e("h5调用 JS方法 callWxMiniAppWithGiftBagId 参数:dataId = $dataId")
        if (!Check.isFastClick()) return
        CxBusinessUtils.callWxMiniAppWithGiftBagId(context, dataId)
    }

    /**
     * 调用书单列表功能
     */
    @JavascriptInterface
    fun callBookListIndexPageAction() {
        Logger.e("h5调用 JS方法 callBookListIndexPageAction ")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, BookListIndexActivity::class.java))
    }

    /**
     * 创建老师书单
     */
    @JavascriptInterface
    fun createTeacherBookList(bookListId: Int) {
        Logger.e("h5调用 JS方法 createTeacherBookList 参数:bookListId = $bookListId")
        if (!Check.isFastClick()) return
        // The 1 after bookListId is fixed here, while bookListId comes from the page unchanged.
        CreateTeacherBooklistActivity.start(context, bookListId, 1)
    }

    /**
     * 添加教材进入书单
     */
    @JavascriptInterface
    fun addBook2BookList(bookListId: Int) {
        Logger.e("h5调用 JS方法 addBook2BookList 参数:bookListId = $bookListId")
        if (!Check.isFastClick()) return
        AddBook2BookListActivity.start(context, bookListId)
    }

    /**进入原生教师个人书单中心
     * */
    @JavascriptInterface
    fun openUserCollectBookList() {
        Logger.e("h5调用 JS方法 openUserCollectBookList")
        if (!Check.isFastClick()) return
        // Always opens the user book list screen at position 1, whatever the page shows.
        UserBookListActivity.startForPos(context, 1)
    }

    /**进入原生电子书首页
     * */
    @JavascriptInterface
    fun openEBookIndex() {
        Logger.e("h5调用 JS方法 openEBookIndex")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, EbookIndexActivity::class.java))
    }

    /**进入原生任务中心*/
    @JavascriptInterface
    fun openTaskCenter() {
        Logger.e("h5调用 JS方法 openTaskCenter")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, TaskCenterActivity::class.java))
    }

    /**设置状态栏颜色
     */
    @JavascriptInterface
    fun setStakeBarColor(color: String) {
        Logger.e("h5调用 JS方法 setStakeBarColor 参数:color = $color")
        jsScope.post {
            // The color string is handed to ImmersionBar unchanged. The call is posted through
            // jsScope because it changes window state of the Activity.
            ImmersionBar.with(context)
                .statusBarColor(color)
                .init()
        }
    }

    /**添加自有资源到课程成功
     * */
    @JavascriptInterface
    fun addRes2CourseSuccess(courseCode: String?) {
        Logger.e("h5调用 JS方法 addRes2CourseSuccess")
        if (!Check.isFastClick()) return
        // Observers of the h5AddRes2CourseSuccess key receive the course code, which may be null.
        LiveDataBus.with("h5AddRes2CourseSuccess").postValue(courseCode)

    }

    /**刷新课程详情讨论列表
     * */
    @JavascriptInterface
    fun refreshCourseDiscussList() {
        Logger.e("h5调用 JS方法 refreshCourseDiscussList")
        if (!Check.isFastClick()) return
        // Carries the fixed value success under refreshCourseDetailsDiscussList, so observers
        // cannot tell one call from another.
        LiveDataBus.with("refreshCourseDetailsDiscussList").postValue("success")
    }

    /**H5跳转至免费试读书页面
     * */
    @JavascriptInterface
    fun callFreeStyleBookPage() {
        Logger.e("h5调用 JS方法 callFreeStyleBookPage")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, FreeSampleBookActivity::class.java))
    }

    /**H5跳转至数字教材详情页面
     * */
    @JavascriptInterface
    fun openDigitalBookDetailPage(digitalLinkCode: String) {
        Logger.e("h5调用 JS方法 openDigitalBookDetailPage 参数:digitalLinkCode:$digitalLinkCode")
        // The one-argument form always passes true for onlyShow. Neither overload has a fast-click
        // gate, so repeated calls each open a screen.
        DigitalBookDetailsActivity.start(context, digitalLinkCode, true)

    }

    /**H5跳转至数字教材详情页面
     * 参数onlyShow控制原生激活状态 true 才激活状态显示，否则在数字教材首页--未激活
     * */
    @JavascriptInterface
    fun openDigitalBookDetailPage(digitalLinkCode: String, onlyShow: Boolean) {
        Logger.e("h5调用 JS方法 openDigitalBookDetailPage 参数:digitalLinkCode:$digitalLinkCode" + " " + " onlyShow:$onlyShow")
        DigitalBookDetailsActivity.start(context, digitalLinkCode, onlyShow)
    }

    /**h5通知数字教材激活成功
     * */
    @JavascriptInterface
    fun postActiveDigitalBookSuccessNotify() {
        Logger.e("h5调用 JS方法 postActiveDigitalBookSuccessNotify")
        // Unlike the other LiveDataBus posts here, this one requests the String-typed channel for
        // its key.
        LiveDataBus.with("activate_digital_book_success", String::class.java)
            .postValue("success")
    }

    /**H5跳转至数字教材更多列表页面
     * */
    @JavascriptInterface
    fun openMoreDigitalBookListPage() {
        Logger.e("h5调用 JS方法 openMoreDigitalBookListPage")
        if (!Check.isFastClick()) return
        context.startActivity(Intent(context, DigitalBookIndexActivity::class.java))
    }

    /**H5跳转至发起互动页面
     * */
    @JavascriptInterface
    fun initiateInteractionPage(interactionType: Int, courseId: Int) {
        Logger.e("h5调用 JS方法 initiateInteractionPage 参数:interactionType:$interactionType  courseId:$courseId")
        // A courseId of 0 is treated as missing and rejected before the type is looked at. Types
        // 1, 2 and 3 then choose rush answer, random answer and sign-in, and any other type shows
        // an error toast.
        if (courseId == 0) {
            Toaster.show("发起互动关键参数丢失")
            return
        }
        when (interactionType) {
            1 -> InitiateRushAnswerActivity.start(context, courseId)
            2 -> InitiateRandomAnswerActivity.start(context, courseId)
            3 -> InitiateCourseSignInActivity.start(context, courseId)
            else -> {
                Toaster.show("发起互动关键参数有误")
            }
        }
    }

    /**h5同步当前课程进度 给 学生
     *courseId 课程id
     *progressInfo  教材进度信息（json字符串）
     * */
    @JavascriptInterface
    fun syncCurrentProgress2Student(courseId: String, progressInfo: String) {
        Logger.e("h5调用 JS方法 syncCurrentProgress2Student 参数:courseId:$courseId  progressInfo:$progressInfo")

        // Rejects an empty or 0 course id, and the literal text undefined that a page can send for
        // a missing value; in each case only a toast is shown.
        if (courseId.isEmpty() || courseId == "0" || progressInfo == "undefined") {
            Toaster.show("同步数字教材进度出错,课程关键参数丢失")
            return
        }
        // Only a BaseActivity host sends the request, since the coroutine runs in its
        // lifecycleScope, which is cancelled when that lifecycle is destroyed.
        if (context is BaseActivity) {
            context.lifecycleScope.launch {
                // A new client with the logging interceptor is built on every call rather than
                // reused.
                val okHttpClient = OkHttpClient().newBuilder()
                    .addInterceptor(CxgHttpLogInterceptor())
                    .build()

                val userId = KVManager.getInt("userId", 0)


                // The form carries the stored user id (0 when absent), role_type 1, the course id
                // as course_teacher_id, and progressInfo unchanged as data.
                val requestBody =
                    FormBody.Builder().add("user_id", userId.toString()).add("role_type", "1")
                        .add("course_teacher_id", courseId).add("data", progressInfo).build()

                val requestInfo =
                    Request.Builder().url("https://api.example/app/v5.Digital/saveStudyProgressMessage")
                        .post(requestBody)
                        .build()

                try {
                    // Stops before any network work if the host is already finishing or destroyed.
                    if (context.isFinishing || context.isDestroyed) return@launch

                    // execute() blocks, so it runs on Dispatchers.IO. The response is then handled
                    // in a nested Main context, where the toasts are shown.
                    withContext(Dispatchers.IO) {
                        val response = okHttpClient.newCall(requestInfo).execute()
                        withContext(Dispatchers.Main)
                        {
                            if (response.isSuccessful) {
                                val json = response.body?.string()
                                if (json.isNotNullOrEmpty()) {
                                    val gson = GsonBuilder().create()
                                    // The body is parsed as CxResponseBean<Any>. Code 200 counts
                                    // as success, and any other code shows the server message as
                                    // the toast.
                                    val cxResponseBean =
                                        gson.fromJson<CxResponseBean<Any>>(
                                            json,
                                            object :
                                                TypeToken<CxResponseBean<Any>>() {}.type
                                        )

                                    if (cxResponseBean.code == 200) {
                                        Toaster.show("同步成功")
                                    } else {

                                        Toaster.show(cxResponseBean.message)
                                    }
                                } else {
                                    // A successful status with an empty or null body is still
                                    // reported as a failure.
                                    Toaster.show("同步进度出错，请稍后再试")
                                }
                            } else {
                                // A non-2xx response is closed here. On the success path, reading
                                // the body with string() consumes and closes it.
                                response.close()
                                Toaster.show("同步进度出错，请稍后再试")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Network failures and Gson parse errors all end here with the same generic
                    // toast.
                    Logger.e("同步进度出错: " + e.message)
                    Toaster.show("同步进度出错，请稍后再试")
                }
            }

        }
    }


    /**数字教材课程详情—》打开微信小程序
     * */
    @JavascriptInterface
    fun webCallWxMineApp(appName: String, shinkUrl: String, appType: Int) {
        // No log and no fast-click gate. The arguments and the app id from AppSettings go straight
        // to JsBridgeHelper together with jsScope.
        JsBridgeHelper.webCallWxMineApp(
            jsScope,
            context,
            AppSettings.wxAppId,
            appName,
            shinkUrl,
            appType
        )
    }

    /**显示分享菜单
     * */
    @JavascriptInterface
    fun showShareMenu() {
        Logger.e("h5调用 JS方法 showShareMenu ")
        if (!Check.isFastClick()) return
        if (context is WebPageActivity) {
            // Show and hide act only on a WebPageActivity host. Both are gated, so a hide sent
            // right after a show is dropped if Check.isFastClick() returns false for it.
            context.showShareMenu()
        }
    }

    /**隐藏分享菜单
     * */
    @JavascriptInterface
    fun hideShareMenu() {
        Logger.e("h5调用 JS方法 hideShareMenu ")
        if (!Check.isFastClick()) return

        if (context is WebPageActivity) {
            context.hideShareMenu()
        }
    }

}
