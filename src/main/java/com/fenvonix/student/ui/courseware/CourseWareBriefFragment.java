/*
 * Shows the details of one courseware resource. During view setup it reads a resource id from the
 * fragment arguments and requests that resource's details from the service. It then fills the
 * type, course and introduction text from the reply. The introduction is rendered from HTML, and
 * its fold control becomes visible only when the laid-out text runs past four lines. Each tap on
 * the control flips a flag that switches the introduction between five lines with an ellipsis and
 * unlimited lines.
 */
package com.fenvonix.student.ui.courseware;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvonix.student.R;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.ResourceDetailBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.FragmentCourseWareBriefBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CourseWareBriefFragment extends BaseBindingFragment<FragmentCourseWareBriefBinding> {


    /**
     * Starts false to match the collapsed state. Each tap inverts it before the views are updated,
     * so true means the full introduction is showing.
     */
    private boolean introductionIsShowMaxLine = false;
    public static final String RESOURCE_ID = "resource_id";
    public String resourceId = "";


    /**
     * Puts the id in the arguments bundle so initView can read it back, including after Android
     * recreates the fragment.
     */
    public static CourseWareBriefFragment newInstance(String resourceId) {
        CourseWareBriefFragment fragment = new CourseWareBriefFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESOURCE_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to an empty string when the key is absent. With no arguments at all,
            // resourceId keeps its empty default.
            resourceId = getArguments().getString(RESOURCE_ID, "");
        }
        /**
         * 加载数据
         */
        loadData();
        /**
         * 点击收起 或 查看全部
         */
        binding.contentFiveLineLayout.setOnClickListener(view -> {
            introductionIsShowMaxLine = !introductionIsShowMaxLine;
            if (introductionIsShowMaxLine) {
                binding.introductionFoldText.setText("收起");
                binding.courseWareIntroduction.setMaxLines(Integer.MAX_VALUE);
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_show_menu);
            } else {
                // Collapsing restores the five-line limit and the trailing ellipsis that expanding
                // removed by raising the limit to Integer.MAX_VALUE.
                binding.courseWareIntroduction.setMaxLines(5);
                binding.courseWareIntroduction.setEllipsize(TextUtils.TruncateAt.END);
                binding.introductionFoldText.setText("查看全部");
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_close_menu);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        RetrofitClient.getInStance().getService()
                .resourceDetails(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ResourceDetailBean> bean) {
                        // Only code 200 counts as success. Any other code skips all view updates
                        // and shows the server's message instead.
                        if (bean.getError() == 200) {
                            ResourceDetailBean data = bean.getData();
                            binding.courseWareType.setText(data.getSuit_obj_name());
                            binding.courseWareParentType.setText(data.getSuit_course_arr());
                            if (data.getBrief() != null) {
                                if (data.getBrief().isEmpty()) {
                                    binding.courseWareIntroduction.setText("暂无");   //简介
                                } else {
                                    binding.courseWareIntroduction.setText(Html.fromHtml(data.getBrief()));   //简介
                                }
                                /**
                                 简介超过4行时显示收起/查看全部按钮
                                 */
                                binding.courseWareIntroduction.post(() -> {
                                    // Runs inside post so the line count is read after the text
                                    // has been laid out. For example, six lines show the fold
                                    // control and four lines hide it.
                                    if (binding.courseWareIntroduction.getLineCount() > 4) {
                                        binding.contentFiveLineLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.contentFiveLineLayout.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                // A null brief gets the same placeholder as an empty one. The
                                // control is hidden directly because one short line never needs
                                // folding.
                                binding.courseWareIntroduction.setText("暂无");   //简介
                                binding.contentFiveLineLayout.setVisibility(View.GONE);
                            }
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end up here with a generic message, and
                        // the fields keep whatever they showed before.
                        toast("加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected FragmentCourseWareBriefBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent because the fragment framework attaches the returned
        // root view itself.
        return FragmentCourseWareBriefBinding.inflate(inflater, container, false);
    }
}
