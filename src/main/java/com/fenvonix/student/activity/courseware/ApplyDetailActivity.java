/*
 * Shows the details of one resource application under a title bar that starts transparent and
 * turns white as the page scrolls. startAct opens it for result with the application id. mOnCreate
 * sets a transparent immersive bar, sizes the status bar spacer, attaches the scroll listener once
 * the title bar has been laid out, prepares the result list and loads the details. The response
 * picks between a list of handled results and a single status line from the apply type and the
 * handled flag. Both the back image and the back key set result 1111 before finishing.
 */
package com.fenvonix.student.activity.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.courseware.HandlerResultAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ResourceApplyDetail;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityApplyDetailBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.widget.ObservableScrollView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ApplyDetailActivity extends BaseBindingActivity<ActivityApplyDetailBinding> implements ObservableScrollView.OnObservableScrollViewListener {

    public static final String APPLY_ID = "apply_id";

    /**
     * Title bar height measured after layout; the scroll distance over which the bar fades from
     * transparent to opaque.
     */
    private int mHeight;

    private HandlerResultAdapter handlerResultAdapter;

    /**
     * The context is cast to Activity, so callers must pass an Activity; the request code is 1111.
     */
    public static void startAct(Context context, String applyId) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString(APPLY_ID, applyId);
        intent.putExtras(extras);
        ((Activity) context).startActivityForResult(intent, 1111);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // The bars are transparent and the layout does not fit system windows, so content draws
        // under the status bar; setStatusBar sizes a spacer to make room for it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.0f)
                .fitsSystemWindows(false)
                .transparentBar()
                .init();

        setStatusBar();

        initRecycler();

        loadData();

        binding.titleLeftImg.setOnClickListener(v -> {
            // 返回申请列表
            setResult(1111, new Intent());
            finish();
        });
    }

    private void setStatusBar() {
        // The spacer view takes the exact status bar height.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.topStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ViewTreeObserver viewTreeObserver = binding.titleLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once; the scroll listener is attached
                // only after this, so the fade always uses a measured height.
                binding.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.titleLayout.getHeight();
                binding.scrollView.setOnObservableScrollViewListener(ApplyDetailActivity.this);
            }
        });
    }

    private void loadData() {
        // Falls back to the empty string when the extra is missing.
        String applyId = getStringExtras(APPLY_ID, "");
        RetrofitClient.getInStance().getService()
                .applyDetails(userId, roleType, applyId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceApplyDetail>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ResourceApplyDetail> resourceApplyDetailBaseObjectBean) {
                        // Only code 200 fills the page; anything else shows a failure toast.
                        if (resourceApplyDetailBaseObjectBean.getError() == 200) {
                            ResourceApplyDetail data = resourceApplyDetailBaseObjectBean.getData();
                            GlideUtil.loadBookImg(context, data.getCover(), binding.resourceApplyCover);
                            binding.resourceApplyTitle.setText(data.getTitle());
                            // 申请时间
                            binding.resourceApplyTime.setText(data.getCreate_time());
                            // 申请编号
                            binding.resourceApplyOrdersn.setText(data.getOrder_sn());
                            // 邮箱
                            binding.resourceApplyEmail.setText(data.getEmail());
                            // 申请适用对象
                            binding.resourceApplyClassify.setText(data.getSuit_obj_name());
                            // 适用课程
                            binding.resourceApplySuitCourse.setText(data.getSuit_course());
                            int applyType = data.getApply_type();
                            int status = data.getIs_handle();
                            // Apply type 1 that is handled shows the multi-entry panel filled from
                            // the handle list. Unhandled type 1 shows the single panel with a
                            // yellow dot and a waiting message.
                            if (applyType == 1) {
                                // 1= 已处理
                                if (status == 1) {
                                    List<ResourceApplyDetail.HandleListBean> handleList = data.getHandle_list();
                                    List<ResourceApplyDetail.HandleListBean> handle = new ArrayList<>();
                                    // Keeps only entries whose status is 1; for entries with
                                    // statuses 1, 0, 1 the list shows two rows.
                                    for (ResourceApplyDetail.HandleListBean bean : handleList) {
                                        if (bean.getStatus() == 1) {
                                            handle.add(bean);
                                        }
                                    }
                                    handlerResultAdapter.setNewInstance(handle);
                                    binding.applyResourcePressMore.setVisibility(View.VISIBLE);
                                } else {
                                    binding.applyResourcePressSingle.setVisibility(View.VISIBLE);
                                    binding.applyResourcePressMore.setVisibility(View.GONE);
                                    // 未处理
                                    binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_yellow);
                                    // 申请结果
                                    binding.applyResult.setText("等待出版社处理");
                                }
                            } else {
                                // Every other apply type uses the single panel: handled shows a
                                // blue dot and a message naming the press and pointing to the
                                // email; unhandled shows the yellow dot and waiting message.
                                binding.applyResourcePressSingle.setVisibility(View.VISIBLE);
                                if (status == 1) {
                                    // 已处理
                                    binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_blue);
                                    // 申请结果
                                    binding.applyResult.setText(String.format("%s已处理，请至邮箱下载", data.getPress_name()));
                                } else {
                                    // 未处理
                                    binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_yellow);
                                    // 申请结果
                                    binding.applyResult.setText("等待出版社处理");
                                }
                            }
                        } else {
                            Toast.makeText(context, "获取申请详情失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Covers transport failures; the page keeps its empty layout.
                        Toast.makeText(context, "网络错误，获取申请详情失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initRecycler() {
        binding.applyResultRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; loadData replaces the rows once handled results arrive.
        handlerResultAdapter = new HandlerResultAdapter(new ArrayList<>());
        binding.applyResultRecycler.setAdapter(handlerResultAdapter);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // At the top the background is fully transparent, with white title text and a white back
        // icon over the content.
        if (t <= 0) {
            binding.titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            // #FFFFFF
            binding.titleCenterText.setTextColor(Color.argb(0xff, 0xFF, 0xFF, 0xFF));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_white);
        } else if (t < mHeight) {
            // Example: mHeight 200 and t 50 give scale 0.25 and alpha 63.75, cast to 63. Only the
            // background alpha changes here; text and icon keep the colors set last.
            float scale = (float) t / mHeight;
            float alpha = 255 * scale;
            binding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the title height the bar is opaque white, with black text and a black back icon
            // so they stay visible.
            binding.titleLayout.setBackgroundColor(Color.argb(0xff, 255, 255, 255));
            // #000000
            binding.titleCenterText.setTextColor(Color.argb(0xff, 0x00, 0x00, 0x00));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_black);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back image: sets result 1111 and finishes, returning false without passing
        // the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1111, new Intent());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String activityName() {
        return "已申请资源详情页面";
    }
}
