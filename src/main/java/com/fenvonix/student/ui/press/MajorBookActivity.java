/*
 * Shows a paged three-column grid of books for one press, activity and catalog, with
 * pull-to-refresh, load-more and a search button. startAct packs the five filters into intent
 * extras, and mOnCreate reads them back, sets up the refresh layout and grid, then shows the
 * progress view and requests page 1. The refresh and load-more listeners set the shared page and
 * isLoadMore fields before loadData runs. The response callbacks read those fields to choose
 * between replacing and appending rows, and between finishing a refresh and finishing a load-more.
 * Tapping a book opens its detail screen, and the search button hands the same filters to the
 * search screen.
 */
package com.fenvonix.student.ui.press;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.press.PressMajorBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.press.PressMajorDataBean;
import com.fenvonix.student.databinding.ActivityMajorBookBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.teacher.widget.recyclerview.SpaceThirdColumnDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MajorBookActivity extends BaseBindingActivity<ActivityMajorBookBinding> {

    /**
     * Extra keys shared by startAct and mOnCreate; both sides must use the same constant, or the
     * reader falls back to its default value.
     */
    public static final String PRESS_ID = "pressId";
    public static final String PRESS_NAME = "pressName";
    public static final String ACTIVITY_ID = "activityId";
    public static final String CATALOG_ID = "catalogId";
    public static final String CATALOG_NAME = "catalogName";
    private String pressId;
    private String pressName;
    private String activityId;
    private int catalogId;
    private String catalogName;
    /**
     * Page requested next: it starts at 1, is reset to 1 on refresh, goes up on load-more, and
     * goes back down when a load-more fails.
     */
    private int page = 1;
    /**
     * The response callbacks read this to decide which finish call to make and whether to roll
     * page back.
     */
    private boolean isLoadMore;
    private PressMajorBookAdapter majorBookAdapter;

    public static void startAct(Context context,
                                String pressId,
                                String pressName,
                                String activityId,
                                int catalogId,
                                String catalogName) {
        Intent intent = new Intent(context, MajorBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(PRESS_NAME, pressName);
        bundle.putString(ACTIVITY_ID, activityId);
        bundle.putInt(CATALOG_ID, catalogId);
        bundle.putString(CATALOG_NAME, catalogName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Missing extras fall back to an empty string or 0, and those values are then sent as
        // request filters in loadData.
        pressId = getStringExtras(PRESS_ID, "");
        pressName = getStringExtras(PRESS_NAME, "");
        activityId = getStringExtras(ACTIVITY_ID, "");
        catalogId = getIntExtras(CATALOG_ID, 0);
        catalogName = getStringExtras(CATALOG_NAME, "");
        // With an empty catalog name, the top bar keeps whatever title it already has.
        if (!catalogName.isEmpty()) {
            binding.topBar.setTitle(catalogName);
        }

        // 搜索按钮
        binding.topBar.
                addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_search)
                .setOnClickListener(v -> {
            // The search screen receives the same press, catalog and activity filters as this
            // list.
            PressChoicenessBookSearchActivity.start(context, pressId, pressName, catalogId, catalogName, activityId);
        });

        initRefresh();
        initRecycler();

        // The first load runs with page 1 and isLoadMore still false, so its result replaces the
        // list and is finished as a refresh.
        showProgress(true);
        loadData();
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from page 1, so the response replaces the list rather than
            // appending to it.
            page = 1;
            loadData();
            isLoadMore = false;
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Move to the next page before loading; onError moves back on failure so that the same
            // page is requested again.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpaceThirdColumnDecoration(this, 16, 32));
        majorBookAdapter = new PressMajorBookAdapter();
        binding.recyclerView.setAdapter(majorBookAdapter);
        majorBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PressMajorDataBean.DataBean dataBean = majorBookAdapter.getItem(position);
            // The detail screen gets the book's ISBN, this screen's activityName label and the
            // 1-based position; for example, the first cell sends 1.
            BookDetailActivity.startActivity(context, dataBean.getIsbn(), "2", activityName(), position + 1);
        });
    }

    private void loadData() {
        // Requests one page using the current filters and page, with the subscription bound to
        // this activity through bindAutoDispose.
        RetrofitClient.getInStance()
                .getService()
                .getPressMajorBookList(
                        userId,
                        roleType,
                        activityId,
                        pressId,
                        catalogId,
                        page
                )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressMajorDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PressMajorDataBean> result) {
                        int error = result.getError();
                        // Only error code 200 changes the list; for any other code the rows stay
                        // as they were.
                        if (error == 200) {
                            PressMajorDataBean data = result.getData();
                            List<PressMajorDataBean.DataBean> dataBeanList = data.getData();
                            // Page 1 replaces the adapter's rows, and any later page is appended
                            // after them.
                            if (page == 1) {
                                majorBookAdapter.setNewInstance(dataBeanList);
                            } else {
                                majorBookAdapter.addData(dataBeanList);
                            }

                            if (isLoadMore) {
                                // There are no more pages when the current page equals the last
                                // one (for example, current 4 of last 4) or when last_page is 0,
                                // which occurs for an empty result.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }

                            // The empty layout is attached only after a successful response, so it
                            // can only appear once a page has arrived.
                            majorBookAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showProgress(false);
                        if (isLoadMore) {
                            // Undo the increment from the load-more listener so the next load-more
                            // asks for the same page. For example, if page 3 fails, page returns
                            // to 2 and the next pull requests 3 again.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress view shown in mOnCreate and stops whichever indicator
                        // started this request.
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
        // Label passed to BookDetailActivity with each item click.
        return "专业教材更多页面";
    }
}
