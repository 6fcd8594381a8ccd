/*
 * Shows paged e-book search results for a keyword passed in through start(), with press, condition
 * and sort filters on top. Every filter change ends in refreshLayout.autoRefresh(); the refresh
 * listener resets page to 1 and calls searchEbook with the map from getParamMap, while load-more
 * requests the current page and appends to the list. The page counter, shortId, pressId and
 * oldParams are shared state that getParamMap reads, so each is updated before autoRefresh is
 * called. Press and condition choices come back from other screens as EventBus events, which is
 * why the activity registers in mOnCreate and unregisters in onDestroy. Tapping a result downloads
 * a PDF behind a progress dialog and opens it, or opens any other URL in a web page.
 */
package com.fenvonix.student.ui.homepage.teacher.ebook;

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
import com.fenvonix.student.adapter.homepage.EBookListAdapter;
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.CommonShortData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.EBookListBean;
import com.fenvonix.student.bean.press.CancelPress;
import com.fenvonix.student.bean.press.PressListItem;
import com.drarero.model.RequestParamBean;
import com.fenvonix.student.bean.textbook.SelectCondition;
import com.fenvonix.student.databinding.ActivityEbookSearchBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.book.paper.ConditionActivity;
import com.fenvonix.student.ui.file.OpenFileActivity;
import com.fenvonix.student.ui.press.PressSelect2Activity;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.FileUtils;
import com.fenvonix.student.util.UserSearchHistoryUtils;
import com.fenvonix.student.widget.CxCollectionOnScrollListener;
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
 * 搜索后获取的结果
 */
public class EBookSearchActivity extends BaseBindingActivity<ActivityEbookSearchBinding> {

    /**
     * Keys of the Bundle that start() nests inside the intent under KEYWORD_BUNDLE; getBundle
     * reads the same keys back.
     */
    private static final String KEYWORD_BUNDLE = "keywordBundle";
    private static final String KEYWORD = "keyword";
    private static final String OPEN_TYPE = "openType";
    private static final String SUB_ID = "subId";

    private String keyword;
    private int openType;
    /**
     * Number of the page the next request asks for: refresh resets it to 1, and each successful
     * response with data increments it.
     */
    private int page = 1;
    /**
     * -1 means no subject filter: getParamMap then leaves out sub_id, and mOnCreate skips its
     * extra autoRefresh.
     */
    private int subId = -1;
    private EBookListAdapter eBookListAdapter;
    private TextbookShortAdapter shortAdapter;
    private String pressId;
    private String pressName;
    private List<CommonShortData> shortData;
    /**
     * Order value sent with every request, set by selectShortPos from the chosen sort entry ("1"
     * to "5").
     */
    private String shortId;
    /**
     * Condition key/value pairs last returned by ConditionActivity; handed back when that screen
     * reopens and merged into every request, where a key equal to a fixed parameter replaces its
     * value because HashMap.put overwrites.
     */
    private final List<RequestParamBean> oldParams = new ArrayList<>();
    private boolean isShowMenu = false;
    /**
     * Index of the selected sort entry; it starts at 0, matching the entry that initShort creates
     * already selected.
     */
    private int shortSelectLastPos = 0;

    /**
     * The supported way to open this screen, because getBundle throws when the nested bundle is
     * absent.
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

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered before any filter screen can post a result; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        getBundle();
        initClick();
        initRefreshLayout();
        // initShort sets shortId through selectShortPos(0), and getParamMap sends that value as
        // the order parameter.
        initShort();
        initEBookListRecycle();
        // With a subject id, a second autoRefresh is requested on top of the one initRefreshLayout
        // already makes.
        if (subId != -1) {
            binding.refreshLayout.autoRefresh();
        }
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(KEYWORD_BUNDLE);
        if (bundle == null) {
            throw new RuntimeException("缺少必要参数,请使用静态方法");
        }
        // Defaults: empty keyword, openType 1, and subId -1, meaning no subject filter.
        keyword = bundle.getString(KEYWORD, "");
        openType = bundle.getInt(OPEN_TYPE, 1);
        subId = bundle.getInt(SUB_ID, -1);
    }

    private void initClick() {
        binding.edSearch.setText(keyword);
        binding.tvCancel.setOnClickListener(view -> finish());
        // Typed search text is limited to 10 characters.
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the field holds text.
                if (charSequence.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        binding.ivClearText.setOnClickListener(view -> {
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });

        binding.edSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the keyboard search action starts a search; returning true consumes it, and any
            // other action falls through with false.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 把搜索的关键字保存本地
                UserSearchHistoryUtils.saveSearchHistory(binding.edSearch.getText().toString().trim(), openType);
                // History is saved under the incoming openType, then openType becomes 1, so this
                // request and every later one send from=1.
                openType = 1;
                // The refresh listener reads the field's current text, so the new keyword is used
                // without being passed along here.
                binding.refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
        // The current press is passed so the selection screen can show it; the choice returns
        // through onPressFinish or onCancelPress.
        binding.tvPress.setOnClickListener(view -> PressSelect2Activity.start(context, pressId, pressName));
        // Type 1 matches the only type onConditionFinish accepts, so results from this call
        // trigger a reload.
        binding.tvScreen.setOnClickListener(view -> ConditionActivity.start(context, 1, oldParams));
        binding.tvSort.setOnClickListener(view -> {
            if (isShowMenu) {
                closeShortMenu();
            } else {
                showShortMenu();
            }
        });
        // Tapping the dimmed mask closes the sort menu without changing the sort.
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
        // Initial load when the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    private void initShort() {
        shortData = new ArrayList<>();
        // Only the first entry starts selected; the ids "1" to "5" are what getParamMap sends as
        // order.
        shortData.add(new CommonShortData("推荐排序", "1", true));
        shortData.add(new CommonShortData("出版时间倒序", "2"));
        shortData.add(new CommonShortData("课程选用量优先", "3"));
        shortData.add(new CommonShortData("老师选用量优先", "4"));
        shortData.add(new CommonShortData("学校选用量优先", "5"));

        shortAdapter = new TextbookShortAdapter(shortData);
        shortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the sort already in use only closes the menu and does not reload.
            if (shortData.get(position).isSelect()) {
                closeShortMenu();
                return;
            }
            selectShortPos(position);
            closeShortMenu();
            binding.refreshLayout.autoRefresh();
        });
        // With shortSelectLastPos still 0, this clears and re-marks entry 0, setting shortId to
        // "1" and the sort label.
        selectShortPos(0);
        binding.sortRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.sortRecycle.setAdapter(shortAdapter);
    }

    /**
     * Moves the selection. For example, from 0 to 2 it unmarks entry 0, marks entry 2, sets
     * shortId to "3" and the label text, redraws both rows and records 2 as the last position;
     * selectPos must be a valid index.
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
        eBookListAdapter = new EBookListAdapter();
        eBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            final EBookListBean.DataEntity item = eBookListAdapter.getItem(position);
            final String url = item.getEbook_url();
            // Items without an e-book URL do nothing when tapped.
            if (item.getEbook_url() != null) {
                // A file is downloaded and opened locally only when the extension helper returns
                // ".pdf"; every other URL goes to the web page screen.
                if (".pdf".equals(FileUtils.getExtensionName(url))) {
                    // The dialog cannot be dismissed by touching outside it; it closes only when
                    // the download succeeds or fails.
                    final ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("加载中....");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setProgress(0);
                    progressDialog.show();
                    // The second argument names the place DownloadUtil stores the file; on success
                    // the returned local path and file name are opened, and on failure the dialog
                    // simply closes.
                    DownloadUtil.get().download(url, "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path, String fileName) {
                            progressDialog.dismiss();
                            OpenFileActivity.startOpenFile(context, item.getBook_name(), path, fileName);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onDownloadFailed() {
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    WebPageActivity.startActivity(context, item.getBook_name(), item.getEbook_url(), false);
                }
            }
        });
        // The scroll listener is a field initialised at construction, so it already exists when
        // this runs from mOnCreate.
        binding.eBookSearchRecycler.addOnScrollListener(cxCollectionOnScrollListener);
        binding.eBookSearchRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.eBookSearchRecycler.setAdapter(eBookListAdapter);
    }

    private void refresh() {
        // Reset before getParamMap reads it, so a refresh always asks for page 1.
        page = 1;
        RetrofitManager.getInstance().getApi()
                .searchEbook(getParamMap(openType, binding.edSearch.getText().toString()))
                .compose(RxScheduler.<BaseObjectBean<EBookListBean>>Obs_io_main())
                .to(this.<BaseObjectBean<EBookListBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> baseObjectBean) {
                        // Any code other than 200, or a missing data object, ends the refresh as
                        // failed and leaves the current list untouched.
                        if (baseObjectBean.getError() == 200) {
                            if (baseObjectBean.getData() != null) {
                                // After a successful page the counter points at the next page to
                                // request. More data is offered only while that value is not above
                                // total_page: with total_page 1, page becomes 2, so the footer
                                // switches to no-more-data.
                                page++;
                                // The finish calls are made only while the layout is still in the
                                // Refreshing state.
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    if (page <= baseObjectBean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishRefresh(true);
                                    } else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                // setNewInstance replaces the whole list with the first page.
                                eBookListAdapter.setNewInstance(baseObjectBean.getData().getData());
                            } else {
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
                        // Network or parsing errors show a toast, log the message and end the
                        // refresh as failed.
                        toast("搜索教材失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * page is not reset here: it requests the value left by the last success. After a refresh,
     * page is 2, so load-more asks for page 2 and then page 3.
     */
    private void loadMore() {
        RetrofitManager.getInstance().getApi()
                .searchEbook(getParamMap(openType, binding.edSearch.getText().toString()))
                .compose(RxScheduler.<BaseObjectBean<EBookListBean>>Obs_io_main())
                .to(this.<BaseObjectBean<EBookListBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            if (baseObjectBean.getData() != null) {
                                page++;
                                // With total_page 3: after page 2 loads, page becomes 3, which is
                                // within range, so loading can continue; after page 3, page
                                // becomes 4 and the footer shows no more data.
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    if (page <= baseObjectBean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // addData appends the new page after the rows already shown.
                                eBookListAdapter.addData(baseObjectBean.getData().getData());
                            } else {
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
                        // Same error handling as refresh, but for the load-more state.
                        toast("获取分类教材失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * When the menu closes, the sort button shows the default look for the first entry (position
     * 0) and the theme color with a selected icon for any other sort; nothing happens if the menu
     * is already closed.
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

    private void showShortMenu() {
        // Guarded by isShowMenu so a second call does not replay the opening animation.
        if (!isShowMenu) {
            binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null);
            binding.sortLayout.setVisibility(View.VISIBLE);
            binding.sortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in));
            binding.maskView.setVisibility(View.VISIBLE);
            binding.maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in));
            isShowMenu = true;
        }
    }

    /**
     * Receives ConditionActivity results on the main thread, and only those with type 1; the
     * screen button is highlighted when any condition is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConditionFinish(SelectCondition data) {
        if (data.getType() == 1) {
            // Cleared before addAll, so removing a condition also removes its key from later
            // requests; getParams() is read with size(), so it must not be null.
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
        // The press id is stored as a String and sent as press_id on the refresh that follows.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        pressId = String.valueOf(data.getPress_id());
        pressName = data.getPress_name();
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelPress data) {
        // Clearing to "" makes TextUtils.isEmpty true, so getParamMap leaves out press_id and the
        // button returns to its plain look.
        if (data.getCancel()) {
            binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null);
            binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            pressId = "";
            pressName = "";
            binding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Fixed keys are put first, then sub_id and press_id only when set, then oldParams last. A
     * condition pair ("order", "9") would therefore replace shortId in the request.
     */
    private Map<String, Object> getParamMap(int from, String keyword) {
        // Initial capacity 12, with room for the fixed keys plus several condition pairs.
        final Map<String, Object> params = new HashMap<>(12);
        params.put("page", page);
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("from", from);
        params.put("keyword", keyword);
        params.put("order", shortId);
        if (subId != -1) {
            params.put("sub_id", subId);
        }
        if (!TextUtils.isEmpty(pressId)) {
            params.put("press_id", pressId);
        }
        if (oldParams.size() > 0) {
            for (RequestParamBean item : oldParams) {
                params.put(item.getKey(), item.getValue());
            }
        }
        return params;
    }

    @Override
    protected String activityName() {
        return "电子教材搜索结果页面";
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registration is still active, before the base class tears down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Attached to the result list in initEBookListRecycle.
     */
    private final CxCollectionOnScrollListener cxCollectionOnScrollListener = new CxCollectionOnScrollListener();
}
