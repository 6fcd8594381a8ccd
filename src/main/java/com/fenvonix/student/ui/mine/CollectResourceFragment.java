/*
 * Shows the user's collected resources as a paged list with pull-to-refresh and load-more.
 * initView builds the list and its click handling, then initRefreshLayout installs the refresh
 * listeners and fires the first load. page and isLoadMore are shared state: each listener sets
 * them before calling loadData, and the response handler reads them to choose between replacing
 * and appending rows and to pick the refresh layout's finish call. finishWithError rolls the page
 * counter back when a load-more fails.
 */
package com.fenvonix.student.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.mine.CollectResourceAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.CollectResourceBean;
import com.fenvonix.student.databinding.FragmentCollectBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * @Description 收藏的资源
 */
public class CollectResourceFragment extends BaseBindingFragment<FragmentCollectBinding> {
    public CollectResourceFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with no arguments; callers use this in place of the constructor.
     */
    public static CollectResourceFragment newInstance() {
        CollectResourceFragment fragment = new CollectResourceFragment();
        return fragment;
    }

    /**
     * Refresh resets this to 1 and load-more increments it before the request. A failed load-more
     * decrements it again, so after a failure at page 3 it returns to 2 and the next load-more
     * asks for 3 once more.
     */
    private int page = 1; //分页获取的页码
    private CollectResourceAdapter collectResourceAdapter;
    /**
     * True while the pending request came from load-more. It picks the load-more or the refresh
     * finish call, and decides whether a failure rolls back page.
     */
    private boolean isLoadMore = false;

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectResourceAdapter = new CollectResourceAdapter();
        binding.recyclerView.setAdapter(collectResourceAdapter);
        // The position indexes the adapter's current list, so the clicked item's data_id is passed
        // to the detail screen as a string.
        collectResourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectResourceBean.DataBean item = collectResourceAdapter.getItem(position);
            //直接跳转到课件详情
            CourseWareDetailActivity.startActivity(context, String.valueOf(item.getData_id()));
        });
        // Runs last so the adapter exists before the first loadData response uses it.
        initRefreshLayout();
    }

    @Override
    protected FragmentCollectBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the root view to the fragment machinery.
        return FragmentCollectBinding.inflate(inflater, container, false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Refresh restarts from the first page so that the response replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            page = 1;
            isLoadMore = false;
            loadData();
        });

        // Load-more advances page before the request, so responses for page 2 onward are appended.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });

        // The initial load runs with page 1 and isLoadMore false, so it is handled like a refresh.
        loadData();
    }

    /**
     * 获取收藏的资源
     */
    private void loadData() {
        // The request sends the current page value, so every caller must set page and isLoadMore
        // before calling this method.
        RetrofitClient.getInStance().getService()
                .userCollectResource(userId, roleType, "2", page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectResourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectResourceBean> collectListBeanBaseObjectBean) {
                        // Only error code 200 touches the list. Any other code, or a failed
                        // request, leaves the list as it was and ends the refresh or load-more.
                        if (collectListBeanBaseObjectBean.getError() != 200) {
                            finishWithError();
                        } else {
                            CollectResourceBean resource = collectListBeanBaseObjectBean.getData();
                            List<CollectResourceBean.DataBean> data = resource.getData();
                            // Page 1 replaces the adapter's list, which drops rows from earlier
                            // pages; later pages go after the existing rows.
                            if (page == 1) {
                                collectResourceAdapter.setNewInstance(data);
                            } else {
                                collectResourceAdapter.addData(data);
                            }
                            // Set on every successful response, so it is in place when page 1
                            // comes back with no rows.
                            collectResourceAdapter.setEmptyView(R.layout.view_empty_view);
                            //加载更多结束
                            if (isLoadMore) {
                                //没有数剧
                                if (resource.getCurrent_page() == resource.getLast_page() || resource.getLast_page() == 0) {
                                    // Reached when current_page equals last_page, for example page
                                    // 3 of 3, or when last_page is 0; the footer then shows that
                                    // there is no more data.
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    //还有下一页数剧
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // Refreshes and the initial load use the same end-of-data test, so
                                // a single-page result (current 1, last 1) also ends in the
                                // no-more-data state.
                                if (resource.getCurrent_page() == resource.getLast_page() || resource.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取收藏的资源失败");
                        finishWithError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports failure by passing false to the matching finish call. Only a failed load-more
     * decrements page, because a refresh already sits at page 1.
     */
    private void finishWithError() {
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }
}
