/*
 * Serves as the bridge a WebView page calls through @JavascriptInterface methods, turning each
 * call into an Android action: usually starting an activity, and sometimes showing a toast or a
 * share dialog, or only logging. Most methods act only when Check.isFastClick() returns true, so a
 * call that fails that check does nothing. Arguments arrive from the page as strings and are
 * forwarded unchanged, defaulted with orEmpty, or parsed with toInt. Some methods cast the held
 * context to Activity, FragmentActivity or TeachingMaterialActivity, so which calls work depends
 * on the host that created this object.
 */
package com.fenvonix.student.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.fenvonix.student.ui.courseware.CourseWareDetailActivity
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity
import com.fenvonix.student.ui.event.PaySuccessActivity
import com.fenvonix.student.ui.event.ReceiveAwardActivity
import com.fenvonix.teacher.ui.event.TeachingMaterialActivity
import com.fenvonix.teacher.ui.event.TeachingSchoolActivity
import com.fenvonix.student.ui.activity.homepage.teacher.flash.MoreFlashActivity
import com.fenvonix.student.ui.press.SearchPressActivity
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity
import com.fenvonix.teacher.ui.liveroom.LiveIndexActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity
import com.fenvonix.student.ui.press.MajorBookActivity
import com.fenvonix.teacher.ui.press.PressActivity
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity
import com.fenvonix.teacher.ui.book.paper.ExcellentBookActivity
import com.fenvonix.teacher.ui.common.ShareDialogFragment
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import com.fenvonix.teacher.ui.mine.UserCouponsActivity
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.online.ui.OnlineIndexActivity
import com.fenvonix.teacher.util.Check
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings

/**
 * context is used both to build intents and as the host for casts, so a non-Activity context
 * supports only the methods that call startActivity or startAct on it.
 */
class CxJsManager(val context: Context) {

    companion object {
        /**
         * Tag used by every Log.e call in this class.
         */
        const val TAG = "CxJs"
    }

    @JavascriptInterface
    fun callAndroid(msg: String?) {
        // A null message is ignored. The toast is posted through runOnUiThread because JavaScript
        // interface methods are invoked on a WebView background thread, not the UI thread; this
        // cast requires an Activity host.
        if (msg != null) {
            (context as Activity).runOnUiThread {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
        }
    }

    @JavascriptInterface
    fun insureSuccessCallBack() {
        // Only logs; no action is taken.
        Log.e(TAG, "insureSuccessCallBack")
    }

    @JavascriptInterface
    fun backHomepage() {
        if (Check.isFastClick()) {
            // When the host is not an Activity, nothing is closed.
            if (context is Activity) {
                context.finish()
            }
        }
    }

    @JavascriptInterface
    fun unLoginAction() {
        if (Check.isFastClick()) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    @JavascriptInterface
    fun unAuthenticationAction(stake: String) {
        // Only logs the value it receives.
        Log.e(TAG, "unAuthenticationAction: $stake")
    }

    @JavascriptInterface
    fun toSelectionBook() {
        Log.e(TAG, "toSelectionBook: ")
    }

    @JavascriptInterface
    fun gotoWriteAddressAction(supportId: String?, activityPressId: String?) {
        if (Check.isFastClick()) {
            // Passes activityPressId before supportId, the reverse of this method's own parameter
            // order.
            ReceiveAwardActivity.startAct(context, activityPressId, supportId)
        }
    }

    @JavascriptInterface
    fun gotoCheckGiftAction(supportId: String?, activityPressId: String?) {
        // Both ids are only logged; PaySuccessActivity is started without them.
        Log.e(TAG, "gotoCheckGiftAction: $supportId   $activityPressId")
        if (Check.isFastClick()) {
            PaySuccessActivity.startActivity(context)
        }
    }

    @JavascriptInterface
    fun checkFlashVideoAction(flashId: String?, curPage: String?, currentItem: String?) {
        if (Check.isFastClick()) {
            // Identical to checkPressFlashVideoAction except that the last argument is an empty
            // string instead of pressId.
            QuickBookActivity.startActivityFromActivity(
                context, "4", curPage, currentItem, flashId, "4", ""
            )
        }
    }

    @JavascriptInterface
    fun checkPressFlashVideoAction(
        flashId: String?, curPage: String?, currentItem: String?, pressId: String?
    ) {
        if (Check.isFastClick()) {
            QuickBookActivity.startActivityFromActivity(
                context, "4", curPage, currentItem, flashId, "4", pressId
            )
        }
    }

    @JavascriptInterface
    fun checkFlashVideoMorePageAction(pressId: String?, pressName: String?) {
        if (Check.isFastClick()) {
            // Forwards both press arguments plus the fixed "4".
            MoreFlashActivity.start(
                context, pressId, pressName, "4"
            )
        }
    }

    /**
     * 查看优秀教材
     */
    @JavascriptInterface
    fun checkExcellecntTextbookMorePageAction(pressId: String?, pressName: String?) {
        if (Check.isFastClick()) {
            // Starts ExcellentBookActivity with a plain intent that carries neither argument.
            context.startActivity(Intent(context, ExcellentBookActivity::class.java))
        }
    }

    /**
     * 查看直播
     */
    @JavascriptInterface
    fun checkLiveAction(liveId: String?) {
        if (Check.isFastClick()) {
            // A null liveId becomes "" through orEmpty.
            LiveDetailActivity.startActivity(context, liveId.orEmpty())
        }
    }

    /**
     * 查看直播更多
     */
    @JavascriptInterface
    fun checkLiveMorePageAction(pressId: String?, pressName: String?) {
        if (Check.isFastClick()) {
            // Forwards pressId with the fixed "4"; pressName is not passed on.
            LiveIndexActivity.startActivity(
                context, pressId, "4"
            )
        }
    }

    /**
     * 查看在线课程详情
     */
    @JavascriptInterface
    fun checkOnlineTrainAction(trainId: String?) {
        if (Check.isFastClick()) {
            // A null trainId skips the launch entirely.
            if (trainId != null) {
                // toInt throws NumberFormatException for text such as "12a" or "", and nothing
                // here catches it.
                val id = trainId.toInt()
                OnlineCourseDetailsActivity.start(context, id, "在线课程")
            }
        }
    }

    /**
     * 查看在线课程更多
     */
    @JavascriptInterface
    fun checkOnlineTrainMorePageAction(pressId: String?, pressName: String?) {
        // The arguments are only logged; the online index is opened without them.
        Log.e(TAG, "checkOnlineTrainMorePageAction: $pressId $pressName")
        if (Check.isFastClick()) {
            context.startActivity(Intent(context, OnlineIndexActivity::class.java))
        }
    }

    /**
     * 查看更多出版社
     */
    @JavascriptInterface
    fun checkMorePressAction() {
        if (Check.isFastClick()) {
            context.startActivity(Intent(context, SearchPressActivity::class.java))
        }
    }

    /**
     * 查看更多教材
     */
    @JavascriptInterface
    fun checkMoreTextbookAction() {
        if (Check.isFastClick()) {
            context.startActivity(Intent(context, SearchTextbookV2Activity::class.java))
        }
    }


    @JavascriptInterface
    fun checkPressPageAction(pressId: String, pressName: String) {
        if (Check.isFastClick()) {
            PressActivity.startAct(context, pressId, pressName)
        }
    }

    /**
     * 查看专业教材
     */
    @JavascriptInterface
    fun checkMajorTextbookAction(
        pressId: String, majorId: String, majorName: String?
    ) {
        if (Check.isFastClick()) {
            // "" + pressId yields the same string; majorId must parse as an Int (for example "7"
            // gives 7) or toInt throws NumberFormatException.
            MajorBookActivity.startAct(context, "" + pressId, "", "4", majorId.toInt(), majorName)
        }
    }

    /**
     * 查看在线课程
     */
    @JavascriptInterface
    fun checkOnlineCourseDetailAction(onlineCourseId: String) {
        if (Check.isFastClick()) {
            // Unlike checkOnlineTrainAction there is no null check; the id must parse as an Int or
            // toInt throws.
            OnlineCourseDetailsActivity.start(context, onlineCourseId.toInt(), "在线课程")
        }
    }

    /**
     * 查看更多在线课程
     */
    @JavascriptInterface
    fun checkMoreOnlineCourseAction(activityId: String?) {
        // activityId is only logged.
        Log.e(TAG, "checkMoreOnlineCourseAction: $activityId")
        if (Check.isFastClick()) {
            context.startActivity(Intent(context, OnlineIndexActivity::class.java))
        }
    }

    /**
     * 查看直播
     */
    @JavascriptInterface
    fun checkLiveDetailAction(liveId: String?) {
        if (Check.isFastClick()) {
            // Behaves the same as checkLiveAction.
            LiveDetailActivity.startActivity(context, liveId.orEmpty())
        }
    }

    /**
     * 跟多直播课
     */
    @JavascriptInterface
    fun checkMoreLiveDetailAction(activityId: String?) {
        Log.e(TAG, "checkMoreLiveDetailAction: $activityId")
        if (Check.isFastClick()) {
            // Opens the live index with both arguments empty, unlike checkLiveMorePageAction,
            // which passes the id and "4".
            LiveIndexActivity.startActivity(context, "", "")
        }
    }

    /**
     * 查看课件
     */
    @JavascriptInterface
    fun checkCoursewareDetailAction(resourceId: String?) {
        if (Check.isFastClick()) {
            // resourceId is passed as received and may be null.
            CourseWareDetailActivity.startActivity(context, resourceId)
        }
    }

    /**
     * 查看更多课件
     */
    @JavascriptInterface
    fun checkMoreCoursewareAction() {
        if (Check.isFastClick()) {
            CourseWareMoreActivity.startAct(context)
        }
    }

    @JavascriptInterface
    fun checkMajorDetailAction(majorId: String?, majorName: String?) {

    }

    /**
     * 查看教材
     */
    @JavascriptInterface
    fun checkTextbookDetailAction(
        isbn: String?,
        pressId: String?,
        pressName: String?,
        flashId: String?,
        index: Int
    ) {
        // Of the five arguments only isbn and index are forwarded; a null isbn becomes "" and
        // index is shifted by one, so 0 becomes 1.
        if (Check.isFastClick()) {
            BookDetailActivity.startActivity(
                context,
                isbn.orEmpty(),
                "2",
                "第二次教材巡展",
                index + 1
            )
        }
    }

    /**
     * 查看更多教材
     */
    @JavascriptInterface
    fun checkMoreTextbookAction(activityId: String?) {
        // activityId is only logged. The cast requires the host to be a TeachingMaterialActivity;
        // any other host throws ClassCastException.
        Log.e(TAG, "checkMoreTextbookAction: $activityId")
        if (Check.isFastClick()) {
            (context as TeachingMaterialActivity).startNewWebActivity()
        }
    }

    /**
     * 查看学校教学成果
     */
    @JavascriptInterface
    fun checkSchoolTeachingAchievementsAction(activityId: String?, schoolId: String?) {
        // Forwards both ids to the host, which must be a TeachingMaterialActivity for the cast to
        // succeed.
        if (Check.isFastClick()) {
            (context as TeachingMaterialActivity).startSchoolDetailActivity(activityId, schoolId)
        }
    }

    /**
     * 查看更多学校教学成果
     */
    @JavascriptInterface
    fun checkMoreSchoolTeachingAchievementsAction(activityId: String?) {
        if (Check.isFastClick()) {
            // A null activityId becomes "".
            TeachingSchoolActivity.startAct(context, activityId.orEmpty())
        }
    }

    /**
     * 按教师认证状态打开对应的认证页面
     */
    @JavascriptInterface
    fun adjustRecommendDataAction() {
        if (Check.isFastClick()) {
            // A missing "SGSType" key reads as 0 and opens the unverified page.
            val sgsType = KVManager.getInt("SGSType", 0)
            val intent = when (sgsType) {
                0 -> Intent(context, TeacherUnSGSActivity::class.java)
                2 -> Intent(context, TeacherSGSFailActivity::class.java)
                3 -> Intent(context, TeacherSGSSuccessActivity::class.java)
                else -> Intent(context, TeacherSGSIngActivity::class.java)
            }

            context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun checkSecondActivityFlashVideoAction(flashId: String?, activityId: String?) {
        // activityId is only logged; QuickBookActivity receives flashId with the fixed values "3",
        // "1" and "1".
        Log.e(TAG, "checkSecondActivityFlashVideoAction: $activityId")
        if (Check.isFastClick()) {
            QuickBookActivity.startActivityFromShare(
                context, "3", "1", "1", flashId
            )
        }
    }

    /**
     * 查看出版社
     */
    @JavascriptInterface
    fun checkPressDetailAction(pressId: String, pressName: String) {
        if (Check.isFastClick()) {
            // Same behaviour as checkPressPageAction.
            PressActivity.startAct(context, pressId, pressName)
        }
    }

    /**
     * 邀请用户
     */
    @JavascriptInterface
    fun ebookInviteUserAction() {
        if (Check.isFastClick()) {
            // Reads the stored invitation code, with "" as the default when the key is absent.
            val invitationCode = KVManager.getString("userEbookInvitationCode", "")
            if (invitationCode != null) {
                val shareUrl = KtSettings.getEbookInviteShareUrl(invitationCode)
                // The dialog is shown only when both the stored code and the URL built from it are
                // non-null.
                if (shareUrl != null) {
                    // Arguments are title, description, share URL and an empty last value.
                    val shareDialogFragment = ShareDialogFragment.newInstance(
                        "暑期福\"粒\",4000+好书免费畅读",
                        "4000+电子书尽情畅读,全品类样书一件申请,百万级优秀教材多形式展示、数字资源精准推送尽在示例书城",
                        shareUrl,
                        "",
                    )
                    // Showing the dialog needs a FragmentActivity host, and it is registered under
                    // the tag "shareDialog".
                    shareDialogFragment.show(
                        (context as FragmentActivity).supportFragmentManager,
                        "shareDialog"
                    )
                }
            }
        }
    }

    /**
     * 选择收货地址
     */
    @JavascriptInterface
    fun chooseUserAddress() {
        // Builds the intent with SelectAddressContracts().createIntent and launches it with
        // request code 1. The chosen address therefore comes back to the host activity's
        // onActivityResult, not to this class.
        if (Check.isFastClick()) {
            (context as Activity).startActivityForResult(UserAddressActivity.SelectAddressContracts().createIntent(context, 1), 1)
        }
    }

    /**
     * 查看优惠券
     */
    @JavascriptInterface
    fun checkUserCouponAction() {
        if (Check.isFastClick()) {
            // Opens the coupons screen with the fixed argument 1.
            UserCouponsActivity.start(context, 1)
        }
    }

    /**
     * 查看电子书首页
     */
    @JavascriptInterface
    fun checkEbookHomepageAction() {
        if (Check.isFastClick()) {
            // Starts EBookHomepageActivity with a plain intent and no extras.
            context.startActivity(Intent(context, EBookHomepageActivity::class.java))
        }
    }

}
