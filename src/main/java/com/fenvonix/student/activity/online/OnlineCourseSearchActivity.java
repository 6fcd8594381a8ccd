/*
 * Shows a paged list of online courses that match a keyword, fetched from the server with a sort
 * tab and an optional price direction. The keyword comes from the launching intent and can be
 * replaced with the search box's search action. Every new search, pull-to-refresh and sort tab
 * click resets page to 1 and clears isLoadMore before calling loadData, while load-more increments
 * page and sets isLoadMore. loadData reads the shared fields page, keyword, sortType and sortRole.
 * Its callbacks use page to decide between replacing and appending rows, and isLoadMore to decide
 * which refresh-layout finish call to make.
 */
package com.fenvonix.student.activity.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.online.OnLineCourseAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.online.OnlineBean;
import com.fenvonix.student.databinding.ActivityOnlineCourseSearchBinding;
import com.fenvonix.student.mvvm.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课程搜索列表界面
 */
public class OnlineCourseSearchActivity extends BaseBindingActivity<ActivityOnlineCourseSearchBinding> {

    /**
     * Extra key under which startAct stores the initial keyword and mOnCreate reads it back.
     */
    public static final String SEARCH_KEY       = "searchKey";

    /**
     * Launches the screen with searchKey as the initial keyword, which mOnCreate puts into the
     * search box and queries at once.
     */
    public static void startAct(Context context, String searchKey) {
        Intent intent = new Intent(context, OnlineCourseSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private OnLineCourseAdapter onLineCourseAdapter;
    /**
     * Page requested by the next loadData call; it starts at 1 and finishWithFailure rolls it back
     * when a load-more request fails.
     */
    private int                 page            = 1;
    private String              keyword         = "";
    /**
     * Sort tab code sent to the server, set by initClick: "1" for the recommend tab, "2" for sales
     * and "3" for price.
     */
    private String              sortType        = "1";
    /**
     * Price direction sent with sortType; it stays empty unless setPriceType has set "1" or "2".
     */
    private String              sortRole        = "";
    /**
     * True while the pending request came from load-more, so the callbacks finish the footer
     * instead of the header and know to roll page back on failure.
     */
    private boolean             isLoadMore      = false;
    //价格排序类型 0 默认，1、2 两种排序方向
    private int priceType = 0;

    /**
     * Keeps priceType, the arrow icon and sortRole in step: 0 clears sortRole, and 1 or 2 copies
     * the direction into sortRole; any other value changes only priceType.
     */
    private void setPriceType(int priceType) {
        this.priceType = priceType;
        switch (this.priceType) {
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

    @Override
    protected String activityName() {
        return "";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        String searchKey = getStringExtras(SEARCH_KEY, "");
        binding.searchEdit.setText(searchKey);
        keyword = searchKey;
        iniRecycler();
        initRefreshLayout();
        initClick();
        loadData();
        // The keyboard's search action reruns the query from page 1 with the trimmed text; other
        // editor actions return false so their default handling still runs.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEdit.getText().toString().trim();
                page = 1;
                isLoadMore = false;
                loadData();
                CommonUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
    }

    private void iniRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list starts empty; rows arrive through setNewInstance or addData in loadData.
        onLineCourseAdapter = new OnLineCourseAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(onLineCourseAdapter);
        // Opens the tapped course's detail screen by its id and title.
        onLineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlineBean.DataBean item = onLineCourseAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });
        // Moves to the next page before loading; if that request fails, finishWithFailure
        // decrements page so the next attempt asks for the same page again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
        loadData();
    }

    /**
     * Requests one page for the current keyword and sort fields, delivers results on the main
     * thread and ties the subscription to the screen's lifecycle through bindAutoDispose.
     */
    private void loadData() {
        RetrofitClient.getInStance().getService()
                .onlineCourseList(userId, roleType, page, keyword, sortType, sortRole)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineBean>>() {
                    @Override
                    public void onNext(BaseObjectBean<OnlineBean> bean) {
                        // Error code 200 means success. Any other code shows the server message,
                        // ends the spinner and leaves the list as it was.
                        if (bean.getError() == 200) {
                            OnlineBean data = bean.getData();
                            List<OnlineBean.DataBean> data1 = data.getData();
                            // Page 1 replaces the whole list, so a new search or sort never keeps
                            // old rows, while later pages append; after pages 1 and 2 of 10 rows
                            // each, the adapter holds 20 items.
                            if (page == 1) {
                                onLineCourseAdapter.setNewInstance(data1);
                            } else {
                                onLineCourseAdapter.addData(data1);
                            }
                            onLineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // Paging ends when current_page equals last_page or when last_page
                                // is 0; for example, current_page 3 with last_page 3 shows the
                                // no-more-data footer and blocks further load-more.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // Same end-of-data test for a refresh or new search, so a
                                // single-page result disables load-more straight away.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            finishWithFailure();
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors end the active spinner as failed and show no message.
                        finishWithFailure();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends whichever spinner is running as failed; for load-more it also undoes the page++ from
     * the load-more listener.
     */
    private void finishWithFailure() {
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    private void initClick() {
        // The recommend and sales tabs drop any price direction through setPriceType(0) and reload
        // from page 1.
        binding.sortTypeRecommend.setOnClickListener(v -> {
            resetOther();
            setPriceType(0);
            sortType = "1";
            binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            page = 1;
            isLoadMore = false;
            loadData();
        });
        binding.sortTypeSales.setOnClickListener(v -> {
            resetOther();
            setPriceType(0);
            sortType = "2";
            binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            page = 1;
            isLoadMore = false;
            loadData();
        });
        // The price tab cycles its direction 0 to 1, 1 to 2 and 2 to 1, so the first tap picks
        // direction 1 and later taps toggle between 1 and 2; resetOther has just cleared sortRole,
        // so setPriceType must run after it to restore the direction.
        binding.sortTypePriceLayout.setOnClickListener(v -> {
            resetOther();
            binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            sortType = "3";
            switch (priceType) {
                case 0:
                    setPriceType(1);
                    break;
                case 1:
                    setPriceType(2);
                    break;
                case 2:
                    setPriceType(1);
                    break;
            }
            page = 1;
            isLoadMore = false;
            loadData();
        });
    }

    /**
     * 重置其他数据
     */
    private void resetOther() {
        // Clears both sort fields and greys all three tabs; each click handler then sets its own
        // sortType and highlight, so calling this afterwards would wipe that choice.
        sortRole = "";
        sortType = "";
        binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_99));
    }
}
