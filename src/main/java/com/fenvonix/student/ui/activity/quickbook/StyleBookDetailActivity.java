/*
 * Shows the detail of one sample-book application. A static launcher packs an ISBN and an
 * application id into the intent. On creation the activity makes the status bar transparent, sizes
 * a spacer to it, waits for the title bar to be measured, and then starts the detail request. The
 * measured title height, kept in mHeight, drives a scroll callback that fades the title bar from
 * transparent to white. The request reads the two extras back, and a response with code 200 fills
 * the cover, book facts, status badge, recipient and logistics views from the first entry of the
 * returned list.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.teacher.bean.quickbook.StyleBookApplyDetailEntity;
import com.fenvonix.student.databinding.ActivityStyleBookDetailBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.teacher.widget.ObservableScrollView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 申请样书详情页面
 */
public class StyleBookDetailActivity
        extends BaseBindingActivity<ActivityStyleBookDetailBinding>
        implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Extra keys shared by startActivity and loadBookDetail; if one side changes without the
     * other, the request goes out with the defaults "" and 0.
     */
    public static final String ISBN = "isbn";
    public static final String ID = "id";


    /**
     * Puts both extras into one bundle on the intent, so the activity reads them back with the
     * same keys.
     */
    public static void startActivity(Context context, String isbn, int  id) {
        Intent intent = new Intent(context, StyleBookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ISBN, isbn);
        bundle.putInt(ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //状态栏透明和间距处理
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false).transparentBar().init();
        // The spacer view gets the status bar height so that content below it clears the
        // transparent bar; its params object is changed in place before the first layout pass.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.topStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;

        //添加监听
        binding.titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so this runs on the first layout only and the scroll listener
                // is not attached again on later layouts.
                binding.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.titleLayout.getHeight();
                // The scroll listener is attached only after mHeight holds the measured title
                // height, so the fade math never sees the initial zero; with a zero height every
                // positive offset would fall into the opaque branch.
                binding.scrollView.setOnObservableScrollViewListener(StyleBookDetailActivity.this);
            }
        });

        initClick();
        loadBookDetail();
    }

    /**
     * Measured title bar height in pixels, which is the scroll distance over which the bar fades
     * in; it stays zero until the first global layout.
     */
    private int mHeight;

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At or above the top the bar is fully transparent, with white title text and the white
        // back icon, which undoes what the opaque branch set.
        if (t <= 0) {
            binding.titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 255, 255, 255));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_white);
            return;
        }
        if (t < mHeight) {
            // Alpha grows linearly with scroll: with mHeight 200 and t 50, 50/200*255 = 63.75
            // truncates to 63. Text colour and icon stay as last set while in this range.
            int scale = (int) ((float) t / mHeight * 255f);
            binding.titleLayout.setBackgroundColor(Color.argb(scale, 255, 255, 255));
        } else {
            // Once the scroll passes the bar's height the bar is opaque white, and the text and
            // icon switch to black so they stay visible on it.
            binding.titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 0, 0, 0));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_black);
        }
    }

    private void initClick() {
        binding.titleLeftImg.setOnClickListener(view -> finish());
    }

    private void loadBookDetail() {
        // Missing extras fall back to an empty ISBN and id 0, and these values are still sent with
        // the request.
        String isbn = getStringExtras(ISBN, "");
        int apply_id = getIntExtras(ID, 0);
        // userId and roleType are not declared here and are read from inherited activity state;
        // they go to the server along with the ISBN and id.
        RetrofitManager.getInstance().getApi().getMyStyleBookDetail(userId, roleType,
                        isbn, apply_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<StyleBookApplyDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseArrayBean<StyleBookApplyDetailEntity> object) {
                        // Only code 200 fills the views; any other code leaves the layout as
                        // inflated. Only the first element of the returned list is shown.
                        if (object.getError() == 200) {
                            StyleBookApplyDetailEntity detail = object.getData().get(0);

                            GlideUtil.INSTANCE.loadBookImg(detail.getCover(), binding.styleBookDetailCover);
                            binding.styleBookDetailName.setText(detail.getBookName());
                            binding.styleBookDetailAuthor.setText("作者：" + detail.getAuthor());
                            binding.styleBookDetailPress.setText("出版社：" + detail.getPressName());
                            binding.styleBookDetailPublishTime.setText("出版时间：" + detail.getPublishTime());
                            binding.styleBookDetailPrice.setText("¥" + detail.getOriginalPrice());
                            binding.styleBookDetailCount.setText(String.valueOf(detail.getBookSum()));
                            binding.styleBookDetailStatus.setText(detail.getStatusName());
                            //审核意见有值时显示
                            if (detail.getHandleRemark() != null) {
                                binding.styleBookDetailIdea.setText(detail.getHandleRemark());
                            }

                            // Status picks the badge style: 0 is blue audit, 1 is green passed and
                            // -1 is red rejected. Any other value keeps the default background and
                            // colour but still shows the status name set above.
                            if (detail.getStatus() == 0) {
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_audit);
                                binding.styleBookDetailStatus.setTextColor(
                                        ContextCompat.getColor(context, R.color.tag_status_blue));
                            } else if (detail.getStatus() == 1) {
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_passed);
                                binding.styleBookDetailStatus.setTextColor(
                                        ContextCompat.getColor(context, R.color.tag_status_green));
                            } else if (detail.getStatus() == -1) {
                                binding.styleBookDetailStatus.setBackgroundResource(R.drawable.bg_round_check_reject);
                                binding.styleBookDetailStatus.setTextColor(
                                        ContextCompat.getColor(context, R.color.tag_status_red));
                            }

                            binding.styleBookDetailApplyTime.setText(detail.getAddDate());
                            binding.styleBookDetailApplyName.setText(detail.getReceiveName());
                            binding.styleBookDetailApplyPhone.setText(detail.getReceiveMobile());
                            binding.styleBookDetailApplyAddress.setText(detail.getPostAddress());
                            binding.styleBookDetailAuditTime.setText(detail.getUpdateDate());
                            // Null and empty tracking text are both replaced by the fixed "no
                            // logistics information" message.
                            if (detail.getLogistics() != null && !detail.getLogistics().isEmpty()) {
                                binding.styleBookDetailApplyOrder.setText(detail.getLogistics());
                            } else {
                                binding.styleBookDetailApplyOrder.setText("暂无物流信息");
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
    protected String activityName() {
        return "申请样书详情页面";
    }
}
