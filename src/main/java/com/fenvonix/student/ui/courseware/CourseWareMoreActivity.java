/*
 * Shows a paged list of course resources from the server. Pull-to-refresh, load-more and the two
 * course-filter links all set the shared `page`, `isLoadMore` and `isAll` fields before calling
 * `loadData`, and the response handler reads those same fields to decide whether to replace or
 * append the list and how to close the refresh layout. When a response reports an unfinished
 * browsing task, a 10-second countdown runs and then reports the task as done. A positive points
 * reward shows a dialog that a 3-second timer closes. EventBus registration in `mOnCreate` is
 * paired with unregistering in `onDestroy`, which also stops both timers and the dialog.
 */
package com.fenvonix.student.ui.courseware;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.courseware.CourseWareMoreAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ResourceBean;
import com.drarero.model.BookResourceListItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.bean.enums.SearchTypeEnum;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.teacher.config.CxStatisticsUtils;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.teacher.data.bean.IntegralFinishTaskBean;
import com.fenvonix.student.databinding.ActivityCourseWareMoreBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.ui.homepage.SearchV2Activity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherSGSSuccessActivity;
import com.fenvonix.student.ui.mine.authentication.teacher.TeacherUnSGSActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.CxCollectionOnScrollListener;
import com.drarero.ui.widget.dialog.CompleteTaskDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseWareMoreActivity extends BaseBindingActivity<ActivityCourseWareMoreBinding> {

    private final static String PAGE_CODE = "ee5f7f70711c434a9a4bd26dfa013a26";

    /**
     * One-based page number sent to the server. Load-more increments it; refresh, the filter links
     * and a successful commit event reset it to 1; a failed load-more decrements it so the same
     * page is requested again next time.
     */
    private int page = 1;
    /**
     * Sent to `resourceList` as a string: the not-course link sets "1" and the cancel link sets
     * "0".
     */
    private String isAll = "0";
    /**
     * Tells `onNext` and `onError` whether to close the load-more footer or the refresh header, so
     * it must be set before each `loadData` call.
     */
    private boolean isLoadMore;
    private CourseWareMoreAdapter courseWareMoreAdapter;
    private CompleteTaskDialog taskDialog;
    private long startPageTime = 0;

    private final CxCollectionOnScrollListener cxCollectionOnScrollListener = new CxCollectionOnScrollListener();

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CourseWareMoreActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // `changeInfo` is the subscriber method; the matching unregister is in `onDestroy`.
        EventBus.getDefault().register(this);

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        binding.searchEdit.setOnClickListener(v1 -> SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.RESOURCE.getTypeId()));

        // Each call passes the same accent colour, a full label and a phrase contained in that
        // label.
        binding.isCourseText.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FF3E6AF7"), "已根据认证课程推荐教材,去调整", "去调整"));
        binding.notCourseText.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FF3E6AF7"), "点击根据课程推荐资源", "点击"));

        initRecycler();
        initRefresh();
        loadData();
        // The top ad layout is shown only for a logged-in user.
        binding.topAdLayout.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        // Switches to the other list mode. It resets `page` and `isLoadMore` first so the response
        // replaces the list and finishes as a refresh, then swaps which of the two course views is
        // visible.
        binding.notCourseText.setOnClickListener(v -> {
            isAll = "1";
            page = 1;
            isLoadMore = false;
            loadData();
            binding.courseLayout.setVisibility(View.VISIBLE);
            binding.notCourseText.setVisibility(View.GONE);
        });

        // Reverses the switch above: it goes back to `isAll` "0" from page 1 and shows the
        // not-course link again.
        binding.cancelCourseResource.setOnClickListener(v -> {
            isAll = "0";
            page = 1;
            isLoadMore = false;
            loadData();
            binding.notCourseText.setVisibility(View.VISIBLE);
            binding.courseLayout.setVisibility(View.GONE);
        });

        binding.isCourseText.setOnClickListener(v -> onSGSClick());

        CxStatisticsUtils.INSTANCE.sendEnterViewData(PAGE_CODE);
    }


    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        courseWareMoreAdapter = new CourseWareMoreAdapter();
        binding.recyclerView.setAdapter(courseWareMoreAdapter);
        // The item's numeric id is passed on as a string to open its detail screen.
        courseWareMoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookResourceListItemBean item = courseWareMoreAdapter.getItem(position);
            CourseWareDetailActivity.startActivity(context, String.valueOf(item.getId()));
        });

        binding.recyclerView.addOnScrollListener(cxCollectionOnScrollListener);
    }

    private void initRefresh() {
        //设置 Header
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A pull-down starts again from page 1, so `onNext` replaces the adapter data.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });
        // Moves `page` forward before loading; `onError` undoes this if the request fails.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    /**
     * The current `isAll` and `page` values are read when the request is built, so any field
     * changes must come before this call.
     */
    private void loadData() {
        RetrofitClient.getInStance().getService().resourceList(userId, roleType, isAll, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ResourceBean> dataBean) {
                        if (dataBean.getError() == 200) {
                            ResourceBean data = dataBean.getData();
                            // When the server allows applying, a right-side text button that opens
                            // the apply screen is added to the top bar.
                            if (data.getAllow_apply() == 1) {
                                binding.topBar.addRightTextView(R.id.top_bar_right_commit, "申请资源")
                                        .setOnClickListener(v -> CourseWareApplyActivity.startAct(context));
                            }
                            List<BookResourceListItemBean> data1 = data.getData();
                            // Page 1 replaces the list and scrolls back to the top; any later page
                            // is appended to the existing items.
                            if (page == 1) {
                                courseWareMoreAdapter.setNewInstance(data1);
                                binding.recyclerView.scrollToPosition(0);
                            } else {
                                courseWareMoreAdapter.addData(data1);
                            }

                            if (isLoadMore) {
                                // More pages remain only when the current page differs from the
                                // last one and last is not 0. For example, current 2 and last 5
                                // finishes normally, while current 5 and last 5, or last 0, marks
                                // no more data.
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (data.getCurrent_page() != data.getLast_page() && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }

                            // is_done 为0 任务未完成
                            if (dataBean.getData().getIs_done() == 0) {
                                // The task id and points come from the same response, so each such
                                // response restarts the countdown.
                                showCountDownTaskView(dataBean.getData().getTask_id(), dataBean.getData().getTask_points());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load-more rolls `page` back; a failed refresh keeps page
                        // 1.
                        if (isLoadMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 浏览任务
    private CountDownTimer finishTaskTimer;
    /**
     * Any running countdown is cancelled first so only one 10-second timer, ticking each second,
     * can report the task.
     */
    private void showCountDownTaskView(final int taskId, int taskPoints) {
        binding.clCountDownTask.setVisibility(View.VISIBLE);
        binding.tvTaskPoints.setText(String.valueOf(taskPoints));
        if (finishTaskTimer != null) {
            finishTaskTimer.cancel();
        }
        finishTaskTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left come from integer division; for example, 9400 ms left shows
                // 9.
                binding.tvBrowseTime.setText(getResources().getString(R.string.browse_finish_time,
                        (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Hides the countdown view before sending the completion request, so it is not
                // shown while the request runs.
                binding.clCountDownTask.setVisibility(View.GONE);
                finishCourseWareTask(taskId);
            }
        };
        finishTaskTimer.start();
    }

    /**
     * Reports the finished task; a reward dialog appears only when the returned points number is
     * above 0.
     */
    private void finishCourseWareTask(int taskId) {
        RetrofitClient.getInStance().getService().integralFinishTask(userId, roleType, taskId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<IntegralFinishTaskBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<IntegralFinishTaskBean> bean) {
                if (bean.getData().getPointsNum() > 0) {
                    taskDialog = new CompleteTaskDialog(context, bean.getData()
                            .getPointsNum(), bean.getData().getPointsTitle());
                    // Dismissing the dialog calls the auto-close timer's `onFinish` directly; that
                    // method only dismisses when the dialog is still showing, so a repeated call
                    // does nothing.
                    taskDialog.setOnDismissListener(dialog -> timer.onFinish());
                    taskDialog.show();
                    // Starts the 3-second timer that closes the dialog if the user has not closed
                    // it.
                    timer.start();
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
     * Closes the reward dialog when the time is up; its ticks do nothing.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
        }
    };

    /**
     * 跳转到授课老师认证页面
     */
    public void onSGSClick() {
        // The stored status defaults to 0 when absent. Values 0, 2 and 3 each pick their own
        // screen, and any other value falls through to the in-progress screen.
        int SGSType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent intent;
        if (SGSType == 0) {
            //未认证
            intent = new Intent(context, TeacherUnSGSActivity.class);
        } else if (SGSType == 2) {
            //认证失败
            intent = new Intent(context, TeacherSGSFailActivity.class);
        } else if (SGSType == 3) {
            //已认证
            intent = new Intent(context, TeacherSGSSuccessActivity.class);
        } else {
            //认证中
            intent = new Intent(context, TeacherSGSIngActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Delivered on the main thread; only a successful commit reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeInfo(CommitSuccessData bean) {
        if (bean.isSuccess()) {
            page = 1;
            isLoadMore = false;
            loadData();
        }
    }

    @Override
    protected String activityName() {
        return "更多课程资源页面";
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPageTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Both timers are cancelled and the dialog is dismissed so no callback reaches the view
     * binding after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        if (taskDialog != null && taskDialog.isShowing()) {
            taskDialog.dismiss();
        }
        if (finishTaskTimer != null) {
            finishTaskTimer.cancel();
        }
    }
}
