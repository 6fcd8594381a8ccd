/*
 * Shows the details of one resource application, fetched from the server by the id passed in the
 * launch extras, and fades the title bar in as the page scrolls. startAct launches it for a
 * result. mOnCreate sizes the status-bar spacer, sets up the handling-result list, requests the
 * details and wires the back image. The title layout's height is measured once after the first
 * layout and becomes the scroll distance over which the bar goes from transparent to opaque white.
 * Both the back image and the back key set result code 1111 before finishing.
 */
package com.fenvonix.student.ui.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.HandlerResultAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ResourceApplyDetail;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityApplyDetailBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.drarero.base.utils.GlideUtil;
import com.drarero.model.ApplyResourcePressHandleItemBean;
import com.fenvonix.teacher.widget.ObservableScrollView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请详情
 */
public class ApplyDetailActivity extends BaseBindingActivity<ActivityApplyDetailBinding> implements ObservableScrollView.OnObservableScrollViewListener {
    /**
     * Only receives rows in the multi-press case once the application is handled; otherwise the
     * list keeps no data.
     */
    private HandlerResultAdapter handlerResultAdapter;
    /**
     * Title layout height in pixels, filled on the first global layout; it is zero before that,
     * which is why the scroll listener is attached only after it is measured.
     */
    private int mHeight;
    /**
     * Key of the application id extra; loadData reads it with an empty-string default when absent.
     */
    public static final String APPLY_ID = "apply_id";//申请id参数key

    /**
     * Launches through startActivityForResult with request code 1111, casting the context, so the
     * caller must be an Activity.
     */
    public static void startAct(Context context, String applyId) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(APPLY_ID, applyId);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 1111);
    }

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {
        // The bar is transparent and content is not fitted to system windows, so the page draws
        // under the status bar; setStatusBar adds the spacer that compensates.
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).fitsSystemWindows(false).transparentBar().init();
        setStatusBar();
        initRecycler();
        loadData();
        // Same exit path as the back key: result 1111 with an empty intent, then finish.
        binding.titleLeftImg.setOnClickListener(v -> {
            setResult(1111, new Intent());
            finish();
        });
    }

    /**
     * 状态栏高度
     */
    private void setStatusBar() {
        // Sizing the spacer to the status bar height keeps the title layout just below the system
        // status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        binding.topStatusBar.getLayoutParams().height = statusBarHeight;
        binding.titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, so later relayouts do not
                // overwrite mHeight or re-register the scroll listener.
                binding.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = binding.titleLayout.getHeight();
                // Registered only here so scroll callbacks divide by the measured height rather
                // than the initial zero.
                binding.scrollView.setOnObservableScrollViewListener(ApplyDetailActivity.this);
            }
        });
    }

    private void loadData() {
        String applyId = getStringExtras(APPLY_ID, "");
        // The request is bound to this screen's lifecycle through bindAutoDispose and uses the
        // project's scheduler transformer before results reach the views.
        RetrofitClient.getInStance().getService().applyDetails(userId, roleType, applyId).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<ResourceApplyDetail>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseObjectBean<ResourceApplyDetail> bean) {
                // Any code other than 200 shows the server message and leaves the page in its
                // layout defaults.
                if (bean.getError() == 200) {
                    ResourceApplyDetail data = bean.getData();
                    GlideUtil.INSTANCE.loadBookImg(data.getCover(), binding.resourceApplyCover);
                    binding.resourceApplyTitle.setText(data.getTitle());
                    binding.resourceApplyTime.setText(data.getCreate_time());
                    binding.resourceApplyOrdersn.setText(data.getOrder_sn());
                    binding.resourceApplyEmail.setText(data.getEmail());
                    binding.resourceApplyClassify.setText(data.getSuit_obj_name());
                    binding.resourceApplySuitCourse.setText(data.getSuit_course());
                    // apply_type and is_handle decide which of three layouts is shown: multi-press
                    // handled list, waiting row, or single-press row.
                    int apply_type = data.getApply_type();
                    int is_handle = data.getIs_handle();
                    //申请类型 1：多家出版社
                    if (apply_type == 1) {
                        // For multiple presses, the list row is shown only once handled; until
                        // then the single row shows a waiting state instead.
                        if (is_handle == 1) {
                            List<ResourceApplyDetail.HandleListBean> handle_list = data.getHandle_list();
                            List<ApplyResourcePressHandleItemBean> list = new ArrayList<>();
                            //多家情况下这里是已处理的列表 没处理的不展示
                            for (ResourceApplyDetail.HandleListBean bean1 : handle_list) {
                                // Only entries with status 1 become rows; for example, three
                                // entries with statuses 1, 0, 1 give a two-row list.
                                if (bean1.getStatus() == 1) {
                                    list.add(new ApplyResourcePressHandleItemBean(bean1.getPress_name(), bean1.getStatus()));
                                }
                            }
                            handlerResultAdapter.setNewInstance(list);
                            binding.applyResourcePressMore.setVisibility(View.VISIBLE);
                        } else {
                            binding.applyResourcePressSingle.setVisibility(View.VISIBLE);
                            // The multi-press list is hidden here so only the waiting row remains
                            // visible.
                            binding.applyResourcePressMore.setVisibility(View.GONE);
                            binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_yellow);
                            binding.applyResult.setText("等待出版社处理");
                        }
                    } else {//单家的展示
                        binding.applyResourcePressSingle.setVisibility(View.VISIBLE);
                        if (is_handle == 1) {
                            binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_blue);
                            // The press name is inserted into the handled message for a single
                            // press.
                            binding.applyResult.setText(String.format("%s已处理，请至邮箱下载",data.getPress_name()));
                        } else {
                            binding.applyStatus.setBackgroundResource(R.drawable.bg_dot_yellow);
                            binding.applyResult.setText("等待出版社处理");
                        }
                    }
                } else {
                    // On a non-200 code the page keeps its layout defaults and shows only the
                    // server message.
                    toast(bean.getErrMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A network failure leaves the page in its layout defaults too.
                toast("网络错误，获取申请详情失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initRecycler() {
        // The adapter must exist before loadData runs, since the success path calls setNewInstance
        // on it.
        binding.applyResultRecycler.setLayoutManager(new LinearLayoutManager(context));
        handlerResultAdapter = new HandlerResultAdapter();
        binding.applyResultRecycler.setAdapter(handlerResultAdapter);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        //l变化左右值 t变化上下值
        if (t <= 0) {
            // At the top the bar is fully transparent with white text and a white back icon,
            // matching the page drawn under it.
            binding.titleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 255, 255, 255));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_white);
        } else if (t < mHeight) {
            // Linear fade: with mHeight 200 and t 50, scale is 0.25 and alpha 63.75, cast to 63,
            // so the bar is about a quarter opaque. Text colour and back icon are left as the last
            // extreme branch set them.
            float scale = (float) t / mHeight;
            float alpha = 255 * scale;
            binding.titleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the title height the bar is opaque white, so the text turns black and the back
            // icon switches to the dark variant.
            binding.titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.titleCenterText.setTextColor(Color.argb(255, 0, 0, 0));
            binding.titleLeftImg.setImageResource(R.mipmap.ic_back_black);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same exit as the back image, returning result 1111 rather than
        // the default back handling.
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
