/*
 * Shows a searchable, paged list of press textbooks for one type id passed in the launching
 * intent, inside a pull-to-refresh layout around a RecyclerView. Submitting the keyboard search
 * action, pulling to refresh and pulling to load more each set the shared page and isLoadMore
 * fields, then call loadBookList. loadBookList requests that page with the current type id and
 * search text. Its response callback reads the same two fields to decide whether to replace or
 * append rows and which refresh indicator to finish, so both must be set before each request.
 * Tapping a row opens the book detail screen.
 */
package com.fenvonix.student.ui.press;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.teacher.adapter.PressBookAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.model.PagingBean;
import com.drarero.model.PressBookItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivitySearchPressBookBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 出版社教材搜索页面
 */
public class SearchPressBookActivity extends BaseBindingActivity<ActivitySearchPressBookBinding> {

    /**
     * Extra key written by startActivity and read back in mOnCreate; both sides must use this
     * constant.
     */
    public static final String TYPE_ID = "type_id";
    /**
     * Sent unchanged with every page request; empty when the launching intent carried no such
     * extra.
     */
    private String typeId;

    private PressBookAdapter pressBookAdapter;
    /**
     * Text last read from the search box; every page request sends it, so load-more pages stay
     * within the same query.
     */
    private String search = "";

    /**
     * 1-based page number of the request in flight; the response callback treats page 1 as a fresh
     * list.
     */
    private int page = 1;
    /**
     * Chooses which indicator the response finishes: load-more when true, refresh when false.
     */
    private boolean isLoadMore = false;


    /**
     * Launches this screen with the given type id bundled under TYPE_ID.
     */
    public static void startActivity(Context context, String typeId) {
        Intent intent = new Intent(context, SearchPressBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ID, typeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Nothing is requested here; the list stays empty until the user searches or pulls to
        // refresh.
        typeId = getStringExtras(TYPE_ID, "");

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // A refresh goes back to page 1 and reuses the current search text, so the response
        // replaces the whole list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            loadBookList();
        });
        // The page is advanced before the request; onError steps it back, so a failed load of page
        // 3 leaves page at 2 and the next pull asks for 3 again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            page += 1;
            loadBookList();
        });

        // 教材列表设置
        binding.bookDataRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Thin 1dp divider between rows, converted to pixels for the screen density.
        binding.bookDataRecycler.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context, 1.0F)));
        pressBookAdapter = new PressBookAdapter();
        binding.bookDataRecycler.setAdapter(pressBookAdapter);

        // 设置默认的暂无数据时的布局
        pressBookAdapter.setEmptyView(R.layout.view_empty_view);

        // Passes the row's ISBN, a fixed "2", this screen's name and a 1-based position, so the
        // first row sends 1.
        pressBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PressBookItemBean dataBean = pressBookAdapter.getItem(position);
            BookDetailActivity.startActivity(context, dataBean.getIsbn(), "2", activityName(), position + 1);
        });

        binding.searchPressBookEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Stored before the empty check, so a blank submission still clears the text used
                // by later refreshes.
                search = binding.searchPressBookEdit.getText().toString().trim();
                if (search.isEmpty()) {
                    toast("请输入搜索内容");
                } else {
                    isLoadMore = false;
                    page = 1;
                    loadBookList();
                    CommonUtil.hideSoftKeyboard(SearchPressBookActivity.this);
                }
                // Returning true consumes the search action; any other IME action returns false
                // and gets the default handling.
                return true;
            }
            return false;
        });

        binding.searchPressBookBack.setOnClickListener(view -> finish());
    }

    /**
     * Sends one page request, with the subscription disposed automatically along with the
     * activity, and applies the result on the main thread.
     */
    private void loadBookList() {
        RetrofitManager.getInstance().getApi()
                .getPressData(userId, roleType, typeId, page + "", search, "")
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PagingBean<PressBookItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<PagingBean<PressBookItemBean>> pressBookDataBaseObjectBean) {
                        // Only an error code of 200 counts as success; any other code leaves the
                        // list as it was.
                        if (pressBookDataBaseObjectBean.getError() == 200) {
                            PagingBean<PressBookItemBean> data = pressBookDataBaseObjectBean.getData();
                            List<PressBookItemBean> dataBeanList = data.getRecords();

                            // Page 1 replaces the adapter's data, and any later page is appended
                            // to it.
                            if (page == 1) {
                                pressBookAdapter.setNewInstance(dataBeanList);
                            } else {
                                pressBookAdapter.addData(dataBeanList);
                            }

                            if (isLoadMore) {
                                // The last page is reached when currentPage equals pageCount; for
                                // example, page 3 of 3 turns load-more off, while page 2 of 3
                                // keeps it on.
                                if (data.getCurrentPage() == data.getPageCount()) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                if (data.getCurrentPage() == data.getPageCount()) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);

                                }
                            }
                        } else if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isLoadMore) {
                            // Undoes the increment made by the load-more listener so the same page
                            // is requested again next time.
                            page -= 1;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected String activityName() {
        // Also passed to the detail screen on a row tap.
        return "出版社教材搜索页面";
    }
}
