/*
 * Shows a searchable, sortable, paged list of online courses. startAct passes the first search
 * key, which mOnCreate puts into the search box and the keyword. The search action,
 * pull-to-refresh, load-more and the three sort tabs each set the shared fields keyword, page,
 * sortType, sortRole and isLoadMore, then call loadData. loadData sends those fields to
 * onlineCourseList, fills the adapter and closes the refresh header or footer. Failures go through
 * onLoadFailed, which also rolls back the page counter after a failed load-more.
 */
package com.fenvonix.student.ui.online;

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

public class OnlineCourseSearchActivity extends BaseBindingActivity<ActivityOnlineCourseSearchBinding> {

    public static final String SEARCH_KEY = "searchKey";

    /**
     * Puts searchKey into the intent extras under SEARCH_KEY, where mOnCreate reads it back as
     * both the box text and the first keyword.
     */
    public static void startAct(Context context, String searchKey) {

        Intent intent = new Intent(context, OnlineCourseSearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKey);

        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Page number sent with each request. Every new search, refresh and sort change resets it to
     * 1, and load-more raises it by one.
     */
    private int page = 1;

    private String keyword = "";
    /**
     * Sent as sortType: "1" for the recommend tab, "2" for sales and "3" for price. It starts at
     * "1", so the first load uses the recommend order.
     */
    private String sortType = "1";
    /**
     * Price direction sent with the request. It stays empty unless the price tab is active.
     */
    private String sortRole = "";
    private OnLineCourseAdapter onLineCourseAdapter;

    /**
     * Tells loadData's callbacks whether the footer started the request, so the matching indicator
     * is closed and a failed page can be rolled back.
     */
    private boolean isLoadMore = false;

    private int priceType = 0; // 价格排序状态：0 未选，1 / 2 对应 sortRole "1" / "2"


    /**
     * Keeps priceType, the arrow icon and sortRole in step. States 0 and 1 share one icon, so only
     * state 2 shows ic_show_menu, and any other value changes nothing but the field.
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

        // Falls back to "" when no extra was given, so the first request sends an empty keyword.
        String searchKey = getStringExtras(SEARCH_KEY, "");
        binding.searchEdit.setText(searchKey);

        keyword = searchKey;

        iniRecycler();

        initRefreshLayout();

        initClick();

        loadData();


        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // the default handling.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so " math " is sent as "math". Resetting page to 1 makes
                // the results replace the list instead of being appended.
                keyword = binding.searchEdit.getText().toString().trim();
                page = 1;
                isLoadMore = false;
                loadData();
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
        // getItem reads the clicked position from the adapter's current data, so the detail screen
        // gets that course's id and title.
        onLineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnlineBean.DataBean dataBean = onLineCourseAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, dataBean.getId(), dataBean.getTitle());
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
        // The page advances before the request. If the request fails, onLoadFailed lowers it
        // again, so the next pull asks for the same page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            isLoadMore = true;
            loadData();
        });
        loadData();
    }


    private void loadData() {
        // Sends the current field values. userId and roleType are not declared here and come from
        // the base activity.
        RetrofitClient.getInStance().getService()
                .onlineCourseList(userId, roleType, page, keyword, sortType, sortRole)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineBean> bean) {
                        // An error field of 200 means success. Any other value shows errMsg and is
                        // handled as a failed load.
                        if (bean.getError() == 200) {
                            OnlineBean data = bean.getData();
                            List<OnlineBean.DataBean> dataBeans = data.getData();

                            // Chooses replace or append from page, not isLoadMore. Page 1 replaces
                            // the whole list, as after a sort change, while page 3 is appended
                            // after pages 1 and 2.
                            if (page == 1) {
                                onLineCourseAdapter.setNewInstance(dataBeans);
                            } else {
                                onLineCourseAdapter.addData(dataBeans);
                            }

                            // The empty layout is only registered once a successful response
                            // arrives, so it cannot show before the first load finishes.
                            onLineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore) {
                                // The end is reached when current_page equals last_page, for
                                // example 3 of 3. A last_page of 0 also counts as the end,
                                // covering a result with no pages.
                                if (data.getCurrent_page() == data.getLast_page() ||
                                        data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() ||
                                        data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }

                        } else {
                            toast(bean.getErrMsg());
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
        // Example: load-more raised page from 2 to 3 and failed, so it drops back to 2 and the
        // next pull asks for page 3 again.
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    private void initClick() {
        binding.sortTypeRecommend.setOnClickListener(v -> {
            // resetOther clears both sort fields and greys all three tabs before this tab sets its
            // own values and highlight.
            resetOther();
            // Recommend and sales reset the price cycle to 0, so the next tap on price starts
            // again at direction "1".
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

        binding.sortTypePriceLayout.setOnClickListener(v -> {
            resetOther();
            binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
            sortType = "3";

            // Taps cycle sortRole through "1", "2", "1", "2" and so on. The state survives
            // resetOther, which clears sortRole but not priceType, and setPriceType then sets
            // sortRole again.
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


    /**
     * Every caller sets sortType, and sortRole through setPriceType, again right after this call.
     */
    private void resetOther() {
        sortRole = "";
        sortType = "";
        binding.sortTypeRecommend.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypeSales.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        binding.sortTypePrice.setTextColor(ContextCompat.getColor(context, R.color.black_99));
    }


    @Override
    protected String activityName() {
        return "";
    }
}
