/*
 * Hosts a web page for a teaching-material activity in an AgentWeb view and links it with the app.
 * getBundle builds the final URL from the extras plus device, user, role and school parameters,
 * then initWeb loads it with the two client objects, which sync the page title and add one share
 * or search button after loading. The page reaches native code through a JavaScript object named
 * "android", and native code calls the page functions getShareinfo and refresh. The activity stays
 * on EventBus from creation to destruction and forwards resume, pause and destroy to AgentWeb, so
 * mAgentWeb must already exist from mOnCreate.
 */
package com.fenvonix.student.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ShareDataBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.databinding.ActivityTeachingMaterialBinding;
import com.fenvonix.student.js.JsInterface;
import com.fenvonix.student.ui.common.ShareDialogFragment;
import com.fenvonix.student.ui.homepage.SearchV2Activity;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.DataCleanManager;
import com.hjq.gson.factory.GsonFactory;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachingMaterialActivity extends BaseBindingActivity<ActivityTeachingMaterialBinding> {

    private AgentWeb mAgentWeb;
    /**
     * These start empty and are filled from the page's getShareinfo result in onShareClick.
     */
    private String shareDes = "";
    private String shareTitle = "";
    private String shareUrl = "";
    private String webUrl;
    private String webTitle;
    private boolean isShowWebTitle;
    private boolean canShare;
    private String activityId;
    /**
     * 0 selects the share button and any other value the search button; it is read only when
     * canShare is true.
     */
    private int rightImgType;

    public static final String IS_SHOW_WEB_TITLE = "is_show_web_title";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String CAN_SHARE = "canShare";
    public static final String RIGHT_IMG_TYPE = "right_img_type";
    public static final String ACTIVITY_ID = "activity_id";

    /**
     * Each argument becomes an extra that getBundle reads; startNewWebActivity and
     * startSchoolDetailActivity also use it to open nested pages as new instances of this
     * activity.
     */
    public static void startActivity(Context context, String title, String url, boolean isShowWebTitle, boolean canShare, String id, int rightImgType) {
        final Intent intent = new Intent(context, TeachingMaterialActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle);
        bundle.putBoolean(CAN_SHARE, canShare);
        bundle.putString(ACTIVITY_ID, id);
        bundle.putInt(RIGHT_IMG_TYPE, rightImgType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // Registered before the page loads so a CommitSuccessData post can reach changeInfo;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // getBundle must run before initWeb, because initWeb loads the URL and title built here.
        getBundle();
        initWeb();
    }

    private void getBundle() {
        webTitle = getStringExtras(TITLE, "");
        webUrl = getStringExtras(URL, "");
        isShowWebTitle = getBoolExtras(IS_SHOW_WEB_TITLE, false);
        canShare = getBoolExtras(CAN_SHARE, false);
        rightImgType = getIntExtras(RIGHT_IMG_TYPE, 0);
        activityId = getStringExtras(ACTIVITY_ID, "");

        // Tracking parameters either continue an existing query or start one, e.g. "page?k=1"
        // becomes "page?k=1&openInApp=1&..." and "page" becomes "page?openInApp=1&...".
        if (webUrl.contains("?")) {
            webUrl = webUrl + "&openInApp=1&platform_type=2&device_uid=" + AppUtils.getDeviceId() + "&user_id=" + userId + "&role_type=" + roleType;
        } else {
            webUrl = webUrl + "?openInApp=1&platform_type=2&device_uid=" + AppUtils.getDeviceId() + "&user_id=" + userId + "&role_type=" + roleType;
        }
        // school_id is added only when the incoming URL lacks one; a query always exists at this
        // point, so "&" is the right separator.
        if (!webUrl.contains("school_id=")) {
            webUrl += "&school_id=" + schoolId;
        }
        Log.e(TAG, "getBundle: " + webUrl);
    }

    /**
     * Public field set at construction, so it exists before initWeb hands it to the builder.
     */
    public WebChromeClient myWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title replaces the passed-in title only when isShowWebTitle is true,
            // and it is read from view.getTitle() rather than from the title argument.
            if (isShowWebTitle) {
                binding.topBar.setTitle(view.getTitle());
            }

        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms each alert at once and reports it as handled, so no dialog appears and the
            // page script carries on.
            result.confirm();
            return true;
        }
    };

    public WebViewClient myWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load every navigation itself instead of passing
            // links to other apps.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished runs for each page load, and the lookup by top_bar_right_share stops
            // the button being added again; both buttons use that ID, so at most one ever appears.
            if (canShare && binding.topBar.findViewById(R.id.top_bar_right_share) == null) {
                //有分享
                if (rightImgType == 0) {
                    binding.topBar.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share).setOnClickListener(v -> onShareClick());
                } else {
                    binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_share).setOnClickListener(v -> onSearchClick());
                }
            }
        }
    };

    private void initWeb() {
        // Fills the container (-1 is MATCH_PARENT), tints the progress bar with the theme colour,
        // and go(webUrl) starts loading.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .setWebChromeClient(myWebChromeClient)
                .setWebViewClient(myWebViewClient)
                .createAgentWeb()
                .ready()
                .go(webUrl);
        // Shows the passed-in title first; onReceivedTitle may replace it later.
        binding.topBar.setTitle(webTitle);
        // Consuming long clicks suppresses the WebView's own long-press handling.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> true);
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach JsInterface as the global object "android", which is given the
        // AgentWeb and this activity.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsInterface(mAgentWeb, this));

    }

    //以下方法处理webview的回退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first so back can move through web history; only when it declines
        // does the default handling close the screen.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void onShareClick() {
        // Calls the page function getShareinfo and handles its returned string in the callback.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getShareinfo", value -> {
            // Removes every backslash, then drops the first and last characters, so a quoted,
            // escaped result like "{\"title\":\"T\"}" becomes {"title":"T"} for Gson; the value
            // needs at least two characters for substring.
            String s = value.replaceAll("\\\\", "");
            s = s.substring(1, s.length() - 1);
            final ShareDataBean dataBean = GsonFactory.getSingletonGson().fromJson(s, ShareDataBean.class);
            shareTitle = dataBean.getTitle();
            shareDes = dataBean.getDescribe();
            // The shared link is built from activityId and is not taken from the page data.
            shareUrl = Settings.getInstance().getShareActivitySchoolUrl(activityId);
            ShareDialogFragment.newInstance(shareTitle, shareDes, shareUrl, "")
                    .show(getSupportFragmentManager(), "shareDialog");
        });
    }

    private void onSearchClick() {
        SearchV2Activity.start(context, 2, activityId, "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInfo(CommitSuccessData data) {
        // Only a successful commit asks the page to reload through its refresh function.
        if (data.isSuccess()) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("refresh");
        }
    }

    @Override
    protected String activityName() {
        return "教材巡展活动页面";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's pause and resume state in step with the activity.
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void startNewWebActivity() {
        String buyUrl;
        // When the user is not logged in, "2" is used in place of schoolId.
        String sId = isLogin() ? String.valueOf(schoolId) : "2";
        buyUrl = Settings.getInstance().getMoreBookUrl(String.valueOf(userId), String.valueOf(roleType), activityId, String.valueOf(sId), "1");

        // Opens a nested page with sharing on and rightImgType 1, so it shows the search button
        // once loaded and keeps the given title.
        startActivity(context, "推荐教材", buyUrl, false, true, activityId, 1);
    }

    public void startSchoolDetailActivity(String activityId, String schoolId) {
        String buyUrl;
        // The schoolId parameter shadows the field, so the URL uses the value passed in.
        buyUrl = Settings.getInstance().getSchoolDetailUrl(String.valueOf(userId), String.valueOf(roleType), activityId, String.valueOf(schoolId));
        // canShare is false, so the detail page gets no top-bar button.
        startActivity(context, "教学成果展", buyUrl, false, false, activityId, 0);
    }

    @Override
    protected void onDestroy() {
        // Clears cookies, the web disk cache and the app cache before the WebView is destroyed.
        AgentWebConfig.removeAllCookies();
        AgentWebConfig.clearDiskCache(this);
        mAgentWeb.getWebLifeCycle().onDestroy();
        DataCleanManager.clearAllCache(this);
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the register call in mOnCreate.
        EventBus.getDefault().unregister(this);
    }


}
