/*
 * Shows a teacher's course list for textbook selection, with pull-to-refresh, row buttons to mark
 * a course as needing no book, pick books or delete it, and a claim-course entry. Every server
 * call goes through one RequestBookSelectionApi, built in initView with this fragment as its
 * INetResult. Each request carries a code that onRequestSuccess switches on: 51 checks the system
 * switch, 52 loads the list, 59 submits the no-book choice and 60 deletes a course. Start-up runs
 * in order: initView sends 51, a switch value of 2 triggers refreshData and 52, and the 52 result
 * fills the adapter and sets isTeacherCourse. Results are read back through getters on the API
 * object after each callback.
 */
package com.fenvonix.student.fragment.bookselect.teacher;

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
import com.fenvonix.student.activity.MainActivity;
import com.fenvonix.student.activity.bookselect.teacher.ClaimCourseActivity;
import com.fenvonix.student.activity.bookselect.teacher.CourseDetailsActivity;
import com.fenvonix.student.adapter.teacher.SelectBookLeftAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.TeacherCourseBean;
import com.fenvonix.student.bean.bookselect.NoBuyBookResult;
import com.fenvonix.student.databinding.FragmentSelectBookLeftBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NoBuyBookDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelectBookLeftFragment extends BaseBindingFragment<FragmentSelectBookLeftBinding> implements INetResult {

    private RequestBookSelectionApi requestBookSelectionApi;

    /**
     * Starts at 1, which the claim handlers treat as no claim permission, so both claim entries
     * stay blocked until a 52 result supplies another value.
     */
    private int isTeacherCourse = 1;

    /**
     * Kept across callbacks so that the confirmation path after a 405 reply can resend the same
     * text the teacher typed.
     */
    private String noBuyInput; //输入内容


    private SelectBookLeftAdapter selectBookLeftAdapter;

    /**
     * Nothing is put into the arguments bundle.
     */
    public static TeacherSelectBookLeftFragment newInstance() {
        Bundle args = new Bundle();
        TeacherSelectBookLeftFragment fragment = new TeacherSelectBookLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Must exist before any request; refreshData checks for null because it is public and may
        // be called before initView has run.
        requestBookSelectionApi = new RequestBookSelectionApi(getActivity(), this);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Load-more is off; the only reload path is the pull-to-refresh handler calling
        // refreshData.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts empty; setNewInstance replaces the data when the 52 result arrives.
        selectBookLeftAdapter = new SelectBookLeftAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(selectBookLeftAdapter);
        // These three row buttons go to the child-click listener below, not to the row click
        // listener.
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
        // Tapping the row itself opens course details with the same ID that the select-book button
        // uses.
        selectBookLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
            CourseDetailsActivity.startAct(context, item.getCourse_teacher_id() + "");
        });

        SpannableString spannableString = CommonUtil.matcherSearchTitle(Color.parseColor("#FF3E6AF7"), "去认领课程", "认领课程");
        binding.claimCourseText.setText(spannableString);

        //刷新数据
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });

        //认领课程
        binding.claimCourseBtn.setOnClickListener(v -> {
            // Same check as the text link below: with isTeacherCourse equal to 1, a toast says
            // there is no permission to claim courses and nothing opens.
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

        //底部切换按钮
        binding.changeTabLayout.setOnClickListener(v -> {
            //切换到右侧TAB
            ((MainActivity) requireActivity()).changeTabToSelectBookRight();
        });

        // Starts the chain: the course list is only requested after this switch check succeeds
        // with value 2.
        checkTeacherSwitch();


    }

    @Override
    protected FragmentSelectBookLeftBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectBookLeftBinding.inflate(inflater, container, false);
    }

    /**
     * 检测老师选教材系统开关
     */
    private void checkTeacherSwitch() {
        // Request code 51 is matched in onRequestSuccess; userId, roleType and schoolId are
        // inherited, not set in this class.
        requestBookSelectionApi.checkTeacherSwitch(51, userId, roleType, schoolId);
    }

    /**
     * 删除课程
     */
    private void delCourse(int position) {
        // The item is read now, so the delete request uses this row's course ID even if the list
        // is reloaded while the dialog is open.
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
                        // The 60 result calls refreshData, which reloads the list from the server.
                        requestBookSelectionApi.deleteCourse(60, userId, schoolId, "1", item.getCourse_teacher_id() + "");
                        checkData();
                    }
                }).show();
    }

    /**
     * 检测数据
     */
    private void checkData() {
        // Example: after a 52 result with an empty list, getItemCount is 0, so the empty-state
        // layout replaces the list.
        if (selectBookLeftAdapter.getItemCount() > 0) {
            binding.hasDataLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.hasDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 选教材 跳转到课程详情
     */
    private void selectBook(int position) {
        TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
        CourseDetailsActivity.startAct(context, item.getCourse_teacher_id() + "");
    }

    /**
     * Shared between the no-book dialog and the 405 confirmation, so the second submission targets
     * the same course; each new noBuy tap overwrites it.
     */
    private int noBuyCourseTeacherId;

    /**
     * 课程不需要买书
     */
    private void noBuy(int position) {
        TeacherCourseBean.ListBean item = selectBookLeftAdapter.getItem(position);
        noBuyCourseTeacherId = item.getCourse_teacher_id();
        NoBuyBookDialog noBuyBookDialog = new NoBuyBookDialog(context, new NoBuyBookDialog.OnItemClick() {
            @Override
            public void clickSubmit(NoBuyBookDialog view, String container_name, String container_value) {
                //点击不需要买书的直接提交上去
                noBuyInput = container_value;
                view.dismiss();
                // Sends "0" as the last argument; the 405 branch in onRequestSuccess resends the
                // same values with "1" after the teacher confirms.
                requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", noBuyCourseTeacherId + "", noBuyInput, "0");
            }

            @Override
            public void clickCancel(NoBuyBookDialog view) {
                view.dismiss();
            }
        });
        noBuyBookDialog.show();
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // The list result ends both the first-load progress and any pull-to-refresh, then takes
        // isTeacherCourse and the tab-switch visibility from the response.
        if (requestCode == 52) { // 教材选择老师课程列表
            showProgress(false);
            binding.refreshLayout.finishRefresh();

            TeacherCourseBean teacherCourseBean = requestBookSelectionApi.getTeacherCourseBean();
            isTeacherCourse = teacherCourseBean.getIs_teacher_course();

            //是否显示底部切换按钮
            binding.changeTabLayout.setVisibility(teacherCourseBean.getIs_reject() == 1 ? View.VISIBLE : View.GONE);

            List<TeacherCourseBean.ListBean> list = teacherCourseBean.getList();
            // setNewInstance replaces the adapter's whole list with the response list.
            selectBookLeftAdapter.setNewInstance(list);

            // Blocked state: hides the tappable text, shows the disabled hint and greys the
            // button. The click handlers check the same flag, so appearance and behaviour agree.
            if (isTeacherCourse == 1) {
                binding.claimCourseText.setVisibility(View.GONE);
                binding.claimCourseDisabled.setVisibility(View.VISIBLE);
                binding.claimCourseBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_gray2_8dp, null));
            } else {
                binding.claimCourseText.setVisibility(View.VISIBLE);
                binding.claimCourseDisabled.setVisibility(View.GONE);
                binding.claimCourseBtn.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_blue_8dp, null));
            }
            // The text stays white in both states; only the background changes.
            binding.claimCourseBtn.setTextColor(ContextCompat.getColor(context, R.color.white));

            checkData();
        } else if (requestCode == 59) {
            NoBuyBookResult noBuyBookResult = requestBookSelectionApi.getNoBuyBookResult();
            // Error 200 reloads the list so the row shows its new state; 405 asks the teacher to
            // confirm the server's message; any other code does nothing here.
            if (noBuyBookResult.getError() == 200) { //不需要买书
                refreshData();
                toast("不需买书设置成功");
            } else if (noBuyBookResult.getError() == 405) {
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context)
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
                                // Resends with the stored course ID and input, changing only the
                                // final argument to "1".
                                requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", noBuyCourseTeacherId + "", noBuyInput, "1");
                            }
                        });
                dialog.show();
            }
        } else if (requestCode == 60) {
            //删除课程
            refreshData();
        } else if (requestCode == 51) {
            // A switch value of 2 hides the not-started layout and loads the list; any other value
            // shows that layout, and no list request is made.
            if (requestBookSelectionApi.getTeacherSwitch().getTeacher_switch() == 2) {
                binding.noStartLayout.setVisibility(View.GONE);
                showProgress(true);
                refreshData();
            } else { //未开始
                binding.noStartLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRequestError(int requestCode, String errorInfo, int error, String data) {
        // Code 206 goes to the parent fragment with the server message instead of a toast; the
        // cast assumes this fragment sits inside TeacherTextbookSelectionFragment.
        if (error == 206) {// 教材选择未到创建选课单日期
            // Both branches post to the UI thread before touching views or the parent fragment.
            requireActivity().runOnUiThread(() -> {
                if (getParentFragment() != null) {
                    ((TeacherTextbookSelectionFragment) getParentFragment()).showNoCreLayout(errorInfo);
                }
            });
        } else {
            requireActivity().runOnUiThread(() -> {
                showProgress(false);
                toast(errorInfo);
                // finishRefresh is only called while a pull is in progress, so an error from
                // another request leaves an idle header alone.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            });
        }
    }

    @Override
    public void onRequestFailed() {

    }

    public void refreshData() {
        if (requestBookSelectionApi != null) {
            // Request code 52, whose result fills the adapter. It runs on pull, after a switch
            // check that returns 2, and after a successful no-book or delete request.
            requestBookSelectionApi.getCourseTeacherList(52, userId, roleType, schoolId, "1", "11", "1");
        }
    }


}
