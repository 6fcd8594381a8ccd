/*
 * Turns JavaScript calls from a page hosted in an AgentWeb view into native screens, dialogs and
 * shared-state updates. Page script calls each @JavascriptInterface method with string or int
 * arguments. Most methods first call Check.isFastClick() and return when it is false, then start
 * an Activity, show a dialog, or write to KVManager or LiveDataBus. The class javadoc notes these
 * calls arrive off the UI thread, so dialogs are built inside context.runOnUiThread or the
 * main-looper Handler. Values read from KVManager (roleType, SGSType, login_state, userId,
 * userSchoolId) decide which screen opens, and the host Activity given to the constructor is the
 * context for every launch.
 */
package com.fenvonix.student.js;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenvonix.student.R;
import com.fenvonix.student.bean.enums.SearchTypeEnum;
import com.fenvonix.student.config.CxBusinessUtils;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.book.digital.DigitalBookDetailsActivity;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.ui.book.paper.ExcellentBookActivity;
import com.fenvonix.student.ui.book.paper.FreeSampleBookActivity;
import com.fenvonix.student.ui.book.paper.SearchTextbookV2Activity;
import com.fenvonix.student.ui.book.style.ApplyStyleBookActivity;
import com.fenvonix.student.ui.booklist.AddBook2BookListActivity;
import com.fenvonix.student.ui.booklist.BookListIndexActivity;
import com.fenvonix.student.ui.booklist.CreateTeacherBooklistActivity;
import com.fenvonix.student.ui.booklist.TeacherBookListActivity;
import com.fenvonix.student.ui.common.ShareDialogFragment;
import com.fenvonix.student.ui.coursecenter.student.CreateCourseActivity;
import com.fenvonix.student.ui.coursecenter.teacher.course.MoreDigitalBookActivity;
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity;
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity;
import com.fenvonix.student.ui.ebook.EBookHomepageActivity;
import com.fenvonix.student.ui.event.PaySuccessActivity;
import com.fenvonix.student.ui.event.ReceiveAwardActivity;
import com.fenvonix.student.ui.event.TeachingMaterialActivity;
import com.fenvonix.student.ui.event.TeachingSchoolActivity;
import com.fenvonix.student.ui.file.VideoShowActivity;
import com.fenvonix.student.ui.homepage.SearchV2Activity;
import com.fenvonix.student.ui.homepage.teacher.dynamic.TeacherDynamicMoreActivity;
import com.fenvonix.student.ui.homepage.teacher.dynamic.TeacherSendDynamicActivity;
import com.fenvonix.student.ui.homepage.teacher.ebook.EBookSortActivity;
import com.fenvonix.student.ui.liveroom.LiveDetailActivity;
import com.fenvonix.student.ui.liveroom.LiveIndexActivity;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.ui.mine.MessageReceiveSettingActivity;
import com.fenvonix.student.ui.mine.TaskCenterActivity;
import com.fenvonix.student.ui.mine.UserCouponsActivity;
import com.fenvonix.student.ui.mine.authentication.UserUnSGSSearchActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.ui.online.OnlineCoursesIndexActivity;
import com.fenvonix.student.ui.pay.GiftPacksPayActivity;
import com.fenvonix.student.ui.press.MajorBookActivity;
import com.fenvonix.student.ui.press.PressActivity;
import com.fenvonix.student.ui.press.SearchPressActivity;
import com.fenvonix.student.ui.student.GiftPacksOrderDetailsActivity;
import com.fenvonix.student.util.Check;
import com.fenvonix.student.util.LiveDataBus;
import com.drarero.base.utils.SavePicUtils;
import com.fenvonix.student.widget.dialog.CheckCertificationStatusDialog;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.cyronia.base.binding.BaseActivity;

import org.json.JSONObject;

/**
 * description :
 * 注意JavaScriptInterface 的方法运行在webkit线程,但是注意这个方法是运行在非UI线程
 * 所以启动 activity 或者弹出dialog时必须做切换线程处理
 */
public class JsInterface {

    private static final String TAG = "JsInterface";

    private AgentWeb agent;
    private Activity context;
    /**
     * Handler bound to the main looper; in this class only callAndroid posts through it.
     */
    private Handler deliver;

    /**
     * The Handler is created here on the main looper, whatever thread builds the object, so posts
     * to it always run on the UI thread.
     */
    public JsInterface(AgentWeb agent, Activity context) {
        deliver = new Handler(Looper.getMainLooper());
        this.context = context;
        this.agent = agent;
    }

    /**
     * Echoes a message from page script as a toast; it skips the fast-click check, so every call
     * shows a toast.
     */
    @JavascriptInterface
    public void callAndroid(final String msg) {
        // The toast is posted to the main-thread Handler because this method is entered on the
        // webkit thread.
        deliver.post(new Runnable() {
            @Override
            public void run() {

                // Concatenating with "" turns a null msg into the text "null" rather than
                // throwing, e.g. callAndroid(null) shows "null".
                ToastUtils.show("" + msg);

            }
        });
    }

    /**
     * 从H5网页返回到首页
     */
    @JavascriptInterface
    public void backHomepage() {
        // This method uses the positive form of the guard: the page finishes only when
        // isFastClick() returns true, the same outcome as the early-return style used elsewhere.
        if (Check.isFastClick()) {
            context.finish();
        }
    }

    /**
     * 未登录状态下的操作
     */
    @JavascriptInterface
    public void unLoginAction() {
        // Only asks the user to log in; the dialog itself and the switch to the UI thread happen
        // in showTip2Login.
        if (Check.isFastClick()) {
            showTip2Login();
        }
    }

    /**
     * 未完成认证的操作
     */
    @JavascriptInterface
    public void unAuthenticationAction(String status) {

        // Repeated calls that the guard rejects return before any dialog or page is opened.
        if (!Check.isFastClick()) {
            return;
        }

        // With no stored roleType the default 1 is used, so teacher screens are chosen unless the
        // student value 2 was saved.
        final int roleType = KVManager.INSTANCE.getInt("roleType", 1);//1老师，2学生
        // Status is compared as a string: "1" leads to the school search page, "2" to the role's
        // failure page, "3" to the role's in-review page, and any other value, including null,
        // does nothing.
        if ("1".equals(status)) {//如果已退出
            // Building and showing the dialog must happen on the UI thread, so this block is
            // handed to runOnUiThread.
            context.runOnUiThread(() -> {
                CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 3);
                // The next page opens only after the user confirms in the dialog, and the dialog
                // is dismissed before the launch.
                mDialog.setOnClickInterface(dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(context, UserUnSGSSearchActivity.class);
                    context.startActivity(intent);
                }).show();
            });
        } else if ("2".equals(status)) {//如果是未通过
            context.runOnUiThread(() -> {
                CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 4);
                mDialog.setOnClickInterface(dialog -> {
                    dialog.dismiss();
                    // Example: status "2" with roleType 2 opens StudentSGSFailActivity, while
                    // roleType 1 or a missing key opens TeacherSGSFailActivity.
                    Intent intent = roleType == 1 ? new Intent(context, TeacherSGSFailActivity.class) :
                            new Intent(context, StudentSGSFailActivity.class);
                    context.startActivity(intent);
                }).show();
            });
        } else if ("3".equals(status)) {//如果是审核中
            // No dialog for the in-review case: the matching in-review page is started at once
            // from the calling thread.
            Intent intent = roleType == 1 ? new Intent(context, TeacherSGSIngActivity.class) :
                    new Intent(context, StudentSGSIngActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 带着用户所在学校信息到认证页面
     *
     * @param status         认证状态
     * @param userSchoolInfo 用户所在学校信息
     */
    @JavascriptInterface
    public void unAuthenticationActionAndroid(String status, String userSchoolInfo) {
        // Logs the raw JSON at error level so that it appears even in filtered logcat output.
        Log.e(TAG, "unAuthenticationAction: " + userSchoolInfo);
        // An empty or null userSchoolInfo falls back to the one-argument overload, so the result
        // is the same as calling it without school data.
        if (TextUtils.isEmpty(userSchoolInfo)) {
            unAuthenticationActionAndroid(status);
            return;
        }
        try {
            // Expects a JSON object holding both "school_name" and "school_id"; getString throws
            // JSONException when either key is missing, and the catch below turns that into a
            // toast.
            JSONObject obj = new JSONObject(userSchoolInfo);
            String schoolName = obj.getString("school_name");
            String schoolId = obj.getString("school_id");


            // The fast-click check runs after parsing, so malformed JSON shows the error toast
            // even for calls the guard would have rejected.
            if (!Check.isFastClick()) {
                return;
            }

            final int roleType = KVManager.INSTANCE.getInt("roleType", 1);//1老师，2学生
            if ("1".equals(status)) {//如果已退出
                context.runOnUiThread(() -> {
                    CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 3);
                    mDialog.setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        // Values that parse but are empty fall back to the plain search page; only
                        // when both are present is the search opened already scoped to that
                        // school.
                        if (TextUtils.isEmpty(schoolName) || TextUtils.isEmpty(schoolId)) {
                            Intent intent = new Intent(context, UserUnSGSSearchActivity.class);
                            context.startActivity(intent);
                        } else {
                            // Example: {"school_name":"A","school_id":"7"} reaches
                            // startBySchool(context, "A", "7").
                            UserUnSGSSearchActivity.startBySchool(context, schoolName, schoolId);
                        }

                    }).show();
                });
            } else if ("2".equals(status)) {//如果是未通过
                context.runOnUiThread(() -> {
                    CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 4);
                    mDialog.setOnClickInterface(dialog -> {
                        dialog.dismiss();
                        // Same role rule as the overloads: roleType 1 (or missing) picks the
                        // teacher failure page, anything else the student one.
                        Intent intent = roleType == 1 ? new Intent(context, TeacherSGSFailActivity.class) :
                                new Intent(context, StudentSGSFailActivity.class);
                        context.startActivity(intent);
                    }).show();
                });
            } else if ("3".equals(status)) {//如果是审核中
                Intent intent = roleType == 1 ? new Intent(context, TeacherSGSIngActivity.class) :
                        new Intent(context, StudentSGSIngActivity.class);
                context.startActivity(intent);
            }


        } catch (Exception e) {
            Log.e("JSInterface", "unAuthenticationAction: " + e.getMessage());
            ToastUtils.show("参数转换异常,请联系管理员");
        }
    }

    /**
     * 未完成认证的操作
     */
    @JavascriptInterface
    public void unAuthenticationActionAndroid(String status) {

        // Same status handling as unAuthenticationAction, without school data; the two-argument
        // overload delegates here when its JSON is empty.
        if (!Check.isFastClick()) {
            return;
        }

        // This copy has no role comment but the same default: a missing roleType counts as 1.
        final int roleType = KVManager.INSTANCE.getInt("roleType", 1);
        if ("1".equals(status)) {//如果已退出
            context.runOnUiThread(() -> {
                CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 3);
                mDialog.setOnClickInterface(dialog -> {
                    dialog.dismiss();
                    Intent intent = new Intent(context, UserUnSGSSearchActivity.class);
                    context.startActivity(intent);
                }).show();
            });
        } else if ("2".equals(status)) {//如果是未通过
            context.runOnUiThread(() -> {
                CheckCertificationStatusDialog mDialog = new CheckCertificationStatusDialog(context, 4);
                mDialog.setOnClickInterface(dialog -> {
                    dialog.dismiss();
                    Intent intent = roleType == 1 ? new Intent(context, TeacherSGSFailActivity.class) :
                            new Intent(context, StudentSGSFailActivity.class);
                    context.startActivity(intent);
                }).show();
            });
        } else if ("3".equals(status)) {//如果是审核中
            Intent intent = roleType == 1 ? new Intent(context, TeacherSGSIngActivity.class) :
                    new Intent(context, StudentSGSIngActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the status page at once with no confirmation dialog and no fast-click guard; status
     * "1", "2" or "3" map as in unAuthenticationAction.
     */
    @JavascriptInterface
    public void go2AuthenticationNoDialogAction(String status) {
        // Stays null for any status other than "1", "2" or "3", and the null check below then
        // makes the call a no-op.
        Intent intent = null;
        final int roleType = KVManager.INSTANCE.getInt("roleType", 1);//1老师，2学生
        if ("1".equals(status)) {//如果已退出
            intent = new Intent(context, UserUnSGSSearchActivity.class);
        } else if ("2".equals(status)) {//如果是未通过
            intent = roleType == 1 ? new Intent(context, TeacherSGSFailActivity.class) :
                    new Intent(context, StudentSGSFailActivity.class);
        } else if ("3".equals(status)) {//如果是审核中
            intent = roleType == 1 ? new Intent(context, TeacherSGSIngActivity.class) :
                    new Intent(context, StudentSGSIngActivity.class);
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Delegates to the host page; when the host is not a WebPageActivity nothing happens.
     */
    @JavascriptInterface
    public void toSelectionBook() {
        if (!Check.isFastClick()) {
            return;
        }
        if (context instanceof WebPageActivity) {
            ((WebPageActivity) context).toSelectionBook();
        }
    }

    /**
     * 跳转到写地址页面
     */
    @JavascriptInterface
    public void gotoWriteAddressAction(String supportId, String activityPressId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Arguments go in as activityPressId then supportId, the reverse of this method's
        // parameter order.
        ReceiveAwardActivity.startAct(context, activityPressId, supportId);
    }

    /**
     * 跳转到支付完成页面
     */
    @JavascriptInterface
    public void gotoCheckGiftAction(String supportId, String activityPressId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the payment-success page with the host Activity as the only argument.
        PaySuccessActivity.startActivity(context);
    }

    /**
     * 查看样书
     * 已经下架
     */
    @JavascriptInterface
    public void checkFlashVideoAction(String flashId, String curPage, String currentItem) {

        // Only shows a toast saying the content has been removed; none of the arguments are read.
        ToastUtils.show("当前内容已下架,看看其他的内容吧!");

    }

    /**
     * 出版社详情页-查看样书
     * 已经下架
     */
    @JavascriptInterface
    public void checkPressFlashVideoAction(String flashId, String curPage, String currentItem, String pressId) {

        // Same removed-content toast as checkFlashVideoAction; the press id is not read.
        ToastUtils.show("当前内容已下架,看看其他的内容吧!");


    }

    /**
     * 查看活动商品更多(Flash Video)
     * 已经下架
     */

    @JavascriptInterface
    public void checkFlashVideoMorePageAction(String pressId, String pressName) {

        // Same removed-content toast; no page opens.
        ToastUtils.show("当前内容已下架,看看其他的内容吧!");

    }

    /**
     * 查看优秀教材
     *
     * @param isbn    教材isbn
     * @param pressId 出版社id
     */
    @JavascriptInterface
    @Deprecated
    public void checkExcellecntTextbookAction(String isbn, String pressId) {
        // Still guarded against repeated calls even though it is marked deprecated.
        if (!Check.isFastClick()) {
            return;
        }
        BookDetailActivity.startActivity(context, isbn, "3", "", 1);
    }

    /**
     * 查看优秀教材更多
     *
     * @param pressId   出版社id
     * @param pressName 出版社名称
     */

    @JavascriptInterface
    public void checkExcellecntTextbookMorePageAction(String pressId, String pressName) {
        if (!Check.isFastClick()) {
            return;
        }
        ExcellentBookActivity.start(context, pressId, pressName, "4");
    }

    /**
     * 查看直播
     *
     * @param liveId 直播id
     */
    @JavascriptInterface
    public void checkLiveAction(String liveId) {
        // Opens the live detail page for the id as given; the string is passed through unparsed.
        if (!Check.isFastClick()) {
            return;
        }
        LiveDetailActivity.startActivity(context, liveId);
    }

    /**
     * 查看直播更多
     *
     * @param pressId 出版社id
     */

    @JavascriptInterface
    public void checkLiveMorePageAction(String pressId, String pressName) {
        if (!Check.isFastClick()) {
            return;
        }
        // Note the argument order: pressName comes before pressId when calling LiveIndexActivity.
        LiveIndexActivity.startActivity(context, pressName, pressId, "4");
    }

    /**
     * 查看在线培训
     *
     * @param trainId 培训id
     */
    @JavascriptInterface
    public void checkOnlineTrainAction(String trainId) {
        // trainId must be a decimal integer string, because Integer.parseInt below throws
        // NumberFormatException otherwise.
        if (!Check.isFastClick()) {
            return;
        }
        // Example: "42" opens the online course details page for id 42.
        OnlineCourseDetailsActivity.start(context, Integer.parseInt(trainId), "在线课程");
    }

    /**
     * 查看更多在线培训
     *
     * @param pressId 出版社id
     */
    @JavascriptInterface
    public void checkOnlineTrainMorePageAction(String pressId, String pressName) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the general online course index page with no extras.
        context.startActivity(new Intent(context, OnlineCoursesIndexActivity.class));

    }

    /**
     * 查看出版社
     */
    @JavascriptInterface
    public void checkMorePressAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the press search page with no extras.
        context.startActivity(new Intent(context, SearchPressActivity.class));
    }

    /**
     * 搜索教材
     */
    @JavascriptInterface
    public void checkMoreTextbookAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // The no-argument overload opens textbook search; the two-argument overload below opens a
        // web list instead.
        context.startActivity(new Intent(context, SearchTextbookV2Activity.class));
    }

    /**
     * 查看出版社详情
     *
     * @param pressId 出版社id
     * @param webUrl  网站
     */
    @JavascriptInterface
    public void checkPressPageAction(String pressId, String pressName, String webUrl) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens a new web page titled with the press name and loading webUrl.
        WebPageActivity.startActivity(context, pressName, webUrl, true, false);
    }

    /**
     * 查看专业教材
     *
     * @param pressId   出版社id
     * @param majorId   专业id
     * @param majorName 专业名称
     */
    @JavascriptInterface
    public void checkMajorTextbookAction(String pressId, String majorId, String majorName) {
        if (!Check.isFastClick()) {
            return;
        }
        // pressId + "" turns a null id into the text "null"; majorId must be an integer string for
        // parseInt to succeed.
        MajorBookActivity.startAct(context, pressId + "", "", "4", Integer.parseInt(majorId), majorName);

    }


    /**
     * 查看课程
     *
     * @param onlineCourseId 课程id
     */
    @JavascriptInterface
    public void checkOnlineCourseDetailAction(String onlineCourseId) {
        // Like checkOnlineTrainAction, the id must parse as an int or NumberFormatException is
        // thrown.
        if (!Check.isFastClick()) {
            return;
        }
        OnlineCourseDetailsActivity.start(context, Integer.parseInt(onlineCourseId), "在线课程");
    }

    /**
     * 查看更多课程
     */
    @JavascriptInterface
    public void checkMoreOnlineCourseAction(String activityId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the same course index as checkOnlineTrainMorePageAction, with no extras.
        context.startActivity(new Intent(context, OnlineCoursesIndexActivity.class));
    }

    /**
     * 查看直播课程
     *
     * @param liveId 直播id
     */
    @JavascriptInterface
    public void checkLiveDetailAction(String liveId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Same page as checkLiveAction, reached from a different entry on the page.
        LiveDetailActivity.startActivity(context, liveId);
    }

    /**
     * 查看更多直播课程
     */
    @JavascriptInterface
    public void checkMoreLiveDetailAction(String activityId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Passes empty name, id and type strings, so the live index opens without a press filter.
        LiveIndexActivity.startActivity(context, "", "", "");
    }

    /**
     * 查看课件
     *
     * @param resourceId 课件资源Id
     */
    @JavascriptInterface
    public void checkCoursewareDetailAction(String resourceId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the courseware detail page for the id as given.
        CourseWareDetailActivity.startActivity(context, resourceId);
    }

    /**
     * 查看课件更多
     */
    @JavascriptInterface
    public void checkMoreCoursewareAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the full courseware list.
        CourseWareMoreActivity.startAct(context);
    }

    /**
     * 查看教材详情
     *
     * @param isbn  教材isbn
     * @param index 下标
     */
    @JavascriptInterface
    public void checkTextbookDetailAction(String isbn, String pressId, String pressName, String flashId, int index) {
        if (!Check.isFastClick()) {
            return;
        }
        // The page sends a zero-based index and the detail page gets index + 1, e.g. index 0 is
        // passed as 1; the press and flash arguments are not forwarded.
        BookDetailActivity.startActivity(context, isbn, "2", "第二次教材巡展", index + 1);
    }

    /**
     * 查看更多教材
     */
    @JavascriptInterface
    public void checkMoreTextbookAction(String activityId, int tabType) {
        if (!Check.isFastClick()) {
            return;
        }

        // A missing login_state counts as logged out.
        final boolean login_state = KVManager.INSTANCE.getBoolean("login_state", false);
        final String schoolID;
        if (login_state) {
            // Logged-in users get their stored school id; with no stored value this is "0".
            schoolID = String.valueOf(KVManager.INSTANCE.getInt("userSchoolId", 0));
        } else {
            // Logged-out users always get the fixed school id "2".
            schoolID = "2";
        }

        // userId and roleType both default to 0 here, unlike the role default of 1 in the
        // authentication methods.
        final int userId = KVManager.INSTANCE.getInt("userId", 0);
        final int roleType = KVManager.INSTANCE.getInt("roleType", 0);
        // Settings builds the list URL from the user, role, activity, school and tabType (sent as
        // a decimal string), and TeachingMaterialActivity loads it titled as the textbook "more"
        // page.
        TeachingMaterialActivity.startActivity(context, "教材-更多", Settings.getInstance().getMoreBookUrlWithTabType(String.valueOf(userId), String.valueOf(roleType), activityId, schoolID, "1", String.valueOf(tabType)), false, true, activityId,1);

    }

    /**
     * 查看学校教学成果
     */
    @JavascriptInterface
    public void checkSchoolTeachingAchievementsAction(String activityId, String schoolId) {
        if (!Check.isFastClick()) {
            return;
        }

        // Both values default to 0 when absent and are sent to the server as strings.
        final int userId = KVManager.INSTANCE.getInt("userId", 0);
        final int roleType = KVManager.INSTANCE.getInt("roleType", 0);

        // Loads the school detail URL from Settings in TeachingMaterialActivity; this call passes
        // false and 0 where the textbook list passes true and 1.
        TeachingMaterialActivity.startActivity(context, "教学成果展", Settings.getInstance().getSchoolDetailUrl(String.valueOf(userId), String.valueOf(roleType), activityId, String.valueOf(schoolId)), false, false, activityId,0);
    }

    /**
     * 查看更多学校教学成果
     *
     * @param activityId 活动Id
     */
    @JavascriptInterface
    public void checkMoreSchoolTeachingAchievementsAction(String activityId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the school list for the given activity.
        TeachingSchoolActivity.startAct(context, activityId);

    }

    /**
     * 按教师认证状态进入对应认证页面
     */
    @JavascriptInterface
    public void adjustRecommendDataAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Reads the teacher verification state: 0 opens the not-verified page, 2 the failure page,
        // 3 the success page, and any other value, e.g. 1, the in-review page.
        int SGSType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent intent = null;
        if (SGSType == 0) {
            intent = new Intent(context, TeacherUnSGSActivity.class);
        } else if (SGSType == 2) {
            intent = new Intent(context, TeacherSGSFailActivity.class);
        } else if (SGSType == 3) {
            intent = new Intent(context, TeacherSGSSuccessActivity.class);
        } else {
            intent = new Intent(context, TeacherSGSIngActivity.class);
        }
        // The intent is never null here, because the final else branch covers every remaining
        // value.
        context.startActivity(intent);
    }


    /**
     * 查看活动商品（Flash Video）
     * 已经下架
     */
    @JavascriptInterface
    public void checkSecondActivityFlashVideoAction(String flashId, String activityId) {

        // Only shows the removed-content toast.
        ToastUtils.show("当前内容已下架,看看其他的内容吧!");

    }

    /**
     * 进入出版社详情页
     *
     * @param pressId
     * @param pressName
     */
    @JavascriptInterface
    public void checkPressDetailAction(String pressId, String pressName) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the native press detail page, unlike checkPressPageAction, which opens a web page.
        PressActivity.startAct(context, pressId, pressName);
    }


    /**
     * 点击电子书首页-邀请老师
     */
    @JavascriptInterface
    public void ebookInviteUserAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Sharing is handled by the host page; with any other host Activity the call does nothing.
        if (context instanceof WebPageActivity) {
            ((WebPageActivity) context).onJsShareClick();
        }
    }

    /**
     * 选择用户收货地址
     */
    @JavascriptInterface
    public void chooseUserAddress() {
        if (!Check.isFastClick()) {
            return;
        }
        // Address picking belongs to WebPageActivity and is skipped for other hosts.
        if (context instanceof WebPageActivity) {
            ((WebPageActivity) context).chooseUserAddress();
        }
    }


    /**
     * 跳转到我的优惠券
     */
    @JavascriptInterface
    public void checkUserCouponAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the coupon list; the 1 is passed through to UserCouponsActivity.start as it
        // stands.
        UserCouponsActivity.start(context, 1);
    }

    /**
     * 跳转到电子书首页
     */
    @JavascriptInterface
    public void checkEbookHomepageAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the e-book home page with no extras.
        context.startActivity(new Intent(context, EBookHomepageActivity.class));

    }


    /**
     * 查看更多资讯-动态
     */
    @JavascriptInterface
    public void checkMoreDynamicAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the teacher news-feed list.
        context.startActivity(new Intent(context, TeacherDynamicMoreActivity.class));
    }

    /**
     * 查看视频
     */
    @JavascriptInterface
    public void checkVideoAction(String videoUrl) {
        if (!Check.isFastClick()) {
            return;
        }
        // Plays the given URL in VideoShowActivity; openVideoShowPage does the same.
        VideoShowActivity.startAct(context, videoUrl);
    }

    /**
     * 申请样书
     *
     * @param isbn 教材isbn
     */
    @JavascriptInterface
    public void applyTextbookAction(String isbn) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the sample-book request page for the given isbn.
        ApplyStyleBookActivity.startActivity(context, isbn);
    }

    /**
     * 上传动态
     */
    @JavascriptInterface
    public void uploadDytomicAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Logged-out users see both a toast and the login prompt, and nothing else happens.
        if (!KVManager.INSTANCE.getBoolean("login_state", false)) {
            ToastUtils.show("您还没有登录账号");
            showTip2Login();
            return;
        }
        // Only verified teachers (SGSType 3) may post; every other state gets a confirm dialog
        // that leads to the page matching that state.
        int SGSType = KVManager.INSTANCE.getInt("SGSType", 0);
        if (SGSType == 3) {
            context.startActivity(new Intent(context, TeacherSendDynamicActivity.class));
        } else if (SGSType == 0) {
            // SGSType 0, the default for a missing key, asks the user to start verification.
            showTip2Sgs("发动态需要进行教师认证,是否前去认证?", TeacherUnSGSActivity.class);
        } else if (SGSType == 2) {
            showTip2Sgs("教师认证失败,是否前去修改?", TeacherSGSFailActivity.class);
        } else {
            // Any value other than 0, 2 and 3 counts as in review.
            showTip2Sgs("教师认证中,是否前去修改?", TeacherSGSIngActivity.class);
        }

    }

    @JavascriptInterface
    public void openNewPage(String webUrl, String webTitle, boolean share) {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens a web page for the given URL; the share flag comes from page script, and this call
        // passes one more boolean than checkPressPageAction.
        WebPageActivity.startActivity(context, webTitle, webUrl, true, share, true);
    }


    /**
     * 打开视频播放页面
     */
    @JavascriptInterface
    public void openVideoShowPage(String videoUrl) {
        if (!Check.isFastClick()) {
            return;
        }
        // Same page as checkVideoAction.
        VideoShowActivity.startAct(context, videoUrl);
    }


    /**
     * 回到上个页面
     */
    @JavascriptInterface
    public void popToLastPageAction() {
        // Closes the host page at once with no fast-click guard, so every call finishes it.
        context.finish();
    }

    /**
     * 显示任务完成弹窗，3秒后自动关闭
     */
    @JavascriptInterface
    public void getActivityTaskIdAction(String title, final int points) {
        // A zero-point task shows nothing; negative values still show the dialog.
        if (points == 0) {
            return;
        }
        try {
            // The dialog and its timer are created on the UI thread, so the CountDownTimer's
            // callbacks also run there.
            context.runOnUiThread(() -> {

                final CompleteTaskDialog dialog = new CompleteTaskDialog(context, points, title);

                dialog.show();


                // Runs for 3000 ms with a 1000 ms tick; onTick does nothing and only onFinish
                // matters, so the dialog closes about three seconds after it appears.
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Checking isShowing first skips dismiss when the user already closed the
                        // dialog during the three seconds.
                        context.runOnUiThread(() -> {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        });
                    }
                }.start();

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void gotoGiftBagOrderDetailPage(int dataId, int type) {

        // Logs both ids before any check, so calls that are rejected are still logged.
        Log.e("TAG", "gotoGiftBagOrderDetailPage: " + dataId + "   type=" + type);

        if (!Check.isFastClick()) return;

        // dataId 0 is taken as "no order", and nothing opens.
        if (dataId == 0) return;

        GiftPacksOrderDetailsActivity.start(context, dataId);

    }

    /**
     * 分享到其他APP的
     */
    @JavascriptInterface
    public void share2OtherApp(String shareTitle, String shareDescription, String shareUrl) {
        // Logs all three share values at error level before the fast-click guard.
        Log.e("JsInterface", "share2OtherApp: shareTitle = " + shareTitle + "shareDescription=" + shareDescription + "shareUrl= " + shareUrl);
        if (!Check.isFastClick()) {
            return;
        }
        // The share dialog is a fragment, so it needs a FragmentActivity host for its fragment
        // manager; other hosts skip sharing.
        if (context instanceof FragmentActivity) {
            ShareDialogFragment.newInstance(shareTitle, shareDescription, shareUrl, "").show(((FragmentActivity) context).getSupportFragmentManager(), "shareDialog");
        }

    }

    /**
     * 标记上个页面需要重新加载
     */
    @JavascriptInterface
    public void reloadPreviousPageAction() {
        Log.e("TAG", "reloadPreviousPageAction ");
        if (!Check.isFastClick()) {
            return;
        }
        // Only sets the needReloadWebUrl flag in KVManager; whichever page reads that flag does
        // the reload.
        KVManager.INSTANCE.put("needReloadWebUrl", true);

    }

    @JavascriptInterface
    public void checkMajorDetailAction(String majorId, String majorName) {

    }

    @JavascriptInterface
    public void saveImageAction(String imageUrl) {
        if (!Check.isFastClick()) {
            return;
        }
        //   保存图片到相册
        String fileName = System.currentTimeMillis() + ".png";
        // The file name is the current time in milliseconds plus ".png", e.g. 1700000000000.png,
        // so each save gets a new name.
        SavePicUtils.saveImageToGallery(context, imageUrl, fileName);
    }

    /**
     * 领取礼包支付
     */
    @JavascriptInterface
    public void callGiftBagPay(int dataId, int giftBagId, int skuId, int position, int cerSchoolId) {
        // Starts the payment page through runOnUiThread and skips the fast-click guard, so
        // repeated calls can each start a page.
        context.runOnUiThread(() -> {
            GiftPacksPayActivity.start(context, dataId, giftBagId, skuId, position, cerSchoolId);
        });

    }

    /**
     * 唤起原生支付方式
     *
     * @param payInfo 支付的商品信息json
     */
    @JavascriptInterface
    public void callNativePay(String payInfo) {
        Log.e("JsInterface", "callNativePay: " + payInfo);

        if (!Check.isFastClick()) {
            return;
        }

        // Payment needs a BaseActivity host; with any other host Activity the payInfo JSON is
        // ignored.
        if (context instanceof BaseActivity) {
            CxBusinessUtils.INSTANCE.callNativePay(((BaseActivity) context), payInfo);
        }

    }

    @JavascriptInterface
    public void callGaoDunWxMiniApp(String resourceId, int isFree, String name) {
        Log.e("JsInterface", "callGaoDunWxMiniApp: resourceId =" + resourceId + "   isFree=" + isFree + "   name=" + name);


        if (!Check.isFastClick()) return;

        // isFree 0 means the resource must be bought, so isPurchase is true; any other value, e.g.
        // 1, gives false.
        final boolean isPurchase = isFree == 0;
        CxBusinessUtils.callGaoDunWXMiniApp(context, resourceId, isPurchase, name);
    }

    /**
     * 打开消息接收设置页面
     */
    @JavascriptInterface
    public void callTeacherSetPushMessageTagAction() {
        if (!Check.isFastClick()) {
            return;
        }

        // The reload flag is set before the settings page opens, so it is already stored when that
        // page is on top.
        KVManager.INSTANCE.put("needReloadWebUrl", true);
        context.startActivity(new Intent(context, MessageReceiveSettingActivity.class));
    }

    /**
     * 新书搜索页面
     */
    @JavascriptInterface
    public void callNewBookSearchAction() {
        if (!Check.isFastClick()) {
            return;
        }

        // Opens search results filtered to the NEW_BOOK type id.
        SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.NEW_BOOK.getTypeId());
    }

    @JavascriptInterface
    public void callWxMiniAppWithGiftBagId(int dataId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Hands the gift bag id straight to CxBusinessUtils with no zero check, unlike
        // gotoGiftBagOrderDetailPage.
        CxBusinessUtils.callWxMiniAppWithGiftBagId(context, dataId);
    }


    @JavascriptInterface
    public void callBookListIndexPageAction() {
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the book-list index page.
        context.startActivity(new Intent(context, BookListIndexActivity.class));
    }

    /**
     * 创建书单页面
     */
    @JavascriptInterface
    public void createTeacherBookList(int bookListId) {
        if (!Check.isFastClick()) {
            return;
        }
        // Forwards bookListId with a fixed 1 to CreateTeacherBooklistActivity.
        CreateTeacherBooklistActivity.start(context, bookListId, 1);
    }


    /**
     * 检索时候 的添加书单的事件
     */
    @JavascriptInterface
    public void addBook2BookList(int bookListId) {
        Log.e("JsInterface", "addBook2BookList: " + bookListId);
        if (!Check.isFastClick()) {
            return;
        }
        // Opens the add-to-list page for the given list id; the id is logged before the guard.
        AddBook2BookListActivity.start(context, bookListId);
    }

    /**
     * 用户收藏的书单列表
     */
    @JavascriptInterface
    public void openUserCollectBookList() {
        if (!Check.isFastClick()) {
            return;
        }

        // Opens the teacher book-list page at position 1.
        TeacherBookListActivity.startForPos(context, 1);
    }

    /**
     * 电子书分类页面
     */
    @JavascriptInterface
    public void openEBookIndex() {
        if (!Check.isFastClick()) {
            return;
        }

        // Opens the e-book category page.
        context.startActivity(new Intent(context, EBookSortActivity.class));
    }

    /**
     * 打开任务中心
     */
    @JavascriptInterface
    public void openTaskCenter() {
        if (!Check.isFastClick()) {
            return;
        }

        // Opens the task center page.
        context.startActivity(new Intent(context, TaskCenterActivity.class));
    }

    @JavascriptInterface
    public void setStakeBarColor(String color) {
        // Status-bar styling touches the window, so it runs on the UI thread; the color string is
        // handed to ImmersionBar as received, with no fast-click guard.
        context.runOnUiThread(() -> ImmersionBar.with(context)
                .statusBarColor(color)
                .init());
    }

    /**
     * 添加资源到课程成功
     */
    @JavascriptInterface
    public void addRes2CourseSuccess(final String courseCode) {
        if (!Check.isFastClick()) {
            return;
        }

        // LiveData.postValue may be called from any thread, so the course code reaches observers
        // of "h5AddRes2CourseSuccess" on the main thread without an explicit switch here.
        LiveDataBus.INSTANCE.with("h5AddRes2CourseSuccess").postValue(courseCode);
    }

    /**
     * 免费样书页面
     */
    @JavascriptInterface
    public void callFreeStyleBookPage() {
        if (!Check.isFastClick()) {
            return;
        }

        context.startActivity(new Intent(context, FreeSampleBookActivity.class));
    }

    @JavascriptInterface
    public void go2StudentCreateCoursePage() {
        if (!Check.isFastClick()) {
            return;
        }

        context.startActivity(new Intent(context, CreateCourseActivity.class));
    }

    /**
     * 电子书详情
     */
    @JavascriptInterface
    public void openDigitalBookDetailPage(String digitalLinkCode) {

        // No fast-click guard, so each call opens another detail page; the flag true is passed
        // through as it stands.
        DigitalBookDetailsActivity.start(context, digitalLinkCode, true);
    }

    @JavascriptInterface
    public void postActiveDigitalBookSuccessNotify() {

        // Notifies observers of "activate_digital_book_success" with the fixed string "success";
        // no guard, so each call posts again.
        LiveDataBus.INSTANCE.with("activate_digital_book_success", String.class).postValue("success");
    }


    /**
     * 查看更多电子书列表
     */
    @JavascriptInterface
    public void openMoreDigitalBookListPage() {
        if (!Check.isFastClick()) {
            return;
        }

        // Opens the full digital-book list.
        context.startActivity(new Intent(context, MoreDigitalBookActivity.class));
    }

    /**
     * Shared confirm dialog for the verification prompts: "否" only closes it, and "是" closes it
     * then starts clazz, so the caller chooses the target page.
     */
    private void showTip2Sgs(String tipTitle, Class<?> clazz) {
        context.runOnUiThread(() -> {
                    MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("否")
                            .setRightText("是")
                            .setTitleText(tipTitle)
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the launch, so it is not left
                                    // open behind the new page.
                                    context.startActivity(new Intent(context, clazz));
                                }
                            })
                            .show();
                }
        );
    }

    /**
     * Same two-button dialog as showTip2Sgs with a fixed login question; "是" opens LoginActivity
     * and "否" only closes the dialog.
     */
    private void showTip2Login() {
        context.runOnUiThread(() -> {
                    MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("否")
                            .setRightText("是")
                            .setTitleText("是否前去登录？")
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                            })
                            .show();

                }
        );
    }
}
