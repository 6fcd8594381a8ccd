/*
 * Runs a search screen for electronic textbooks. It reads a keyword, an open type and a subject id
 * from the Bundle that start builds, then pages through searchEbook results in a list with
 * pull-to-refresh and load-more. The sort menu, the press picker and the condition screen each
 * change shared fields that getParamMap reads. Each then calls autoRefresh, which runs refresh:
 * that resets page to 1 and requests again. The picker screens report back through EventBus events
 * received between mOnCreate and onDestroy, and clicks and scroll depth are sent as JSON
 * statistics.
 */
package com.fenvonix.student.activity.homepage.teacher.ebook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.file.OpenFileActivity;
import com.fenvonix.student.activity.press.PressSelect2Activity;
import com.fenvonix.student.activity.textbook.ConditionActivity;
import com.fenvonix.student.adapter.homepage.EBookListAdapter;
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.RequestParams;
import com.fenvonix.student.bean.StatisticsBean;
import com.fenvonix.student.bean.StatisticsScrollBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.course.TextbookShortData;
import com.fenvonix.student.bean.homepage.EBookListBean;
import com.fenvonix.student.bean.press.CancelPress;
import com.fenvonix.student.bean.press.PressListItem;
import com.drarero.model.RequestParamBean;
import com.fenvonix.student.bean.textbook.SelectCondition;
import com.fenvonix.student.databinding.ActivityEbookSearchBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.FileUtils;
import com.fenvonix.student.util.UserSearchHistoryUtils;
import com.fenvonix.student.widget.CxCollectionOnScrollListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子教材搜索页面
 */
public class EBookSearchActivity extends BaseBindingActivity<ActivityEbookSearchBinding> {

    /**
     * start nests every argument inside one Bundle stored under KEYWORD_BUNDLE, and getBundle
     * reads only that Bundle, so the activity has to be launched through start.
     */
    private static final String KEYWORD_BUNDLE = "keywordBundle";
    private static final String KEYWORD = "keyword";
    private static final String OPEN_TYPE = "openType";
    private static final String SUB_ID = "subId";

    /**
     * The next page number to request. refresh sets it back to 1, each successful response that
     * carries data adds one, and getParamMap sends the current value.
     */
    private int page = 1;

    /**
     * Sent as "from" in every request; a search started from the keyboard saves history under the
     * current value and then resets it to 1.
     */
    private int openType;
    /**
     * -1 means no subject: getParamMap then leaves out sub_id, and mOnCreate skips its extra
     * autoRefresh.
     */
    private int subId = -1;

    private String keyword;
    /**
     * Set from a PressListItem event and cleared to empty strings by a CancelPress event; press_id
     * is only sent while pressId is non-empty, and both are handed to the press picker so it can
     * show the current choice.
     */
    private String pressId, pressName;
    /**
     * Order code of the selected sort entry, sent as "order"; selectShortPos(0) in initShort sets
     * it to "1" before the user can pick.
     */
    private String shortId;


    private EBookListAdapter eBookListAdapter;
    private TextbookShortAdapter shortAdapter;

    /**
     * Condition parameters chosen on the condition screen; a type 1 SelectCondition event replaces
     * them all, each is copied into the request map, and the list is passed back when the
     * condition screen is reopened.
     */
    private List<RequestParamBean> oldParams = new ArrayList<>();

    private List<TextbookShortData> shortData;
    /**
     * Backing list shared with eBookListAdapter; refresh replaces its contents, loadMore appends
     * to them.
     */
    private List<EBookListBean.DataEntity> books;

    /**
     * Builds the only supported launch intent; subId of -1 means no subject filter.
     */
    public static void start(Context context, String keyword, int openType, int subId) {
        Intent intent = new Intent(context, EBookSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(OPEN_TYPE, openType);
        bundle.putInt(SUB_ID, subId);
        intent.putExtra(KEYWORD_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * Tracks whether the sort drop-down is open, so showShortMenu and closeShortMenu do nothing
     * when the menu is already in the requested state.
     */
    private boolean isShowMenu = false;
    /**
     * Index in shortData of the current sort entry. selectShortPos clears that entry before
     * marking a new one, and closeShortMenu treats 0 as the default sort when choosing colours.
     */
    private int shortSelectLastPos = 0;
    /**
     * Records scroll positions of the result list once attached in initEBookListRecycle; onPause
     * turns its array into the scroll statistic.
     */
    private CxCollectionOnScrollListener cxCollectionOnScrollListener;

    public EBookSearchActivity() {
        cxCollectionOnScrollListener = new CxCollectionOnScrollListener();
    }

    @Override
    protected String activityName() {
        return "电子教材搜索结果页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered first so the filter events can reach this instance; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // getBundle runs first because initClick writes keyword into the search box and
        // getParamMap reads subId and openType.
        getBundle();
        initClick();
        initRefreshLayout();
        initShort();
        initEBookListRecycle();
        // With a subject id a second autoRefresh is requested after initRefreshLayout's own.
        if (subId != -1) {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void getBundle() {
        Bundle bundleExtra = getIntent().getBundleExtra(KEYWORD_BUNDLE);
        // Launching without start leaves no nested Bundle, and the activity fails at once with
        // this exception.
        if (bundleExtra == null) {
            throw new RuntimeException("缺少必要参数,请使用静态方法");
        }
        // Defaults when a key is absent: empty keyword, open type 1 and no subject (-1).
        keyword = bundleExtra.getString(KEYWORD, "");
        openType = bundleExtra.getInt(OPEN_TYPE, 1);
        subId = bundleExtra.getInt(SUB_ID, -1);
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // The text is set before the watcher is added, so this first keyword does not change the
        // clear icon's visibility.
        binding.edSearch.setText(keyword);
        binding.tvCancel.setOnClickListener(view -> finish());
        // Limits later input to 10 characters; the keyword set just above is not cut by this
        // filter.
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the box holds text.
                if (charSequence.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.ivClearText.setOnClickListener(view -> {
            // Clearing the box does not start a new search; the current results stay until the
            // next refresh.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });
        binding.edSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the keyboard's search action is consumed (true). Any other action returns false
            // so the editor keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // History stores the trimmed text, while the request itself uses the box text as
                // it is, read inside refresh through getParamMap.
                String key = binding.edSearch.getText().toString().trim();
                //保存搜索的关键词
                UserSearchHistoryUtils.saveSearchHistory(context, key, openType);
                // The reset comes after saving history, so the history entry keeps the open type
                // that was in use when the user searched.
                openType = 1;
                binding.refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        // The picker answers with a PressListItem or CancelPress event, handled by onPressFinish
        // and onCancelPress.
        binding.tvPress.setOnClickListener(view -> PressSelect2Activity.start(context, pressId, pressName));
        // Type 1 matches the only SelectCondition type that onConditionFinish acts on.
        binding.tvScreen.setOnClickListener(view -> ConditionActivity.start(context, 1, oldParams));

        binding.tvSort.setOnClickListener(view -> {
            if (isShowMenu) {
                closeShortMenu();
            } else {
                showShortMenu();
            }
        });

        // Tapping the dim mask only closes the menu and never changes the sort.
        binding.maskView.setOnClickListener(view -> {
            if (isShowMenu) {
                closeShortMenu();
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // First load; refresh runs through the listener set above.
        binding.refreshLayout.autoRefresh();
    }

    private void initShort() {
        shortData = new ArrayList<>();
        // Each entry holds a label and the order code sent to the server; codes "1" to "5" follow
        // list position, and only the first starts selected.
        shortData.add(new TextbookShortData("推荐排序", "1", true));
        shortData.add(new TextbookShortData("出版时间倒序", "2"));
        shortData.add(new TextbookShortData("课程选用量优先", "3"));
        shortData.add(new TextbookShortData("老师选用量优先", "4"));
        shortData.add(new TextbookShortData("学校选用量优先", "5"));

        shortAdapter = new TextbookShortAdapter(shortData);
        // Tapping the sort that is already selected just closes the menu. Any other entry becomes
        // the selection, and the list reloads from page 1.
        shortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shortData.get(position).isSelect()) {
                closeShortMenu();
            } else {
                selectShortPos(position);
                closeShortMenu();
                binding.refreshLayout.autoRefresh();
            }
        });

        // shortSelectLastPos is already 0, so this clears and then sets entry 0 again, filling in
        // shortId and the sort label.
        selectShortPos(0);

        binding.sortRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.sortRecycle.setAdapter(shortAdapter);
    }

    /**
     * Keeps exactly one entry selected. Moving from 0 to 2 clears entry 0, marks entry 2, sets
     * shortId to "3" and the label to that entry's name, redraws both rows and stores 2 as the
     * last position.
     */
    private void selectShortPos(int selectPos) {
        shortData.get(shortSelectLastPos).setSelect(false);
        shortData.get(selectPos).setSelect(true);

        shortId = shortData.get(selectPos).getShortId();
        binding.tvSort.setText(shortData.get(selectPos).getShortName());
        shortAdapter.notifyItemChanged(shortSelectLastPos);
        shortAdapter.notifyItemChanged(selectPos);

        shortSelectLastPos = selectPos;
    }

    private void initEBookListRecycle() {
        books = new ArrayList<>();
        eBookListAdapter = new EBookListAdapter(books);

        eBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click statistic is sent even when the item has no URL to open.
            EBookListBean.DataEntity item = eBookListAdapter.getItem(position);
            //搜索结果中的电子教材的点击收集数据
            addItemClickCollect(item.getISBN());
            // With a null URL nothing is opened.
            String url = item.getEbook_url();
            if (item.getEbook_url() != null) {
                // The extension is compared to ".pdf" with the dot and in exact case, so any other
                // result goes to the web page.
                String txtUrl = FileUtils.getExtensionName(url);
                if (".pdf".equals(txtUrl)) {
                    //电子书籍要下载才能打开
                    ProgressDialog xdialog = new ProgressDialog(EBookSearchActivity.this);
                    xdialog.setCanceledOnTouchOutside(false);
                    xdialog.setMessage("加载中....");
                    xdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    xdialog.setProgress(0);
                    xdialog.show();
                    // The file goes into "TbsReaderTemp". On success the dialog closes and the
                    // file opens by path and name; on failure the dialog only closes, with no
                    // message.
                    DownloadUtil.get().download(url, "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path, String fileName) {
                            xdialog.dismiss();
                            OpenFileActivity.startOpenFile(context, item.getBook_name(), path, fileName);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            xdialog.setProgress(progress);
                        }

                        @Override
                        public void onDownloadFailed() {
                            xdialog.dismiss();
                        }
                    });
                } else {
                    // Any non-PDF URL opens in the in-app web page.
                    WebPageActivity.startActivity(context, item.getBook_name(), item.getEbook_url(), false);
                }
            }
        });

        // Attached so the scroll positions sent in onPause come from this list.
        binding.eBookSearchRecycler.addOnScrollListener(cxCollectionOnScrollListener);

        binding.eBookSearchRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.eBookSearchRecycler.setAdapter(eBookListAdapter);
    }


    /**
     * Wraps one click event carrying the ISBN in a list and serialises it with Gson. The list is
     * cleared only after serialising, so the JSON string sent is unaffected.
     */
    private void addItemClickCollect(String ISBN) {
        StatisticsBean statisticsBean = new StatisticsBean(0, 0, "2", AppUtils.getDeviceId(), "click", "ebookViewDetailWithClick", userId, roleType, "", new StatisticsBean.RequestParamsBean(ISBN));
        List<StatisticsBean> list = new ArrayList<>();
        list.add(statisticsBean);
        String collectionString = new Gson().toJson(list);
        list.clear();
        sendCollectionData(collectionString);
    }

    /**
     * page goes back to 1 and the list empties at once, so old results vanish while the new
     * request runs.
     */
    private void refresh() {
        page = 1;
        books.clear();
        eBookListAdapter.notifyDataSetChanged();
        // Sends the untrimmed search box text, the current openType, sort, press and conditions,
        // and page 1.
        RetrofitManager.getInstance().getApi().searchEbook(getParamMap(openType, binding.edSearch.getText().toString()))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> bean) {
                        // An error field of 200 marks success; any other value finishes the
                        // refresh as failed.
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                // page holds the next page to request and only advances on a
                                // response with data. With total_page 3, the first response sets
                                // page to 2, the next to 3 (both more allowed), the last to 4 (no more data).
                                page++;
                                // The finish call runs only while the layout is still in its
                                // refreshing state.
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    if (page <= bean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishRefresh(true);
                                    } else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }

                                // The page 1 results replace the list rather than adding to it.
                                books.clear();
                                if (bean.getData().getData() != null) {
                                    books.addAll(bean.getData().getData());
                                }
                                eBookListAdapter.notifyDataSetChanged();
                            } else {
                                // A success code without data leaves page at 1 and the list empty.
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    binding.refreshLayout.finishRefresh(false);
                                }
                            }
                        } else {
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show a toast and log the message.
                        toast("搜索教材失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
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
     * Asks for the current page, which the last successful response already advanced; nothing here
     * resets it.
     */
    private void loadMore() {
        RetrofitManager.getInstance().getApi().searchEbook(getParamMap(openType, binding.edSearch.getText().toString()))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> bean) {
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                // Same rule as refresh: page advances only on a response with
                                // data, and load-more stays open while page is not above total_page.
                                page++;
                                // Same finish rule as refresh, but checked against the loading
                                // state.
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    if (page <= bean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // New results are appended after those already shown.
                                if (bean.getData().getData() != null) {
                                    books.addAll(bean.getData().getData());
                                }
                                eBookListAdapter.notifyDataSetChanged();
                            } else {
                                // A failed load leaves page unchanged, so the next load-more asks
                                // for the same page again.
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    binding.refreshLayout.finishLoadMore(false);
                                }
                            }
                        } else {
                            if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors toast, log, and end the loading state as failed.
                        toast("获取分类教材失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The sort label's colour and arrow show whether the default sort (position 0) is chosen: grey
     * with the plain arrow, or theme colour with the selected arrow. Then the panel and mask are
     * hidden with their exit animations.
     */
    private void closeShortMenu() {
        if (isShowMenu) {
            if (shortSelectLastPos == 0) {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.black_cc));
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null);
            } else {
                binding.tvSort.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_close_menu_select, null);
                binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
            binding.sortLayout.setVisibility(View.GONE);
            binding.sortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out));

            binding.maskView.setVisibility(View.GONE);
            binding.maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out));

            isShowMenu = false;
        }
    }


    /**
     * Shows the open arrow and reveals the panel and mask with entry animations; the label colour
     * is left for closeShortMenu to set.
     */
    private void showShortMenu() {
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null);
            binding.sortLayout.setVisibility(View.VISIBLE);
            binding.sortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in));

            binding.maskView.setVisibility(View.VISIBLE);
            binding.maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in));
            isShowMenu = true;
        }
    }


    /*-----------------------------Event----------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConditionFinish(SelectCondition data) {
        // Only type 1 results are handled, the type this screen passes to the condition screen.
        // The filter label is highlighted when any parameter is set, the parameters replace
        // oldParams, and the list reloads.
        if (data.getType() == 1) {
            oldParams.clear();
            if (data.getParams().size() > 0) {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            } else {
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            }
            oldParams.addAll(data.getParams());

            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPressFinish(PressListItem data) {
        // Any chosen press highlights the press label; the id is stored as text so getParamMap can
        // test it for emptiness.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        pressId = String.valueOf(data.getPress_id());
        pressName = data.getPress_name();

        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelPress data) {
        // Only a true cancel flag resets the press filter.
        if (data.getCancel()) {
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            // Empty strings make getParamMap leave press_id out of the next request.
            pressId = "";
            pressName = "";
            binding.refreshLayout.autoRefresh();
        }
    }


    /*-----------------------------Other----------------------------------*/
    private Map<String, Object> getParamMap(int type, String keyword) {
        // Builds the request map from current fields. page, user, role, from, keyword and order
        // are always present, while sub_id and press_id are added only when set.
        Map<String, Object> paramMap = new HashMap<>(12);
        // Uses the page field, not an argument, so refresh and loadMore must set page before
        // calling this.
        paramMap.put("page", page);
        paramMap.put("user_id", userId);
        paramMap.put("role_type", roleType);
        paramMap.put("from", type);
        paramMap.put("keyword", keyword);
        paramMap.put("order", shortId);
        if (subId != -1) {
            paramMap.put("sub_id", subId);
        }
        if (!TextUtils.isEmpty(pressId)) {
            paramMap.put("press_id", pressId);
        }

        if (oldParams.size() > 0) {
            // Condition parameters are written last, so one whose key equals an earlier key (for
            // example "order") replaces that value.
            for (RequestParamBean param : oldParams) {
                paramMap.put(param.getKey(), param.getValue());
            }
        }

        return paramMap;
    }

    @Override
    protected void onDestroy() {
        // The check avoids unregistering an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        List<StatisticsScrollBean> scrollList = new ArrayList<>();
        // Each pause sends one "into_exit" record with the class name, the current time in whole
        // seconds, the start time, and a scroll value that CommonUtil computes from the listener's
        // recorded Y array.
        scrollList.add(new StatisticsScrollBean(getLocalClassName(), "into_exit", AppUtils.getDeviceId(), (System.currentTimeMillis() / 1000) + "", "", 2, new RequestParams(1, CommonUtil.getDifferenceBeforeAndAfter(cxCollectionOnScrollListener.getScrollYArray())), roleType, startTime + "", userId));
        String scrollDataString = new Gson().toJson(scrollList);
        sendCollectionData(scrollDataString);
    }

}
