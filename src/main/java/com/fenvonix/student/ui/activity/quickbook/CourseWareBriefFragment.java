/*
 * Shows the summary of one courseware resource. newInstance stores the resource id in the fragment
 * arguments, and initView reads it back, starts loadData and wires the fold toggle for the
 * introduction. loadData fills the type and course labels, treats the brief as HTML and shows "暂无"
 * when the brief is null or empty. The fold control is shown only when the introduction runs
 * longer than four lines. Each tap flips introductionIsShowMaxLine between the full text and five
 * ellipsized lines.
 */
package com.fenvonix.student.ui.activity.quickbook;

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
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CourseWareBriefFragment extends BaseBindingFragment<FragmentCourseWareBriefBinding> {

    public static final String RESOURCE_ID = "resource_id";
    /**
     * False means collapsed, so the first tap expands the text.
     */
    private boolean introductionIsShowMaxLine = false;
    /**
     * Stays "" when there are no arguments or no id. That empty id is still sent by loadData.
     */
    public String resourceId = "";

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
            // The default of "" covers arguments that were set without this key.
            resourceId = getArguments().getString(RESOURCE_ID, "");
        }
        loadData();
        binding.contentFiveLineLayout.setOnClickListener(v -> {
            // Flip first, then apply the new state, so the branches below describe where the text
            // is going, not where it was.
            introductionIsShowMaxLine = !introductionIsShowMaxLine;
            if (introductionIsShowMaxLine) {
                binding.introductionFoldText.setText("收起");
                // Integer.MAX_VALUE lifts the line limit entirely.
                binding.courseWareIntroduction.setMaxLines(Integer.MAX_VALUE);
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_show_menu);
            } else {
                // Collapsing restores the five-line limit and ends the last visible line with an
                // ellipsis.
                binding.courseWareIntroduction.setMaxLines(5);
                binding.courseWareIntroduction.setEllipsize(TextUtils.TruncateAt.END);
                binding.introductionFoldText.setText("查看全部");
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_close_menu);
            }
        });
    }

    @Override
    protected FragmentCourseWareBriefBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCourseWareBriefBinding.inflate(inflater, container, false);
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().resourceDetails(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<ResourceDetailBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseObjectBean<ResourceDetailBean> resourceDetailBeanBaseObjectBean) {
                if (resourceDetailBeanBaseObjectBean.getError() == 200) {
                    ResourceDetailBean bean = resourceDetailBeanBaseObjectBean.getData();
                    binding.courseWareType.setText(bean.getSuit_obj_name());
                    binding.courseWareParentType.setText(bean.getSuit_course_arr());
                    // A null brief and an empty brief both show "暂无". For a null brief the toggle
                    // is hidden directly, while for an empty one the line count decides.
                    if (bean.getBrief() != null) {
                        if (bean.getBrief().isEmpty()) {
                            binding.courseWareIntroduction.setText("暂无");
                        } else {
                            // Html.fromHtml turns markup in the brief into styled text, so tags
                            // are rendered rather than shown.
                            binding.courseWareIntroduction.setText(Html.fromHtml(bean.getBrief()));
                        }
                        // The threshold is more than four lines, taken from the TextView's layout
                        // at this moment. For example, 5 lines shows the toggle and 4 hides it.
                        if (binding.courseWareIntroduction.getLineCount() > 4) {
                            binding.contentFiveLineLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.contentFiveLineLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.courseWareIntroduction.setText("暂无");
                        binding.contentFiveLineLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Non-200 codes show the server's message and leave the views as they were.
                    toast(resourceDetailBeanBaseObjectBean.getErrMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Request failures show only a toast.
                toast("加载失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
