/*
 * Shows a combined search result for books, live sessions and online courses, each in its own list
 * section, for a keyword that arrives as a RefreshHomeSearch event on the default EventBus.
 * initView registers the fragment for events and builds the three adapters once. Each event stores
 * the keyword and runs loadData, which fetches all three categories in one request. The onNext
 * handler then refills the adapters, shows or hides each section and sets the count labels. The
 * fragment stays subscribed until onDestroy unregisters it.
 */
package com.fenvonix.student.ui.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.search.SearchAllBookAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllLiveAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllOnlineAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.homepage.HomeAllSearch;
import com.fenvonix.student.databinding.FragmentSearchAllBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.ui.liveroom.LiveDetailActivity;
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe ：搜索全部
 */
public class SearchAllResultFragment extends BaseBindingFragment<FragmentSearchAllBinding> {

    /**
     * Starts empty and is overwritten by every event, even one with an empty search. loadData
     * reads it when it builds the request, and the onNext handler reads it again for highlighting.
     */
    private String keyword = "";
    private SearchAllBookAdapter searchBookAdapter;
    private SearchAllLiveAdapter searchLiveAdapter;
    private SearchAllOnlineAdapter searchAllOnlineAdapter;

    /**
     * The arguments bundle is empty, so the fragment gets its keyword only from events and never
     * from its arguments.
     */
    public static SearchAllResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each "more" layout casts the host to HomeSearchResultActivity and passes it a fixed index: 1
     * for books, 2 for live sessions, 3 for online courses. Any other host activity throws
     * ClassCastException on the tap.
     */
    @Override
    protected void initView() {
        // Must balance the unregister in onDestroy. This is done before the adapters are built,
        // but events are delivered on the main thread, so none can arrive before this method
        // returns.
        EventBus.getDefault().register(this);

        initBookRecycler();
        initLiveRecycler();
        initTrainRecycler();

        //更多
        binding.moreBookLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(1);
        });
        //更多
        binding.moreLiveLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(2);
        });
        //更多
        binding.moreOnlineLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(3);
        });
    }

    /**
     * Inflates without attaching the view, because the fragment framework adds the returned root
     * itself.
     */
    @Override
    protected FragmentSearchAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchAllBinding.inflate(inflater, container, false);
    }

    private void initBookRecycler() {
        binding.bookRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchBookAdapter = new SearchAllBookAdapter();
        binding.bookRecycler.setAdapter(searchBookAdapter);

        // The item is looked up from the adapter at click time, so it always matches the list from
        // the latest response.
        searchBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.BookModelBean.ListBean bean = searchBookAdapter.getItem(position);
            // The position is passed as position + 1, so the first book is reported as 1, not 0.
            BookDetailActivity.startActivity(context, bean.getISBN(), "2", TAG, position + 1);
        });
    }

    private void initLiveRecycler() {
        binding.liveRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchLiveAdapter = new SearchAllLiveAdapter();
        binding.liveRecycler.setAdapter(searchLiveAdapter);

        searchLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.LiveModelBean.ListBeanXXX bean = searchLiveAdapter.getItem(position);
            // The numeric id is turned into a String because the detail screen takes the id as
            // text.
            LiveDetailActivity.startActivity(context, String.valueOf(bean.getId()));
        });
    }

    private void initTrainRecycler() {
        binding.trainRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchAllOnlineAdapter = new SearchAllOnlineAdapter();
        binding.trainRecycler.setAdapter(searchAllOnlineAdapter);

        searchAllOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.OnlineModelBean.ListBeanXXXX bean = searchAllOnlineAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, bean.getId(), bean.getTitle());
        });
    }

    /**
     * Runs on the main thread, so it can touch views and adapters directly. An empty search string
     * ends the handler before any request is sent, leaving the shown results unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch event) {
        keyword = event.getSearch();
        if (keyword.isEmpty()) {
            return;
        }
        // The spinner is shown only when this tab is visible. Either way, onError or onComplete
        // hides it when the request ends.
        if (getUserVisibleHint()) {
            showProgress(true);
        }
        // Scrolls back to the top so a new result does not open part way down the previous one.
        binding.scrollView.scrollTo(0, 0);
        loadData();
    }

    /**
     * Sends userId, roleType and the current keyword in one request covering all three categories.
     */
    private void loadData() {
        Observable<BaseObjectBean<HomeAllSearch>> observable = RetrofitClient.getInStance()
                .getService()
                .getSearchAll(userId, roleType, keyword);

        // The io/main scheduler lets the onNext handler update views. bindAutoDispose ties the
        // subscription to this fragment so the callbacks can be cut off when it ends.
        observable.compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeAllSearch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeAllSearch> result) {
                        // Only code 200 updates the screen. Any other code leaves the old results
                        // showing, and the spinner is still hidden by onComplete.
                        if (result.getError() == 200) {
                            HomeAllSearch allSearch = result.getData();
                            //图书
                            HomeAllSearch.BookModelBean bookModel = allSearch.getBook_model();
                            List<HomeAllSearch.BookModelBean.ListBean> book_list = bookModel.getList();
                            int book_total = bookModel.getTotal();

                            // The keyword is given to each adapter next to its new list, so the
                            // new items are drawn against the keyword that fetched them.
                            searchBookAdapter.setNewInstance(book_list);
                            searchBookAdapter.setKeyword(keyword);

                            // A section with no items is hidden completely, header and "more"
                            // layout included.
                            binding.bookLayout.setVisibility(book_list.size() > 0 ? View.VISIBLE : View.GONE);
                            // Totals above 999 show the overflow string resource instead of a
                            // number. For example, 1000 gives the overflow text and 42 gives
                            // "(42)". Because of this cap, MessageFormat never has to format a
                            // value large enough to get a grouping separator.
                            if (book_total > 999) {
                                binding.bookCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.bookCountTv.setText(MessageFormat.format("({0})", book_total));
                            }

                            //直播
                            HomeAllSearch.LiveModelBean live_model = allSearch.getLive_model();
                            List<HomeAllSearch.LiveModelBean.ListBeanXXX> live_list = live_model.getList();
                            int live_total = live_model.getTotal();

                            searchLiveAdapter.setNewInstance(live_list);
                            searchLiveAdapter.setKeyword(keyword);

                            binding.liveLayout.setVisibility(live_list.size() > 0 ? View.VISIBLE : View.GONE);
                            if (live_total > 999) {
                                binding.liveCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.liveCountTv.setText(MessageFormat.format("({0})", live_total));
                            }

                            //线上
                            HomeAllSearch.OnlineModelBean online_model = allSearch.getOnline_model();
                            List<HomeAllSearch.OnlineModelBean.ListBeanXXXX> online_list = online_model.getList();
                            int online_total = online_model.getTotal();

                            searchAllOnlineAdapter.setNewInstance(online_list);
                            searchAllOnlineAdapter.setKeyword(keyword);

                            binding.onlineLayout.setVisibility(online_list.size() > 0 ? View.VISIBLE : View.GONE);
                            if (online_total > 999) {
                                binding.trainCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.trainCountTv.setText(MessageFormat.format("({0})", online_total));
                            }

                            // When all three lists are empty, the empty layout replaces the whole
                            // scroll view. If any one list has items, the scroll view comes back.
                            if (book_list.size() == 0 && live_list.size() == 0 && online_list.size() == 0) {
                                binding.emptyLayout.setVisibility(View.VISIBLE);
                                binding.scrollView.setVisibility(View.GONE);
                            } else {
                                binding.emptyLayout.setVisibility(View.GONE);
                                binding.scrollView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the spinner and leaves the previous results
                        // on screen.
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                        // The spinner is hidden when the stream completes, not in onNext, so it
                        // stays up until the whole response has been handled.
                        showProgress(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy, not onDestroyView, so events can still reach the handler after
        // the view is gone and before the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
