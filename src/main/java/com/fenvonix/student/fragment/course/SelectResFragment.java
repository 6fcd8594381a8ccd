/*
 * Shows the resources selected for one course in a paged list and lets the user open, transfer or
 * delete each item, or pick a textbook for it. A load starts when a sticky SendCourseNameData
 * event arrives or refreshData is called: both reset page and resList, then getPageData appends
 * one page per call, and the footer's load-more pulls each following page. resList is the list
 * handed to the adapter and is read by the click handlers, so each change to it is followed by an
 * adapter notify. When courseShowSelect is "1" a teacher-switch check runs, and its result,
 * received through INetResult, decides whether textbook selection opens.
 */
package com.fenvonix.student.fragment.course;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.ui.bookselect.teacher.TeacherSelectActivity;
import com.fenvonix.student.activity.courser.CourseDetailsActivity;
import com.fenvonix.student.activity.courser.CourseSpaceListActivity;
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.adapter.course.SelectResAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CourseDetailsSelectResBean;
import com.fenvonix.student.bean.eventbus.SendCourseNameData;
import com.fenvonix.student.databinding.FragmentSelectedResBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectResFragment extends BaseBindingFragment<FragmentSelectedResBinding> implements INetResult {
    public static final String COURSE_NAME = "courseName";
    public static final String COURSE_SHOW_SELECT = "courseShowSelect";
    /**
     * Passed as the source label to BookDetailActivity when a book row is opened.
     */
    private String activityName = "课程空间我的资源页面";
    private String courseName, courseShowSelect;
    private SelectResAdapter resAdapter;
    /**
     * Backing list handed to the adapter; getPageData appends to it, deleteRes removes from it,
     * and getData and refreshData clear it.
     */
    private List<CourseDetailsSelectResBean.DataEntity> resList = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, goes up after each successful response and is
     * set back to 1 before a reload.
     */
    private int page = 1;
    /**
     * The default of 1 makes textbook selection show a toast instead of opening the selection
     * screen; it changes only when the switch check for flag 51 succeeds.
     */
    private int teacherSwitch = 1;
    private RequestBookSelectionApi requestTeacherApi;

    /**
     * Stores the course name and the show-select flag in the arguments bundle, where initView
     * reads them back with empty-string defaults.
     */
    public static SelectResFragment newInstance(String courseName, String courseShowSelect) {
        SelectResFragment fragment = new SelectResFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_NAME, courseName);
        args.putString(COURSE_SHOW_SELECT, courseShowSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sticky subscription delivers the last SendCourseNameData as soon as this registers,
        // which starts the first page load. It is unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        requestTeacherApi = new RequestBookSelectionApi(context, this);
        courseName = getArguments().getString(COURSE_NAME, "");
        courseShowSelect = getArguments().getString(COURSE_SHOW_SELECT, "");
        // The switch is fetched only in this mode; otherwise teacherSwitch keeps its default of 1.
        if (courseShowSelect.equals("1")) {
            checkTeacherSwitch();
        }
        initRefreshLayout();
        initResRecycle();
    }

    @Override
    protected FragmentSelectedResBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectedResBinding.inflate(inflater, container, false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Pull-to-refresh is off, so new rows come only from load-more and from the reload paths
        // that reset page.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(layout -> getPageData());
    }

    private void initResRecycle() {
        resAdapter = new SelectResAdapter(resList, courseShowSelect);
        resAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDetailsSelectResBean.DataEntity courseInfo = resList.get(position);
            // Type 1 opens a book detail by ISBN with the one-based position, and type 2 opens a
            // courseware by sc_id. Any other type does nothing on click.
            if (courseInfo.getBook_type() == 1) {
                BookDetailActivity.startActivity(context, courseInfo.getIsbn(), "2", activityName, position + 1);
            } else if (courseInfo.getBook_type() == 2) {
                CourseWareDetailActivity.startActivity(context, String.valueOf(courseInfo.getSc_id()));
            }
        });
        resAdapter.setOnItemMenuListener(new SelectResAdapter.OnItemMenuListener() {
            @Override
            public void onTextbookSelectedClick(int position) {
                CourseDetailsSelectResBean.DataEntity courseInfo = resAdapter.getItem(position);
                if (teacherSwitch == 1) {
                    toast("您所在学校未开启教材选用");
                } else {
                    TeacherSelectActivity.startAct(context, courseInfo.getLink_uuid());
                }
            }

            @Override
            public void onTextbookTransferClick(int position) {
                changeRes(position);
            }

            @Override
            public void onTextbookDeleteClick(int position) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(getResources().getColor(R.color.black))
                        .setRightColor(getResources().getColor(R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("删除")
                        .setTitleText("确定删除当前课件?")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                deleteRes(position);
                            }
                        }).show();
            }
        });
        binding.selectResRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.selectResRecycler.setAdapter(resAdapter);
    }

    private void checkTeacherSwitch() {
        // The 51 passed here is the same value that onRequestSuccess checks before it reads the
        // switch.
        requestTeacherApi.checkTeacherSwitch(51, userId, roleType, schoolId);
    }

    private void changeRes(int position) {
        CourseDetailsSelectResBean.DataEntity courseInfo = resList.get(position);
        // Book rows (type 1) pass their link_uuid to the list screen, and every other type passes
        // an empty string in its place. The course name, flash id and sc_id (as text) are sent the
        // same way for both.
        if (courseInfo.getBook_type() == 1) {
            //切换资源
            CourseSpaceListActivity.startActivity(context, courseInfo.getLink_uuid(),
                    courseName, courseInfo.getFlash_id(), courseInfo.getSc_id()
                            + "", "1");
        } else {
            CourseSpaceListActivity.startActivity(context, "",
                    courseName, courseInfo.getFlash_id(), courseInfo.getSc_id()
                            + "", "1");
        }
    }

    private void getPageData() {
        // Requests the current page for this course name; the last argument is fixed at 1.
        RetrofitManager.getInstance().getCourseService().getCourseDetailsSelectRes(userId, roleType, page, courseName, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CourseDetailsSelectResBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<CourseDetailsSelectResBean> bean) {
                        if (bean.getError() == 200) {
                            // page advances before the no-more check, so the next load-more asks
                            // for the following page. For example, page 1 returns and page becomes
                            // 2.
                            page++;
                            // When current_page has reached last_page (e.g. 3 of 3), the footer is
                            // marked as having no more data. A running load-more must be closed
                            // with the no-more call. A first load started by an event has no
                            // running load-more, so only the flag is set.
                            if (bean.getData() != null && bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                                //设置没有更多数据
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.setNoMoreData(true);
                                }
                            } else if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore();
                            }

                            if (bean.getData() != null) {
                                // Rows are appended, not replaced; a reload depends on the earlier
                                // clear of resList.
                                resList.addAll(bean.getData().getData());
                                resAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 code leaves the list and page unchanged and only marks a
                            // running load-more as failed.
                            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("获取已选资源失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // After a completed request, the recycler or the empty view is shown
                        // according to the size of resList.
                        hasData();
                    }
                });
    }

    private void deleteRes(int position) {
        // The id and the row are read when the delete is confirmed. The removal below looks the
        // row up again after the response arrives, since the list may have changed.
        CourseDetailsSelectResBean.DataEntity resInfo = resList.get(position);
        int fu_id = resInfo.getFu_id();
        RetrofitManager.getInstance().getCourseService().deleteSelectRes(userId, roleType, fu_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean bean) {
                        if (bean.getError() == 200) {
                            toast("删除成功");
                            // If the captured entry is no longer in the list, indexOf returns -1
                            // and nothing is removed. The empty view and the activity's
                            // recommendations are still refreshed.
                            int index = resList.indexOf(resInfo);
                            if (index >= 0) {
                                resList.remove(index);
                                resAdapter.notifyItemRemoved(index);
                            }
                            hasData();
                            ((CourseDetailsActivity) getActivity()).refreshRecommendData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The row stays in the list after a failed request.
                        toast("删除失败,稍后重试");
                        Log.e(TAG, "deleteRes onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Shows the recycler when resList holds at least one row, and the no-data layout otherwise.
     */
    private void hasData() {
        if (resList.size() > 0) {
            binding.selectResRecycler.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.selectResRecycler.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, pairing with the registration in onViewCreated so that each
        // view registers once.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(SendCourseNameData data) {
        page = 1;
        resList.clear();
        // Clearing the no-more flag lets load-more work again after an earlier list reached its
        // last page.
        binding.refreshLayout.setNoMoreData(false);
        getPageData();
    }

    /**
     * Reloads with the same steps as getData, for callers outside the event bus.
     */
    public void refreshData() {
        page = 1;
        resList.clear();
        binding.refreshLayout.setNoMoreData(false);
        getPageData();
    }

    @Override
    public void onRequestSuccess(int requestFlag) {
        if (requestFlag == 51) {
            // Replaces the default switch value with the one the API object holds after the
            // request.
            teacherSwitch = requestTeacherApi.getTeacherSwitch().getTeacher_switch();
        }
    }

    /**
     * Errors and failures leave teacherSwitch at its current value.
     */
    @Override
    public void onRequestError(int requestFlag, String errorStr, int backCode, String backMsg) {

    }

    @Override
    public void onRequestFailed() {

    }
}
