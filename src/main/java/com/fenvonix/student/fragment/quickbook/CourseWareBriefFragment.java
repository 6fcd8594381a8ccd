/*
 * Shows a courseware resource's summary. newInstance stores the resource id in the fragment
 * arguments, and initView reads it back and starts one detail request whose response fills the
 * type, parent-type and introduction views. The introduction starts folded. A click on the fold
 * row flips introductionIsShowMaxLine and switches between full height and five ellipsized lines,
 * and the row itself is shown only when the rendered text runs past four lines.
 */
package com.fenvonix.student.fragment.quickbook;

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

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CourseWareBriefFragment extends BaseBindingFragment<FragmentCourseWareBriefBinding> {
    /**
     * Argument key that newInstance writes and initView reads back.
     */
    public static final String RESOURCE_ID = "resource_id";
    /**
     * Stays empty when the fragment was created without arguments or without this key, and that
     * empty id is still sent with the detail request.
     */
    public String resourceId = "";
    //简介是否显示全部
    private boolean introductionIsShowMaxLine = false;

    /**
     * Building through this factory keeps the id in the arguments bundle, which the platform
     * restores when it recreates the fragment; setting resourceId directly would not survive
     * recreation.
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
        // The null check covers a fragment built with no bundle at all, and the empty-string
        // default covers a bundle that lacks the key.
        if (getArguments() != null) {
            resourceId = getArguments().getString(RESOURCE_ID, "");
        }
        // The request runs once per initView call; the click listener below only changes how much
        // of the loaded text is shown and never reloads.
        loadData();
        binding.contentFiveLineLayout.setOnClickListener(view -> {
            // The flag is flipped before the branch, so each branch sets up the new state: the
            // first click expands because the flag starts false, and the second click folds again.
            introductionIsShowMaxLine = !introductionIsShowMaxLine;
            if (introductionIsShowMaxLine) {
                binding.introductionFoldText.setText("收起");
                binding.courseWareIntroduction.setMaxLines(Integer.MAX_VALUE);
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_show_menu);
            } else {
                // Folding restores the five-line cap so the cut-off text ends in an ellipsis;
                // expanding uses Integer.MAX_VALUE as an unlimited line count.
                binding.courseWareIntroduction.setMaxLines(5);
                binding.courseWareIntroduction.setEllipsize(TextUtils.TruncateAt.END);
                binding.introductionFoldText.setText("查看全部");
                binding.introductionFoldImg.setImageResource(R.mipmap.ic_close_menu);//折叠
            }
        });
    }

    @Override
    protected FragmentCourseWareBriefBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCourseWareBriefBinding.inflate(inflater, container, false);
    }

    // 加载数据
    private void loadData() {
        // userId and roleType are inherited from BaseBindingFragment, and resourceId is the value
        // read in initView, possibly empty.
        RetrofitClient.getInStance().getService().resourceDetails(userId, roleType, resourceId)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<ResourceDetailBean> bean) {
                        // An error code of 200 marks success; any other code shows the server's
                        // message as a toast and leaves the views unchanged.
                        if (bean.getError() == 200) {
                            ResourceDetailBean data = bean.getData();
                            binding.courseWareType.setText(data.getSuit_obj_name());
                            binding.courseWareParentType.setText(data.getSuit_course_arr());
                            // A null brief and an empty brief both show the placeholder text, but
                            // only the non-null path measures lines; an empty brief still goes
                            // through the line check below.
                            if (data.getBrief() != null) {
                                if (data.getBrief().isEmpty()) {
                                    binding.courseWareIntroduction.setText("暂无");
                                } else {
                                    // Non-empty briefs are parsed as HTML, so tags in the text
                                    // become formatting instead of appearing literally.
                                    binding.courseWareIntroduction.setText(Html.fromHtml(data.getBrief()));
                                }
                                //判断行数
                                binding.courseWareIntroduction.post(() -> {
                                    // The count is read inside post because lines are only known
                                    // once the view has laid out the new text; reading it directly
                                    // could see the old layout. A brief rendering to 7 lines gives
                                    // 7 > 4 and shows the fold row, while one of 4 lines hides it.
                                    if (binding.courseWareIntroduction.getLineCount() > 4) {
                                        //显示查看全部按钮
                                        binding.contentFiveLineLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        //隐藏查看更多
                                        binding.contentFiveLineLayout.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                // With no brief there is nothing to expand, so the fold row is
                                // hidden at once without waiting for layout.
                                binding.courseWareIntroduction.setText("暂无");
                                // 隐藏展开更多区块
                                binding.contentFiveLineLayout.setVisibility(View.GONE);
                            }
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error raised by the request chain ends here with a fixed message,
                        // and the views keep whatever text they already had.
                        toast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
