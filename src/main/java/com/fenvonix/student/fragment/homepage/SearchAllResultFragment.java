/*
 * Shows a combined search result in four sections (books, videos, live and online courses), each
 * with its own recycler, adapter and header count. A RefreshHomeSearch event with a non-empty
 * search stores the keyword, scrolls to the top and runs one request. The response fills all four
 * adapters, hides empty sections and shows the empty layout only when all four lists are empty.
 * The "more" headers ask the hosting HomeSearchResultActivity to switch to the matching tab, and
 * item clicks open the detail screen for that kind of item. The stored keyword is also given to
 * each adapter and used by the video click handler.
 */
package com.fenvonix.student.fragment.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.homepage.HomeSearchResultActivity;
import com.fenvonix.student.activity.liveroom.LiveDetailActivity;
import com.fenvonix.student.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.activity.quickbook.QuickBookActivity;
import com.fenvonix.student.adapter.homepage.search.SearchAllBookAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllLiveAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllOnlineAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllVideoAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.homepage.HomeAllSearch;
import com.fenvonix.student.databinding.FragmentSearchAllBinding;
import com.fenvonix.student.mvvm.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllResultFragment extends BaseBindingFragment<FragmentSearchAllBinding> {
    /**
     * Last non-empty search term. It starts empty and is set only by onRefreshHomeSearch.
     */
    private String keyword = "";
    private SearchAllBookAdapter searchBookAdapter;
    private SearchAllVideoAdapter searchVideoAdapter;
    private SearchAllLiveAdapter searchLiveAdapter;
    private SearchAllOnlineAdapter searchAllOnlineAdapter;

    public static SearchAllResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy. The subscription is not sticky, so only
        // searches posted after this point are received.
        EventBus.getDefault().register(this);
        initBookRecycler();
        initVideoRecycler();
        initLiveRecycler();
        initTrainRecycler();
        // The values 1 to 4 follow the section order (books, videos, live, online) and select the
        // host activity's tab. The cast requires the fragment to be hosted by
        // HomeSearchResultActivity.
        binding.moreBookLayout.setOnClickListener(view -> ((HomeSearchResultActivity) requireActivity()).fragmentJump(1));
        binding.moreVideoLayout.setOnClickListener(view -> ((HomeSearchResultActivity) requireActivity()).fragmentJump(2));
        binding.moreLiveLayout.setOnClickListener(view -> ((HomeSearchResultActivity) requireActivity()).fragmentJump(3));
        binding.moreOnlineLayout.setOnClickListener(view -> ((HomeSearchResultActivity) requireActivity()).fragmentJump(4));
    }

    @Override
    protected FragmentSearchAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchAllBinding.inflate(inflater, container, false);
    }

    private void initBookRecycler() {
        binding.bookRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchBookAdapter = new SearchAllBookAdapter(new ArrayList<>());
        binding.bookRecycler.setAdapter(searchBookAdapter);
        searchBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.BookModelBean.ListBean item = searchBookAdapter.getItem(position);
            // Passes the ISBN together with the one-based row position and this fragment's TAG as
            // the source.
            BookDetailActivity.startActivity(context, "1", item.getISBN(), "", "", "2", TAG, position + 1);
        });
    }

    private void initVideoRecycler() {
        // Videos use a two-column grid with an 8 by 8 spacing decoration, while the other sections
        // are single-column lists.
        binding.videoRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.videoRecycler.addItemDecoration(new SpaceTwoColumnDecoration(context, 8, 8));
        searchVideoAdapter = new SearchAllVideoAdapter(new ArrayList<>());
        binding.videoRecycler.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.FlashModelBean.ListBeanX item = searchVideoAdapter.getItem(position);
            // Only the item id and the current keyword vary between calls; every other argument is
            // fixed.
            QuickBookActivity.startActivityFromSearch(context, "2", "1", item.getId() + "", "", keyword, "", "", "1", "", "", "", "");
        });
    }

    private void initLiveRecycler() {
        binding.liveRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchLiveAdapter = new SearchAllLiveAdapter(new ArrayList<>());
        binding.liveRecycler.setAdapter(searchLiveAdapter);
        searchLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.LiveModelBean.ListBeanXXX item = searchLiveAdapter.getItem(position);
            LiveDetailActivity.startActivity(context, String.valueOf(item.getId()));
        });
    }

    private void initTrainRecycler() {
        binding.trainRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchAllOnlineAdapter = new SearchAllOnlineAdapter(new ArrayList<>());
        binding.trainRecycler.setAdapter(searchAllOnlineAdapter);
        searchAllOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.OnlineModelBean.ListBeanXXXX item = searchAllOnlineAdapter.getItem(position);
            // Online courses open by id and title.
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        String search = refreshHomeSearch.getSearch();
        // An empty search is ignored, so the previous results and keyword stay on screen.
        if (!search.isEmpty()) {
            keyword = search;
            // The progress shows only when the fragment is the visible tab, but onError and
            // onComplete hide it in every case.
            if (getUserVisibleHint()) {
                showProgress(true);
            }
            // Scrolling back to the top happens before the request, so new results are read from
            // the start.
            binding.scrollView.scrollTo(0, 0);
            loadData();
        }
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().getSearchAll(userId, roleType, keyword)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeAllSearch>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<HomeAllSearch> bean) {
                        // Any other code leaves every section as it was, and onComplete still
                        // hides the progress.
                        if (bean.getError() == 200) {
                            HomeAllSearch data = bean.getData();
                            HomeAllSearch.BookModelBean book_model = data.getBook_model();
                            List<HomeAllSearch.BookModelBean.ListBean> list = book_model.getList();
                            int total = book_model.getTotal();
                            // setNewInstance replaces the adapter's list rather than appending to
                            // it, so each search shows only its own results.
                            searchBookAdapter.setNewInstance(list);
                            searchBookAdapter.setKeyword(keyword);
                            binding.bookLayout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                            // Counts above 999 show a fixed overflow string. For example, a total
                            // of 1200 shows that string and a total of 35 shows "(35)".
                            // MessageFormat groups digits by locale, so the cap also keeps
                            // separators out of the shown count.
                            if (total > 999) {
                                binding.bookCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.bookCountTv.setText(MessageFormat.format("({0})", total));
                            }

                            // The video, live and online blocks repeat the book steps, each with
                            // its own adapter, section layout and count view.
                            HomeAllSearch.FlashModelBean flash_model = data.getFlash_model();
                            List<HomeAllSearch.FlashModelBean.ListBeanX> list1 = flash_model.getList();
                            int total1 = flash_model.getTotal();
                            searchVideoAdapter.setNewInstance(list1);
                            searchVideoAdapter.setKeyword(keyword);
                            binding.videoLayout.setVisibility(list1.size() > 0 ? View.VISIBLE : View.GONE);
                            if (total1 > 999) {
                                binding.videoCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.videoCountTv.setText(MessageFormat.format("({0})", total1));
                            }

                            HomeAllSearch.LiveModelBean live_model = data.getLive_model();
                            List<HomeAllSearch.LiveModelBean.ListBeanXXX> list2 = live_model.getList();
                            int total2 = live_model.getTotal();
                            searchLiveAdapter.setNewInstance(list2);
                            searchLiveAdapter.setKeyword(keyword);
                            binding.liveLayout.setVisibility(list2.size() > 0 ? View.VISIBLE : View.GONE);
                            if (total2 > 999) {
                                binding.liveCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.liveCountTv.setText(MessageFormat.format("({0})", total2));
                            }

                            HomeAllSearch.OnlineModelBean online_model = data.getOnline_model();
                            List<HomeAllSearch.OnlineModelBean.ListBeanXXXX> list3 = online_model.getList();
                            int total3 = online_model.getTotal();
                            searchAllOnlineAdapter.setNewInstance(list3);
                            searchAllOnlineAdapter.setKeyword(keyword);
                            binding.onlineLayout.setVisibility(list3.size() > 0 ? View.VISIBLE : View.GONE);
                            if (total3 > 999) {
                                binding.trainCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.trainCountTv.setText(MessageFormat.format("({0})", total3));
                            }

                            // The scroll area is swapped for the empty layout only when all four
                            // lists are empty; one non-empty section is enough to keep the scroll
                            // view.
                            if (list.size() == 0 && list1.size() == 0 && list2.size() == 0 && list3.size() == 0) {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.scrollView.setVisibility(View.GONE);
                            } else {
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.scrollView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No message is shown on error, and the sections keep the results of the
                        // last successful search.
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; after this, no further searches are delivered.
        EventBus.getDefault().unregister(this);
    }

}
