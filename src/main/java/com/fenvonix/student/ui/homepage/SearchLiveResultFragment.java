/*
 * Shows live-course search results in a pull-to-refresh list that the user can re-sort from a
 * drop-down popup. A search event from EventBus, a sort choice or a pull gesture each resets or
 * advances the shared page, isLoadMore and sortType fields and then calls loadData. loadData
 * fetches one page with the current keyword, then either replaces or extends the adapter list. The
 * same fields tell the callbacks whether to finish the header or the footer of the refresh layout.
 * initView fetches nothing, so the list stays empty until one of those triggers fires.
 */
package com.fenvonix.student.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.search.SearchLiveAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.live.LiveMoreBean;
import com.fenvonix.student.bean.live.SortBean;
import com.fenvonix.student.databinding.FragmentSearchLiveBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.liveroom.LiveDetailActivity;
import com.fenvonix.student.widget.popupwindow.LiveSortPopupWindow;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description：搜索直播课结果
 */
public class SearchLiveResultFragment extends BaseBindingFragment<FragmentSearchLiveBinding> {

    /**
     * Created in initSortPopup before initView attaches the sort bar's click listener, so that
     * listener never sees it null.
     */
    private LiveSortPopupWindow liveSortPopupWindow;

    /**
     * Sort id sent with the liveMore request; replaced by the SortBean id of the chosen popup row.
     */
    private String sortType = "1";
    /**
     * Next page to request, counted from 1. Refresh, sort and search set it to 1 and load-more
     * increments it. onError undoes the increment: a failed load of page 3 leaves it at 2, so the
     * next pull asks for page 3 again.
     */
    private int page = 1;
    /**
     * True while the pending request came from load-more; the callbacks use it to finish the
     * footer instead of the header, and onError uses it to roll back page.
     */
    private boolean isLoadMore = false;

    private SearchLiveAdapter searchLiveAdapter;

    /**
     * Only onRefreshHomeSearch assigns it; after each successful load it is also handed to the
     * adapter.
     */
    private String keyword = "";// 搜索的关键字


    /**
     * Returns the fragment with an empty argument Bundle; the keyword arrives later through
     * EventBus, not through arguments.
     */
    public static SearchLiveResultFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchLiveResultFragment fragment = new SearchLiveResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers with EventBus first so search events reach onRefreshHomeSearch, then builds the
     * list, the popup and the refresh layout; onDestroy holds the matching unregister.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initRecycler();
        initSortPopup();
        initRefreshLayout();
        // Shows the dimming mask and the selected arrow icon before opening the popup; the popup's
        // dismiss listener reverses both.
        binding.sortLayout.setOnClickListener(v -> {
            binding.maskView.setVisibility(View.VISIBLE);
            binding.imgSort.setImageResource(R.mipmap.ic_show_menu_selected);

            // 展示popupwindow
            liveSortPopupWindow.showAsDropDown(binding.tvSort);
        });
    }

    @Override
    protected FragmentSearchLiveBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchLiveBinding.inflate(inflater, container, false);
    }

    private void initRecycler() {
        // 学生直播课程列表
        binding.liveResultRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchLiveAdapter = new SearchLiveAdapter();
        binding.liveResultRecycler.setAdapter(searchLiveAdapter);

        // 注册条目事件
        searchLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is looked up in the adapter's current data, and the tapped row's id
            // opens the detail screen.
            LiveMoreBean.DataBean item = searchLiveAdapter.getItem(position);
            LiveDetailActivity.startActivity(context, item.getId());
        });
    }

    private void initSortPopup() {
        // 构建popupWindow
        liveSortPopupWindow = new LiveSortPopupWindow(context);

        // 对条目添加监听事件
        liveSortPopupWindow.getLiveSortAdapter().setOnItemClickListener((adapter, view, position) -> {
            // 设置选中状态
            liveSortPopupWindow.getLiveSortAdapter().setSelectPosition(position);


            // 根据位置点找到对应的数据对象
            SortBean item = liveSortPopupWindow.getLiveSortAdapter().getItem(position);
            // Dismissing fires the dismiss listener set below, which hides the mask and restores
            // the closed-menu icon.
            liveSortPopupWindow.dismiss();

            // 更新文本
            binding.tvSort.setText(item.getSortName());
            // A new sort restarts from page 1 as a refresh, so onNext replaces the list instead of
            // appending to it.
            sortType = item.getSortId();
            page = 1;
            isLoadMore = false;
            loadData();
            // Runs while the request is still in flight and scrolls the current list to its top;
            // the response then replaces its contents.
            binding.liveResultRecycler.smoothScrollToPosition(0);
        });

        // 添加弹窗消失的监听事件
        liveSortPopupWindow.setOnDismissListener(() -> {
            binding.maskView.setVisibility(View.GONE);
            binding.imgSort.setImageResource(R.mipmap.ic_close_menu);
        });
    }

    private void initRefreshLayout() {
        // 添加头部和尾部
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // 监听刷新和加载事件
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down reloads from page 1 and finishes the header when the response arrives.
            page = 1;
            isLoadMore = false;
            loadData();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pull-up asks for the next page, e.g. 1 becomes 2; onError decrements it again if
            // that request fails.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    /**
     * Requests one page of live courses for userId, roleType, page, sortType and keyword, with an
     * empty string in the fifth argument, through RxScheduler.Obs_io_main. The callbacks read page
     * and isLoadMore when the response arrives.
     */
    private void loadData() {
        RetrofitClient.getInStance().getService()
                .liveMore(userId, roleType, page, sortType, "", keyword)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LiveMoreBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<LiveMoreBean> moreBean) {
                        // Only a response whose error code is 200 changes the list; any other code
                        // leaves it as it was, and onComplete then ends the spinner.
                        if (moreBean.getError() == 200) {
                            LiveMoreBean liveMoreBean = moreBean.getData();

                            // Page 1 replaces the whole list; any later page is appended to it.
                            if (page == 1) {
                                searchLiveAdapter.setNewInstance(liveMoreBean.getData());
                            } else {
                                searchLiveAdapter.addData(liveMoreBean.getData());
                            }
                            searchLiveAdapter.setKeyword(keyword);
                            // Set on every successful load; the adapter shows this layout whenever
                            // the list it holds is empty.
                            searchLiveAdapter.setEmptyView(R.layout.view_empty_view);

                            if (isLoadMore) {
                                // No more pages when current_page equals last_page, e.g. 4 and 4,
                                // or when last_page is 0, which has no page to continue to. The
                                // footer then stops offering load-more.
                                if (liveMoreBean.getCurrent_page() == liveMoreBean.getLast_page() || liveMoreBean.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore(true);
                                }
                            } else {
                                // The same end-of-data test for a refresh, so a result of one page
                                // disables load-more at once.
                                if (liveMoreBean.getCurrent_page() == liveMoreBean.getLast_page() || liveMoreBean.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls page back so the next try asks for the same
                        // page; a failed refresh leaves page at 1.
                        if (isLoadMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }


                    @Override
                    public void onComplete() {
                        // Finishes the header or footer once more after onNext; this ends the
                        // spinner when onNext skipped a response whose code was not 200.
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it can touch the views directly. An
     * empty keyword is stored but starts no load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        keyword = refreshHomeSearch.getSearch();
        if (!keyword.isEmpty()) {
            binding.liveResultRecycler.scrollToPosition(0);
            isLoadMore = false;
            page = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so EventBus stops delivering to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
