/*
 * Shows a paged list of the user's resource applications with pull to refresh and load more. The
 * refresh and load more listeners set page and isLoadMore before each loadData call. The response
 * handler reads those two fields to decide between replacing and appending rows and which finish
 * call to make on the refresh layout. Tapping a row opens the application's detail screen, and a
 * failed request rolls back the page increment.
 */
package com.fenvonix.student.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.courseware.ApplyListAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ResourceApplyBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityApplyListBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseBindingActivity<ActivityApplyListBinding> {

    private ApplyListAdapter applyListAdapter;

    /**
     * One-based page number; it starts at 1 for the first load.
     */
    private int page = 1;

    /**
     * False for the first load and for pull to refresh; true only while a load more request is
     * pending.
     */
    private boolean isLoadMore;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ApplyListActivity.class);
        Bundle extras = new Bundle();
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        initRecycler();
        initRefresh();
        loadData();
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        applyListAdapter = new ApplyListAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(applyListAdapter);
        // The int apply id is turned into a string for the detail screen, whose startAct casts
        // this context to Activity.
        applyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResourceApplyBean.DataBean dataBean = applyListAdapter.getItem(position);
            int applyId = dataBean.getApply_id();
            // 跳转申请详情
            ApplyDetailActivity.startAct(context, String.valueOf(applyId));
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from the first page.
            page = 1;
            isLoadMore = false;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; finishWithFailure steps it back so a retry
            // asks for the same page.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void loadData() {
        RetrofitClient.getInStance().getService()
                .applyList(userId, roleType, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ResourceApplyBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ResourceApplyBean> resourceApplyBeanBaseObjectBean) {
                        if (resourceApplyBeanBaseObjectBean.getError() == 200) {
                            ResourceApplyBean data = resourceApplyBeanBaseObjectBean.getData();
                            List<ResourceApplyBean.DataBean> dataBeans = data.getData();
                            // The first page replaces the rows; later pages append to them.
                            if (page == 1) {
                                applyListAdapter.setNewInstance(dataBeans);
                            } else {
                                applyListAdapter.addData(dataBeans);
                            }

                            // Shown in place of the list when it has no rows.
                            applyListAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // No more data when the current page equals the last page, or the
                                // last page is 0 (nothing to page). Example: current 3 and last 3
                                // stop paging; current 2 and last 3 allow another load.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                            applyListAdapter.setNewInstance(dataBeans);
                        } else {
                            // A non-200 code is handled like a transport error.
                            finishWithFailure();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        finishWithFailure();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void finishWithFailure() {
        // Example: a load more for page 2 fails, page returns to 1, and the footer finishes in its
        // failed state; a failed refresh leaves page unchanged.
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    protected String activityName() {
        return "已申请资源列表页面";
    }
}
