/*
 * Lists resources recommended for one course under two tabs: recommendType "1" (books) loads
 * through getPage1Data and "2" (courseware) through getPageData. Every load starts on
 * refreshLayout. A tab click, refreshData or the sticky SendCourseNameData event calls
 * autoRefresh, whose listener resets page and isLoadMore; the load-more listener advances page.
 * Both observers then replace or append rows in resAdapter and close the indicator by comparing
 * current and last page. On the book tab, scroll positions are recorded and sent as an exposure
 * report from onPause. Tapping a book sends a browse report, and the add button, after
 * confirmation, adds the book to the course's resources.
 */
package com.fenvonix.student.fragment.course;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.courser.CourseDetailsActivity;
import com.fenvonix.student.ui.courseware.CourseWareDetailActivity;
import com.fenvonix.student.ui.courseware.CourseWareMoreActivity;
import com.fenvonix.teacher.ui.book.paper.BookDetailActivity;
import com.fenvonix.student.adapter.course.RecommendResAdapter;
import com.fenvonix.teacher.adapter.BaiduResourceAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.BaiduResourceItemBean;
import com.fenvonix.student.bean.BookDetailData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CourseDetailsRecommendRes1Bean;
import com.fenvonix.student.bean.course.CourseDetailsRecommendResBean;
import com.fenvonix.student.bean.eventbus.SendCourseNameData;
import com.fenvonix.student.databinding.FragmentRecommendResBinding;
import com.fenvonix.student.databinding.LayoutBaiduResourceFootBinding;
import com.fenvonix.student.databinding.LayoutRecommendFlashByCourseBinding;
import com.fenvonix.student.databinding.ViewEmptyViewWithSearchBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.google.gson.Gson;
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
 * Requests use their own RxJava observers rather than the INetResult callbacks, which are left
 * empty; page, isLoadMore and recommendType are shared between the listener that starts a request
 * and the observer that handles its reply.
 */
public class RecommendResFragment extends BaseBindingFragment<FragmentRecommendResBinding> implements INetResult {

    /**
     * Argument key written by newInstance and read back only by addBookToSource; the list requests
     * use the courseName field set from the EventBus event instead.
     */
    public static final String COURSE_NAME = "courseName";
    /**
     * Holds both book and courseware rows as DataEntity; its header, footer and empty view are
     * swapped by whichever request last succeeded.
     */
    private RecommendResAdapter resAdapter;
    /**
     * Fills the list inside baiduFooter, which is shown only after a courseware response with a
     * non-empty Baidu list.
     */
    private BaiduResourceAdapter baiduResourceAdapter;
    /**
     * Empty view for the courseware tab, whose search link opens CourseWareMoreActivity; the book
     * tab uses a plain empty layout instead.
     */
    private View resEmptyView;
    /**
     * Header shown only on the courseware tab; built once in initView and added again after each
     * successful getPageData.
     */
    private ConstraintLayout headView;
    private ConstraintLayout baiduFooter;

    /**
     * Set only by getData from the sticky event, so it is null until that event arrives; both list
     * requests send it.
     */
    private String courseName;

    /**
     * Page label passed to BookDetailActivity with the tapped row's 1-based position.
     */
    private final String activityName = "课程空间推荐资源页面";

    /**
     * 1-based page for the next request: refresh sets it to 1, load-more increments it before the
     * call, and a failed or non-200 load-more decrements it back.
     */
    private int page = 1;

    /**
     * Last visible positions seen while scrolling the book tab. It may hold many duplicates, since
     * bookViewExposure uses only its maximum; the refresh and load-more listeners and refreshData
     * clear it.
     */
    private final ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Rows gathered for the exposure report; bookViewExposure adds to it and nothing in this class
     * clears it, so it keeps rows from earlier calls.
     */
    private final ArrayList<CourseDetailsRecommendResBean.DataEntity> dataEntities = new ArrayList<>();
    /**
     * "1" selects the book request and "2" the courseware request; the value is also sent as a
     * request parameter and gates the scroll tracking.
     */
    private String recommendType = "1";

    /**
     * Lets the shared observers know whether the running request came from load-more, so they
     * close the matching indicator and know whether to roll back page.
     */
    private boolean isLoadMore =false;

    /**
     * Keeps the course name in the arguments Bundle, where it survives fragment re-creation;
     * addBookToSource reads it back.
     */
    public static RecommendResFragment newInstance(String courseName) {
        RecommendResFragment fragment = new RecommendResFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_NAME, courseName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers only once the view exists: EventBus delivers a pending sticky event at
     * registration, and getData then uses binding at once.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    /**
     * Wires the refresh layout, the list and its Baidu footer, then the tab buttons, and builds
     * the header and empty views that the courseware tab installs later. It starts no request
     * itself.
     */
    @Override
    protected void initView() {
        initRefreshLayout();
        initResRecycle();
        //教材标签点击
        binding.itemTabBook.setOnClickListener(v -> {
            // The selected tab gets the white background and black_99 text, the other goes
            // transparent with black_66; the courseware listener below mirrors this.
            binding.itemTabBook.setBackgroundResource(R.drawable.bg_round_corner_white_8dp);
            binding.itemTabCourseWare.setBackgroundResource(R.drawable.bg_round_corner_transparent_8dp);
            binding.itemTabBook.setTextColor(ContextCompat.getColor(context,R.color.black_99));
            binding.itemTabCourseWare.setTextColor(ContextCompat.getColor(context,R.color.black_66));
            // Must be set before refreshData, because the refresh listener reads recommendType to
            // choose which request to make.
            recommendType = "1";
            refreshData();
        });
        //课件点击
        binding.itemTabCourseWare.setOnClickListener(v -> {
            binding.itemTabCourseWare.setBackgroundResource(R.drawable.bg_round_corner_white_8dp);
            binding.itemTabBook.setBackgroundResource(R.drawable.bg_round_corner_transparent_8dp);
            binding.itemTabCourseWare.setTextColor(ContextCompat.getColor(context,R.color.black_99));
            binding.itemTabBook.setTextColor(ContextCompat.getColor(context,R.color.black_66));
            recommendType = "2";
            refreshData();
        });
        // Inflated with no parent, so the root's XML layout attributes are dropped; the params
        // below give it full width, wrapped height and 16dp side margins converted to pixels.
        headView = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_recommend_flash_by_course, null);
        LayoutRecommendFlashByCourseBinding headViewBinding = LayoutRecommendFlashByCourseBinding.bind(headView);
        headViewBinding.tvTipRecommendFlashRule.setText("以下是根据课程为您推荐的资源");
        headViewBinding.tvGoToAdjustmentRule.setText("查看更多 >");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dip2px(context,16),0,DisplayUtil.dip2px(context,16),0);
        headView.setLayoutParams(layoutParams);
        // The header's "more" link and the empty view's search link both open
        // CourseWareMoreActivity.
        headViewBinding.tvGoToAdjustmentRule.setOnClickListener(v -> CourseWareMoreActivity.startAct(context));
        //初始化空白页面
        resEmptyView = LayoutInflater.from(context)
                .inflate(R.layout.view_empty_view_with_search, null);
        ViewEmptyViewWithSearchBinding emptyViewWithSearchBinding = ViewEmptyViewWithSearchBinding.bind(resEmptyView);
        emptyViewWithSearchBinding.tv2Search.setOnClickListener(v -> CourseWareMoreActivity.startAct(context));
    }

    @Override
    protected FragmentRecommendResBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRecommendResBinding.inflate(inflater, container, false);
    }

    /**
     * Both listeners clear the recorded scroll positions and pick the request from recommendType;
     * they differ only in how page and isLoadMore are set and in footer handling.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            integers.clear();
            page = 1;
            isLoadMore = false;
            // Drops any Baidu footer left by an earlier courseware load; getPageData attaches it
            // again if the new response has Baidu items.
            resAdapter.removeAllFooterView();
            if ("1".equals(recommendType)) {
                getPage1Data();
            } else {
                getPageData();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            integers.clear();
            // Advanced before the request, so the observers can take it back on failure: page 3
            // failing returns to 2, and the next load-more asks for 3 again.
            page++;
            isLoadMore = true;
            if ("1".equals(recommendType)) {
                getPage1Data();
            } else {
                getPageData();
            }
        });
    }

    /**
     * Sets up the main list with its click handlers, scroll tracking and add button, then builds
     * the Baidu footer it may show.
     */
    private void initResRecycle() {
        resAdapter = new RecommendResAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recommendResRecycler.setLayoutManager(linearLayoutManager);
        resAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Book rows (book_type 1) send a browse report and open BookDetailActivity by ISBN;
            // courseware rows (book_type 2) open CourseWareDetailActivity by sc_id; any other type
            // does nothing.
            CourseDetailsRecommendResBean.DataEntity item = resAdapter.getItem(position);
            if (item.getBook_type() == 1){
                bookViewBrowse(item.getBook_name(),item.getIsbn(),item.getPress_id()+"",item.getPress_name());
                // position + 1 turns the 0-based adapter position into a 1-based rank, so the
                // third row sends 3.
                BookDetailActivity.startActivity(context, item.getIsbn(),
                        "2", activityName, position + 1);
            }else if (item.getBook_type() == 2){
                CourseWareDetailActivity.startActivity(context,String.valueOf(item.getSc_id()));
            }
        });
        binding.recommendResRecycler.setAdapter(resAdapter);
        binding.recommendResRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracks only on the book tab with a non-empty list. Positions above the data size
                // are skipped and -1 (nothing visible) is not stored; with 10 rows, a last visible
                // position of 6 is added and 12 is ignored.
                if (resAdapter.getData().size() > 0 && "1".equals(recommendType)) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > resAdapter.getData().size()) {
                        return;
                    }
                    if (lastVisibleItemPosition > -1) {
                        integers.add(lastVisibleItemPosition);
                    }
                }
            }
        });
        // Registers the add button so its clicks reach the child click listener below instead of
        // the row click.
        resAdapter.addChildClickViewIds(R.id.resource_add);
        //添加资源
        resAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.resource_add) {
                CourseDetailsRecommendResBean.DataEntity dataEntity = resAdapter.getItem(position);
                // Rows with is_selected 1 only get a toast and no request; any other row asks for
                // confirmation first.
                if (dataEntity.getIs_selected() == 1){
                    toast("该教材已选，请在已选资源查看");
                    return;
                }
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context,R.color.black))
                        .setRightColor(ContextCompat.getColor(context,R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setTitleText("确定将该教材加入我的资源？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // The row captured when the button was tapped is the one sent,
                                // even if the list changes while the dialog is open.
                                addBookToSource(dataEntity);
                            }
                        }).show();

            }
        });

        // Built once here so getPageData can attach the same footer on each response without
        // inflating it again.
        initBaiduFooter();
    }

    private void initBaiduFooter() {
        baiduResourceAdapter = new BaiduResourceAdapter();
        baiduResourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaiduResourceItemBean item = baiduResourceAdapter.getItem(position);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getUrl()));
            startActivity(intent);
        });
        // Inflated against the root to get proper layout params but left unattached;
        // resAdapter.setFooterView attaches it later.
        baiduFooter = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_baidu_resource_foot,binding.getRoot(),false);
        LayoutBaiduResourceFootBinding footerBinding = LayoutBaiduResourceFootBinding.bind(baiduFooter);
        footerBinding.rvBaiduResource.setAdapter(baiduResourceAdapter);
    }

    //添加教材到资源
    private void addBookToSource(CourseDetailsRecommendResBean.DataEntity dataEntity) {
        // Reads the name from the arguments rather than the courseName field, so it uses the value
        // given to newInstance.
        String courseName = requireArguments().getString(COURSE_NAME, "");
        RetrofitManager.getInstance()
                .getCourseService().addCourseBook(userId, roleType, courseName, dataEntity.getIsbn(),
                        dataEntity.getPress_id() + "", "3", String.valueOf(dataEntity.getSc_id()))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        // Error 200 marks success. The cast needs the host to be
                        // CourseDetailsActivity and throws ClassCastException under any other
                        // host.
                        if (noBodyBean.getError() == 200) {
                            toast("加入成功");
                            ((CourseDetailsActivity)getActivity()).refreshData();
                        } else {
                            // Other codes show the server's message, while transport errors reach
                            // the empty onError and show nothing.
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取教材推荐数据（recommendType为1时使用）
    private void getPage1Data(){
        // Requests one page of book recommendations for courseName; the reply's rows go straight
        // into resAdapter, with no header and a plain empty view.
        RetrofitManager.getInstance()
                .getCourseService().getCourseDetailsRecommendRes1(userId, roleType, page, courseName, 2, recommendType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CourseDetailsRecommendRes1Bean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CourseDetailsRecommendRes1Bean> bean) {
                        if (bean.getError() == 200) {
                            // Page 1 replaces the rows and scrolls to the top, so a tab switch or
                            // refresh starts at the beginning; later pages append.
                            if (page == 1) {
                                binding.recommendResRecycler.scrollToPosition(0);
                                resAdapter.setNewInstance(bean.getData().getData());
                            } else {
                                resAdapter.addData(bean.getData().getData());
                            }
                            // The header is removed and the empty view replaced each time, because
                            // the courseware tab may have installed headView and resEmptyView.
                            resAdapter.removeAllHeaderView();
                            resAdapter.removeEmptyView();
                            resAdapter.setEmptyView(R.layout.view_empty_view);
                            if (isLoadMore){
                                // More pages remain only when current_page differs from last_page
                                // and last_page is non-zero: page 2 of 5 keeps load-more open,
                                // while 5 of 5 or a last_page of 0 marks no more data.
                                if (bean.getData().getCurrent_page() != bean.getData().getLast_page() &&
                                        bean.getData().getLast_page()!= 0) {
                                    binding.refreshLayout.finishLoadMore();
                                }else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                // The same test after a refresh, so a single-page result turns off
                                // further load-more at once.
                                if (bean.getData().getCurrent_page() != bean.getData().getLast_page() &&
                                        bean.getData().getLast_page()!= 0) {
                                    binding.refreshLayout.finishRefresh();
                                }else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                        }else {
                            // A non-200 response leaves the list unchanged and closes the active
                            // indicator; a load-more takes back its page, as onError does.
                            if (isLoadMore){
                                page--;
                                binding.refreshLayout.finishLoadMore();
                            }else {
                                binding.refreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // A failed load-more takes back its page, so the next one fetches it again.
                        if (isLoadMore){
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of courseware recommendations. Unlike getPage1Data, the reply wraps the
     * rows in resource_list beside an optional Baidu list, and the view gets headView and
     * resEmptyView.
     */
    private void getPageData() {
        RetrofitManager.getInstance()
                .getCourseService().getCourseDetailsRecommendRes(userId, roleType, page, courseName, 2, recommendType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CourseDetailsRecommendResBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CourseDetailsRecommendResBean> bean) {
                        if (bean.getError() == 200) {
                            if (page == 1) {
                                binding.recommendResRecycler.scrollToPosition(0);
                                resAdapter.setNewInstance(bean.getData().getData().getResource_list());
                            } else {
                                resAdapter.addData(bean.getData().getData().getResource_list());
                            }
                            // Removing before adding keeps a single copy of headView across
                            // repeated loads.
                            resAdapter.removeAllHeaderView();
                            resAdapter.addHeaderView(headView);
                            resAdapter.removeEmptyView();
                            resAdapter.setEmptyView(resEmptyView);

                            // A non-empty Baidu list fills the footer and stops load-more, so
                            // those results end the list; a null or empty list leaves the current
                            // footer and load-more setting as they are.
                            if (bean.getData().getData().getBaidu_list() != null &&
                                    bean.getData().getData().getBaidu_list().size() > 0){
                                baiduResourceAdapter.setNewInstance(bean.getData().getData().getBaidu_list());
                                // Stays off until refreshData turns it back on; a pull-to-refresh
                                // alone does not re-enable it.
                                binding.refreshLayout.setEnableLoadMore(false);
                                resAdapter.setFooterView(baiduFooter);
                            }

                            // The same page test as in getPage1Data decides whether more data
                            // remains.
                            if (isLoadMore){
                                if (bean.getData().getCurrent_page() != bean.getData().getLast_page() &&
                                        bean.getData().getLast_page()!= 0) {
                                    binding.refreshLayout.finishLoadMore();
                                }else {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }else {
                                if (bean.getData().getCurrent_page() != bean.getData().getLast_page() &&
                                        bean.getData().getLast_page()!= 0) {
                                    binding.refreshLayout.finishRefresh();
                                }else {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                        }else {
                            // Non-200 replies leave the rows as they are, close the active
                            // indicator, and a load-more gives back its page.
                            if (isLoadMore){
                                page--;
                                binding.refreshLayout.finishLoadMore();
                            }else {
                                binding.refreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage());
                        // A failed load-more takes back its page, so the next one fetches it again.
                        if (isLoadMore){
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sticky, so a SendCourseNameData posted before registration is still delivered when this
     * fragment registers. Each delivery replaces courseName and starts a refresh that loads page 1
     * of the current tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(SendCourseNameData data) {
        this.courseName = data.getCourse_name();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Unregisters before the base teardown, matching registration in onViewCreated, so getData
     * never runs without a view.
     */
    @Override
    public void onDestroyView() {
        //解注册
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The three INetResult callbacks are empty; every request here reports through its own
     * observer.
     */
    @Override
    public void onRequestError(int requestCode, String errorInfo, int errCode, String data) {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestSuccess(int requestCode) {

    }

    /**
     * Reloads from page 1 for the current tab: it re-enables load-more, which a Baidu footer may
     * have turned off, and autoRefresh runs the refresh listener.
     */
    public void refreshData() {
        integers.clear();
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        bookViewExposure();
    }

    /**
     * 曝光
     */
    private void bookViewExposure(){
        // The try covers the whole build, so any exception while collecting rows or building the
        // request is printed and no report is sent.
        try {
            // With recorded positions, every row from the highest one down to 0 counts as shown:
            // positions [3, 7, 5] add rows 7 through 0, eight rows in all.
            if (integers.size() > 0 && resAdapter.getData().size() > 0) {
                int max = Collections.max(integers);
                for (int i = max; i >= 0; i--) {
                    dataEntities.add(resAdapter.getItem(i));
                }
                List<CourseDetailsRecommendResBean.DataEntity> homeFlashCategoryList = new ArrayList<>();
                // Deduplicates by book name, keeping the row added first; HashMap iteration means
                // the sent list does not follow list order.
                Map<String,CourseDetailsRecommendResBean.DataEntity> dataEntityMap = new HashMap<>(20);
                for (CourseDetailsRecommendResBean.DataEntity model : dataEntities){
                    String bookName = model.getBook_name();
                    if (dataEntityMap.containsKey(bookName)){
                        continue;
                    }
                    dataEntityMap.put(bookName,model);
                }
                for (Map.Entry<String,CourseDetailsRecommendResBean.DataEntity> entry : dataEntityMap.entrySet()){
                    homeFlashCategoryList.add(entry.getValue());
                }
                List<BookDetailData> bookList = new ArrayList<>();
                for (CourseDetailsRecommendResBean.DataEntity model : homeFlashCategoryList){
                    // Only press name, book name and ISBN are reported; the last two fields are
                    // empty strings.
                    bookList.add(new BookDetailData(model.getPress_name(), model.getBook_name(), model.getIsbn(), "", ""));
                }
                String book = new Gson().toJson(bookList);
                // The reply and any error are ignored; the report is not retried.
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(schoolId,userId,roleType,"7","1",book)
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
            }else if (dataEntities.size() > 0 && resAdapter.getData().size() > 0){
                // With no recorded positions but rows left in dataEntities from earlier calls,
                // those rows are deduplicated and sent again the same way.
                List<CourseDetailsRecommendResBean.DataEntity> homeFlashCategoryList = new ArrayList<>();
                Map<String,CourseDetailsRecommendResBean.DataEntity> dataEntityMap = new HashMap<>(10);
                for (CourseDetailsRecommendResBean.DataEntity model : dataEntities){
                    String bookName = model.getBook_name();
                    if (dataEntityMap.containsKey(bookName)){
                        continue;
                    }
                    dataEntityMap.put(bookName,model);
                }
                for (Map.Entry<String,CourseDetailsRecommendResBean.DataEntity> entry : dataEntityMap.entrySet()){
                    homeFlashCategoryList.add(entry.getValue());
                }
                List<BookDetailData> bookList = new ArrayList<>();
                for (CourseDetailsRecommendResBean.DataEntity model : homeFlashCategoryList){
                    bookList.add(new BookDetailData(model.getPress_name(), model.getBook_name(), model.getIsbn(), "", ""));
                }
                String book = new Gson().toJson(bookList);
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(schoolId,userId,roleType,"7","1",book)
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
        }catch (Exception e){
            // Only prints the stack trace; onPause goes on as normal.
            e.printStackTrace();
        }
    }

    /**
     * Reports one tap on a book row; like the exposure call, its result is not checked.
     */
    private void bookViewBrowse(String bookName,String isbn,String pressId,String pressName){
        RetrofitClient.getInStance()
                .getService()
                .addPressBookViewBrowse(schoolId,userId,roleType,"7","2",bookName,isbn,pressId,pressName,"")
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
}
