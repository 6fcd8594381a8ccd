/*
 * Shows online-course search results in a pull-to-refresh list with three sort tabs: recommended,
 * sales and price. Each tab, pull gesture or search event updates the shared page, isLoadMore,
 * sortType and sortRole fields and calls loadData. loadData fetches one page, then replaces or
 * extends the adapter list. The price tab switches between two directions through setPriceType,
 * which also swaps its arrow icon. Loading starts as soon as the view is set up, before any
 * keyword has arrived. startAct is a separate static helper that opens OnlineCourseSearchActivity
 * with a search key.
 */
package com.fenvonix.student.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.online.OnLineCourseAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.online.OnlineBean;
import com.fenvonix.student.databinding.FragmentSearchOnlineBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.ui.online.OnlineCourseSearchActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description：在线课搜索结果
 */
public class SearchOnlineResultFragment extends BaseBindingFragment<FragmentSearchOnlineBinding> {

    private OnLineCourseAdapter onLineCourseAdapter;
    /**
     * Page to request, counted from 1; onError rolls it back when a load-more fails.
     */
    private int page = 1;
    private String keyword = ""; //关键字
    /**
     * resetOther blanks this before each tab handler sets its own value.
     */
    private String sortType = "1";// 排序 1默认 2销量 3价格
    /**
     * Price direction sent with the request: empty when price is not the sort, otherwise "1" or
     * "2" as set by setPriceType.
     */
    private String sortRole = "";
    private boolean isLoadMore = false; //是否刷新 默认不是加载更多

    /**
     * Extra key under which startAct stores the search term for OnlineCourseSearchActivity.
     */
    public static final String SEARCH_KEY = "searchKey";
    /**
     * Price toggle state: 0 off, 1 and 2 the two directions. resetOther does not touch it, so the
     * price tab continues from its last state.
     */
    private int priceType = 0; // 默认是0

    /**
     * Puts searchKey into a Bundle as the Intent's extras and starts the activity from the given
     * context.
     */
    public static void startAct(Context context, String searchKey) {
        Intent intent = new Intent(context, OnlineCourseSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Stores the state and sets the icon and sortRole for 0, 1 or 2; any other value is stored but
     * changes neither. It writes to binding, so call it only after the view is inflated.
     */
    public void setPriceType(int type) {
        this.priceType = type;
        switch (type) {
            case 0:
                binding.sortTypeImg.setImageResource(R.mipmap.ic_close_menu);
                sortRole = "";
                break;
            case 1:
                binding.sortTypeImg.setImageResource(R.mipmap.ic_close_menu);
                sortRole = "1";
                break;
            case 2:
                binding.sortTypeImg.setImageResource(R.mipmap.ic_show_menu);
                sortRole = "2";
                break;
        }
    }

    public static SearchOnlineResultFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchOnlineResultFragment fragment = new SearchOnlineResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers for search events, then sets up the list and the refresh layout. It then requests
     * the first page with the initial empty keyword before wiring the tab clicks.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        iniRecycler();
        initRefreshLayout();
        loadData();

        //默认
        binding.sortTypeRecommend.setOnClickListener(v -> {
            resetOther();
            // Clears the price toggle, so the next tap on price starts again at direction 1.
            setPriceType(0);
            sortType = "1";
            binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_cc));

            page = 1;
            isLoadMore = false;
            loadData();
        });
        //销量
        binding.sortTypeSales.setOnClickListener(v -> {
            resetOther();
            setPriceType(0);
            sortType = "2";
            binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_cc));

            page = 1;
            isLoadMore = false;
            loadData();
        });
        //价格
        binding.sortTypePriceLayout.setOnClickListener(v -> {
            resetOther();
            binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            // Set after resetOther, which blanks sortType, so the request sends "3".
            sortType = "3";
            // Cycles the direction. The first tap goes 0 to 1 with sortRole "1", the second goes 1
            // to 2 with "2" and the other arrow, and the third goes back to 1. The recommend and
            // sales tabs reset it to 0.
            if (priceType == 0) {
                setPriceType(1);
            } else if (priceType == 1) {
                setPriceType(2);
            } else if (priceType == 2) {
                setPriceType(1);
            }
            page = 1;
            isLoadMore = false;
            loadData();
        });
    }

    @Override
    protected FragmentSearchOnlineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchOnlineBinding.inflate(inflater, container, false);
    }

    private void iniRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        onLineCourseAdapter = new OnLineCourseAdapter();
        binding.recyclerView.setAdapter(onLineCourseAdapter);

        // 注册条目事件
        onLineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the tapped item's id and title.
            OnlineBean.DataBean item = onLineCourseAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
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
            // Pull-up asks for the next page, e.g. 2 becomes 3; onError decrements it again if
            // that request fails.
            page++;
            isLoadMore = true;
            loadData();
        });
        loadData();
    }

    /**
     * Fetches one page of online courses for userId, roleType, page, keyword, sortType and
     * sortRole. The callbacks below read page and isLoadMore when the response arrives, not when
     * the request is sent.
     */
    private void loadData() {
        // 根据分类获取在线课
        RetrofitClient.getInStance().getService().onlineCourseList(userId, roleType, page, keyword, sortType, sortRole)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineBean> onlineBeanBaseObjectBean) {
                        // A response with any code other than 200 shows the server's errMsg as a
                        // toast and leaves the list unchanged.
                        if (onlineBeanBaseObjectBean.getError() == 200) {
                            OnlineBean onlineBean = onlineBeanBaseObjectBean.getData();
                            List<OnlineBean.DataBean> data = onlineBean.getData();

                            // Page 1 replaces the list; later pages are appended.
                            if (page == 1) {
                                onLineCourseAdapter.setNewInstance(data);
                            } else {
                                onLineCourseAdapter.addData(data);
                            }
                            onLineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                            onLineCourseAdapter.setKeyword(keyword);

                            if (isLoadMore) {
                                // No more pages when current_page equals last_page, e.g. 2 and 2,
                                // or when last_page is 0; the footer then stops offering
                                // load-more.
                                if (onlineBean.getCurrent_page() == onlineBean.getLast_page() || onlineBean.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // The same test after a refresh, so a result of one page disables
                                // load-more at once.
                                if (onlineBean.getCurrent_page() == onlineBean.getLast_page() || onlineBean.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            toast(onlineBeanBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps page back so the next pull retries it; a failed
                        // refresh keeps page at 1.
                        if (isLoadMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the header or footer after onNext, including the case where onNext
                        // only showed a toast.
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. An empty keyword is stored but starts no
     * load; otherwise the list jumps to the top and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        keyword = refreshHomeSearch.getSearch();
        if (!keyword.isEmpty()) {
            isLoadMore = false;
            page = 1;
            binding.recyclerView.scrollToPosition(0);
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

    /**
     * Greys all three tabs and blanks sortType and sortRole; each tab handler then sets its own
     * sortType, and priceType stays as it was.
     */
    private void resetOther() {
        sortRole = "";
        sortType = "";
        binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_99));
    }
}
