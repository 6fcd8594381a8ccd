/*
 * Shows one press's books as a paged list, with a filter that switches between all books (isCourse
 * "0") and course-related books (isCourse "1"). initView reads the press id, wires the search
 * button, the refresh layout, both recyclers and the filter buttons, then loads the first page.
 * Refresh, load-more and the filter buttons all set page, isLoadMore and isCourse, then call
 * loadData. Each request records its own serial number, page and mode, so a reply to a request
 * that a newer one has replaced only stops the footer animation. When the course filter returns an
 * empty first page, a recommendation list is shown in place of the book list.
 */
package com.fenvonix.student.ui.press;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.press.CommentBookAdapter;
import com.fenvonix.student.adapter.press.PressAllBookAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.press.PressAllDataBean;
import com.fenvonix.student.databinding.FragmentPressBookAllBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.book.paper.BookDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PressBookAllFragment extends BaseBindingFragment<FragmentPressBookAllBinding> {

    private CommentBookAdapter commentBookAdapter;
    private PressAllBookAdapter pressAllBookAdapter;
    /**
     * Sent as the course filter with every request and checked by setCourseVisible and the
     * empty-result branch: "1" filters to course books and any other value shows the unfiltered
     * view.
     */
    private String isCourse = "0";
    private String pressId;
    /**
     * One-based page to request: refresh and the filter buttons reset it to 1, and load-more
     * raises it before the request; a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Tells the next response whether to end a load-more (true) or a refresh (false); loadData
     * copies it when the request starts.
     */
    private boolean isLoadMore;
    /**
     * Counts requests so that a response to an older request is not applied.
     */
    private int requestSerial;

    /**
     * Both the id and the name go into the arguments, but initView reads only pressId.
     */
    public static PressBookAllFragment newInstance(String pressId, String pressName) {
        Bundle args = new Bundle();
        args.putString("pressId", pressId);
        args.putString("pressName", pressName);
        PressBookAllFragment fragment = new PressBookAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * <p>初始化视图的方法实现</p>
     */
    @Override
    protected void initView() {
        // The lambda reads pressId when it is clicked, so the value assigned from the arguments
        // just below is the one passed to search.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_search)
                .setOnClickListener(v -> PressSearchBookActivity.start(context,pressId));
        // With no arguments pressId stays null; with arguments that lack the key it becomes "".
        if (getArguments() != null) {
            pressId = getArguments().getString("pressId", "");
        }

        // Colours every match of the keyword inside the prompt text with the main theme colour, so
        // only that word stands out.
        binding.courseBookCancel.setText(matcherSearchTitle(ContextCompat.getColor(context, R.color.app_color_main_theme), "点击筛选与课程相关教材", "筛选"));
        initRefreshLayout();
        initRecycler();
        initComment();
        // Must run after initRecycler and initComment, because the response handler writes into
        // both adapters.
        loadData();
        // Returns to the unfiltered list: resets to page 1 in refresh mode, reloads, scrolls to
        // the top and swaps the filter bar before the reply arrives.
        binding.cancelCourseBook.setOnClickListener(v -> {
            isCourse = "0";
            isLoadMore = false;
            page = 1;
            loadData();
            binding.recyclerView.smoothScrollToPosition(0);
            setCourseVisible();
        });
        // Same reset as above, but switches to the course filter ("1").
        binding.courseBookCancel.setOnClickListener(v -> {
            isCourse = "1";
            isLoadMore = false;
            page = 1;
            loadData();
            binding.recyclerView.smoothScrollToPosition(0);
            setCourseVisible();
        });
    }

    @Override
    protected FragmentPressBookAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPressBookAllBinding.inflate(inflater, container, false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // A pull-to-refresh always asks for page 1 and replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });
        // page is raised before loadData, so the request asks for the next page; for example page
        // 2 becomes a request for page 3.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        pressAllBookAdapter = new PressAllBookAdapter();
        binding.recyclerView.setAdapter(pressAllBookAdapter);
        pressAllBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PressAllDataBean.DataBean.ListBean item = pressAllBookAdapter.getItem(position);
            // Opens the book detail with its ISBN, the fixed source "2", this fragment's TAG and a
            // 1-based position (the first row sends 1).
            BookDetailActivity.startActivity(context, item.getIsbn(), "2",TAG,position+1);
        });
    }

    /**
     * Recycler for recommended books, shown only when a course-filtered first page comes back
     * empty.
     */
    private void initComment() {
        binding.commentOtherRecycler.setLayoutManager(new LinearLayoutManager(context));
        commentBookAdapter = new CommentBookAdapter();
        binding.commentOtherRecycler.setAdapter(commentBookAdapter);
        commentBookAdapter.setOnItemClickListener((adapter, view, position) -> {
            PressAllDataBean.DataRecommentBean item = commentBookAdapter.getItem(position);
            BookDetailActivity.startActivity(context, item.getIsbn(), "2",TAG,position+1);
        });

    }

    private void loadData() {
        // The serial is raised for every request, so only the most recent one matches
        // requestSerial. For example, if a load-more gets serial 5 and a filter tap then gets 6,
        // the load-more reply sees 5 != 6 and is dropped.
        final int serial = ++requestSerial;
        // Copies taken now, because the fields can change before the reply arrives; the request
        // itself sends the current page.
        final int requestPage = page;
        final boolean requestLoadMore = isLoadMore;
        RetrofitClient.getInStance()
                .getService()
                .getPressAllBook(userId, roleType, pressId, isCourse, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PressAllDataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more lowers page only if no newer request has started, so
                        // a reset to page 1 made in between is not pushed down to 0. The footer is
                        // finished either way, so it does not keep spinning. For example, a failed
                        // request for page 3 puts page back to 2, and the next load-more asks for
                        // 3 again.
                        if (requestLoadMore) {
                            if (serial == requestSerial) {
                                page--;
                            }
                            binding.refreshLayout.finishLoadMore(false);
                        } else if (serial == requestSerial) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<PressAllDataBean> pressAllDataBeanBaseObjectBean) {
                        // A reply to a replaced request changes no data; a load-more reply still
                        // ends the footer animation it started.
                        if (serial != requestSerial) {
                            if (requestLoadMore) {
                                binding.refreshLayout.finishLoadMore();
                            }
                            return;
                        }
                        // Only replies with code 200 are applied.
                        if (pressAllDataBeanBaseObjectBean.getError() == 200) {
                            PressAllDataBean data = pressAllDataBeanBaseObjectBean.getData();
                            PressAllDataBean.DataBean data1 = data.getData();
                            List<PressAllDataBean.DataBean.ListBean> list = data1.getList();
                            // The filter bar appears only when the server reports course books for
                            // this press.
                            if (data.getIs_course() == 1) {
                                binding.courseLayout.setVisibility(View.VISIBLE);
                                setCourseVisible();
                            }
                            // A first-page reply replaces the list and a later page is appended;
                            // requestPage is used because page may have changed since the request.
                            if (requestPage == 1) {
                                pressAllBookAdapter.setNewInstance(list);
                                if (list.size() > 0) {
                                    binding.otherDataScrollview.setVisibility(View.GONE);
                                    binding.refreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty result under the course filter hides the list and
                                    // shows the server's recommendations. An empty unfiltered
                                    // result leaves the empty list visible. In both cases the
                                    // footer is marked as having no more data.
                                    if ("1".equals(isCourse)) {
                                        binding.otherDataScrollview.setVisibility(View.VISIBLE);
                                        binding.refreshLayout.setVisibility(View.GONE);
                                        List<PressAllDataBean.DataRecommentBean> data_recomment = data.getData_recomment();
                                        commentBookAdapter.setNewInstance(data_recomment);
                                    }
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                pressAllBookAdapter.addData(list);
                            }
                            if (requestLoadMore) {
                                // More pages exist only when currentPage differs from lastPage and
                                // lastPage is not 0. For example, current 2 and last 5 allow
                                // another load, current 5 and last 5 stop it, and last 0 (no
                                // pages) also stops it.
                                if (data1.getCurrentPage() != data1.getLastPage() && data1.getLastPage() != 0) {
                                    binding.refreshLayout.finishLoadMore();
                                } else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // Same more-pages rule, applied to a refresh or filter reload.
                                if (data1.getCurrentPage() != data1.getLastPage() && data1.getLastPage() != 0) {
                                    binding.refreshLayout.finishRefresh();
                                } else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Shows exactly one of the two filter bars, picked from isCourse.
     */
    private void setCourseVisible() {
        if ("1".equals(isCourse)) {
            binding.hasCourseLayout.setVisibility(View.VISIBLE);
            binding.notCourseLayout.setVisibility(View.GONE);
        } else {
            binding.hasCourseLayout.setVisibility(View.GONE);
            binding.notCourseLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变 需要点击的搜索文字 的颜色
     */
    public SpannableString matcherSearchTitle(int color, String title, String keyStr) {
        SpannableString spannableString = new SpannableString(title);
        // keyStr is compiled as a regular expression, so any regex characters in it act as pattern
        // syntax, not as literal text.
        Pattern pattern = Pattern.compile(keyStr);
        Matcher matcher = pattern.matcher(spannableString);
        // Each match gets its own span, so a keyword that appears twice is coloured twice; with no
        // match the text comes back unstyled.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
