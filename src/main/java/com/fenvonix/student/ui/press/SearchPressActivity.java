/*
 * Searches presses by keyword and shows the results as a paged list. mOnCreate wires the search
 * box, the refresh layout and the adapter, then starts a refresh, which loads page 1. Typing
 * non-empty text or pressing search starts another refresh, and tapping a row opens PressActivity
 * for that press. refresh and loadMore share page, which always holds the next page to fetch after
 * a successful reply. Each handler finishes the indicator only while the layout is in its own
 * state: Refreshing for refresh and Loading for load-more.
 */
package com.fenvonix.student.ui.press;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.adapter.homepage.SearchPressAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.PressBean;
import com.fenvonix.student.databinding.ActivitySearchPressBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.teacher.ui.press.PressActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SearchPressActivity extends BaseBindingActivity<ActivitySearchPressBinding> {

    /**
     * Next page to request. For example, a successful refresh leaves it at 2, loadMore then asks
     * for 2, and a successful reply moves it to 3.
     */
    private int page = 1;
    private SearchPressAdapter pressAdapter;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initSearch();
        initRefreshLayout();
        initAdapter();
        // Comes after initRefreshLayout and initAdapter, because the refresh it starts runs
        // refresh(), which needs the listener and then writes into the adapter.
        binding.refreshLayout.autoRefresh();
    }

    private void initSearch() {
        binding.tvCancel.setOnClickListener(v -> finish());
        //EditText最大输入长度
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change shows the clear button and starts a refresh, so typing
                // three characters can start three refreshes. Empty text does neither, so clearing
                // the box keeps the last results.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }
                if (s.length() > 0) {
                    binding.refreshLayout.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除输入框
        binding.ivClearText.setOnClickListener(v -> {
            // Setting empty text runs onTextChanged with length 0, which starts no refresh; the
            // button is hidden here because the watcher only ever shows it.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });
        // Only the search action is handled: non-blank text starts a refresh, blank text shows a
        // prompt, and the keyboard is hidden in both cases. Returning true consumes the event, and
        // any other action returns false.
        binding.edSearch.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //获取当前EditText无空格文字
                if (binding.edSearch.getText().toString().trim().length() > 0) {
                    binding.refreshLayout.autoRefresh();
                } else {
                    toast("请输入你要查询的出版社");
                }
                CommonUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });
    }

    private void initRefreshLayout() {

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private void initAdapter() {
        pressAdapter = new SearchPressAdapter();
        binding.pressRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.pressRecycle.setAdapter(pressAdapter);
        pressAdapter.setOnItemClickListener((adapter, view, position) ->
                PressActivity.startAct(
                        context, String.valueOf(pressAdapter.getItem(position).getPress_id()),
                        pressAdapter.getItem(position).getPress_name()));
    }

    /**
     * Starts over from page 1. The keyword is sent only when the box is not empty, and it is sent
     * untrimmed, because the trim is used only in the search-action check. "from" is always 1.
     */
    private void refresh() {
        page = 1;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("role_type", roleType);
        if (binding.edSearch.getText().toString().length() > 0) {
            params.put("keyword", binding.edSearch.getText().toString());
        }
        params.put("from", 1);
        params.put("page", page);
        RetrofitManager.getInstance().getApi().getPress(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PressBean> pressBeanBaseObjectBean) {
                        if (pressBeanBaseObjectBean.getError() == 200) {
                            if (pressBeanBaseObjectBean.getData() != null) {
                                // After the reply page points one past the page just loaded, so
                                // the next loadMore asks for the right page.
                                page = page + 1;
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    //下一页不超过总页数，还有更多数据
                                    if (page <= pressBeanBaseObjectBean.getData().getLast_page()) {
                                        binding.refreshLayout.finishRefresh(true);
                                    } else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                // Replaces the whole list with this first page, whether or not the
                                // layout was still refreshing.
                                pressAdapter.setNewInstance(pressBeanBaseObjectBean.getData().getData());
                            } else {
                                //非上拉加载，刷新失败
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    binding.refreshLayout.finishRefresh(false);
                                }
                            }
                        } else {
                            //非上拉加载，刷新失败
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, shows a retry message, and ends the refresh as failed if
                        // it is still running.
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("搜索出版社失败,请稍后重试");
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the current page, which the last successful reply already advanced, and appends the
     * results; page is not changed until a reply succeeds, so after a failure the same page is
     * asked for again.
     */
    private void loadMore() {
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.put("role_type", roleType);
        if (binding.edSearch.getText().toString().length() > 0) {
            params.put("keyword", binding.edSearch.getText().toString());
        }
        params.put("from", 1);
        params.put("page", page);

        RetrofitManager.getInstance().getApi().getPress(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PressBean> pressBeanBaseObjectBean) {
                        if (pressBeanBaseObjectBean.getError() == 200) {
                            if (pressBeanBaseObjectBean.getData() != null) {
                                // For example, asking for page 2 moves page to 3; if last_page is
                                // 2, then 3 > 2 and load-more is turned off.
                                page = page + 1;
                                //非刷新状态下
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    //还有更多数据时允许继续上拉加载
                                    if (page <= pressBeanBaseObjectBean.getData().getLast_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // Appends to the list instead of replacing it, even when the
                                // layout is no longer in the Loading state.
                                pressAdapter.addData(pressBeanBaseObjectBean.getData().getData());
                            } else {
                                //非刷新状态下，上拉加载失败
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    binding.refreshLayout.finishLoadMore(false);
                                }
                            }
                        } else {
                            //非刷新状态下，上拉加载失败
                            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, shows a retry message, and ends the load-more as failed
                        // if it is still running; page is not changed.
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("搜索出版社失败,请稍后重试");
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "搜出版社页面";
    }
}
