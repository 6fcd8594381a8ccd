/*
 * Shows video search results in a two-column grid and reloads them from a paged search request
 * when the keyword, the sort order or the press filter changes. The keyword arrives in a
 * RefreshHomeSearch event. The sort comes from a drop-down popup, and the press filter comes from
 * a picker activity or from press events that carry this fragment's flag. A non-empty keyword, a
 * new sort or a press change resets page to 1 before calling loadData, while load-more increments
 * page first. loadData numbers each request, and only the answer to the newest one updates the
 * list.
 */
package com.fenvonix.student.ui.activity.homepage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.search.SearchVideoAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.bean.eventbus.CancelChoosePressByFlagData;
import com.fenvonix.teacher.bean.eventbus.ChoosePressByFlagData;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.press.PressListItem;
import com.fenvonix.teacher.bean.live.SortBean;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.fenvonix.student.databinding.FragmentSearchVideoBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.press.PressSelect2Activity;
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity;
import com.fenvonix.student.widget.popupwindow.VideoSortPopupWindow;
import com.fenvonix.teacher.widget.recyclerview.SpaceTwoColumnDecoration;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoResultFragment extends BaseBindingFragment<FragmentSearchVideoBinding> {

    private SearchVideoAdapter searchVideoAdapter;
    /**
     * Tag carried by press select and cancel events; onSelectPressFinish and onCancelPress ignore
     * events with any other flag.
     */
    private static final int VIDEO_RESULT_FLAG = 3;

    /**
     * Attaches an empty argument bundle, so all search state starts from the field defaults below.
     */
    public static SearchVideoResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchVideoResultFragment fragment = new SearchVideoResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1-based page sent as current; the load-more listener bumps it before the request, and
     * finishFailedLoad rolls it back if that request fails.
     */
    private int page = 1;
    /**
     * Starts empty, so no search runs until a RefreshHomeSearch event brings a non-empty keyword,
     * unless a pull-to-refresh, sort or press change calls loadData first with an empty keyword.
     */
    private String keyword = "";
    /**
     * Sent as sort_type and replaced by the id of the SortBean picked in the popup.
     */
    private String sortType = "0";
    /**
     * Empty strings mean no press filter; pressId goes out as press_id, and both values are passed
     * to the picker's start intent.
     */
    private String pressId = "", pressName = "";
    /**
     * Picks which refresh-layout finisher a successful answer calls; only the load-more listener
     * sets it to true.
     */
    private boolean isLoadMore = false;
    /**
     * Incremented by every loadData call, so a response whose captured number no longer matches is
     * stale. For example, if a sort change starts request 2 while request 1 is pending, request
     * 1's answer (1 != 2) is dropped.
     */
    private int loadSeq = 0;


    @Override
    protected void initView() {

        // Pairs with the unregister call in onDestroy; the three @Subscribe handlers receive
        // events only between the two calls.
        EventBus.getDefault().register(this);

        initSortPopup();
        initRecycler();
        initRefresh();

        // The answer comes back to selectPressForResult, which applies or clears the press.
        binding.tvPress.setOnClickListener(view -> selectPressForResult.launch(PressSelect2Activity.getStartIntent(context, pressId, pressName)));
        binding.tvSort.setOnClickListener(view -> {
            // showMenu shows the mask and the open-menu icon; the popup's dismiss listener calls
            // closeMenu to undo both.
            showMenu();
            sortPopupWindow.showAsDropDown(binding.sortLayout);
        });

    }

    private VideoSortPopupWindow sortPopupWindow;

    private void initSortPopup() {
        sortPopupWindow = new VideoSortPopupWindow(context);
        // Picking a sort marks it as selected, dismisses the popup (which also runs closeMenu),
        // shows the sort's name and reloads from page 1.
        sortPopupWindow.getLiveSortAdapter().setOnItemClickListener((adapter, view, position) -> {
            sortPopupWindow.getLiveSortAdapter().setSelectPosition(position);
            SortBean item = sortPopupWindow.getLiveSortAdapter().getItem(position);
            sortPopupWindow.dismiss();
            binding.tvSort.setText(item.getSortName());
            sortType = item.getSortId();
            page = 1;
            isLoadMore = false;
            loadData();
        });
        sortPopupWindow.setOnDismissListener(this::closeMenu);
    }

    /**
     * Shows the dim mask and puts the open-menu icon at the right end of the sort label; closeMenu
     * reverses both changes.
     */
    private void showMenu() {
        binding.maskView.setVisibility(View.VISIBLE);
        Drawable drawableTemple = ContextCompat.getDrawable(context, R.mipmap.ic_show_menu);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTemple, null);
    }

    private void closeMenu() {
        binding.maskView.setVisibility(View.GONE);
        Drawable drawableTemple = ContextCompat.getDrawable(context, R.mipmap.ic_close_menu);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTemple, null);
    }

    @Override
    protected FragmentSearchVideoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchVideoBinding.inflate(inflater, container, false);
    }

    private void initRecycler() {
        binding.videoResultRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.videoResultRecycler.addItemDecoration(new SpaceTwoColumnDecoration(context, 8, 8));
        searchVideoAdapter = new SearchVideoAdapter();
        binding.videoResultRecycler.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuickBookHomeFlashBean.DataBean item = searchVideoAdapter.getItem(position);
            // Passes the tapped item's current_page and id, together with the active keyword,
            // pressId and sortType, so the opened screen gets the same search context.
            QuickBookActivity.startActivityFromSearch(context, "2", item.getCurrent_page() + "", item.getId() + "", "1", keyword, pressId, "", sortType, "", "", "", "");
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Pull-to-refresh restarts at page 1. Load-more asks for the next page, and the success
        // branch then appends that page because page is no longer 1.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            isLoadMore = true;
            loadData();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        keyword = refreshHomeSearch.getSearch();
        // An empty keyword is still stored but starts no reload, so the grid keeps its earlier
        // results.
        if (!keyword.isEmpty()) {
            isLoadMore = false;
            page = 1;
            loadData();
        }
    }

    /**
     * The press picker answers with its result code: the chosen press, or none (clears the press).
     */
    private final ActivityResultLauncher<Intent> selectPressForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        // Registered in a field initializer, which runs during construction, because
        // registerForActivityResult must be called before the fragment is created.
        Intent data = result.getData();
        // Any other result code, or a missing data intent, leaves the press filter unchanged.
        if (result.getResultCode() == PressSelect2Activity.SELECTED_PRESS_RESULT_CODE && data != null) {
            // When selectStatus is true, the selectedPressItem JSON is parsed into a PressListItem
            // and handed to the same handler the EventBus path uses; a true status without that
            // string does nothing.
            if (data.getBooleanExtra("selectStatus", false)) {
                String item = data.getStringExtra("selectedPressItem");
                if (item != null) {
                    onSelectPressFinish(new ChoosePressByFlagData(VIDEO_RESULT_FLAG, new Gson().fromJson(item, PressListItem.class)));
                }
            } else {
                // A false or missing selectStatus clears the filter through the event handler that
                // receives cancel events.
                onCancelPress(new CancelChoosePressByFlagData(VIDEO_RESULT_FLAG, true));
            }
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPressFinish(ChoosePressByFlagData pressBean) {
        if (pressBean.getFlag() == VIDEO_RESULT_FLAG) {
            Drawable drawableTemple = ContextCompat.getDrawable(context, R.mipmap.ic_press_select);
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(drawableTemple, null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            pressId = pressBean.getItem().getPress_id() + "";
            pressName = pressBean.getItem().getPress_name();
            binding.videoResultRecycler.scrollToPosition(0);
            page = 1;
            isLoadMore = false;
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelChoosePressByFlagData cancelPressByFlag) {
        if (cancelPressByFlag.getFlag() == VIDEO_RESULT_FLAG) {
            Drawable drawableTemple = ContextCompat.getDrawable(context, R.mipmap.ic_press);
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(drawableTemple, null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            pressId = "";
            pressName = "";
            binding.videoResultRecycler.scrollToPosition(0);
            page = 1;
            isLoadMore = false;
            loadData();
        }
    }

    /**
     * Builds the search form from the current fields; userId and roleType come from the base
     * fragment, and flash_id and activity are always sent empty.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId + "");
        params.put("role_type", roleType + "");
        params.put("current", page + "");
        params.put("keyword", keyword);
        params.put("from", "1");
        params.put("flash_id", "");
        params.put("press_id", pressId);
        params.put("activity", "");
        params.put("sort_type", sortType);
        // Captured before the asynchronous call so that the callbacks compare against loadSeq and
        // use the mode this request started with, even if the fields change meanwhile.
        final int requestSeq = ++loadSeq;
        final boolean requestLoadMore = isLoadMore;

        RetrofitClient.getInStance().getService()
                .geSearchFlashList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<QuickBookHomeFlashBean> baseObjectBean) {
                        if (requestSeq != loadSeq) {
                            // A newer load has started; this answer belongs to the older one.
                            if (requestLoadMore) {
                                // A stale load-more still ends the footer's loading state before
                                // its data is thrown away.
                                binding.refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        // Only error code 200 counts as success; any other code shows the server
                        // message, leaves the list as it was and finishes the load as failed.
                        if (baseObjectBean.getError() == 200) {
                            QuickBookHomeFlashBean listBeans = baseObjectBean.getData();
                            List<QuickBookHomeFlashBean.DataBean> data = listBeans.getData();
                            searchVideoAdapter.setKeyword(keyword);
                            // Page 1 replaces the list and later pages append to it; the empty
                            // view is set afterwards, so it covers the case where page 1 brought
                            // no items.
                            if (page == 1) {
                                searchVideoAdapter.setNewInstance(data);
                            } else {
                                searchVideoAdapter.addData(data);
                            }
                            searchVideoAdapter.setEmptyView(R.layout.view_empty_view);

                            if (isLoadMore) {
                                // No more pages when current_page equals last_page or when
                                // last_page is 0. For example, page 3 of 3, or an empty result
                                // with last_page 0, turns off further load-more, while page 2 of 5
                                // keeps it on.
                                if (listBeans.getCurrent_page() == listBeans.getLast_page() || listBeans.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (listBeans.getCurrent_page() == listBeans.getLast_page() || listBeans.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            toast(baseObjectBean.getErrMsg());
                            finishFailedLoad(requestLoadMore);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (requestSeq != loadSeq) {
                            if (requestLoadMore) {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                            return;
                        }
                        // Shows the throwable's message, or falls back to toString when the
                        // message is null.
                        toast(e.getMessage() != null ? e.getMessage() : e.toString());
                        finishFailedLoad(requestLoadMore);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Undoes the bump of a failed load-more: page 3 goes back to 2, so the next load-more asks for
     * page 3 again. A failed refresh leaves page at 1.
     */
    private void finishFailedLoad(boolean loadMore) {
        if (loadMore) {
            page -= 1;
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the event handlers after destruction, so they no longer reach the binding or start
        // loads.
        EventBus.getDefault().unregister(this);
    }
}
