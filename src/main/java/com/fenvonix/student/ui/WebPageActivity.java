/*
 * Shows a web page in an AgentWeb view with a title bar, an optional share button, and calls in
 * both directions between the page and native code. Callers start it through the static
 * startActivity overloads, which put the title, URL and flags into extras. mOnCreate reads them in
 * getBundle, which may append account query parameters, and then initWeb loads the URL. The native
 * "android" JavaScript object is attached only while the URL's host is the book site or one of its
 * subdomains; this is checked again on http link navigation and on back-key presses. LiveDataBus
 * and EventBus messages trigger reloads, URL rewrites and JavaScript calls, and a finished share
 * can report a points task and show a dialog that a timer closes.
 */
package com.fenvonix.student.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ShareDataBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.ActivityDataEvent;
import com.fenvonix.student.bean.quickbook.AddressBean;
import com.fenvonix.student.config.CxBusinessUtils;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.data.bean.IntegralFinishTaskBean;
import com.fenvonix.student.databinding.ActivityWebPageBinding;
import com.fenvonix.student.js.JsInterface;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.common.ShareDialogFragment;
import com.fenvonix.student.ui.mine.UserAddressActivity;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.DataCleanManager;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.hjq.gson.factory.GsonFactory;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Locale;

public class WebPageActivity extends BaseBindingActivity<ActivityWebPageBinding> {
	private AgentWeb mAgentWeb;
	private static final String TITLE = "title";
	private static final String URL = "url";
	private static final String IS_SHOW_WEB_TITLE = "is_show_web_title";
	private String webTitle;
	private String webUrl;
	private boolean isShowWebTitle;
	/**
	 * When true, the "reloadWeb" broadcast is ignored; it is read from NEW_PAGE_FLAG and defaults
	 * to false.
	 */
	private boolean isNewPage = false;
	private String shareDes;
	private static final String SHARE_DES = "share_des";
	private static final String CAN_SHARE = "canShare";
	private static final String NEW_PAGE_FLAG = "newPageFlag";
	/**
	 * Task id from the page's share info; 0 means there is no task, and finishShareTask then does
	 * nothing.
	 */
	private int touringTaskId = 0;
	/**
	 * Compared with the result code in onActivityResult to recognise an address coming back from
	 * the picker.
	 */
	private static final int PICKER_ADDRESS_RESULT_CODE = 1002;

	private CompleteTaskDialog taskDialog;

	/**
	 * Closes the task dialog 3 seconds after start; the one-second ticks do nothing. onFinish only
	 * dismisses a dialog that is still showing.
	 */
	private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {

		}

		@Override
		public void onFinish() {
			if (null != taskDialog && taskDialog.isShowing()) {
				taskDialog.dismiss();
			}
		}
	};

	/**
	 * Leaves CAN_SHARE and NEW_PAGE_FLAG unset, so getBundle reads both as false: there is no
	 * share button, and reload broadcasts apply.
	 */
	public static void startActivity(Context context, String title, String url, boolean isShowWebTitle) {
		Intent intent = new Intent(context, WebPageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(TITLE, title);
		bundle.putString(URL, url);
		bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Delegates with isNewpage set to false.
	 */
	public static void startActivity(Context context, String title, String url, boolean isShowWebTitle, boolean canShare) {
		startActivity(context, title, url, isShowWebTitle, canShare, false);
	}

	public static void startActivity(Context context, String title, String url, boolean isShowWebTitle, boolean canShare,
	                                 boolean isNewpage) {
		Intent intent = new Intent(context, WebPageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(TITLE, title);
		bundle.putString(URL, url);
		bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle);
		bundle.putBoolean(CAN_SHARE, canShare);
		bundle.putBoolean(NEW_PAGE_FLAG, isNewpage);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * SHARE_DES is read only when canShare is true; NEW_PAGE_FLAG stays false.
	 */
	public static void startActivity(Context context, String title, String url, String shareDes,
	                                 boolean isShowWebTitle, boolean canShare) {
		Intent intent = new Intent(context, WebPageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(TITLE, title);
		bundle.putString(URL, url);
		bundle.putString(SHARE_DES, shareDes);
		bundle.putBoolean(IS_SHOW_WEB_TITLE, isShowWebTitle);
		bundle.putBoolean(CAN_SHARE, canShare);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void mOnCreate(Bundle savedInstanceState) {
		// Registered before anything else so onActivityPageAction can receive events; onDestroy
		// unregisters.
		EventBus.getDefault().register(this);
		// Must run before initWeb, which loads webUrl and shows the title that this step reads.
		getBundle();
		Log.e(TAG, "mOnCreate: " + this + "isNewPage= " + isNewPage);

		binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
		initWeb();

		// A "share2Wx" message of any value reports the pending share task.
		LiveDataBus.INSTANCE
				.with("share2Wx", String.class)
				.observe(this, (String value) -> finishShareTask());

		LiveDataBus.INSTANCE.with("reloadWeb", String.class)
				.observe(this, (String value) -> {
					if ("reloadWeb".equals(value)) {
						// Pages opened with the new-page flag keep their state instead of
						// reloading.
						if (!isNewPage) {
							Log.e(TAG, "reloadWeb: " + this);
							mAgentWeb.getWebCreator().getWebView().reload();
						}
					}
				});

		LiveDataBus.INSTANCE.with("submitSgsAction", String.class)
				.observe(this, (String value) -> {
					// Only a URL that carries the current school id is rewritten. With schoolId 5
					// and a stored id of 8, "school_id=5" becomes "school_id=8" and the page loads
					// again. schoolIdOld holds the old value because schoolId is overwritten
					// before the replace.
					if (webUrl.contains("school_id=" + schoolId)) {
						int schoolIdOld = schoolId;
						// A missing key gives 0, and the URL then gets school_id=0.
						schoolId = KVManager.INSTANCE.getInt("userSchoolId", 0);
						webUrl = webUrl.replace("school_id=" + schoolIdOld, "school_id=" + schoolId);
						mAgentWeb.getUrlLoader().loadUrl(webUrl);
					}
				});

		LiveDataBus.INSTANCE
				.with("userChangeBookListInfoSuccess", String.class)
				.observe(this, (String value) -> {
					mAgentWeb.getWebCreator().getWebView().reload();
				});
		// Runs the page's payResult function with no arguments.
		LiveDataBus.INSTANCE.with("callNativePaySendMessage", String.class).observe(this, (String value) -> {
			Log.e(TAG, "mOnCreate: CALL_NATIVE_PAY_SEND_MESSAGE");
			mAgentWeb.getJsAccessEntrace().quickCallJs("payResult");
		});
	}

	private void getBundle() {
		webTitle = getStringExtras(TITLE, "标题");
		webUrl = getStringExtras(URL, "");
		if (isShuyuanHost(webUrl)) {
			if (webUrl.contains("?")) {
				webUrl = webUrl + "&openInApp=1&platform_type=2&device_uid=" + AppUtils.getDeviceId() + "&user_id=" +
						userId + "&role_type=" + roleType + "&school_id=" + schoolId;
			} else {
				webUrl = webUrl + "?openInApp=1&platform_type=2&device_uid=" + AppUtils.getDeviceId() + "&user_id=" +
						userId + "&role_type=" + roleType + "&school_id=" + schoolId;
			}
		}
		Log.e(TAG, "getBundle: " + webUrl);
		isNewPage = getBoolExtras(NEW_PAGE_FLAG, false);
		isShowWebTitle = getBoolExtras(IS_SHOW_WEB_TITLE, false);
		// The share button and shareDes are set only when CAN_SHARE is true; otherwise shareDes
		// stays null and shareClick can be reached only through onJsShareClick.
		if (getBoolExtras(CAN_SHARE, false)) {
			binding.topBar
					.addRightImageButton(R.mipmap.ic_fenx, R.id.top_bar_right_share)
					.setOnClickListener((View v) -> shareClick());
			shareDes = getStringExtras(SHARE_DES, "");
		}
	}

	/**
	 * Matches the exact host or a host ending in a dot plus the site, so "sub.<site>" matches but
	 * "x<site>" without the dot does not. A URL with no host, such as a relative path, returns
	 * false.
	 */
	private static boolean isShuyuanHost(String url) {
		String host = Uri.parse(url).getHost();
		if (TextUtils.isEmpty(host)) {
			return false;
		}
		// Locale.ROOT keeps lowercasing independent of the device language.
		host = host.toLowerCase(Locale.ROOT);
		return host.equals("shuyuan.example") || host.endsWith(".shuyuan.example");
	}

	/**
	 * 初始化AgentWeb
	 */
	private void initWeb() {
		// Builds the web view at full size inside binding.container (-1 is MATCH_PARENT), with a
		// progress indicator in the theme color, and starts loading webUrl.
		mAgentWeb = AgentWeb.with(this)
				.setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
				.useDefaultIndicator(ContextCompat.getColor(context, R.color.app_color_main_theme))
				.setWebChromeClient(myWebChromeClient)
				.setWebViewClient(myWebViewClient)
				.createAgentWeb()
				.ready()
				.go(webUrl);
		// Initial title from the extras; onReceivedTitle may replace it when isShowWebTitle is
		// set.
		binding.topBar.setTitle(webTitle);

		WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
		// 设置web中的标识符
		webSettings.setUserAgentString(webSettings.getUserAgentString() + "cxg_app_type=1&cxg_device_type=2");
		// 设置WebView属性，能够执行Javascript脚本
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// JavaScript is needed for the quickCallJs calls and the "android" bridge.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);// 是否支持手势缩放
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);

		// The first page gets the bridge only if it is on the book site.
		setJsInterfaceFor(webUrl);
	}

	/**
	 * 原生接口只给书苑的网页: 打开、点进或返回站外网页时撤下, 回到书苑网页时加上
	 */
	private void setJsInterfaceFor(String url) {
		// The object is added and removed under the same name "android", so it is exposed only
		// while the URL being checked is on the book site.
		if (isShuyuanHost(url)) {
			mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsInterface(mAgentWeb, this));
		} else {
			mAgentWeb.getWebCreator().getWebView().removeJavascriptInterface("android");
		}
	}

	private final WebChromeClient myWebChromeClient = new WebChromeClient() {
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			Log.e(TAG, "onJsAlert: ");
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			Log.e(TAG, "onReceivedTitle: ");
			super.onReceivedTitle(view, title);
			if (isShowWebTitle) {
				if (view != null) {
					// webTitle is also updated so that shareClick on pages outside the book site
					// uses the page's own title.
					webTitle = view.getTitle();
					binding.topBar.setTitle(view.getTitle());
				}
			}
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			Log.e(TAG, "onConsoleMessage: " + consoleMessage.message());
			return super.onConsoleMessage(consoleMessage);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			Log.e(TAG, "onJsConfirm: ");
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			Log.e(TAG, "onGeolocationPermissionsShowPrompt: ");
			// Both buttons pass remember = true, so the choice is kept for that origin. Cancelling
			// the dialog runs neither button, so the callback is not invoked.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("位置信息");
			builder.setMessage(origin + "允许获取您的地理位置信息吗?").setCancelable(true)
					.setPositiveButton("允许", (DialogInterface dialog, int which) -> {
						// origin, allow, remember
						callback.invoke(origin, true, true);
					})
					.setNegativeButton("不允许", (DialogInterface dialog, int which) -> {
						// origin, allow, remember
						callback.invoke(origin, false, true);
					});
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			Log.e(TAG, "onShowCustomView: ");
			super.onShowCustomView(view, callback);
		}

		@Override
		public void onHideCustomView() {
			Log.e(TAG, "onHideCustomView: ");
			super.onHideCustomView();
		}
	};

	private final WebViewClient myWebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The "http" prefix also covers https. Such URLs reset the bridge before the page
			// loads, and every URL then goes to openOtherApp. A result of false lets the WebView
			// load the URL itself.
			if (url.startsWith("http")) setJsInterfaceFor(url);
			return openOtherApp(url);
		}
	};

	@Override
	protected String activityName() {
		return "web页面";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards resume and pause to AgentWeb so the WebView follows the activity's lifecycle.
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
		// A stored needReloadWebUrl flag causes one reload when returning to this activity. It is
		// reset afterwards, so later restarts do not reload.
		if (KVManager.INSTANCE.getBoolean("needReloadWebUrl", false)) {
			mAgentWeb.getWebCreator().getWebView().reload();
			KVManager.INSTANCE.put("needReloadWebUrl", false);
		}
	}

	@Override
	protected void onDestroy() {
		// Cookies, the web disk cache and the app cache are cleared on every destroy, so the next
		// page starts without this session's web state.
		AgentWebConfig.removeAllCookies();
		AgentWebConfig.clearDiskCache(this);
		mAgentWeb.getWebLifeCycle().onDestroy();
		DataCleanManager.clearAllCache(this);
		// Cancels any pending auto-dismiss so onFinish does not run after the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picked address is serialized with Gson and passed to the page's sendAddressInfoToWeb
		// as a JSON string.
		if (resultCode == PICKER_ADDRESS_RESULT_CODE) {
			AddressBean addressBean = data.getParcelableExtra("address_data");
			String addressJson = GsonFactory.getSingletonGson().toJson(addressBean);
			Log.e(TAG, "onActivityResult: " + addressJson);
			mAgentWeb.getJsAccessEntrace().quickCallJs("sendAddressInfoToWeb", addressJson);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Going back does not pass through shouldOverrideUrlLoading, so the bridge is set for the
		// previous history entry here. With entries [A, B] at index 1, A's URL is checked.
		WebBackForwardList history = mAgentWeb.getWebCreator().getWebView().copyBackForwardList();
		if (keyCode == KeyEvent.KEYCODE_BACK && history.getCurrentIndex() > 0) setJsInterfaceFor(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
		// True when AgentWeb used the key, for example to go back in history; otherwise the
		// activity's default handling, such as finishing, runs.
		if (mAgentWeb.handleKeyEvent(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * --根据URL跳转到其他app，防止闪退
	 * --如果到相应链接的app没安装，就阻止跳转
	 * --WebView需要拦截第三方协议
	 */
	private boolean openOtherApp(String url) {
		// Returns true only when an external app was started, which stops the WebView from loading
		// the URL.
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		try {
			if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
				Uri uri = Uri.parse(url);
				String host = uri.getHost();
				String scheme = uri.getScheme();
				if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					if (isInstallApp(intent)) {
						startActivity(intent);
						return true;
					}
				}
			}
		} catch (Exception e) {
			// Any exception falls back to false, and the WebView handles the URL.
			return false;
		}
		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onActivityPageAction(ActivityDataEvent event) {
		// Only type 2 makes the page refresh its tasks through getTaskList; other types, including
		// the type 1 posted by toSelectionBook, are ignored here.
		if (event.getType() == 2) {
			mAgentWeb.getJsAccessEntrace().quickCallJs("getTaskList");
		}
	}

	public void toSelectionBook() {
		// Posted while this activity is still registered; onActivityPageAction here ignores type
		// 1.
		EventBus.getDefault().post(new ActivityDataEvent(1));
		finish();
	}

	private boolean isInstallApp(Intent intent) {
		PackageManager packageManager = getPackageManager();
		//--这个方法它在内部会对intent进行解析，如果找不到这样的activity将会
		// 返回一个空列表。换句话说，这个方法相当于给出了所有将会被实际启动的activity
		List resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
		// ones startActivity can launch from an implicit intent. An empty list makes openOtherApp
		// decline.
		return resolveInfos.size() > 0;
	}

	/**
	 * Public entry to the same share flow as the top-bar button.
	 */
	public void onJsShareClick() {
		shareClick();
	}

	private void shareClick() {
		// Book-site URLs get share data from the page's getShareinfo and share the URL from
		// getSafeShareUrl. Other pages share the local title, description and webUrl directly.
		if (webUrl.contains("shuyuan.example")) {
			String safeUrl = CxBusinessUtils.INSTANCE.getSafeShareUrl(webUrl);
			// Example: ".../app/WebView/getSubsidy?x=1" becomes "...?x=1&shareType=13", and
			// without a query it gets "?shareType=13".
			if (safeUrl.contains("app/WebView/getSubsidy")) {
				safeUrl = safeUrl + (safeUrl.contains("?") ? "&" : "?") + "shareType=13";
			}
			// Effectively final copy so the lambda can capture it.
			String finalSafeUrl = safeUrl;
			try {
				ValueCallback<String> OnActionClickListener = key -> {
					Log.e(TAG, "OnActionClickListener: " + key);
					// The callback receives the JavaScript result as a string; an empty result or
					// "null" means the page returned nothing, and no dialog is shown.
					if (TextUtils.isEmpty(key) || "null".equals(key)) {
						return;
					}
					// The result comes as a JSON-quoted string: all backslashes are removed, then
					// the outer quotes are cut. For example, "{\"title\":\"A\"}" with its quotes
					// becomes {"title":"A"}.
					String key1 = key.replaceAll("\\\\", "");
					String key2 = key1.substring(1, key1.length() - 1);
					ShareDataBean shareDataBean = GsonFactory.getSingletonGson().fromJson(key2, ShareDataBean.class);
					// The fields are replaced on every share; the dialog uses the bean values
					// directly.
					webTitle = shareDataBean.getTitle();
					shareDes = shareDataBean.getDescribe();
					// A task id of 0 or less keeps any earlier id.
					if (shareDataBean.getTask_id() > 0) {
						touringTaskId = shareDataBean.getTask_id();
					}
					ShareDialogFragment dialogFragment = ShareDialogFragment
							.newInstance(shareDataBean.getTitle(), shareDataBean.getDescribe(), finalSafeUrl, "");
					dialogFragment.show(getSupportFragmentManager(), "shareDialog");
				};
				// Calls the page's getShareinfo with no arguments; the callback runs when the page
				// returns a value.
				mAgentWeb.getJsAccessEntrace()
						.quickCallJs("getShareinfo",
								OnActionClickListener, new String[]{});
			} catch (Exception e) {
				Log.e(TAG, "onActionClickListener: " + e.getMessage());
				e.printStackTrace();
			}
		} else {
			// Default description used when none was passed in the extras.
			if (TextUtils.isEmpty(shareDes)) {
				shareDes = "来自青禾书苑用户的分享";
			}
			ShareDialogFragment dialogFragment = ShareDialogFragment
					.newInstance(webTitle, shareDes, webUrl, "");
			dialogFragment.show(getSupportFragmentManager(), "shareDialog");
		}
	}

	public void chooseUserAddress() {
		// A result with PICKER_ADDRESS_RESULT_CODE and an "address_data" extra is handled in
		// onActivityResult.
		UserAddressActivity.startActivityForResult(this, "1");
	}

	private void finishShareTask() {
		if (touringTaskId == 0) {
			return;
		}
		// Sends userId, roleType and the task id. touringTaskId is left unchanged, so another
		// share broadcast sends the same id.
		RetrofitClient.getInStance().getService().integralFinishTask(userId, roleType, touringTaskId)
				.compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
				.subscribe(new Observer<BaseObjectBean<IntegralFinishTaskBean>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(BaseObjectBean<IntegralFinishTaskBean> bean) {
						// Only a positive points amount shows the dialog. The timer closes it
						// after 3 seconds unless the user closes it first, and closing it runs
						// onFinish, which then finds it no longer showing.
						if (bean.getData().getPointsNum() > 0) {
							taskDialog = new CompleteTaskDialog(context, bean.getData().getPointsNum(),
									bean.getData().getPointsTitle());
							taskDialog.setOnDismissListener(dialog -> timer.onFinish());
							taskDialog.show();
							timer.start();
						}
					}

					// Errors are ignored, so a failed report shows nothing.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

}
