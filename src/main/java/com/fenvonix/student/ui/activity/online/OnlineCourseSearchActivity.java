/*
 * Shows a paged, sortable list of online courses for a keyword, starting from the key passed to
 * startAct. Every reload goes through loadData, which reads the shared fields page, keyword,
 * sortType and sortRole at call time. Search, pull-to-refresh and the three sort headers set page
 * to 1 and clear isLoadMore before calling it, while load-more increments page and sets
 * isLoadMore. The response handler replaces or appends adapter rows and closes the header or
 * footer, and onLoadFailed moves page back when a load-more fails.
 */
package com.fenvonix.student.ui.activity.online;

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
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 搜索在线课程
 */
public class OnlineCourseSearchActivity extends BaseBindingActivity<ActivityOnlineCourseSearchBinding> {
    public static final String SEARCH_KEY = "searchKey";
    private int page = 1;
    private String keyword = "";
    private String sortType = "1";      // 排序类型： 1综合排序  2销量排序  3价格排序
    private String sortRole = "";       // sort_role：空为默认排序 1为升序 2为降序
    private boolean isLoadMore = false;
    private OnLineCourseAdapter onLineCourseAdapter;

    @Override
    protected String activityName() {
        return "";
    }

    /**
     * Puts the search key in the intent extras under SEARCH_KEY; mOnCreate reads it back with an
     * empty-string default, and that value becomes the first keyword.
     */
    public static void startAct(Context context, String searchKey) {
        Intent intent = new Intent(context, OnlineCourseSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Price sort state kept alongside sortRole: 0 means no direction, 1 ascending and 2
     * descending. The price header uses it to choose the next direction.
     */
    private int priceType = 0;

    /**
     * Sets priceType, the matching sortRole and the arrow icon; 0 and 1 share one icon and 2 uses
     * the other. Any other value changes priceType but leaves sortRole and the icon unchanged.
     */
    private void setPriceType(int priceType) {
        this.priceType = priceType;
        switch (priceType) {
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
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        String searchKey = getStringExtras(SEARCH_KEY, "");
        binding.searchEdit.setText(searchKey);
        keyword = searchKey;
        iniRecycler();
        initRefreshLayout();
        initClick();
        loadData();
        // The keyboard search action starts a fresh query from page 1 with the trimmed text and
        // returns true to consume the action; every other action returns false.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.searchEdit.getText().toString().trim();
                page = 1;
                isLoadMore = false;
                loadData();
                // 隐藏键盘
                CommonUtil.hideSoftKeyboard(OnlineCourseSearchActivity.this);
                return true;
            }
            return false;
        });
    }

    private void iniRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        onLineCourseAdapter = new OnLineCourseAdapter();
        binding.recyclerView.setAdapter(onLineCourseAdapter);
        // Opens the details screen for the tapped row with its id and title; position indexes the
        // adapter's current list, which loadData replaces or extends.
        onLineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlineBean.DataBean itemData = onLineCourseAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, itemData.getId(), itemData.getTitle());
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
        // Asks for the next page; if the request fails, onLoadFailed decrements page so the next
        // attempt asks for the same page again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
        loadData();
    }

    /**
     * Sends page, keyword and the sort fields, together with userId and roleType, to the course
     * list request; callers must update these fields before calling.
     */
    private void loadData() {
        RetrofitClient.getInStance().getService().onlineCourseList(userId, roleType, page, keyword, sortType, sortRole)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineBean> onlineBean) {
                        // An error code of 200 counts as success; any other code shows the server
                        // message and takes the same rollback path that onError takes.
                        if (onlineBean.getError() == 200) {
                            OnlineBean onlineBeanData = onlineBean.getData();
                            List<OnlineBean.DataBean> dataBeanList = onlineBeanData.getData();
                            // Page 1 replaces the list and later pages append to it; e.g. after a
                            // new sort, page 1 drops the rows loaded under the old order.
                            if (page == 1) {
                                onLineCourseAdapter.setNewInstance(dataBeanList);
                            } else {
                                onLineCourseAdapter.addData(dataBeanList);
                            }
                            onLineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // Marks the end of the data when the current page equals the last
                                // page or the last page is 0, e.g. current 3 of last 3, or an
                                // empty result; otherwise the footer stays ready for another page.
                                if (onlineBeanData.getCurrent_page() == onlineBeanData.getLast_page() || onlineBeanData.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (onlineBeanData.getCurrent_page() == onlineBeanData.getLast_page() || onlineBeanData.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            OnlineCourseSearchActivity.this.toast(onlineBean.getErrMsg());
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
     * Closes the header or footer after a failed request and steps a load-more page back.
     */
    private void onLoadFailed() {
        // Only load-more moves page, so only it is undone: a failure on page 3 sets page back to
        // 2, and the next load-more asks for 3 again. Passing false marks the finish as failed.
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    private void initClick() {
        //综合排序
        binding.sortTypeRecommend.setOnClickListener(v -> {
            // Each header first clears both sort fields and greys all three labels, then sets its
            // own sortType and highlights its label. setPriceType(0) resets the price direction,
            // so the next price tap starts ascending.
            resetOther();
            setPriceType(0);
            sortType = "1";
            binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            page = 1;
            isLoadMore = false;
            loadData();
        });
        //销量排序
        binding.sortTypeSales.setOnClickListener(v -> {
            resetOther();
            setPriceType(0);
            sortType = "2";
            binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            page = 1;
            isLoadMore = false;
            loadData();
        });
        //价格排序
        binding.sortTypePriceLayout.setOnClickListener(v -> {
            resetOther();
            binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            sortType = "3";
            // Cycles the direction from the stored priceType: 0 goes to 1, 1 to 2, and 2 back to
            // 1. resetOther has just blanked sortRole, so setPriceType must run after it.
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
     * Blanks sortType and sortRole; every caller sets new values afterwards, so calling this later
     * would wipe the choice.
     */
    private void resetOther() {
        sortRole = "";
        sortType = "";
        binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_99));
    }

}
