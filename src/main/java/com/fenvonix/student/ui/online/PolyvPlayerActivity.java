/*
 * Plays a course's catalog videos in the Polyv video view and shows the chapter's EPUB text in a
 * popup. start packs the course id, the pricing flags and a catalog position into intent extras.
 * mOnCreate reads them back, wires the player views and gesture listeners, then loadCatalog
 * fetches the catalog and plays that position through play. Picking another chapter takes the same
 * path after a free, purchased or preview check, or else offers to go back and buy. play, the
 * flow-play buttons, the network listener and the error retry all reuse the last vid and bitrate
 * fields, while readDocument reads epubUri and hands the finished popup to the main-thread
 * handler.
 */
package com.fenvonix.student.ui.online;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.cxui.polyv.player.PolyvPlayerMediaController;
import com.fenvonix.cxui.polyv.util.PolyvNetworkDetection;
import com.fenvonix.cxui.polyv.util.PolyvScreenUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.OnlineCourseCatalogAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.data.bean.OnlineCourseCatalogChildItemBean;
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean;
import com.fenvonix.student.databinding.ActivityPolyvPlayerBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.LiveDataBus;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.popupwindow.OnlineDocPopupWindow;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.github.mertakdut.BookSection;
import com.github.mertakdut.CssStatus;
import com.github.mertakdut.Reader;
import com.github.mertakdut.exception.OutOfPagesException;
import com.github.mertakdut.exception.ReadingException;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * 保利威 在线视频播放类
 */
public class PolyvPlayerActivity extends BaseBindingActivity<ActivityPolyvPlayerBinding> {
    /**
     * Extra keys shared by start, which writes them, and mOnCreate, which reads them back with
     * defaults (empty cover, id 0, free true, not bought, position 0/0).
     */
    private static final String KEY_COURSE_NAME = "keyCourseName";
    private static final String KEY_COURSE_COVER = "keyCourseCover";
    private static final String KEY_COURSE_ID = "keyCourseId";
    private static final String KEY_IS_FREE = "keyIsFree";
    private static final String KEY_BUY_STAKE = "keyBuyStake";
    private static final String KEY_GROUP_POSITION = "keyGroupPosition";
    private static final String KEY_CHILD_POSITION = "keyChildPosition";
    // 视频模式
    public static final int FILE_VIDEO = 0;
    /**
     * Kept in a field so play can re-attach this same listener to flowPlayButton each time it
     * shows the mobile-data prompt.
     */
    private View.OnClickListener flowButtonOnClickListener;
    private PolyvNetworkDetection networkDetection;
    /**
     * bitrate and vid hold the last values passed to play, stored even when play returns early, so
     * the flow button, retry view and Wi-Fi reconnect can replay the same video.
     */
    private int bitrate;
    private String vid;
    private OnlineDocPopupWindow onlineDocPopupWindow;
    /**
     * Set from the selected catalog child; null means the chapter has no document, which hides the
     * document button in play and makes readDocument toast instead of downloading.
     */
    private String epubUri;
    /**
     * Section count of the current EPUB, written only when the probe read in readDocument throws
     * OutOfPagesException, and used as the upper bound of the section loop.
     */
    private int pageCount;
    /**
     * Null until loadCatalog succeeds; the child-click listener reads chapters through it.
     */
    private OnlineCourseCatalogAdapter adapter;
    private int courseId;
    /**
     * Defaults match the getBoolExtras/getIntExtras fallbacks in mOnCreate; loadCatalog and the
     * child-click check read these four fields.
     */
    private boolean isFree = true;
    private boolean buyStake = false;
    private int groupPosition;
    private int childPosition;

    /**
     * 加载文档
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, sent at the end of a successful document parse, is handled.
            if (msg.what == 1) {
                onlineDocPopupWindow.showAsDropDown(binding.viewLayout);
                // Scrolls back to the first section because the adapter was just refilled with a
                // new document.
                onlineDocPopupWindow.getRecyclerView().scrollToPosition(0);
            }
        }
    };

    /**
     * 跳转方法
     *
     * @param context       the context
     * @param courseName    the course name
     * @param courseId      the course id
     * @param courseCover   the course cover
     * @param isFree        the is free
     * @param buyStake      the buy stake
     * @param groupPosition the group position
     * @param childPosition the child position
     */
    public static void start(Context context, String courseName, int courseId,
                             String courseCover, boolean isFree,
                             boolean buyStake, int groupPosition,
                             int childPosition) {
        // The bundle keys must match the ones mOnCreate reads; groupPosition and childPosition
        // choose which catalog chapter plays once the catalog arrives.
        Intent intent = new Intent(context, PolyvPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COURSE_NAME, courseName);
        bundle.putString(KEY_COURSE_COVER, courseCover);
        bundle.putInt(KEY_COURSE_ID, courseId);
        bundle.putBoolean(KEY_IS_FREE, isFree);
        bundle.putBoolean(KEY_IS_FREE, isFree);
        bundle.putBoolean(KEY_BUY_STAKE, buyStake);
        bundle.putInt(KEY_GROUP_POSITION, groupPosition);
        bundle.putInt(KEY_CHILD_POSITION, childPosition);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Extras are read before loadCatalog runs, because its callback uses courseId, the pricing
        // flags and both positions.
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0f)
                .statusBarColor(R.color.black).init();

        String courseCover = getStringExtras(KEY_COURSE_COVER, "");

        // 课程ID
        this.courseId = getIntExtras(KEY_COURSE_ID, 0);

        // 是否免费
        this.isFree = getBoolExtras(KEY_IS_FREE, true);

        // 是否已购买
        this.buyStake = getBoolExtras(KEY_BUY_STAKE, false);

        // 当前组
        this.groupPosition = getIntExtras(KEY_GROUP_POSITION, 0);

        // 当前子项
        this.childPosition = getIntExtras(KEY_CHILD_POSITION, 0);

        // 加载视频封面
        GlideUtil.loadCourseImg(this, courseCover, binding.ivVlmsCover);

        // 初始化画面控制控件
        findIdAndNew();

        // 初始化视频播放器
        initView();

        // 生成16:9比例的视频尺寸
        PolyvScreenUtils.generateHeight16_9(this);

        // 实例化网络状态侦测构造器
        networkDetection = new PolyvNetworkDetection(this);

        // 初始化课程目录列表
        initExpandableListView();

        // 加载目录
        loadCatalog();

        // The popup fills the screen below the player area, e.g. a 2340 px display minus a 658 px
        // player layout gives a 1682 px popup; the height is read from viewLayout's layout params
        // at this point.
        int displayHeight = DisplayUtil.getDisplayHeight(this);
        int viewHeight = binding.viewLayout.getLayoutParams().height;
        // Created last; the screen-change listener, onDestroy and readDocument all reach it
        // through this field.
        onlineDocPopupWindow = new OnlineDocPopupWindow(this,
                displayHeight - viewHeight);
    }

    /**
     * 加载目录
     */
    private void loadCatalog() {
        // 获取在线视频列表
        RetrofitClient.getInStance()
                .getService()
                .getCourseCatalog(courseId, userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<OnlineCourseCatalogItemBean>>() {
                    // Left empty because the subscription is tied to the activity by
                    // bindAutoDispose above.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<OnlineCourseCatalogItemBean> onlineCourseCatalogItemBeans) {
                        // Only a response code of 200 builds the catalog; any other code leaves
                        // the list empty and nothing plays.
                        if (onlineCourseCatalogItemBeans.getError() == 200) {
                            List<OnlineCourseCatalogItemBean> catalogItemBeans =
                                    onlineCourseCatalogItemBeans.getData();
                            adapter = new OnlineCourseCatalogAdapter(catalogItemBeans);
                            binding.expandedMenu.setAdapter(adapter);

                            // 展开所有目录
                            for (int i = 0; i < catalogItemBeans.size(); i++) {
                                binding.expandedMenu.expandGroup(i);
                            }

                            // Pricing flags are passed in before the selection is set.
                            adapter.setControlInfo(isFree, buyStake);

                            // The extras' group/child pair picks the starting chapter; the adapter
                            // resolves it with no bounds check here.
                            OnlineCourseCatalogChildItemBean childItemBean = adapter.getChild(groupPosition, childPosition);
                            adapter.setSelectPosition(groupPosition, childPosition);
                            // The network listener is registered before play so that a later
                            // mobile/Wi-Fi switch is handled for this video.
                            initNetworkDetection();
                            binding.polyvPlayerMediaController.changeToSmallScreen();
                            // epubUri must be set before play, because play sets the document
                            // button's visibility again from this field.
                            epubUri = childItemBean.getEpubUri();
                            binding.polyvPlayerMediaController.showDocumentBtn(epubUri != null);
                            // 播放传入位置的视频
                            play(childItemBean.getPVideoId(), PolyvBitRate.ziDong.getNum(), true, false);
                        }
                    }

                    // Errors are ignored: the catalog stays empty and the cover image stays
                    // visible.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化课程目录列表
     */
    private void initExpandableListView() {
        // Playable when the course is free, already bought, or the chapter has previewStake 1; any
        // other chapter opens the buy prompt instead.
        binding.expandedMenu.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // 选中的视频ID
            OnlineCourseCatalogChildItemBean childItemBean = adapter.getChild(groupPosition, childPosition);
            // 可以直接播放
            if (isFree || buyStake || childItemBean.getPreviewStake() == 1) {
                initNetworkDetection();
                // 选中状态
                adapter.setSelectPosition(groupPosition, childPosition);
                // 设置视频切换为小窗口
                binding.polyvPlayerMediaController.changeToSmallScreen();
                epubUri = childItemBean.getEpubUri();
                play(childItemBean.getPVideoId(), PolyvBitRate.ziDong.getNum(), true, false);
            } else {
                // 不能播放,需要购买
                showTipBuyDialog();
            }
            // Returning false leaves the click unconsumed, so ExpandableListView's default
            // handling still runs.
            return false;
        });
    }

    /**
     * 初始化网络状态侦测
     */
    private void initNetworkDetection() {
        // Hands the detector and the flow-prompt views to the media controller so it can show the
        // same prompt.
        binding.polyvPlayerMediaController.setPolyvNetworkDetetion(networkDetection, binding.flowPlayLayout,
                binding.flowPlayButton, binding.cancelFlowPlayButton, 0);
        networkDetection.setOnNetworkChangedListener(netInfo -> {
            // Playback from a local file needs no network, so changes are ignored.
            if (binding.polyvVideoView.isLocalPlay()) {
                return;
            }

            if (networkDetection.isMobileType()) {
                // On mobile data without permission, a playing video is paused and the prompt is
                // shown with only the continue button, so the user must accept mobile use to go
                // on.
                if (!networkDetection.isAllowMobile() && binding.polyvVideoView.isPlaying()) {
                    binding.polyvVideoView.pause(true);
                    binding.flowPlayLayout.setVisibility(View.VISIBLE);
                    binding.cancelFlowPlayButton.setVisibility(View.GONE);
                }
            } else if (networkDetection.isWifiType() && binding.flowPlayLayout.getVisibility() == View.VISIBLE) {
                binding.flowPlayLayout.setVisibility(View.GONE);
                if (binding.polyvVideoView.isInPlaybackState()) {
                    binding.polyvVideoView.start();
                } else {
                    play(vid, bitrate, true, false);
                }
            }
        });
    }

    /**
     * 提示购买课程
     */
    private void showTipBuyDialog() {
        // The right button accepts buying; the left button just closes the dialog.
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setTitleText("此章节是收费章节,是否返回购买课程?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // Posts to the "buyOnlineCourse" bus channel before finishing, so whatever
                        // observes that channel gets the "toBuy" request once this page is gone.
                        LiveDataBus.INSTANCE.with("buyOnlineCourse", String.class).postValue("toBuy");
                        finish();
                    }
                }).show();
    }

    // 初始化播放控制控件
    private void findIdAndNew() {
        // Links the controller, cover, auxiliary (ad/teaser) view and loading indicators to the
        // main video view; these run before initView sets the player options.
        this.binding.polyvPlayerMediaController.initConfig(binding.viewLayout);
        this.binding.polyvPlayerMediaController.setAudioCoverView(binding.polyvCoverView);
        this.binding.polyvAuxiliaryVideoView.setPlayerBufferingIndicator(binding.auxiliaryLoadingProgress);
        this.binding.polyvPlayerAuxiliaryView.setPolyvVideoView(binding.polyvVideoView);
        this.binding.polyvVideoView.setMediaController(binding.polyvPlayerMediaController);
        this.binding.polyvVideoView.setAuxiliaryVideoView(binding.polyvAuxiliaryVideoView);
        this.binding.polyvVideoView.setPlayerBufferingIndicator(binding.loadingLayout);
        this.binding.loadingLayout.bindVideoView(binding.polyvVideoView);
        // 监听全屏事件
        this.binding.polyvPlayerMediaController.setScreenChangedListener(state -> {
            // Any switch between full and small screen closes the document popup; the popup is
            // built at the end of mOnCreate, before any screen change can happen.
            onlineDocPopupWindow.dismiss();
        });

        // 播放控制条中的顶部按钮点击事件
        binding.polyvPlayerMediaController.setTopActionListener(new PolyvPlayerMediaController.TopActionListener() {
            @Override
            public void clickBack() {
                finish();
            }

            // 是否开启文稿
            @Override
            public void clickDocument() {
                readDocument();
            }
        });
    }

    /**
     * 下载并显示课程文稿
     */
    private void readDocument() {
        // Checked before any dialog or download starts.
        if (epubUri == null) {
            toast("暂无文稿");
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中....");
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that onDownloading fills against the
        // default maximum of 100.
        progressDialog.setProgressStyle(1);
        progressDialog.setProgress(0);
        progressDialog.show();
        // Downloads into the "EpubFile" folder; exactly one of the three callbacks below closes
        // the progress dialog or keeps updating it.
        DownloadUtil.get().download(epubUri, "EpubFile", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath, String filename) {
                progressDialog.dismiss();
                // A popup already on screen is left as it is, so the open document is not rebuilt.
                if (onlineDocPopupWindow.isShowing()) {
                    return;
                }

                // Old sections are cleared first; otherwise a second document would be added after
                // the first.
                onlineDocPopupWindow.getOnlineDocAdapter().clearData();
                onlineDocPopupWindow.getDocTitle().setText("文稿");
                Reader reader = new Reader();
                // Caps each section's content at 1250, so long chapters are split into more
                // sections and pageCount grows.
                reader.setMaxContentPerSection(1250);
                reader.setCssStatus(CssStatus.OMIT);
                //全局设置，是否包含文本内容
                reader.setIsIncludingTextContent(true);
                //去除标题标签
                reader.setIsOmittingTitleTag(true);

                // A parse failure is only printed; the section reads below then fail on their own
                // and add nothing.
                try {
                    reader.setFullContent(savePath);
                } catch (ReadingException e) {
                    e.printStackTrace();
                }

                try {
                    // Asking for section Integer.MAX_VALUE is a probe: the reader throws
                    // OutOfPagesException carrying the real section count, which is saved in
                    // pageCount.
                    reader.readSection(Integer.MAX_VALUE);
                } catch (ReadingException e) {
                    e.printStackTrace();
                    toast(e.getMessage());
                } catch (OutOfPagesException e) {
                    e.printStackTrace();
                    pageCount = e.getPageCount();
                    Log.e(TAG, pageCount + "");
                }


                // Reads sections 1 through pageCount inclusive, e.g. a count of 12 gives 12 reads;
                // a section that fails is logged and skipped, so the rest still load.
                for (int i = 1; i < pageCount + 1; i++) {
                    try {
                        BookSection bookSection = reader.readSection(i);
                        onlineDocPopupWindow.getOnlineDocAdapter().addData(bookSection.getSectionContent());
                    } catch (ReadingException e) {
                        e.printStackTrace();
                    } catch (OutOfPagesException e) {
                        e.printStackTrace();
                        Log.e(TAG, "OutOfPagesException");
                    }
                }
                // Showing is sent through the main-looper handler instead of being done here.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);

            }

            @Override
            public void onDownloading(int progress) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                // Closes the dialog so it does not stay on screen after a failed download.
                progressDialog.dismiss();
                toast("文件加载失败");
            }
        });
    }

    /*初始化播放器的配置：*/
    private void initView() {
        //初始化视频配置项-打开片头片尾
        this.binding.polyvVideoView.setOpenAd(true);
        // Turns on ads, teasers (also for local files), questions, subtitles, preloading and the
        // marquee overlay before any vid is set.
        this.binding.polyvVideoView.setOpenTeaser(true);
        this.binding.polyvVideoView.setOpenTeaserWhenLocalPlay(true);
        this.binding.polyvVideoView.setOpenQuestion(true);
        this.binding.polyvVideoView.setOpenSRT(true);
        this.binding.polyvVideoView.setOpenPreload(true, 2);
        this.binding.polyvVideoView.setOpenMarquee(true);
        this.binding.polyvVideoView.setAutoContinue(false);
        this.binding.polyvVideoView.setNeedGestureDetector(true);
        this.binding.polyvVideoView.setSeekType(1);
        //设置允许视频停止状态时自动播放上次播放的视频功能
        this.binding.polyvVideoView.setAutoContinue(true);
        //设置视频加载等待倒计时与超时次数的开启与配置
        this.binding.polyvVideoView.setLoadTimeoutSecond(false, 60);
        this.binding.polyvVideoView.setBufferTimeoutSecond(false, 30);

        //设置是否禁止截屏
        this.binding.polyvVideoView.disableScreenCAP(this, false);

        //设置视频准备监听器，prepared时调用，可用于隐藏·加载页面·、显示控制面板等
        ((PolyvVideoViewListenerEvent) this.binding.polyvVideoView).setOnPreparedListener(() -> {
            if (null != binding.polyvVideoView.getVideo()
                    && binding.polyvVideoView.getVideo().isMp3Source()) {
                binding.polyvSourceAudioCover.onlyShowCover(binding.polyvVideoView);
            } else {
                binding.polyvSourceAudioCover.hide();
            }
            binding.polyvPlayerMediaController.preparedView();
            binding.polyvPlayerProgressView.setViewMaxValue(binding.polyvVideoView.getDuration());
        });

        //设置暂停和播放的监听器
        this.binding.polyvVideoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {

            // Pause and completion both stop the cover animation and switch the picture-in-picture
            // action to play; onPlay does the opposite.
            public void onPause() {
                binding.polyvCoverView.stopAnimation();
                binding.polyvPlayerMediaController
                        .updatePictureInPictureActions(R.mipmap.dkplayer_ic_action_play_arrow, "pause",
                                1, 1);
            }

            public void onPlay() {
                binding.polyvCoverView.startAnimation();
                binding.polyvPlayerMediaController
                        .updatePictureInPictureActions(R.drawable.dkplayer_ic_action_pause, "start", 2,
                                2);
            }

            public void onCompletion() {
                binding.polyvCoverView.stopAnimation();
                binding.polyvPlayerMediaController
                        .updatePictureInPictureActions(R.mipmap.dkplayer_ic_action_play_arrow, "pause",
                                1, 1);
            }
        });
        //设置切换模式监听器，视频打开片头或片尾时，需要把封面界面隐藏掉
        this.binding.polyvVideoView.setOnChangeModeListener(
                mode -> binding.polyvCoverView.changeModeFitCover(binding.polyvVideoView, mode));
        //设置视频播放错误的监听器
        this.binding.polyvVideoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) errorCode -> {
            // Returning true marks the error as handled after the error view is shown; its retry
            // button calls play again.
            binding.polyvPlayerPlayErrorView.show(errorCode, binding.polyvVideoView);
            return true;
        });
        //设置片尾广告的监听器
        this.binding.polyvVideoView.setOnAdvertisementOutListener(
                (IPolyvOnAdvertisementOutListener2) vo -> binding.polyvPlayerAuxiliaryView.show(vo));
        //设置片头广告播放事件监听器
        this.binding.polyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {

            public void onShow(PolyvADMatterVO data) {
                Log.i(TAG, "开始播放视频广告");
            }

            // Only a non-empty address that java.net.URL can parse is opened with ACTION_VIEW; a
            // malformed one is logged and the click does nothing.
            public void onClick(PolyvADMatterVO data) {
                if (!TextUtils.isEmpty(data.getAddrUrl())) {
                    try {
                        new URL(data.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG,
                                PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });
        //设置片头的监听器
        this.binding.polyvVideoView.setOnTeaserOutListener(
                vo -> binding.polyvPlayerAuxiliaryView.show(vo));

        // When the teaser countdown ends, the auxiliary overlay that showed it is hidden.
        this.binding.polyvVideoView.setOnTeaserCountDownListener(
                () -> binding.polyvPlayerAuxiliaryView.hide());

        //设置手势监听器，控制亮度、音量、播放进度
        //设置手势操作监听器，手势左上滑动
        this.binding.polyvVideoView.setOnGestureLeftUpListener((down, up) -> {
            Log.d(TAG, String.format("LeftUp %b %b brightness %d", down, up,
                    binding.polyvVideoView.getBrightness(PolyvPlayerActivity.this)));
            if (binding.polyvPlayerMediaController.isLocked()) {
                return;
            }
            int nowBrightness = binding.polyvVideoView.getBrightness(PolyvPlayerActivity.this) + 5;
            if (nowBrightness > 100) {
                nowBrightness = 100;
            }
            binding.polyvVideoView.setBrightness(PolyvPlayerActivity.this, nowBrightness);
            binding.polyvPlayerLightView
                    .setViewLightValue(nowBrightness, up);
        });
        //设置手势操作监听器，手势左下滑动
        this.binding.polyvVideoView.setOnGestureLeftDownListener((down, up) -> {
            Log.d(TAG, String.format("LeftDown %b %b brightness %d", down, up,
                    binding.polyvVideoView.getBrightness(PolyvPlayerActivity.this)));
            if (binding.polyvPlayerMediaController.isLocked()) {
                return;
            }
            int nowBrightness = binding.polyvVideoView.getBrightness(PolyvPlayerActivity.this) - 5;
            if (nowBrightness < 0) {
                nowBrightness = 0;
            }
            binding.polyvVideoView.setBrightness(PolyvPlayerActivity.this, nowBrightness);
            binding.polyvPlayerLightView
                    .setViewLightValue(nowBrightness, up);
        });
        //设置手势操作监听器，手势右上滑动
        this.binding.polyvVideoView.setOnGestureRightUpListener((down, up) -> {
            Log.d(TAG, String.format("RightUp %b %b volume %d", down, up,
                    binding.polyvVideoView.getVolume()));
            if (binding.polyvPlayerMediaController.isLocked()) {
                return;
            }
            int nowVolume = binding.polyvVideoView.getVolume() + 10;
            if (nowVolume > 100) {
                nowVolume = 100;
            }
            binding.polyvVideoView.setVolume(nowVolume);
            binding.polyvPlayerVolumeView.setViewVolumeValue(nowVolume, up);
        });
        //设置手势操作监听器，手势右下滑动
        this.binding.polyvVideoView.setOnGestureRightDownListener((down, up) -> {
            Log.d(TAG, String.format("RightDown %b %b volume %d", down, up,
                    binding.polyvVideoView.getVolume()));
            if (binding.polyvPlayerMediaController.isLocked()) {
                return;
            }
            int nowVolume = binding.polyvVideoView.getVolume() - 10;
            if (nowVolume < 0) {
                nowVolume = 0;
            }
            binding.polyvVideoView.setVolume(nowVolume);
            binding.polyvPlayerVolumeView.setViewVolumeValue(nowVolume, up);
        });
        //设置手势操作监听器，手势左滑动
        this.binding.polyvVideoView
                .setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

                    // Swipe seeks apply only while playing; 0 in fastForwardPos means no drag is
                    // in progress, so the first callback seeds it from the current position.
                    public void callback(boolean down, int seconds, boolean up) {
                        Log.d(TAG, String.format("SwipeLeft %b %b", down, up));

                        if (binding.polyvPlayerMediaController.isLocked()) {
                            return;
                        }

                        if (binding.polyvVideoView.isPlaying()) {
                            if (fastForwardPos == 0) {
                                fastForwardPos = binding.polyvVideoView.getCurrentPosition();
                            }
                            if (up) {
                                // On release, the -1 marker is turned back into 0 so the seek goes
                                // to the start, and only if the controller's drag strategy allows
                                // it; a completed video is restarted.
                                if (fastForwardPos < 0) {
                                    fastForwardPos = 0;
                                }
                                if (binding.polyvPlayerMediaController
                                        .canDragSeek(fastForwardPos)) {
                                    binding.polyvVideoView.seekTo(fastForwardPos);
                                    if (binding.polyvVideoView.isCompletedState()) {
                                        binding.polyvVideoView.start();
                                    }
                                }
                                // Reset to the 0 idle marker so the next swipe reseeds from the
                                // real position.
                                fastForwardPos = 0;
                            } else {
                                // Moves back by seconds*1000 ms; reaching 0 or below is stored as
                                // -1, not 0, so the next callback does not mistake it for idle and
                                // reseed. E.g. from 30000 ms, three 10 s steps give 20000, 10000,
                                // then -1.
                                fastForwardPos -= seconds * 1000;
                                if (fastForwardPos <= 0) {
                                    fastForwardPos = -1;
                                }
                            }

                            binding.polyvPlayerProgressView.setViewProgressValue(fastForwardPos,
                                    binding.polyvVideoView.getDuration(), up, false);
                        }
                    }
                });
        //设置手势操作监听器，手势右滑动
        this.binding.polyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            // Same shared fastForwardPos protocol as swipe left, moving forward instead.
            public void callback(boolean down, int seconds, boolean up) {
                Log.d(TAG, String.format("SwipeRight %b %b", down, up));

                if (binding.polyvPlayerMediaController.isLocked()) {
                    return;
                }

                if (binding.polyvVideoView.isPlaying()) {
                    if (fastForwardPos == 0) {
                        fastForwardPos = binding.polyvVideoView.getCurrentPosition();
                    }
                    if (up) {
                        // Target clamped to the duration; a completed video is only sought and
                        // restarted when the target is before the end, so releasing right at the
                        // end does not restart it.
                        if (fastForwardPos > binding.polyvVideoView.getDuration()) {
                            fastForwardPos = binding.polyvVideoView.getDuration();
                        }
                        if (binding.polyvPlayerMediaController
                                .canDragSeek(fastForwardPos)) {
                            if (!binding.polyvVideoView.isCompletedState()) {
                                binding.polyvVideoView.seekTo(fastForwardPos);
                            } else if (binding.polyvVideoView.isCompletedState()
                                    && fastForwardPos != binding.polyvVideoView.getDuration()) {
                                binding.polyvVideoView.seekTo(fastForwardPos);
                                binding.polyvVideoView.start();
                            }
                        }
                        fastForwardPos = 0;
                    } else {
                        // Forward by seconds*1000 ms, capped at the duration, e.g. 595000 + 10000
                        // on a 600000 ms video gives 600000.
                        fastForwardPos += seconds * 1000;
                        if (fastForwardPos > binding.polyvVideoView.getDuration()) {
                            fastForwardPos = binding.polyvVideoView.getDuration();
                        }
                    }

                    binding.polyvPlayerProgressView.setViewProgressValue(fastForwardPos,
                            binding.polyvVideoView.getDuration(), up, true);
                }
            }
        });
        //设置手势监听器-单击
        this.binding.polyvVideoView.setOnGestureClickListener((start, end) -> {
            // A tap toggles the control bar, but only once a video is in a playback state or ended
            // by an exception.
            if (binding.polyvVideoView.isInPlaybackState() || binding.polyvVideoView
                    .isExceptionCompleted()) {
                if (binding.polyvPlayerMediaController.isShowing()) {
                    binding.polyvPlayerMediaController.hide();
                } else {
                    binding.polyvPlayerMediaController.show();
                }
            }
        });
        //设置手势监听器-双击
        this.binding.polyvVideoView.setOnGestureDoubleClickListener(() -> {
            // Double tap plays or pauses under the same state check, unless the controller is
            // locked.
            if (binding.polyvVideoView.isInPlaybackState() || binding.polyvVideoView
                    .isExceptionCompleted()) {
                if (binding.polyvPlayerMediaController.isLocked()) {
                    return;
                }

                binding.polyvPlayerMediaController.playOrPause();
            }
        });

        // Accepting mobile data records permission in the detector, so later play calls and
        // network changes stop prompting, then replays the stored video.
        this.binding.flowPlayButton.setOnClickListener(flowButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                networkDetection.allowMobile();
                binding.flowPlayLayout.setVisibility(View.GONE);
                play(vid, bitrate, true, false);
            }

        });

        // Cancel hides the prompt and resumes the current video without granting mobile
        // permission.
        this.binding.cancelFlowPlayButton.setOnClickListener(v -> {
            binding.flowPlayLayout.setVisibility(View.GONE);
            binding.polyvVideoView.start();
        });

        this.binding.polyvPlayerMediaController.setOnDragSeekListener(new PolyvPlayerMediaController.OnDragSeekListener() {
            @Override
            public void onDragSeekSuccess(int seekBefore, int seekTarget) {
                PolyvCommonLog
                        .d(TAG, "drag seek success, position before seek = " + seekBefore + ", position after seek = " + seekTarget);
            }

            @Override
            public void onDragSeekBan(int dragSeekStrategy) {
                // Per the log messages, strategy 2 allows seeking only within what has been played
                // and 1 bans dragging; any other value is ignored.
                if (dragSeekStrategy == 2) {
                    PolyvCommonLog
                            .d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_PLAYED");
                    toast("只能拖拽到已播放过的进度");
                } else if (dragSeekStrategy == 1) {
                    PolyvCommonLog
                            .d(TAG, "drag seek ban because dragSeekStrategy is set to DRAG_SEEK_BAN");
                    toast("已设置禁止拖拽进度");
                }

            }
        });

        // Retry replays the last requested vid and bitrate with startNow true.
        this.binding.polyvPlayerPlayErrorView.setRetryPlayListener(
                () -> play(vid, bitrate, true, false));
    }

    /**
     * Pending swipe-seek target in milliseconds shared by both swipe listeners: 0 means idle, -1
     * means dragged to or before the start.
     */
    private int fastForwardPos = 0;

    protected String activityName() {
        return "在线课程播放页面";
    }

    /**
     * onPause and onStop both pause through the controller; onResume resumes it when the page
     * returns to the foreground.
     */
    protected void onPause() {
        super.onPause();
        binding.polyvPlayerMediaController.pause();
    }


    protected void onResume() {
        super.onResume();
        //设置回到前台
        binding.polyvPlayerMediaController.resume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.polyvPlayerMediaController.pause();
    }

    /**
     * Destroys the player, hides its overlays and stops network detection before touching the
     * popup.
     */
    protected void onDestroy() {
        super.onDestroy();
        //销毁播放器
        binding.polyvVideoView.destroy();
        binding.polyvPlayerAuxiliaryView.hide();
        binding.polyvPlayerFirstStartView.hide();

        binding.polyvCoverView.hide();
        binding.polyvPlayerMediaController.disable();
        networkDetection.destroy();
        // 关闭文稿弹窗，丢弃尚未显示的文稿消息
        handler.removeCallbacksAndMessages(null);
        onlineDocPopupWindow.dismiss();
    }

    /**
     * Back is swallowed while locked, and in full screen it only returns to small screen;
     * otherwise default handling closes the page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (binding.polyvPlayerMediaController.isLocked()) {
                    return true;
                }
                if (binding.polyvPlayerMediaController.isFullScreen()) {
                    binding.polyvPlayerMediaController.changeToSmallScreen();
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Stores vid and bitrate first, even for an empty vid, so retry and the flow buttons use the
     * latest request.
     */
    public void play(final String vid, final int bitrate, boolean startNow, final boolean isMustFromLocal) {
        try {
            this.vid = vid;
            this.bitrate = bitrate;
            if (TextUtils.isEmpty(vid)) {
                return;
            }
            // On mobile data without permission, playback stops at the prompt unless a local copy
            // exists: bitrate 0 accepts a copy at any bitrate, another bitrate needs that exact
            // one. E.g. bitrate 2 with no local file at 2 shows the prompt and returns.
            if (networkDetection.isMobileType() && !networkDetection.isAllowMobile()) {
                if (bitrate != 0
                        && !PolyvVideoUtil.validateLocalVideo(vid, bitrate).hasLocalVideo()
                        || bitrate == 0
                        && !PolyvVideoUtil.validateLocalVideo(vid).hasLocalVideo()) {
                    // Re-attaches the kept listener so the continue button replays through play.
                    binding.flowPlayButton.setOnClickListener(flowButtonOnClickListener);
                    binding.flowPlayLayout.setVisibility(View.VISIBLE);
                    binding.cancelFlowPlayButton.setVisibility(View.GONE);
                    return;
                }
            }
            if (binding.ivVlmsCover.getVisibility() == View.VISIBLE) {
                binding.ivVlmsCover.setVisibility(View.GONE);
            }
            // The previous video is released and every overlay is reset before the new vid is set,
            // so nothing from the last chapter stays on screen.
            binding.polyvVideoView.release();
            binding.polyvPlayerMediaController.hide();
            binding.loadingLayout.setVisibility(View.GONE);
            binding.polyvAuxiliaryVideoView.hide();
            binding.auxiliaryLoadingProgress.setVisibility(View.GONE);
            binding.polyvPlayerAuxiliaryView.hide();
            binding.polyvPlayerFirstStartView.hide();
            binding.polyvPlayerProgressView.resetMaxValue();
            binding.polyvSourceAudioCover.hide();
            binding.polyvVideoView.setPriorityMode("video");
            // 设置显示文稿按钮
            binding.polyvPlayerMediaController.showDocumentBtn(epubUri != null ? true : false);
            // startNow sets the vid at once; otherwise the first-start view is shown and sets it
            // with a viewer id when its callback fires.
            if (startNow) {
                binding.polyvVideoView.setVid(vid, bitrate, isMustFromLocal);
            } else {
                binding.polyvPlayerFirstStartView
                        .setCallback(() -> binding.polyvVideoView.setVidWithViewerId(vid, bitrate, isMustFromLocal, "123"));
                binding.polyvPlayerFirstStartView.show(vid);
            }
            // The cover is hidden when the priority mode reads back as "video", the mode set just
            // above.
            if ("video".equals(binding.polyvVideoView.getPriorityMode())) {
                binding.polyvCoverView.hide();
            }
        } catch (Exception e) {
            Log.e(TAG, "play: " + e.getMessage());
        }
    }
}
