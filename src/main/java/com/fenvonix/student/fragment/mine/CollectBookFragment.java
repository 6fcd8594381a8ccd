/*
 * Lists the user's collected books in pages. initRefreshLayout wires pull-to-refresh and pull-up
 * loading and fetches page 1, and loadData requests the current page, then either replaces or
 * appends the results. The listeners set the page and isLoadMore fields before each request, and
 * the response handler reads them when the reply arrives. onLoadFailed undoes a page advance so
 * that a failed load-more can be retried. Tapping a book opens its detail screen by ISBN.
 */
package com.fenvonix.student.fragment.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.adapter.mine.CollectBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.CollectBookBean;
import com.fenvonix.student.databinding.FragmentCollectBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectBookFragment extends BaseBindingFragment<FragmentCollectBinding> {

    private CollectBookAdapter collectBookAdapter;

    /**
     * One-based number of the page to request; reset to 1 on refresh and raised by one on each
     * load-more.
     */
    private int page = 1;

    /**
     * Records which gesture started the current request, so the response closes the matching
     * indicator.
     */
    private boolean isLoadMore = false;

    public static CollectBookFragment newInstance() {
        return new CollectBookFragment();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectBookAdapter = new CollectBookAdapter(new ArrayList<>());
        // The empty placeholder is inflated against the root for its layout params but is not
        // attached; the adapter shows it while its list is empty.
        collectBookAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.getRoot(), false));
        binding.recyclerView.setAdapter(collectBookAdapter);
        collectBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectBookBean.DataBean dataBean = collectBookAdapter.getItem(position);
            // The final argument is the item's one-based position in the list.
            BookDetailActivity.startActivity(context, "1", dataBean.getISBN(), "", "", "2", TAG,
                    position + 1);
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
        // Fetches the first page as soon as the listeners are in place, without waiting for a
        // gesture.
        loadData();
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().userCollectBook(userId, roleType, "1", page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectBookBean> bookBeanBaseObjectBean) {
                        // Only error code 200 updates the list; any other code is handled as a
                        // failed load.
                        if (bookBeanBaseObjectBean.getError() == 200) {
                            CollectBookBean data = bookBeanBaseObjectBean.getData();
                            List<CollectBookBean.DataBean> data1 = data.getData();
                            // Page 1 replaces the list, so a refresh drops earlier pages; every
                            // later page is appended.
                            if (page == 1) {
                                collectBookAdapter.setNewInstance(data1);
                            } else {
                                collectBookAdapter.addData(data1);
                            }

                            if (isLoadMore) {
                                // Paging ends when the current page is the last one or the server
                                // reports last_page 0. For example, current 3 of 3 shows the
                                // no-more-data footer, while 2 of 3 allows another pull-up.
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
                        onLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed load-more steps page back, e.g. from 3 to 2, so the next pull-up asks for page 3
     * again. A failed refresh leaves page at 1. Passing false marks the indicator as failed.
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
