/*
 * Lists one press's books of a given type in a paged vertical list, and reports which books the
 * user saw and which they opened. mOnCreate reads the type and press extras and connects
 * pull-to-refresh and load-more to loadBookList through the shared page and isLoadMore fields. It
 * then starts the first load with autoRefresh. While the list scrolls, the last visible row
 * position is collected in integers, and on each onPause bookViewExposure turns the rows up to the
 * furthest position into one exposure report. Tapping a row sends a browse report through
 * bookViewBrowse and then opens the book detail screen.
 */
package com.fenvonix.student.ui.press;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.help.RecycleViewDivider;
import com.fenvonix.student.adapter.quickbook.PressBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.BookDetailData;
import com.fenvonix.teacher.data.bean.PressBookData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.databinding.ActivityPressBookBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.util.DisplayUtil;
import com.hjq.gson.factory.GsonFactory;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PressBookActivity extends BaseBindingActivity<ActivityPressBookBinding> {

    /**
     * Extra keys written by startActivity and read back in mOnCreate.
     */
    public static final String TYPE_NAME = "type_name";
    public static final String TYPE_ID = "type_id";
    public static final String PRESS_ID = "press_id";
    /**
     * Page requested next: it goes up on load-more, is reset to 1 on refresh, and is lowered by
     * finishLoading when a load-more fails.
     */
    private int page = 1;
    private String typeId;
    private String pressId;

    private boolean isLoadMore = false;
    private PressBookAdapter pressBookAdapter;
    /**
     * Last visible row positions recorded on scroll callbacks. Repeats are expected, only the
     * largest value is used, and the list is cleared on refresh.
     */
    private final ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Rows gathered for exposure reports. Entries are only ever added, so they persist across
     * pauses and are deduplicated before each send.
     */
    private final ArrayList<PressBookData.DataBean> dataEntities = new ArrayList<>();

    public static void startActivity(Context context, String typeName, String typeId, String pressId) {
        Intent intent = new Intent(context, PressBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, typeName);
        bundle.putString(TYPE_ID, typeId);
        bundle.putString(PRESS_ID, pressId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(final Bundle savedInstanceState) {

        // Missing extras default to an empty string; typeId and pressId are then sent as request
        // filters.
        String typeName = getStringExtras(TYPE_NAME, "");
        typeId = getStringExtras(TYPE_ID, "");
        pressId = getStringExtras(PRESS_ID, "");


        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.topBar.setTitle(typeName);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh starts over at page 1 and forgets scroll positions from the previous list,
            // because those positions index rows that are about to be replaced.
            isLoadMore = false;
            page = 1;
            integers.clear();
            loadBookList();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advance the page before loading; finishLoading steps back if this page fails.
            isLoadMore = true;
            page++;
            loadBookList();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.bookDataRecycler.setLayoutManager(linearLayoutManager);
        binding.bookDataRecycler.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context, 1.0F)));
        pressBookAdapter = new PressBookAdapter();
        binding.bookDataRecycler.setAdapter(pressBookAdapter);
        pressBookAdapter.setEmptyView(R.layout.view_empty_view);
        pressBookAdapter.setOnItemClickListener((adapter, view1, position) -> {
            PressBookData.DataBean dataBean = pressBookAdapter.getItem(position);
            // The browse report is sent first, with the press id turned into text. The detail
            // screen is then opened with the row's link_uuid (not its ISBN) and the 1-based
            // position.
            bookViewBrowse(dataBean.getBook_name(), dataBean.getISBN(), dataBean.getPress_id() + "", dataBean.getPress_name());
            BookDetailActivity.startActivity(context, dataBean.getLink_uuid(), "2", activityName(), position + 1);
        });

        binding.bookDataRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positions are only recorded while the list has rows; findLastVisibleItemPosition
                // returns -1 when no item is visible, and that value is skipped.
                if (pressBookAdapter.getData().size() > 0) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > -1) {
                        // Each scroll callback adds an entry, so one scroll can leave repeats such
                        // as 3, 4, 4, 5; bookViewExposure only needs the maximum.
                        integers.add(lastVisibleItemPosition);
                    }
                }
            }
        });

        // autoRefresh fires the refresh listener above, so the first page goes through the same
        // path as a pull-to-refresh.
        binding.refreshLayout.autoRefresh();
    }

    private void loadBookList() {
        // Requests one page, with the page number sent as text and the fifth argument left empty.
        RetrofitManager.getInstance().getApi().getPressData(
                userId, roleType, typeId, page + "", "", pressId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressBookData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PressBookData> result) {
                        // Only code 200 updates the list; any other code goes through
                        // finishLoading in the same way as a network error.
                        if (result.getError() == 200) {
                            PressBookData data = result.getData();
                            List<PressBookData.DataBean> dataBeanList = data.getData();
                            if (page == 1) {
                                pressBookAdapter.setNewInstance(dataBeanList);
                            } else {
                                pressBookAdapter.addData(dataBeanList);
                            }

                            if (isLoadMore) {
                                // On the last page, load-more is switched off so the footer stops
                                // triggering; otherwise it is switched back on, which also
                                // re-enables it after refreshing a list that had run out. For
                                // example, current 2 of last 5 keeps it on, while 5 of 5 turns it
                                // off.
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page()) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            }
                        } else {
                            finishLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading();
                    }

                    // Both indicators are already finished in onNext or onError, so nothing is
                    // left to do here.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends the running indicator in its failed state. After a failed load-more, page steps back
     * one so the next attempt repeats it (for example, 4 back to 3); a failed refresh leaves page
     * at 1.
     */
    private void finishLoading() {
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Sends one exposure report covering every row up to the furthest one seen, deduplicated by
     * book name and ISBN. Any exception, such as a position past the end of the current list, is caught
     * here so it never leaves onPause.
     */
    private void bookViewExposure() {
        try {
            List<PressBookData.DataBean> data = pressBookAdapter.getData();
            if (integers.size() > 0 && data.size() > 0) {
                // Rows from the furthest seen position back to row 0 count as seen. For example,
                // positions 2, 5 and 4 give a maximum of 5, so rows 5, 4, 3, 2, 1 and 0 are added.
                int max_ = Collections.max(integers);

                for (int i = max_; i >= 0; i--) {
                    PressBookData.DataBean pressBookData = data.get(i);
                    dataEntities.add(pressBookData);
                }
                List<PressBookData.DataBean> dataList = new ArrayList<>();
                // 去重
                Map<String, PressBookData.DataBean> map = new HashMap<>(10);
                for (PressBookData.DataBean dataBean : dataEntities) {
                    String book_name = dataBean.getBook_name() + "|" + dataBean.getISBN();
                    // The first entry with a given name and ISBN wins, so two books that share a
                    // name but have different ISBNs are both reported. HashMap iteration order is not list
                    // order, so the reported order is arbitrary.
                    if (!map.containsKey(book_name)) {
                        map.put(book_name, dataBean);
                    }
                }
                for (Map.Entry<String, PressBookData.DataBean> entry : map.entrySet()) {
                    dataList.add(entry.getValue());
                }

                List<BookDetailData> bookDetailDataList = new ArrayList<>();
                for (PressBookData.DataBean bean : dataList) {
                    // Each row becomes one BookDetailData holding the press name, book name, ISBN,
                    // the press id as text, and an empty last field.
                    BookDetailData bookDetailData = new BookDetailData(
                            bean.getPress_name(),
                            bean.getBook_name(),
                            bean.getISBN(),
                            bean.getPress_id() + "",
                            ""
                    );
                    bookDetailDataList.add(bookDetailData);
                }

                // The whole list is sent as one JSON string, so a single request covers every
                // reported row.
                String detailDataJsonStr = GsonFactory.getSingletonGson().toJson(bookDetailDataList);
                // The count is joined directly to the JSON with no separator; for example, 3
                // followed immediately by the array text.
                Log.d("bookDetail", bookDetailDataList.size() + detailDataJsonStr);

                // The report's outcome is ignored: every callback below is empty, so a failed send
                // is dropped and not retried.
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(
                                schoolId,
                                userId,
                                roleType,
                                "3",
                                "1",
                                detailDataJsonStr
                        )
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe(new Observer<NoBodyBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean noBodyBean) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else if (dataEntities.size() > 0 && data.size() > 0) {
                List<PressBookData.DataBean> dataList = new ArrayList<>();
                // 去重
                Map<String, PressBookData.DataBean> map = new HashMap<>(10);
                for (PressBookData.DataBean dataBean : dataEntities) {
                    String book_name = dataBean.getBook_name() + "|" + dataBean.getISBN();
                    if (!map.containsKey(book_name)) {
                        map.put(book_name, dataBean);
                    }
                }
                for (Map.Entry<String, PressBookData.DataBean> entry : map.entrySet()) {
                    dataList.add(entry.getValue());
                }
                List<BookDetailData> bookDetailDataList = new ArrayList<>();
                for (PressBookData.DataBean bean : dataList) {
                    BookDetailData bookDetailData = new BookDetailData(
                            bean.getPress_name(),
                            bean.getBook_name(),
                            bean.getISBN(),
                            bean.getPress_id() + "",
                            ""
                    );
                    bookDetailDataList.add(bookDetailData);
                }

                String detailDataJsonStr = GsonFactory.getSingletonGson().toJson(bookDetailDataList);
                Log.d("bookDetail1", bookDetailDataList.size() + detailDataJsonStr);

                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(
                                schoolId,
                                userId,
                                roleType,
                                "3",
                                "1",
                                detailDataJsonStr
                        )
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe(new Observer<NoBodyBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean noBodyBean) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a report for the single tapped book, with the same school, user and role as the
     * exposure report but 2 in the place where that report sends 1. Its result is ignored and
     * errors are dropped.
     */
    private void bookViewBrowse(String bookName, String isbn, String pressId, String pressName) {
        RetrofitClient.getInStance()
                .getService()
                .addPressBookViewBrowse(
                        schoolId,
                        userId,
                        roleType,
                        "3",
                        "2",
                        bookName,
                        isbn,
                        pressId,
                        pressName,
                        ""
                )
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        // Label passed to BookDetailActivity as this screen's name.
        return "出版社教材列表页面";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when a tap opens BookDetailActivity on top, so the rows
        // seen so far are reported before the screen is left.
        bookViewExposure();
    }
}
