/*
 * Shows the user's collected books in a RecyclerView with pull-to-refresh and load-more paging.
 * The page and isLoadMore fields are shared state: refresh sets page to 1, load-more increments it
 * first, and loadData reads both when the reply arrives. From them it decides whether to replace
 * or append rows and which finish call to make. A failed load-more steps the page back so the same
 * page is asked for again. Tapping a row opens book detail with its ISBN and 1-based position.
 */
package com.fenvonix.student.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.mine.CollectBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.CollectBookBean;
import com.fenvonix.student.databinding.FragmentCollectBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CollectBookFragment extends BaseBindingFragment<FragmentCollectBinding> {

    private CollectBookAdapter collectBookAdapter;
    /**
     * The next page to request, counting from 1.
     */
    private int page = 1;
    /**
     * Records whether the current request came from load-more, which decides between
     * finishLoadMore and finishRefresh.
     */
    private boolean isLoadMore = false;

    public static CollectBookFragment newInstance() {
        return new CollectBookFragment();
    }

    @Override
    protected void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        collectBookAdapter = new CollectBookAdapter();
        // The adapter shows this view while it holds no rows.
        collectBookAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.getRoot(), false));
        binding.recyclerView.setAdapter(collectBookAdapter);
        collectBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectBookBean.DataBean item = collectBookAdapter.getItem(position);
            // position + 1 gives a 1-based rank, so the first row sends 1; "2" and TAG are passed
            // as they stand.
            BookDetailActivity.startActivity(context, item.getISBN(), "2", TAG, position + 1);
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
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset before loadData so the reply replaces the list instead of appending to it.
            page = 1;
            isLoadMore = false;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, and finishWithError undoes it. For example, if page
            // 3 fails the value drops back to 2, so the next load-more asks for 3 again.
            page++;
            isLoadMore = true;
            loadData();
        });
        // The first load uses page 1 with isLoadMore false, so it goes through the refresh branch.
        loadData();
    }

    private void loadData() {
        // The inherited userId and roleType are sent, along with "1" as it stands and the current
        // page.
        RetrofitClient.getInStance().getService().userCollectBook(userId, roleType, "1", page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectBookBean> collectBookBeanBaseObjectBean) {
                        if (collectBookBeanBaseObjectBean.getError() == 200) {
                            CollectBookBean data = collectBookBeanBaseObjectBean.getData();
                            List<CollectBookBean.DataBean> dataBean = data.getData();
                            // Page 1 replaces the rows and later pages append, whichever gesture
                            // started the request.
                            if (page == 1) {
                                collectBookAdapter.setNewInstance(dataBean);
                            } else {
                                collectBookAdapter.addData(dataBean);
                            }
                            if (isLoadMore) {
                                // There is no more data when the current page equals the last page
                                // or the last page is 0. For example, current 3 with last 3 stops
                                // paging, while current 2 with last 5 allows another load.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // The same check on the refresh path disables the footer when the
                                // first page is also the last.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            // A non-200 reply is handled exactly like a network error.
                            finishWithError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishWithError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void finishWithError() {
        if (isLoadMore) {
            // Only load-more undoes its increment; a failed refresh leaves the page at 1.
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }
}
