/*
 * Lists the user's collected resources page by page, using the same refresh and load-more flow as
 * the book list. The listeners set page and isLoadMore, loadData requests that page and replaces
 * or appends the results, and onLoadFailed rolls back a failed page advance. Unlike the book list,
 * the empty placeholder is attached only after a successful response, and a transport error shows
 * a toast. Tapping an item opens the courseware detail screen for its data id.
 */
package com.fenvonix.student.fragment.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.courseware.CourseWareDetailActivity;
import com.fenvonix.student.adapter.mine.CollectResourceAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.CollectResourceBean;
import com.fenvonix.student.databinding.FragmentCollectBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectResourceFragment extends BaseBindingFragment<FragmentCollectBinding> {

    private CollectResourceAdapter collectResourceAdapter;

    /**
     * Next page to request, starting at 1.
     */
    private int page = 1;

    /**
     * True while the pending request came from a pull-up.
     */
    private boolean isLoadMore = false;

    public static CollectResourceFragment newInstance() {
        return new CollectResourceFragment();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectResourceAdapter = new CollectResourceAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(collectResourceAdapter);
        collectResourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectResourceBean.DataBean dataBean = collectResourceAdapter.getItem(position);
            // The numeric data id is turned into a string because the detail screen takes its id
            // as text.
            CourseWareDetailActivity.startActivity(context, String.valueOf(dataBean.getData_id()));
        });
        initRefreshLayout();
    }

    @Override
    protected FragmentCollectBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCollectBinding.inflate(inflater, container, false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        //下拉 --》 刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });
        //上拉 --》 加载
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
        // Loads page 1 right after the gestures are wired.
        loadData();
    }

    private void loadData() {
        // page and isLoadMore are read again inside the callbacks rather than captured here, so
        // their values when the reply arrives decide how the result is applied.
        RetrofitClient.getInStance().getService().userCollectResource(userId, roleType, "2", page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectResourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectResourceBean> bookBeanBaseObjectBean) {
                        // Only error code 200 updates the list; any other code is handled as a
                        // failed load.
                        if (bookBeanBaseObjectBean.getError() == 200) {
                            CollectResourceBean data = bookBeanBaseObjectBean.getData();
                            List<CollectResourceBean.DataBean> data1 = data.getData();
                            // On page 1 the adapter's list is replaced, which clears items from
                            // earlier pages after a refresh.
                            if (page == 1) {
                                collectResourceAdapter.setNewInstance(data1);
                            } else {
                                collectResourceAdapter.addData(data1);
                            }

                            // Set on each successful response, so the placeholder cannot appear
                            // before the first page has loaded; an empty first page then shows it.
                            collectResourceAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // A last_page of 0 counts the same as reaching the final page;
                                // e.g. current_page 1 with last_page 0 shows no-more-data.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport errors show this toast; a response with a non-200 code
                        // ends the indicator without a message.
                        toast("获取收藏的资源失败");
                        onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Steps page back after a failed pull-up so the same page is requested next time. A refresh
     * failure leaves page untouched and only ends the header in a failed state.
     */
    private void onLoadFailed() {
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }
}
