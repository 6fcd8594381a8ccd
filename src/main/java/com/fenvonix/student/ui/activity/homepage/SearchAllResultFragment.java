/*
 * Shows one combined search result page with four sections: books, videos, live sessions and
 * online courses, each in its own RecyclerView. initView registers the fragment with EventBus,
 * builds the four lists and wires the "more" links. Each RefreshHomeSearch event with a non-empty
 * keyword triggers loadData, which fetches all four categories in one request. The response fills
 * each adapter, its count label and the section's visibility. The keyword field is shared between
 * the request and the video click handler, and onDestroy undoes the EventBus registration made in
 * initView.
 */
package com.fenvonix.student.ui.activity.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.search.SearchAllBookAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllLiveAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllOnlineAdapter;
import com.fenvonix.student.adapter.homepage.search.SearchAllVideoAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.RefreshHomeSearch;
import com.fenvonix.student.bean.homepage.HomeAllSearch;
import com.fenvonix.student.databinding.FragmentSearchAllBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.liveroom.LiveDetailActivity;
import com.fenvonix.student.ui.activity.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity;
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllResultFragment extends BaseBindingFragment<FragmentSearchAllBinding> {

    /**
     * Starts empty, so nothing is loaded until an event delivers a keyword. It is read both when
     * the request is built and when a video item is clicked.
     */
    private String keyword = "";
    private SearchAllBookAdapter searchBookAdapter;
    private SearchAllVideoAdapter searchVideoAdapter;
    private SearchAllLiveAdapter searchLiveAdapter;
    private SearchAllOnlineAdapter searchAllOnlineAdapter;

    /**
     * The argument Bundle is empty; all input reaches the fragment later through EventBus events.
     */
    public static SearchAllResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "more" listeners cast the host to HomeSearchResultActivity and pass fragmentJump an
     * index: 1 for books, 2 for videos, 3 for live and 4 for online courses. Hosting this fragment
     * in any other activity makes those clicks throw ClassCastException.
     */
    @Override
    protected void initView() {
        // Registering here, after the binding exists, means the handler can safely touch views.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initBookRecycler();
        initVideoRecycler();
        initLiveRecycler();
        initTrainRecycler();
        //更多图书
        binding.moreBookLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(1);
        });
        //更多视频
        binding.moreVideoLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(2);
        });
        //更多直播
        binding.moreLiveLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(3);
        });
        //更多网络课程
        binding.moreOnlineLayout.setOnClickListener(v -> {
            ((HomeSearchResultActivity) requireActivity()).fragmentJump(4);
        });
    }

    @Override
    protected FragmentSearchAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchAllBinding.inflate(inflater, container, false);
    }


    private void initBookRecycler() {
        binding.bookRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchBookAdapter = new SearchAllBookAdapter();
        binding.bookRecycler.setAdapter(searchBookAdapter);
        // Opens the book detail by ISBN. position + 1 turns the zero-based adapter index into a
        // one-based rank, so the first row is sent as 1.
        searchBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.BookModelBean.ListBean item = searchBookAdapter.getItem(position);
            BookDetailActivity.startActivity(context, item.getISBN(), "",
                    "2", TAG, position + 1);
        });
    }

    private void initVideoRecycler() {
        // Lays videos out as a two-column grid. The decoration adds 8 and 8 spacing between the
        // columns and rows.
        binding.videoRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.videoRecycler.addItemDecoration(new SpaceTwoColumnDecoration(context, 8, 8));
        searchVideoAdapter = new SearchAllVideoAdapter();
        binding.videoRecycler.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.FlashModelBean.ListBeanX item = searchVideoAdapter.getItem(position);
            // The id is turned into a String by concatenation. The keyword passed is whatever the
            // field holds at click time, which is the latest event's value, not necessarily the
            // one these results were loaded with.
            QuickBookActivity.startActivityFromSearch(context, "2", "1", item.getId() + "",
                    "", keyword, "", "", "1", "", "", "", "");

        });
    }

    private void initLiveRecycler() {
        binding.liveRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchLiveAdapter = new SearchAllLiveAdapter();
        binding.liveRecycler.setAdapter(searchLiveAdapter);
        searchLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.LiveModelBean.ListBeanXXX item = searchLiveAdapter.getItem(position);
            // The live id is converted to a String because the detail screen takes it in that
            // form.
            LiveDetailActivity.startActivity(context, String.valueOf(item.getId()));
        });
    }

    private void initTrainRecycler() {
        binding.trainRecycler.setLayoutManager(new LinearLayoutManager(context));
        searchAllOnlineAdapter = new SearchAllOnlineAdapter();
        binding.trainRecycler.setAdapter(searchAllOnlineAdapter);
        searchAllOnlineAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeAllSearch.OnlineModelBean.ListBeanXXXX item = searchAllOnlineAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
        });
    }

    /**
     * 接收关键词
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeSearch(RefreshHomeSearch refreshHomeSearch) {
        // The field is overwritten even when the new keyword is empty. In that case no request is
        // made, so the old results stay on screen while later video clicks send an empty keyword.
        keyword = refreshHomeSearch.getSearch();
        if (!keyword.isEmpty()) {
            // The spinner is shown only while the fragment is visible to the user. onError and
            // onComplete hide it either way.
            if (getUserVisibleHint()) {
                showProgress(true);
            }
            // Jumps back to the top so a new result set is not shown part-way down the old scroll
            // position.
            binding.scrollView.scrollTo(0, 0);
            loadData();
        }
    }

    private void loadData() {
        // userId and roleType come from the base fragment. Obs_io_main moves the callbacks to the
        // main thread, so onNext can update views directly. bindAutoDispose ties the subscription
        // to the fragment's lifecycle.
        RetrofitClient.getInStance()
                .getService()
                .getSearchAll(userId, roleType, keyword)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeAllSearch>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeAllSearch> homeAllSearchBaseObjectBean) {
                        // Only a response whose error code is 200 updates the page. Any other code
                        // leaves the previous results in place, and onComplete then just hides the
                        // spinner.
                        if (homeAllSearchBaseObjectBean.getError() == 200) {
                            HomeAllSearch data = homeAllSearchBaseObjectBean.getData();
                            //图书
                            HomeAllSearch.BookModelBean bookModel = data.getBook_model();
                            List<HomeAllSearch.BookModelBean.ListBean> bookList = bookModel.getList();
                            // The list drives the rows, while total is the server's full count
                            // used for the label. For example, a total of 42 shows "(42)", and a
                            // total of 1500 shows the overflow string resource instead. The 999
                            // cap also keeps MessageFormat from inserting a grouping separator.
                            int bookTotal = bookModel.getTotal();
                            // setNewInstance replaces the rows from the previous search rather
                            // than appending to them. The adapter also receives the keyword.
                            searchBookAdapter.setNewInstance(bookList);
                            searchBookAdapter.setKeyword(keyword);
                            // Visibility depends on the returned list, not the total, so a section
                            // whose list is empty is hidden whatever its total says.
                            binding.bookLayout.setVisibility(bookList.size() > 0 ? View.VISIBLE : View.GONE);
                            if (bookTotal > 999) {
                                binding.bookCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.bookCountTv.setText(MessageFormat.format("({0})", bookTotal));
                            }
                            //视频
                            HomeAllSearch.FlashModelBean flashModel = data.getFlash_model();
                            List<HomeAllSearch.FlashModelBean.ListBeanX> videoList = flashModel.getList();
                            int videoTotal = flashModel.getTotal();
                            // The videos follow the same steps as the books: replace the rows,
                            // pass the keyword, hide the section when its list is empty, and cap
                            // the label above 999.
                            searchVideoAdapter.setNewInstance(videoList);
                            searchVideoAdapter.setKeyword(keyword);
                            binding.videoLayout.setVisibility(videoList.size() > 0 ? View.VISIBLE : View.GONE);
                            if (videoTotal > 999) {
                                binding.videoCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.videoCountTv.setText(MessageFormat.format("({0})", videoTotal));
                            }
                            //直播
                            HomeAllSearch.LiveModelBean liveModel = data.getLive_model();
                            List<HomeAllSearch.LiveModelBean.ListBeanXXX> liveList = liveModel.getList();
                            int liveTotal = liveModel.getTotal();
                            // The live sessions are handled the same way as the books and videos.
                            searchLiveAdapter.setNewInstance(liveList);
                            searchLiveAdapter.setKeyword(keyword);
                            binding.liveLayout.setVisibility(liveList.size() > 0 ? View.VISIBLE : View.GONE);
                            if (liveTotal > 999) {
                                binding.liveCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.liveCountTv.setText(MessageFormat.format("({0})", liveTotal));
                            }
                            //网络课程
                            HomeAllSearch.OnlineModelBean onlineModel = data.getOnline_model();
                            List<HomeAllSearch.OnlineModelBean.ListBeanXXXX> onlineList = onlineModel.getList();
                            int onlineTotal = onlineModel.getTotal();
                            // The online courses use trainCountTv for their label but onlineLayout
                            // for their section.
                            searchAllOnlineAdapter.setNewInstance(onlineList);
                            searchAllOnlineAdapter.setKeyword(keyword);
                            binding.onlineLayout.setVisibility(onlineList.size() > 0 ? View.VISIBLE : View.GONE);
                            if (onlineTotal > 999) {
                                binding.trainCountTv.setText(R.string.overflow_99_text);
                            } else {
                                binding.trainCountTv.setText(MessageFormat.format("({0})", onlineTotal));
                            }
                            //判断是否存在搜索结果
                            if (bookList.size() == 0 &&
                                    videoList.size() == 0 &&
                                    liveList.size() == 0 &&
                                    onlineList.size() == 0) {
                                // The empty-state view replaces the whole scroll view only when
                                // all four lists are empty. Otherwise the scroll view is restored,
                                // since an earlier empty search may have hidden it.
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
                        // On failure only the spinner is hidden, and the previous results remain
                        // visible.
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
        // Unregistering here balances the register call in initView, so the default bus stops
        // delivering events to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
