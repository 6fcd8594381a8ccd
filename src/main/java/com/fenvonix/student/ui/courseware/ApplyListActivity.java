/*
 * Lists the user's submitted resource applications page by page, with pull-to-refresh and
 * load-more, and opens the detail screen for a tapped item. The refresh and load-more listeners
 * set the shared page and isLoadMore fields before calling loadData. onNext replaces the list for
 * page 1 and appends for later pages. It then closes the header or footer, marking no more data
 * when the current page equals the page count or the count is zero. A failed load-more rolls back
 * the page increment.
 */
package com.fenvonix.student.ui.courseware;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.courseware.ApplyListAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.model.ApplyResourceListItemBean;
import com.drarero.model.PagingBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityApplyListBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 已申请资源列表
 */
public class ApplyListActivity extends BaseBindingActivity<ActivityApplyListBinding> {
    /**
     * One-based page number sent to applyList; page 1 means replace rather than append.
     */
    private int page = 1;
    /**
     * Tells which action started the in-flight request, choosing which refresh-layout finish call
     * runs and whether a failure rolls back page.
     */
    private boolean isLoadMore;
    private ApplyListAdapter applyListAdapter;

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        initRecycler();
        initRefresh();
        loadData();
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        applyListAdapter = new ApplyListAdapter();
        binding.recyclerView.setAdapter(applyListAdapter);
        applyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApplyResourceListItemBean item = applyListAdapter.getItem(position);
            // The numeric application id is passed as a string, the form ApplyDetailActivity reads
            // from its extras.
            ApplyDetailActivity.startAct(context, String.valueOf(item.getApplyId()));
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {//一次性加载所有
            // Refresh restarts from page 1 so the response replaces the whole list.
            page = 1;
            isLoadMore = false;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Page is advanced before the request and undone by finishWithFailure if it fails.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().applyList(userId, roleType, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PagingBean<ApplyResourceListItemBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<PagingBean<ApplyResourceListItemBean>> bean) {
                        if (bean.getError() == 200) {
                            PagingBean<ApplyResourceListItemBean> data = bean.getData();
                            List<ApplyResourceListItemBean> applyItems = data.getRecords();
                            // Page 1 replaces the adapter's data; any later page is appended.
                            if (page == 1) {
                                applyListAdapter.setNewInstance(applyItems);
                            } else {
                                applyListAdapter.addData(applyItems);
                            }
                            // The empty layout only appears when the adapter holds no items.
                            applyListAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // For example, current page 2 of 5 finishes normally; page 5 of 5,
                                // or a page count of 0, finishes with no more data so load-more
                                // stops.
                                if (data.getCurrentPage() != data.getPageCount() && data.getPageCount() != 0) {
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Same test as load-more, so a single-page result also disables
                                // load-more after a refresh.
                                if (data.getCurrentPage() != data.getPageCount() && data.getPageCount() != 0) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                        } else {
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

    /**
     * Only load-more decrements page, so the next load-more asks for the same page again; a failed
     * refresh leaves page at 1.
     */
    private void finishWithFailure() {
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
