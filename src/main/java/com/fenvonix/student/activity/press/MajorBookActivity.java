/*
 * Shows a paged three-column grid of one press's major textbooks within one catalog, scoped by the
 * extras that startAct writes. mOnCreate reads those extras, wires the search button, the refresh
 * layout and the grid, shows progress, then requests page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both call loadData. The observer in loadData replaces or appends
 * adapter data depending on page, and closes either the refresh header or the load-more footer
 * depending on isLoadMore. Tapping a book opens its detail page.
 */
package com.fenvonix.student.activity.press;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.adapter.press.PressMajorBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.press.PressMajorDataBean;
import com.fenvonix.student.databinding.ActivityMajorBookBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.widget.recyclerview.SpaceThirdColumnDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 专业教材更多页面
 */
public class MajorBookActivity extends BaseBindingActivity<ActivityMajorBookBinding> {
    /**
     * Extra keys shared by startAct and mOnCreate. A value written under one name and read under
     * another falls back to the read's default.
     */
    public static final String PRESS_ID = "pressId";
    public static final String PRESS_NAME = "pressName";
    public static final String ACTIVITY_ID = "activityId";
    public static final String CATALOG_ID = "catalogId";
    public static final String CATALOG_NAME = "catalogName";

    private PressMajorBookAdapter majorBookAdapter;
    /**
     * One-based page index sent with each request. The value 1 makes the response replace the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Tells the response and error handlers whether to close the load-more footer or the refresh
     * header.
     */
    private boolean isLoadMore;
    private String pressId;
    private String pressName;
    private String activityId;
    /**
     * Written as an int extra and read back with a default of 0 when it is absent.
     */
    private int catalogId;
    private String catalogName;

    public MajorBookActivity() {
    }

    /**
     * Packs the five values into extras for mOnCreate. catalogId is the only one stored as an int.
     */
    public static void startAct(Context context, String pressId, String pressName, String activityId, int catalogId, String catalogName) {
        Intent intent = new Intent(context, MajorBookActivity.class);
        Bundle extras = new Bundle();
        extras.putString(PRESS_ID, pressId);
        extras.putString(PRESS_NAME, pressName);
        extras.putString(ACTIVITY_ID, activityId);
        extras.putInt(CATALOG_ID, catalogId);
        extras.putString(CATALOG_NAME, catalogName);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        pressId = getStringExtras(PRESS_ID, "");
        pressName = getStringExtras(PRESS_NAME, "");
        activityId = getStringExtras(ACTIVITY_ID, "");
        catalogId = getIntExtras(CATALOG_ID, 0);
        catalogName = getStringExtras(CATALOG_NAME, "");
        // With an empty catalog name, the title from the layout stays in place.
        if (!catalogName.isEmpty()) {
            binding.topBar.setTitle(catalogName);
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_search)
                .setOnClickListener(v -> {
                    // The search page receives the same press, catalog and activity scope as this
                    // list.
                    PressChoicenessBookSearchActivity.start(context, pressId, pressName, catalogId, catalogName, activityId);
                });
        initRefresh();
        initRecycler();
        // onError and onComplete both hide this progress indicator.
        showProgress(true);
        loadData();
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, so the response replaces the whole list.
            page = 1;
            loadData();
            isLoadMore = false;
        });
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            // Load-more requests the next page. If it fails, onError steps page back, so the next
            // attempt asks for the same page again.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpaceThirdColumnDecoration(this, 16, 32));

        // The adapter starts empty, and loadData fills it.
        majorBookAdapter = new PressMajorBookAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(majorBookAdapter);

        majorBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PressMajorDataBean.DataBean item = majorBookAdapter.getItem(position);
            // Converts the zero-based adapter position to a one-based index, so the first book
            // sends 1. The press id is turned into a string by concatenation.
            BookDetailActivity.startActivity(context, "1", item.getIsbn(), "", item.getPress_id() + "", "2", activityName(), position + 1);
        });
    }

    /**
     * Requests the current page for this press, catalog and activity. Results are applied only
     * when the response code is 200.
     */
    private void loadData() {
        RetrofitClient.getInStance().getService()
                .getPressMajorBookList(userId, roleType, activityId, pressId, catalogId, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressMajorDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PressMajorDataBean> baseObjectBean) {
                        // Any other code leaves the list unchanged, and onComplete still closes
                        // the header or footer.
                        if (baseObjectBean.getError() == 200) {
                            PressMajorDataBean data = baseObjectBean.getData();
                            List<PressMajorDataBean.DataBean> bookList = data.getData();
                            // Page 1 replaces the list and later pages append to it. For example,
                            // a load-more for page 3 adds its books below pages 1 and 2.
                            if (page == 1) {
                                majorBookAdapter.setNewInstance(bookList);
                            } else {
                                majorBookAdapter.addData(bookList);
                            }
                            if (isLoadMore) {
                                // More pages remain only when the current page differs from the
                                // last page and the last page is nonzero. Page 2 of 5 keeps
                                // load-more open, while page 5 of 5, or a last_page of 0, marks no
                                // more data.
                                if (data.getCurrent_page() != data.getLast_page()
                                        && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                if (data.getCurrent_page() != data.getLast_page()
                                        && data.getLast_page() != 0) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                            // The placeholder is attached only after a successful response, so it
                            // does not appear while the first page is still loading.
                            majorBookAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        if (isLoadMore) {
                            // Undoes the increment made by the load-more listener, so the failed
                            // page number is reused.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here as well as in onError, so whichever event ends
                        // the request clears it.
                        showProgress(false);
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected String activityName() {
        return "专业教材更多页面";
    }
}
