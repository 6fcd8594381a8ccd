/*
 * Shows paged book search results and reloads them whenever the keyword, the sort order, the
 * filter conditions or the chosen press change. The keyword, filter and press values arrive as
 * EventBus events. Each handler stores its values in fields and then triggers the refresh layout,
 * whose listeners reset or advance page and call loadData. loadData sends every current field in
 * one request and either replaces or extends the adapter's list. While the user scrolls, the last
 * visible positions are recorded; on each pause the books seen so far are reported as exposures,
 * and tapping a book reports a browse before opening its detail screen.
 */
package com.fenvonix.student.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.search.SearchBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.BookDetailData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.eventbus.CancelChoosePressByFlagData;
import com.fenvonix.student.bean.eventbus.ChoosePressByFlagData;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.homepage.BookIndexSearch;
import com.fenvonix.student.bean.live.SortBean;
import com.drarero.model.RequestParamBean;
import com.fenvonix.student.bean.textbook.SelectCondition;
import com.fenvonix.student.databinding.FragmentSearchBookBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.ui.book.paper.ConditionActivity;
import com.fenvonix.student.ui.press.PressSelect2Activity;
import com.fenvonix.student.widget.popupwindow.BookSortPopupWindow;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页书籍搜索结果
 */
public class SearchBookResultFragment extends BaseBindingFragment<FragmentSearchBookBinding> {
    /**
     * Passed to the press and condition screens as their flag. Each event handler acts only when
     * the event's flag or type equals this value, so events meant for other screens are ignored.
     */
    private static final int BOOK_RESULT_FLAG = 2;

    /**
     * 搜索关键词
     */
    private String keyword = "";
    /**
     * 排序
     */
    private String sortType = "";

    //出版社id
    private String pressId;
    /**
     * pressId stays null until a press is chosen and becomes an empty string after a cancel;
     * loadData sends whichever value it holds.
     */
    private String pressName;

    /**
     * Set by whichever path started the current request; it picks the finish method on the refresh
     * layout and tells finishLoadFailed whether to roll page back.
     */
    private boolean isLoadMore;

    /**
     * 书籍层级(教材分类)
     */
    private String bookLevel = "";
    /**
     * 书籍属性
     */
    private String bookAttr = "";
    /**
     * 纸质书本类型
     */
    private String bookType = "";
    /**
     * 年份(出版时间)
     */
    private String timeSearch = "";
    /**
     * 资源
     */
    private String isResource = "";

    /**
     * 1-based page sent to the server: set to 1 by refresh and sort changes, incremented before a
     * load-more, and decremented again if that load fails.
     */
    private int page = 1;

    private SearchBookAdapter searchBookAdapter;

    private BookSortPopupWindow sortPopupWindow;
    /**
     * Gets one entry per scroll callback while the list has items, so it can hold many duplicates.
     * Only its maximum is read, in bookViewExposure, and a pull-to-refresh clears it.
     */
    private final ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Collects the items counted as seen for exposure reporting; entries are added across pauses
     * and deduplicated by book name before sending.
     */
    private final ArrayList<BookIndexSearch.DataBean> dataEntities = new ArrayList<>();

    //记住上一次选中的筛选条件
    private final List<RequestParamBean> oldParams = new ArrayList<>();


    /**
     * The arguments bundle is empty; the keyword arrives later through a RefreshHomeSearch event,
     * not through arguments.
     */
    public static SearchBookResultFragment newInstance() {

        Bundle args = new Bundle();

        SearchBookResultFragment fragment = new SearchBookResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. The subscriber methods all use binding, so
        // events are expected only while the view exists.
        EventBus.getDefault().register(this);
        initRecycler();
        initRefresh();
        initSortPopup();
        // Passes the current press so the picker can show it; the outcome comes back as a
        // ChoosePressByFlagData or CancelChoosePressByFlagData event carrying BOOK_RESULT_FLAG.
        binding.tvPress.setOnClickListener(v -> PressSelect2Activity.startByFlag(context, pressId, pressName, true, BOOK_RESULT_FLAG));
        // oldParams lets the condition screen show the previous selection; the result returns as a
        // SelectCondition event handled in onConditionFinish.
        binding.tvScreen.setOnClickListener(v -> ConditionActivity.start(context, BOOK_RESULT_FLAG, oldParams));
        binding.tvSort.setOnClickListener(v -> {
            // Shows the mask and swaps the arrow before the popup opens; the popup's dismiss
            // listener calls closeMenu to undo both.
            showMenu();
            sortPopupWindow.showAsDropDown(binding.sortLayout);
        });
    }

    @Override
    protected FragmentSearchBookBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchBookBinding.inflate(inflater, container, false);
    }

    private void initRecycler() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.bookResultRecycler.setLayoutManager(linearLayoutManager);
        searchBookAdapter = new SearchBookAdapter();
        binding.bookResultRecycler.setAdapter(searchBookAdapter);
        searchBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookIndexSearch.DataBean item = searchBookAdapter.getItem(position);
            // The browse report is sent first, then the detail screen opens with the ISBN and a
            // 1-based position (the first row is 1).
            bookViewBrowse(item.getBook_name(), item.getISBN(), item.getPress_name());
            //跳转到纸质书详情页面
            BookDetailActivity.startActivity(context, item.getISBN(), "2", TAG, position + 1);
        });

        binding.bookResultRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With an empty adapter nothing is recorded, so an empty result adds no exposure
                // positions.
                if (searchBookAdapter.getItemCount() > 0) {
                    //最后一个可见的position
                    final int position = linearLayoutManager.findLastVisibleItemPosition();
                    // findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
                    // item is visible, and that value must not reach Collections.max later.
                    if (position > -1) {
                        integers.add(position);
                    }
                }
            }
        });
    }


    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Pull-to-refresh and every autoRefresh call come through here: old scroll positions are
        // dropped and the query restarts from page 1.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            integers.clear();
            page = 1;
            isLoadMore = false;
            loadData();
        });
        // page is advanced before the request; if it fails, finishLoadFailed moves it back so the
        // same page is asked for next time.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void initSortPopup() {
        sortPopupWindow = new BookSortPopupWindow(context);
        // Choosing a sort stores its id, restarts at page 1 and calls loadData directly with the
        // progress view shown, instead of going through autoRefresh; scroll positions are kept.
        sortPopupWindow.getLiveSortAdapter().setOnItemClickListener((adapter, view, position) -> {
            sortPopupWindow.getLiveSortAdapter().setSelectPosition(position);
            SortBean item = sortPopupWindow.getLiveSortAdapter().getItem(position);
            sortPopupWindow.dismiss();

            binding.tvSort.setText(item.getSortName());
            sortType = item.getSortId();
            page = 1;
            isLoadMore = false;
            showProgress(true);
            loadData();
            binding.bookResultRecycler.scrollToPosition(0);
        });
        sortPopupWindow.setOnDismissListener(this::closeMenu);
    }

    /**
     * 接收从首页传递来的搜索内容并进行搜索
     *
     * @param refreshHomeSearch 搜索
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        // The keyword is always stored, but an empty one starts no search, so the current list
        // stays on screen.
        keyword = refreshHomeSearch.getSearch();
        if (!keyword.isEmpty()) {
            // Starts the refresh listener above, which resets page to 1 and calls loadData with
            // the new keyword.
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * 接收筛选条件完成之后的消息内容
     *
     * @param data 筛选的条件集合
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConditionFinish(SelectCondition data) {
        //判断完成工作的type类型是不是书籍, 再进行下一步操作
        if (data.getType() == BOOK_RESULT_FLAG) {
            //清空上一次的参数
            oldParams.clear();

            //先重置参数
            bookLevel = "";
            // All five filter fields are cleared first, so a filter missing from the new selection
            // is dropped rather than kept from the last one.
            bookAttr = "";
            bookType = "";
            timeSearch = "";
            isResource = "";

            // Keys not handled below are collected but ignored. If a key appears twice, the later
            // value wins in the map.
            final List<RequestParamBean> params = data.getParams();
            final HashMap<Object, Object> hashMap = new HashMap<>(5);
            for (RequestParamBean bean : params) {
                hashMap.put(bean.getKey(), bean.getValue());
            }

            // Each filter value is cast to String. For example, params holding only book_type=3
            // leave the other four fields as empty strings.
            if (hashMap.containsKey("book_level")) {
                bookLevel = (String) hashMap.get("book_level");
            }
            if (hashMap.containsKey("book_attr")) {
                bookAttr = (String) hashMap.get("book_attr");
            }
            if (hashMap.containsKey("book_type")) {
                bookType = (String) hashMap.get("book_type");
            }
            if (hashMap.containsKey("time_search")) {
                timeSearch = (String) hashMap.get("time_search");
            }
            if (hashMap.containsKey("is_resource")) {
                isResource = (String) hashMap.get("is_resource");
            }
            // Scrolls to the top so the reloaded first page is seen from its start.
            binding.bookResultRecycler.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();


            //检查是否已经选择完筛选的条件,如果为真,那么TextView将更换为别的图标
            if (data.getParams().size() > 0) {
                // A non-empty selection shows the highlighted filter icon in the theme color; an
                // empty one restores the default icon and grey text.
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            }

            //保存这次的选择的参数列表,供下一次进入到筛选的时候回显
            oldParams.addAll(data.getParams());
        }
    }

    /**
     * 选择出版社完成之后接收消息通知进行刷新
     *
     * @param data 选择之后的出版社实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPressFinish(ChoosePressByFlagData data) {
        if (data.getFlag() == BOOK_RESULT_FLAG) {
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            // The press id is turned into a String by concatenation, whatever type the getter
            // returns.
            pressId = "" + data.getItem().getPress_id();
            pressName = data.getItem().getPress_name();
            binding.bookResultRecycler.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelChoosePressByFlagData data) {
        if (data.getFlag() == BOOK_RESULT_FLAG) {
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            // Cancelling leaves empty strings, not null, which loadData then sends as the press.
            pressId = "";
            pressName = "";
            binding.bookResultRecycler.scrollToPosition(0);
            binding.refreshLayout.autoRefresh();
        }
    }


    /**
     * The mask becomes visible while the sort popup is open, and the arrow icon shows the open
     * state.
     */
    private void showMenu() {
        binding.maskView.setVisibility(View.VISIBLE);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null);
    }

    /**
     * Runs on every dismiss, whether from choosing a sort or from tapping outside the popup.
     */
    private void closeMenu() {
        binding.maskView.setVisibility(View.GONE);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null);

    }

    /**
     * Every filter, the keyword, sortType and page go into one request, so each field must hold
     * its latest value before this is called.
     */
    private void loadData() {
        RetrofitClient.getInStance()
                .getService()
                .loadBookSearch(userId, roleType, pressId, keyword, sortType, bookLevel, bookAttr, bookType, timeSearch, isResource,page, "1", "1")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BookIndexSearch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<BookIndexSearch> response) {
                        // Only error code 200 updates the list; other codes end the refresh or
                        // load-more state as failed.
                        if (response.getError() == 200) {
                            final BookIndexSearch data = response.getData();
                            final List<BookIndexSearch.DataBean> bookList = data.getData();
                            // Page 1 replaces the whole list (refresh, new sort or new filter);
                            // later pages are appended.
                            if (page == 1) {
                                searchBookAdapter.setNewInstance(bookList);
                            } else {
                                searchBookAdapter.addData(bookList);
                            }

                            // The keyword is handed to the adapter after each load so its rows are
                            // built with the current search text.
                            searchBookAdapter.setKeyword(keyword);
                            searchBookAdapter.setEmptyView(R.layout.view_empty_view);

                            //判断是否是最后一页
                            if (isLoadMore) {
                                // Marks the end when the server reports the current page as the
                                // last one, or reports zero pages. For example, current_page 3
                                // with last_page 3 disables load-more, and last_page 0 means an
                                // empty result.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                // Same end-of-list check for a refresh, so a single-page result
                                // also disables load-more.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            // A non-200 code is treated like a network failure, so a load-more
                            // also rolls page back.
                            finishLoadFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Ends the refresh or load-more as failed and hides the progress view
                        // shown by a sort change.
                        finishLoadFailed();
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        // Runs only on successful completion; onError hides the progress view
                        // itself.
                        showProgress(false);
                    }
                });
    }

    /**
     * Rolls back the page advanced by the load-more listener. For example, page goes 2→3, the
     * request fails, page returns to 2, and the next load-more asks for 3 again.
     */
    private void finishLoadFailed() {
        if (isLoadMore) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exposure is reported on every pause, using whatever scroll positions and items have been
        // gathered up to then.
        bookViewExposure();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the destroyed fragment no longer receives search,
        // filter or press events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 纸质书预览曝光
     */
    private void bookViewExposure() {
        // Any exception here is printed and the report is skipped.
        try {
            // Needs both a recorded scroll position and loaded data. The index is clamped to the
            // last item because a position may exceed the current list, for example after a sort
            // change reloads a shorter page 1.
            if (integers.size() > 0 && searchBookAdapter.getData().size() > 0) {
                final int max = Math.min(Collections.max(integers), searchBookAdapter.getData().size() - 1);
                // Walks from the furthest position seen down to 0, so every item above it counts
                // as seen. With max 9, items 9 through 0 are added.
                for (int i = max; i >= 0; i--) {
                    dataEntities.add(searchBookAdapter.getItem(i));
                }
                List<BookIndexSearch.DataBean> newList = new ArrayList<>();
                // Keeps the first item seen for each book name. HashMap iteration order is
                // unspecified, so the reported books have no fixed order.
                Map<String, BookIndexSearch.DataBean> map = new HashMap<>(10);
                for (BookIndexSearch.DataBean dataEntity : dataEntities) {
                    String key = dataEntity.getBook_name();
                    if (!map.containsKey(key)) {
                        map.put(key, dataEntity);
                    }
                }
                for (Map.Entry<String, BookIndexSearch.DataBean> entry : map.entrySet()) {
                    newList.add(entry.getValue());
                }
                final List<BookDetailData> book = new ArrayList<>();
                for (BookIndexSearch.DataBean dataEntity : newList) {
                    // Each book is reduced to press name, book name and ISBN, with two empty
                    // strings for the remaining fields.
                    book.add(new BookDetailData(dataEntity.getPress_name(), dataEntity.getBook_name(), dataEntity.getISBN(), "", ""));
                }
                // The list is sent as one JSON string in a single request parameter.
                final String list = GsonFactory.getSingletonGson().toJson(book);
                //上报纸质书籍曝光
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(schoolId, userId, roleType, "2", "1", list)
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe(new Observer<NoBodyBean>() {
                            // The report's response and errors are ignored; only the request
                            // matters.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean response) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else if (dataEntities.size() > 0 && searchBookAdapter.getData().size() > 0) {
                // No new scroll positions, but items from earlier pauses remain, so the same
                // deduplicated list is built and sent again.
                List<BookIndexSearch.DataBean> newList = new ArrayList<>();
                Map<String, BookIndexSearch.DataBean> map = new HashMap<>(5);
                for (BookIndexSearch.DataBean dataEntity : dataEntities) {
                    String key = dataEntity.getBook_name();
                    if (!map.containsKey(key)) {
                        map.put(key, dataEntity);
                    }
                }
                for (Map.Entry<String, BookIndexSearch.DataBean> entry : map.entrySet()) {
                    newList.add(entry.getValue());
                }
                final List<BookDetailData> book = new ArrayList<>();
                for (BookIndexSearch.DataBean dataEntity : newList) {
                    book.add(new BookDetailData(dataEntity.getPress_name(), dataEntity.getBook_name(), dataEntity.getISBN(), "", ""));
                }
                final String list = GsonFactory.getSingletonGson().toJson(book);
                //上报纸质书籍曝光
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(schoolId, userId, roleType, "2", "1", list)
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe(new Observer<NoBodyBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean response) {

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
            // Any exception, for example from the adapter or the JSON step, is printed and no
            // exposure is sent for this pause.
            e.printStackTrace();
        }
    }

    /**
     * Sends one browse record for a tapped book, with empty strings in two fields. The result is
     * ignored, and the detail screen opens whatever the outcome.
     */
    private void bookViewBrowse(String bookName, String isbn, String pressName) {
        RetrofitClient.getInStance()
                .getService()
                .addPressBookViewBrowse(schoolId, userId, roleType, "2", "2", bookName, isbn, "", pressName, "")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
