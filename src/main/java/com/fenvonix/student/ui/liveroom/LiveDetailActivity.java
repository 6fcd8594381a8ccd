/*
 * Shows one live course: the activity requests its detail from the server, caches the fields in
 * instance state, and fills in the header, the action button, the live-status banner and the two
 * pager pages (brief and catalogue). The cached fields drive the click handlers, which choose
 * between login, free sign-up, payment, the live stream, the replay or the catalogue tab.
 * refreshData runs on create, after a successful free sign-up, when pay is pressed before goods_id
 * has arrived, and on every restart, so the screen follows purchases made elsewhere. The pager
 * fragments are created before the first request so that each response can push its data into
 * them.
 */
package com.fenvonix.student.ui.liveroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.FragmentPagerAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.drarero.model.LiveDetailBean;
import com.fenvonix.student.data.bean.PayType;
import com.fenvonix.student.databinding.ActivityLiveDetailBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.ui.pay.CxPayActivity;
import com.fenvonix.student.util.GlideUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The flags is_entered and have_buy are read as 1 meaning true; either one unlocks watching, and
 * neither leads to sign-up or payment.
 */
public class LiveDetailActivity extends BaseBindingActivity<ActivityLiveDetailBinding> {
    /**
     * Milliseconds per second; the server times are multiplied by this before they are compared
     * with System.currentTimeMillis().
     */
    private final long timeUnit = 1000;
    public static final String LIVE_ID = "live_id";
    private String liveId;
    private String goodsId;
    private int haveBuy;
    private String liveImage;
    private String liveTitle;
    private String linkUrl;
    /**
     * Holds end_time in seconds, which the pay button uses to decide whether the replay applies;
     * the status banner uses live_end_time instead, through a local of the same name.
     */
    private long endTime;
    private int isBackSee;
    /**
     * A value of 1 means a single chapter, so the pay button plays directly; any other value sends
     * the user to the catalogue tab.
     */
    private int totalChildCount;
    private final List<Fragment> fragments = new ArrayList<>();
    private LiveDetailFragment liveDetailFragment;
    private LiveCatalogFragment liveCatalogFragment;
    private CountDownTimer countDownTimer;
    /**
     * Compared with playType; only this state lets the watch button open the live stream.
     */
    private final int PLAY_TYPE_PLAYING = 2;
    private int playType = 1;       //直播状态 1 未开始 2 直播中 3 已结束
    private String livePlayUrl;
    private String recordedUrl;
    private int isEntered;
    /**
     * Starts empty rather than null so the "0.00" comparisons work before the first response; only
     * the exact text "0.00" counts as free, so "0" or "0.0" go to payment.
     */
    private String price = "";

    /**
     * The id travels under LIVE_ID and is read back in mOnCreate, which falls back to an empty
     * string.
     */
    public static void startActivity(Context context, String liveId) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_ID, liveId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "直播详情页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        liveId = getStringExtras(LIVE_ID, "");
        // The fragments must exist before refreshData, because its response calls setDetailData on
        // both.
        initViewPage();
        initClick();
        refreshData();
    }

    private void initViewPage() {
        liveDetailFragment = LiveDetailFragment.newInstance(liveId);
        liveCatalogFragment = LiveCatalogFragment.newInstance(liveId);
        fragments.add(liveDetailFragment);
        fragments.add(liveCatalogFragment);

        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(this, fragments);
        binding.liveDetailPage.setAdapter(fragmentAdapter);
        binding.liveDetailPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectedPosition(position);
            }
        });
        // With the limit set to the page count, both pages are built and kept, not only the
        // visible one, so each can receive detail data.
        binding.liveDetailPage.setOffscreenPageLimit(fragments.size());
    }

    /*** 初始化点击事件*/
    private void initClick() {
        binding.liveBriefLayout.setOnClickListener(view -> {
            // Styles the tabs directly rather than waiting for the page callback, which also calls
            // selectedPosition; a second call only repeats the same styling.
            binding.liveDetailPage.setCurrentItem(0);
            selectedPosition(0);
        });

        binding.liveCatalogLayout.setOnClickListener(view -> {
            binding.liveDetailPage.setCurrentItem(1);
            selectedPosition(1);
        });

        //支付按钮
        binding.livePayStatus.setOnClickListener(view -> {
            // Every path past this point needs userId and roleType, so a guest is sent to login
            // and the click is dropped.
            if (!isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
                return;
            }

            if (isEntered == 1 || haveBuy == 1) {
                // With one chapter the button plays that chapter at once. Once end_time has
                // passed, the replay is offered only if is_back_see is 1 and recorded_url is not
                // empty; before then the live player URL opens.
                if (totalChildCount == 1) {
                    if (DateUtils.LiveIsEnd(endTime * timeUnit)) {
                        if (isBackSee == 1) {
                            if (recordedUrl.isEmpty()) {
                                toast("回放视频正在上传");
                                return;
                            }
                            WebPageActivity.startActivity(context, liveTitle, recordedUrl, false);
                        } else {
                            toast("暂不支持回放");
                        }
                    } else {
                        WebPageActivity.startActivity(context, liveTitle, livePlayUrl, false);
                    }
                } else {
                    // With several chapters the first press moves from the brief to the catalogue;
                    // pressing again on the catalogue only shows a hint.
                    int currentItem = binding.liveDetailPage.getCurrentItem();
                    if (currentItem == 0) {
                        binding.liveDetailPage.setCurrentItem(1);
                        selectedPosition(1);
                    } else {
                        toast("请选择课程章节进行学习");
                    }
                }
            } else {
                // The button label set in refreshData follows the same test, so a button that
                // reads free sign-up registers without payment.
                if ("0.00".equals(price)) {
                    freeSignUp();
                } else {
                    // goodsId must be a decimal integer string, or parseInt throws. Until the
                    // detail has loaded it is null, so the detail is requested again instead.
                    if (goodsId == null) {
                        refreshData();
                        return;
                    }
                    // Payment gets the cached title, cover and price for its own display, along
                    // with the goods id and PayType.LIVE.
                    CxPayActivity.start(context, Integer.parseInt(goodsId), PayType.LIVE,
                            liveTitle, liveImage, price);
                }
            }
        });

        //    立即观看
        binding.toLookLayout.setOnClickListener(view -> {
            if (isEntered == 1 || haveBuy == 1) {
                // Only the playing state opens the stream; before the start or after the end the
                // user is taken to the catalogue from the first tab, and nothing happens on the
                // second.
                if (playType == PLAY_TYPE_PLAYING) {
                    WebPageActivity.startActivity(context, liveTitle, livePlayUrl, false);
                } else {
                    int currentItem = binding.liveDetailPage.getCurrentItem();
                    if (currentItem == 0) {
                        binding.liveDetailPage.setCurrentItem(1);
                        selectedPosition(1);
                    }
                }
            } else {
                if ("0.00".equals(price)) {
                    toast("请先报名");
                } else {
                    toast("请先购买");
                }
            }
        });
        //    相关资源
        binding.outSource.setOnClickListener(view -> WebPageActivity.startActivity(context, "相关资源", linkUrl, false));
    }

    /*** 免费报名*/
    private void freeSignUp() {
        // Registers the current user for this live course at no charge. The reload after success
        // turns is_entered to 1, so the button label changes to start class.
        RetrofitClient.getInStance().getService().freeSignUp(userId, roleType, liveId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // Only code 200 counts as success; other codes and transport errors end
                        // without any message.
                        if (bean.getError() == 200) {
                            toast("报名成功");
                            refreshData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Marks the chosen tab with the theme colour, bold text and a coloured underline, and resets
     * the other tab to grey, normal weight and a white underline. Positions other than 0 and 1
     * change nothing.
     */
    private void selectedPosition(int position) {
        switch (position) {
            case 0:
                binding.liveDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                binding.liveDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.liveDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));

                binding.liveDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                binding.liveDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.liveCatalogLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
            case 1:
                binding.liveDetailCatalog.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                binding.liveDetailCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.liveCatalogLine.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));

                binding.liveDetailBrief.setTextColor(ContextCompat.getColor(context, R.color.black_99));
                binding.liveDetailBrief.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.liveDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                break;
        }
    }

    /*** 刷新直播详情*/
    public void refreshData() {
        // Loads the detail and copies its fields into the cached state before any view is updated,
        // so the click handlers always see the latest response. Responses whose code is not 200,
        // and failures, leave the screen as it was.
        RetrofitClient.getInStance().getService().liveDetail(userId, roleType, liveId)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LiveDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<LiveDetailBean> liveDetailBean) {
                        if (liveDetailBean.getError() == 200) {
                            LiveDetailBean bean = liveDetailBean.getData();
                            isEntered = bean.getIs_entered();
                            price = bean.getPrice();
                            liveImage = bean.getCover();
                            liveTitle = bean.getTitle();
                            goodsId = bean.getGoods_id();
                            haveBuy = bean.getHave_buy();
                            livePlayUrl = bean.getLive_player_url();
                            linkUrl = bean.getLink_url();
                            endTime = bean.getEnd_time();
                            isBackSee = bean.getIs_back_see();
                            totalChildCount = bean.getTotal_child_count();
                            recordedUrl = bean.getRecorded_url();
                            binding.liveTitle.setText(liveTitle);
                            // The related-resources row depends only on link_url being non-null,
                            // so an empty string still shows the row.
                            if (linkUrl != null) {
                                binding.outSourceLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.outSourceLayout.setVisibility(View.GONE);
                            }

                            // For an enrolled or paying user the label reads watch replay only
                            // when the course has ended and replay is allowed; otherwise it reads
                            // start class. The sign-in area appears only in this case.
                            if (isEntered == 1 || haveBuy == 1) {
                                if (DateUtils.LiveIsEnd(bean.getEnd_time() * timeUnit) && isBackSee == 1) {
                                    binding.livePayStatus.setText("观看回放");
                                } else {
                                    binding.livePayStatus.setText("开始上课");
                                }
                                binding.signLayout.setVisibility(View.VISIBLE);
                            } else {
                                if ("0.00".equals(price)) {
                                    binding.livePayStatus.setText("免费报名");
                                } else {
                                    binding.livePayStatus.setText("立即抢购");
                                }
                                binding.signLayout.setVisibility(View.GONE);
                            }

                            GlideUtil.load(context, bean.getCover(), binding.liveDetailImg, GlideUtil.getOptions());
                            long startTime = bean.getLive_start_time() * timeUnit;
                            // This local shadows the endTime field: the banner uses
                            // live_start_time and live_end_time, while the field keeps end_time
                            // for the pay button.
                            long endTime = bean.getLive_end_time() * timeUnit;
                            liveDetailFragment.setDetailData(bean);
                            liveCatalogFragment.setDetailData(bean);
                            long time = System.currentTimeMillis();
                            long lastTime = startTime - time;
                            // Three states follow from the clock. Before the start, a countdown
                            // runs (state 1). Strictly between start and end it shows as playing
                            // (state 2). Otherwise it shows as ended (state 3), and that includes
                            // the exact start instant.
                            if (startTime - time > 0) {
                                playType = 1;
                                binding.detailStatusNoStart.setVisibility(View.VISIBLE);
                                binding.tvLiveEnd.setVisibility(View.GONE);
                                binding.detailStatusPlaying.setVisibility(View.GONE);
                                // refreshData can run many times, so any running timer is
                                // cancelled first; otherwise two timers would write the same
                                // label.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }

                                // Ticks once a second for the time left until the start, then
                                // flips the banner to playing in onFinish.
                                countDownTimer = new CountDownTimer(lastTime, timeUnit) {
                                    @Override
                                    public void onTick(long l) {
                                        // The value arrives in milliseconds and is cut to whole
                                        // seconds. For example, 3,725,000 ms becomes 3725 s, which
                                        // gives hour 1, minute 2 and second 5; the second is
                                        // padded, so the label reads 1:2:05.
                                        l = l / 1000;
                                        String hour = l / 3600 + "";
                                        String minute = l % 3600 / 60 + "";
                                        String second = l % 3600 % 60 + "";
                                        if (Long.parseLong(second) <= 9) {
                                            second = "0" + second;
                                        }
                                        binding.countDownTime.setText(String.format("%s:%s:%s", hour, minute, second));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // Reaching the start time marks the course as playing
                                        // without checking the end time; the watch button reads
                                        // playType, so it now opens the stream.
                                        playType = 2;
                                        binding.detailStatusPlaying.setVisibility(View.VISIBLE);
                                        binding.detailStatusNoStart.setVisibility(View.GONE);
                                        binding.tvLiveEnd.setVisibility(View.GONE);
                                    }
                                };
                                countDownTimer.start();
                            } else {
                                if (time > startTime && time < endTime) {
                                    playType = 2;
                                    binding.detailStatusPlaying.setVisibility(View.VISIBLE);
                                    binding.detailStatusNoStart.setVisibility(View.GONE);
                                    binding.tvLiveEnd.setVisibility(View.GONE);
                                } else {
                                    playType = 3;
                                    binding.detailStatusPlaying.setVisibility(View.GONE);
                                    binding.detailStatusNoStart.setVisibility(View.GONE);
                                    binding.tvLiveEnd.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick or finish callback writes to this screen's views
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from login, payment or the player reloads both the header and the catalogue,
        // so that purchase or enrolment changes show up.
        refreshData();
        liveCatalogFragment.refreshData();
    }

}
