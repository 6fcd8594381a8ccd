/*
 * Lists a teacher's courses for textbook selection, and lets the teacher open a course, mark it as
 * needing no book, delete it, or go claim a course. initView wires the list and buttons, then
 * sends request 51 to check whether the school has selection switched on. A 51 reply with switch
 * value 2 sends request 52, which loads the course list and the claim permission. Requests 59 (no
 * book) and 60 (delete) come back through the same INetResult callbacks, dispatched by the request
 * code passed to RequestBookSelectionApi.
 */
package com.fenvonix.student.ui.bookselect;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.teacher.SelectBookLeftAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.TeacherCourseBean;
import com.fenvonix.student.bean.bookselect.NoBuyBookResult;
import com.fenvonix.student.databinding.FragmentSelectBookLeftBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.ui.MainActivity;
import com.fenvonix.student.ui.bookselect.teacher.ClaimCourseActivity;
import com.fenvonix.student.ui.bookselect.teacher.CourseDetailsActivity;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NoBuyBookDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.List;

/**
 * 教师端 -- 教材选用-左侧列表
 */
public class TeacherSelectBookLeftFragment extends BaseBindingFragment<FragmentSelectBookLeftBinding> implements INetResult {
    /**
     * Starts at 1, so claiming stays blocked until a code 52 reply sets the real flag. Any other
     * value lets the claim controls open ClaimCourseActivity.
     */
    private int isTeacherCourse = 1;            //为1时无自主认领课程权限
    private SelectBookLeftAdapter selectBookLeftAdapter;
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * The remark and course id live in fields because a 405 reply to request 59 resends the same
     * course and remark after the user confirms.
     */
    private String noBuyInput;//  不需要教材备注
    private int noBuyCourseTeacherId;       //  不需要教材课程ID

    public static TeacherSelectBookLeftFragment newInstance() {
        Bundle bundle = new Bundle();
        TeacherSelectBookLeftFragment fragment = new TeacherSelectBookLeftFragment();
        // The bundle is empty; it only gives the fragment a non-null arguments object.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // This fragment is the listener, so replies to every request sent here arrive in
        // onRequestSuccess or onRequestError.
        requestBookSelectionApi = new RequestBookSelectionApi(getActivity(), this);

        // Load-more is turned off. Pulling down reloads the whole list through refreshData().
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        selectBookLeftAdapter = new SelectBookLeftAdapter();
        binding.recyclerView.setAdapter(selectBookLeftAdapter);
        // Child clicks fire only for these three ids. The listener below picks the action by view
        // id.
        selectBookLeftAdapter.addChildClickViewIds(R.id.course_no_buy, R.id.course_select_book, R.id.course_del);
        selectBookLeftAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.course_no_buy) {
                noBuy(position);
            } else if (view.getId() == R.id.course_select_book) {
                selectBook(position);
            } else if (view.getId() == R.id.course_del) {
                delCourse(position);
            }
        });

        // A row tap opens the same course details screen as the select-book button.
        selectBookLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
            CourseDetailsActivity.startAct(context, item.getCourse_teacher_id() + "");
        });
        SpannableString spannableString = CommonUtil.matcherSearchTitle(Color.parseColor("#FF3E6AF7"),
                "去认领课程", "认领课程");
        binding.claimCourseText.setText(spannableString);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        // Both claim controls run the same permission check. When isTeacherCourse is 1 they only
        // show a toast.
        binding.claimCourseBtn.setOnClickListener(v -> {
            if (isTeacherCourse == 1) {
                toast("暂无自主认领课程权限");
                return;
            }
            ClaimCourseActivity.startAct(context, "1");
        });

        binding.claimCourseText.setOnClickListener(v -> {
            if (isTeacherCourse == 1) {
                toast("暂无自主认领课程权限");
                return;
            }
            ClaimCourseActivity.startAct(context, "1");
        });

        // The host must be MainActivity, or this cast throws ClassCastException.
        binding.changeTabLayout.setOnClickListener(v -> ((MainActivity) requireActivity()).changeTabToSelectBookRight());

        checkTeacherSwitch();
    }

    @Override
    protected FragmentSelectBookLeftBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectBookLeftBinding.inflate(inflater, container, false);
    }

    /**
     * 检测学校是否开启选用教材功能
     */
    private void checkTeacherSwitch() {

        // 51 is the request code echoed back to onRequestSuccess. Its branch decides whether the
        // course list is loaded at all.
        requestBookSelectionApi.checkTeacherSwitch(51, userId, roleType, schoolId);
    }

    /**
     * 删除课程
     */
    private void delCourse(int position) {
        // The item is read when the row is tapped, so the confirm button deletes that course even
        // if the list changes while the dialog is open.
        TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确认")
                .setTitleText("确定后该课程的已选教材信息同步删除，确认删除该课程吗？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        requestBookSelectionApi.deleteCourse(60, userId, schoolId, "1", item.getCourse_teacher_id() + "");
                        // checkData() reads the adapter as it stands when the delete is sent. The
                        // reloaded list arrives when code 60 returns.
                        checkData();
                    }
                })
                .show();
    }

    /**
     * Shows hasDataLayout when the adapter holds any item, and noDataLayout when it holds zero
     * items.
     */
    private void checkData() {
        if (selectBookLeftAdapter.getItemCount() > 0) {
            binding.hasDataLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.hasDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选用教材
     */
    private void selectBook(int position) {
        TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
        CourseDetailsActivity.startAct(context, item.getCourse_teacher_id() + "");
    }

    /**
     * 不需要教材
     */
    private void noBuy(int position) {
        // The course id is stored before the dialog opens, so the 405 retry in onRequestSuccess
        // can reuse it.
        noBuyCourseTeacherId = selectBookLeftAdapter.getItem(position).getCourse_teacher_id();
        new NoBuyBookDialog(context, new NoBuyBookDialog.OnItemClick() {
            @Override
            public void clickSubmit(NoBuyBookDialog noBuyBookDialog, String teacherName, String remarkContent) {
                //  执行网络请求设置不需要教材
                noBuyInput = remarkContent;
                noBuyBookDialog.dismiss();
                // The first attempt sends "0" as the last argument. The confirmation path after a
                // 405 reply resends with "1".
                requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", noBuyCourseTeacherId + "", noBuyInput, "0");

            }

            @Override
            public void clickCancel(NoBuyBookDialog noBuyBookDialog) {
                noBuyBookDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRequestSuccess(int code) {
        // Code 52 is the course list. It clears the progress indicator and the pull-to-refresh
        // state, then rebuilds the list and the claim controls.
        if (code == 52) {
            showProgress(false);
            binding.refreshLayout.finishRefresh();
            TeacherCourseBean teacherCourseBean = requestBookSelectionApi.getTeacherCourseBean();
            isTeacherCourse = teacherCourseBean.getIs_teacher_course();     //  为1时无自主认领课程权限
            // The tab-switch link shows only when is_reject is 1.
            binding.changeTabLayout.setVisibility(teacherCourseBean.getIs_reject() == 1 ? View.VISIBLE : View.GONE);
            List<TeacherCourseBean.ListBean> data = teacherCourseBean.getList();
            // setNewInstance replaces the adapter's whole data set with the returned list rather
            // than appending to it.
            selectBookLeftAdapter.setNewInstance(data);

            //  设置认领教材按钮的显示状态，有认领教材权限：去认领教材赋值可点击
            //  没有认领教材权限：去认领教材赋值可点击变灰，点击提示无权限
            if (isTeacherCourse == 1) {
                binding.claimCourseText.setVisibility(View.GONE);
                binding.claimCourseDisabled.setVisibility(View.VISIBLE);
                binding.claimCourseBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_gray2_8dp, null));
            } else {
                binding.claimCourseText.setVisibility(View.VISIBLE);
                binding.claimCourseDisabled.setVisibility(View.GONE);
                binding.claimCourseBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_blue_8dp, null));
            }
            // The button text is white in both branches; only the background changes with
            // permission.
            binding.claimCourseBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
            checkData();
        } else if (code == 59) {
            NoBuyBookResult noBuyBookResult = requestBookSelectionApi.getNoBuyBookResult();
            // Error 200 reloads the list. Error 405 asks the user to confirm, showing the server's
            // message. Any other error value shows nothing.
            if (noBuyBookResult.getError() == 200) {
                //  设置成功刷新列表
                refreshData();
                toast("不需买书设置成功");
            } else if (noBuyBookResult.getError() == 405) {
                //  弹窗提示删除已选教材信息
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(noBuyBookResult.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", noBuyCourseTeacherId + "", noBuyInput, "1");
                            }
                        })
                        .show();
            }
        } else if (code == 60) {
            //  删除课程后刷新列表
            refreshData();
        } else if (code == 51) {
            // Only switch value 2 loads courses. Any other value shows noStartLayout and sends no
            // list request.
            if (requestBookSelectionApi.getTeacherSwitch().getTeacher_switch() == 2) {
                //  开启，可获取课程列表
                binding.noStartLayout.setVisibility(View.GONE);
                // The progress indicator shown here is cleared when code 52 returns or when an
                // error arrives.
                showProgress(true);
                refreshData();
            } else {
                //  未开启
                binding.noStartLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestError(int code, String message, int innerCode, String data) {
        // innerCode 206 hands the message to the parent fragment instead of toasting it. The
        // parent must be a TeacherTextbookSelectionFragment, or the cast throws.
        if (innerCode == 206) {
            //  未创建课程
            requireActivity().runOnUiThread(() -> {
                showProgress(false);
                if (getParentFragment() != null) {
                    ((TeacherTextbookSelectionFragment) getParentFragment()).showNoCreLayout(message);
                }
            });
        } else {
            // The work is posted with runOnUiThread, so the view changes run on the UI thread
            // whichever thread delivers the error.
            requireActivity().runOnUiThread(() -> {
                showProgress(false);
                toast(message);
                //  结束刷新
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Left empty, so a failed request changes no view state here.
     */
    @Override
    public void onRequestFailed() {

    }

    /**
     * 刷新课程列表
     */
    public void refreshData() {
        // The null check matters because refreshData() is public and can be called before initView
        // creates the API. In that case it does nothing.
        if (requestBookSelectionApi != null)
            requestBookSelectionApi.getCourseTeacherList(52, userId, roleType, schoolId,
                    "1", "11", "1");
    }
}
