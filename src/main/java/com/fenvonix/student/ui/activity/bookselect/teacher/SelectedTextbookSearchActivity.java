/*
 * Runs a teacher's textbook search for one course and lets the teacher pick a book for it. Search
 * text, the sort menu, the condition screen and the press filter all feed getParamMap, and each
 * change triggers refresh, which reloads page one; loadMore appends later pages. Tapping a row's
 * select button asks for a book type, then selectBook sends the choice through
 * requestBookSelectionApi. The result comes back in onRequestSuccess, which can ask the teacher to
 * confirm and resend with extra flags set. Scrolled positions are recorded as the list moves and
 * reported as exposure data on every pause.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.SelectTextbookResSearchAdapter;
import com.fenvonix.student.adapter.homepage.TextbookShortAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.BookDetailData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.SelectBookResultBean;
import com.fenvonix.student.bean.bookselect.TextbookClassifySearchBean;
import com.fenvonix.student.bean.general.CommonShortData;
import com.fenvonix.student.bean.press.CancelPress;
import com.fenvonix.student.bean.press.PressListItem;
import com.drarero.model.RequestParamBean;
import com.fenvonix.student.bean.textbook.SelectCondition;
import com.fenvonix.student.databinding.ActivitySelectedTextbookSearchBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.ui.activity.press.PressSelect2Activity;
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.ui.activity.textbook.ConditionActivity;
import com.fenvonix.student.util.ActivityTaskManager;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog;
import com.fenvonix.student.widget.dialog.SelectBookTypeDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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
 * Implements INetResult because requestBookSelectionApi is built with this activity as its
 * callback, so select-book results and errors arrive in onRequestSuccess and onRequestError.
 */
public class SelectedTextbookSearchActivity extends BaseBindingActivity<ActivitySelectedTextbookSearchBinding> implements INetResult {

    /**
     * Extras key that startAct writes and initBundle reads back, so both sides must keep using
     * this same constant.
     */
    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    private RequestBookSelectionApi requestBookSelectionApi;
    private SelectTextbookResSearchAdapter resAdapter;
    /**
     * Rows shown in the result list; the list is handed to resAdapter at construction and is only
     * cleared and refilled in place, never reassigned, with a notify call after each change.
     */
    private List<TextbookClassifySearchBean.ListEntity> resStrings;
    private List<CommonShortData> shortData;
    private TextbookShortAdapter shortAdapter;
    private String courseTeacherId;
    /**
     * Next page to request: refresh resets it to 1, and every successful response with data
     * increments it, so loadMore asks for the page after the last one received.
     */
    private int page = 1;
    /**
     * Sort key of the selected sort row, sent as the order parameter; set to "1" by the
     * selectShortPos(0) call in initShort.
     */
    private String shortId;
    /**
     * The three ensure flags are sent with every selectBook call and start at 0, -1 and 0; each is
     * only ever set to 1 when the teacher confirms the matching dialog in onRequestSuccess, and
     * nothing resets them while the screen is open.
     */
    private int ensureType = 0;
    private int ensureYear = -1;
    private int ensureBookNew = 0;
    /**
     * Copied from each search response; a value of 1 shows the tvBackTracking entry the next time
     * a search is run from the keyboard.
     */
    private int isTeacherRecordBook;

    /**
     * Last visible adapter positions captured on every scroll callback, duplicates included; only
     * their maximum is used by bookViewExposure, and refresh clears them.
     */
    private final ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Rows collected for exposure reporting; it grows across pauses and is emptied only by
     * refresh.
     */
    private final ArrayList<TextbookClassifySearchBean.ListEntity> dataEntities = new ArrayList<>();
    /**
     * bookId and bookIsbn are stored when the teacher picks a type for a row, so selectBook and
     * the evaluate screen still have them after later dialogs resend the request.
     */
    private String bookId;
    private String bookIsbn;
    /**
     * Current press filter; set by onPressFinish, emptied by onCancelPress, and passed back to
     * PressSelect2Activity so it can show the current choice.
     */
    private String pressId;
    private String pressName;

    /**
     * Filter key/value pairs from the condition screen; getParamMap adds them last, so a key that
     * matches a built-in parameter replaces it.
     */
    private final List<RequestParamBean> oldParams = new ArrayList<>();
    /**
     * Tracks whether the sort dropdown is open; showShortMenu and closeShortMenu both check it, so
     * repeated calls do nothing.
     */
    private boolean isShowMenu = false;
    /**
     * Index of the selected sort row; starts at 0 to match the row created as selected, and
     * selectShortPos uses it to clear the previous choice.
     */
    private int shortSelectLastPos = 0;
    private String bookType;

    /**
     * Puts the course teacher id into the extras bundle and starts this screen from the given
     * context.
     */
    public static void startAct(Context context, String courseTeacherId) {
        Intent intent = new Intent(context, SelectedTextbookSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered under a fixed name so ActivityTaskManager can close it, for example through
        // closeAllActivity in the success dialog; onDestroy removes the same name.
        ActivityTaskManager.getInstance().putActivity("SelectedTextbookSearchActivity", this);
        // The API object must exist before any select tap, and EventBus registration must come
        // before the filter screens post their results.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        EventBus.getDefault().register(this);
        // initBundle runs first because the click listeners use courseTeacherId; initRefreshLayout
        // comes last because its autoRefresh leads to refresh(), which needs resStrings,
        // resAdapter and shortId already set up.
        initBundle();
        initView();
        initRes();
        initShort();
        initRefreshLayout();
    }

    private void initBundle() {
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");
    }

    @SuppressLint("CheckResult")
    private void initView() {

        // Caps the keyword at 15 characters, so getParamMap never sends a longer keyword.
        binding.edSearch.setFilters(new InputFilter[]{(new InputFilter.LengthFilter(15))});

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon as soon as there is text; deleting text by hand does not
                // hide it, only tapping the icon does.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivClearText.setOnClickListener(view -> {
            // setText("") fires onTextChanged with length 0, which leaves the icon alone, so the
            // icon is hidden here explicitly.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts only to the keyboard's search action and returns true to consume it; any
            // other action returns false and keeps its default handling. autoRefresh reaches
            // refresh, which reads the keyword through getParamMap.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtil.hideSoftKeyboard(this);
                // 执行搜索操作
                binding.tvBackTracking.setVisibility(isTeacherRecordBook == 1 ? View.VISIBLE : View.GONE);
                binding.refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });

        binding.tvCancel.setOnClickListener(view -> finish());
        // Opens the condition screen with type 1 and the current filters; its answer comes back as
        // a SelectCondition event, and onConditionFinish accepts only type 1.
        binding.tvScreen.setOnClickListener(view -> ConditionActivity.start(context, 1, oldParams));
        // The chosen press comes back through onPressFinish, and clearing it comes back through
        // onCancelPress.
        binding.tvPress.setOnClickListener(view -> PressSelect2Activity.start(context, pressId, pressName));
        binding.tvBackTracking.setOnClickListener(view -> AddBookActivity.startAct(context, courseTeacherId, ""));
        // The sort label toggles the dropdown: open closes it, closed opens it.
        binding.tvSort.setOnClickListener(view -> {
            if (isShowMenu) {
                closeShortMenu();
            } else {
                showShortMenu();
            }
        });
        // Tapping the dim mask outside the dropdown closes it without changing the sort.
        binding.maskView.setOnClickListener(view -> {
            if (isShowMenu) {
                closeShortMenu();
            }
        });
    }

    /**
     * A pull-down runs refresh and a pull-up runs loadMore; the final autoRefresh performs the
     * first load when the screen opens.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        binding.refreshLayout.autoRefresh();
    }

    private void initShort() {
        shortData = new ArrayList<>();
        // Five sort options whose ids "1" to "5" are sent as the order parameter; only the first
        // starts out marked selected.
        shortData.add(new CommonShortData("推荐排序", "1", true));
        shortData.add(new CommonShortData("出版时间倒序", "2"));
        shortData.add(new CommonShortData("课程选用量优先", "3"));
        shortData.add(new CommonShortData("老师选用量优先", "4"));
        shortData.add(new CommonShortData("学校选用量优先", "5"));
        shortAdapter = new TextbookShortAdapter(shortData);
        // Tapping the row that is already selected only closes the menu; any other row becomes the
        // sort key, closes the menu and reloads from page one.
        shortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (shortData.get(position).isSelect()) {
                closeShortMenu();
                return;
            }
            selectShortPos(position);
            closeShortMenu();
            binding.refreshLayout.autoRefresh();
        });
        // With shortSelectLastPos still 0, this call re-marks row 0, sets shortId to "1" and
        // writes its name into the sort label.
        selectShortPos(0);
        binding.sortRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.sortRecycle.setAdapter(shortAdapter);
    }

    /**
     * Moves the selection mark: the previous row is cleared, the new one set, and both are
     * redrawn. Example: with last 0 and select 2, row 0 is cleared, row 2 is marked, shortId
     * becomes "3" and shortSelectLastPos becomes 2. With the same index for both, the row ends up
     * selected.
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

    @SuppressLint("ClickableViewAccessibility")
    private void initRes() {
        resStrings = new ArrayList<>();
        resAdapter = new SelectTextbookResSearchAdapter(resStrings);
        // Layout shown by the adapter when resStrings is empty, for example after a search with no
        // matches.
        View view = getLayoutInflater().inflate(R.layout.layout_no_data, null);
        resAdapter.setEmptyView(view);
        // Only the tvSelect child view is registered, so the child-click handler below sees only
        // that id.
        resAdapter.addChildClickViewIds(R.id.tvSelect);
        resAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.tvSelect) {
                // The row is read before the dialog opens; bookType, bookId and bookIsbn are all
                // stored before selectBook, which reads them from the fields.
                TextbookClassifySearchBean.ListEntity data = resStrings.get(position);
                SelectBookTypeDialog dialog = new SelectBookTypeDialog(this);
                dialog.show();
                dialog.setOnClickInterface(bookType_ -> {
                    dialog.dismiss();
                    bookType = bookType_;
                    bookId = String.valueOf(data.getBook_id());
                    bookIsbn = data.getIsbn();

                    selectBook();
                });
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.textbookRecycle.setLayoutManager(linearLayoutManager);
        binding.textbookRecycle.setAdapter(resAdapter);
        // A row tap first sends a browse event, then opens the book detail page with the row's
        // isbn and its 1-based position, for example position 0 is passed as 1.
        resAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TextbookClassifySearchBean.ListEntity data = resStrings.get(position);
            bookViewBrowse(data.getBook_name(), data.getIsbn(), data.getPress_name(), data.getOriginal_price());
            BookDetailActivity.startActivity(context, data.getIsbn(), "0", "1", activityName(), position + 1);
        });
        binding.textbookRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll callback records the last visible position, so the same index can
                // be added many times. LinearLayoutManager returns -1 when no item is visible, and
                // that value is skipped.
                if (resStrings.size() > 0) {
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastItemPosition > -1) {
                        integers.add(lastItemPosition);
                    }
                }
            }
        });
    }

    /**
     * When the dropdown is open, styles the label by the chosen sort: grey with the plain arrow
     * for row 0, the theme colour with the highlighted arrow for any other row. This lets the
     * toolbar show whether a non-default sort is in use.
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
            // Hides the dropdown and the mask and plays their exit animations, then marks the menu
            // closed.
            binding.sortLayout.setVisibility(View.GONE);
            binding.sortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out));
            binding.maskView.setVisibility(View.GONE);
            binding.maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_mask_out));
            isShowMenu = false;
        }
    }

    /**
     * Opens the dropdown and the mask with their enter animations; returns early if already open.
     */
    private void showShortMenu() {
        if (isShowMenu) {
            return;
        }
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null);
        binding.sortLayout.setVisibility(View.VISIBLE);
        binding.sortLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in));
        binding.maskView.setVisibility(View.VISIBLE);
        binding.maskView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.ddm_mask_in));
        isShowMenu = true;
    }

    /**
     * Starts over from page one. It clears the exposure tracking and the shown rows first, so
     * positions from the old result are not matched against new rows. It then requests with the
     * current filters.
     */
    private void refresh() {
        integers.clear();
        dataEntities.clear();
        resStrings.clear();
        resAdapter.notifyDataSetChanged();
        page = 1;
        RetrofitManager.getInstance().getSelection()
                .searchClassifyBook(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TextbookClassifySearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TextbookClassifySearchBean> listBean) {
                        // Only error code 200 with non-null data counts as success; a null body or
                        // any other code ends the refresh as failed and leaves the list empty.
                        if (listBean.getError() == 200) {
                            if (listBean.getData() != null) {
                                showProgress(false);
                                // Stored for the tvBackTracking check in the keyboard search
                                // handler.
                                isTeacherRecordBook = listBean.getData().getIs_teacher_recordbook();
                                page++;
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    // page now holds the next page to request, so more data is
                                    // offered only while it does not exceed last_page. With
                                    // last_page 3, the second response leaves page at 3, which
                                    // still allows load more; the third leaves page at 4, which
                                    // marks no more data.
                                    if (page <= listBean.getData().getLast_page()) {
                                        binding.refreshLayout.finishRefresh(true);
                                    } else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                // Replaces the rows with this page; a null list leaves the screen
                                // empty, and the empty view is shown.
                                resStrings.clear();
                                if (listBean.getData().getList() != null) {
                                    resStrings.addAll(listBean.getData().getList());
                                }
                                resAdapter.notifyDataSetChanged();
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
                        // A network or parse failure ends the refresh as failed, shows a toast and
                        // logs the message.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        toast("获取数据失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // If the layout is still in the Refreshing state when the stream
                        // completes, ends the refresh as successful.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(true);
                        }
                    }
                });
    }

    /**
     * Requests the page that page already points to and appends the results, so it depends on
     * refresh having run first. Example: with last_page 2, refresh leaves page at 2, load more
     * fetches page 2 and leaves page at 3, which is past 2 and shows no more data.
     */
    private void loadMore() {
        RetrofitManager.getInstance().getSelection()
                .searchClassifyBook(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TextbookClassifySearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TextbookClassifySearchBean> listBean) {
                        if (listBean.getError() == 200) {
                            if (listBean.getData() != null) {
                                isTeacherRecordBook = listBean.getData().getIs_teacher_recordbook();
                                page++;
                                // Same page-versus-last_page check as refresh, but applied to the
                                // load-more footer.
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    if (page <= listBean.getData().getLast_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                if (listBean.getData().getList() != null) {
                                    resStrings.addAll(listBean.getData().getList());
                                }
                                resAdapter.notifyDataSetChanged();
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
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        toast("获取数据失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Rebuilds the query from the current screen state on every call. A keyword that is blank
     * after trim sends is_default 1 with no keyword; otherwise it sends the trimmed keyword and
     * is_default 0. press_id is added only when a press is set, and filter pairs go in last.
     */
    private Map<String, Object> getParamMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("teacher_id", userId);
        map.put("token", "token");
        map.put("school_id", schoolId);
        map.put("order", shortId);
        if (binding.edSearch.getText().toString().trim().length() > 0) {
            map.put("keyword", binding.edSearch.getText().toString().trim());
            map.put("is_default", 0);
        } else {
            map.put("is_default", 1);
        }
        if (!TextUtils.isEmpty(pressId)) {
            map.put("press_id", pressId);
        }
        //具体参数
        if (oldParams.size() > 0) {
            for (RequestParamBean bean : oldParams) {
                map.put(bean.getKey(), bean.getValue());
            }
        }
        return map;
    }

    /**
     * Handles only type 1 results. It replaces the saved filters and highlights the screen button
     * when any filter is set, or restores the grey icon when the list is empty, then reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConditionFinish(SelectCondition data) {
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

    /**
     * Stores the chosen press, highlights the press button and reloads, so getParamMap adds
     * press_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPressFinish(PressListItem data) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        pressId = String.valueOf(data.getPress_id());
        pressName = data.getPress_name();
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Empties the press fields so TextUtils.isEmpty drops press_id from the next request, greys
     * the button and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelPress data) {
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        pressId = "";
        pressName = "";
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no filter event reaches this screen while it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity("SelectedTextbookSearchActivity");
    }

    /**
     * Handles only request code 66, the code selectBook passes, and reads the parsed result that
     * requestBookSelectionApi keeps.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode != 66) {
            return;
        }
        SelectBookResultBean selectBookResultBean = requestBookSelectionApi.getSelectBookResultBean();
        // On 200, is_need_evaluate 1 shows the success dialog, whose right button closes every
        // activity ActivityTaskManager holds; any other value opens the evaluate screen with the
        // stored book and the returned course_book_id.
        if (selectBookResultBean.getError() == 200) {
            String course_book_id = selectBookResultBean.getCourse_book_id();
            if (selectBookResultBean.getIs_need_evaluate() == 1) {
                SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
                selectBookSuccessDialog.show();
                selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                    @Override
                    public void clickLeft() {
                        selectBookSuccessDialog.dismiss();
                    }

                    @Override
                    public void clickRight() {
                        selectBookSuccessDialog.dismiss();
                        ActivityTaskManager.getInstance().closeAllActivity();
                    }
                });
            } else {
                // 选书成功后 是否弹出评价按钮
                BookEvaluateActivity.startAct(context, bookId, bookIsbn,
                        courseTeacherId, course_book_id, "1");
            }
        } else if (selectBookResultBean.getError() == 405) {
            // On 405 the teacher sees the server message; confirming sets ensureYear to 1 and
            // resends the same book, and cancelling only closes the dialog.
            new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消").setRightText("确定").setTitleText(selectBookResultBean.getMessage())
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            ensureYear = 1;
                            selectBook();
                        }
                    }).show();
        } else if (selectBookResultBean.getError() == 407) {
            // On 407, confirming sets ensureType to 1 and resends. Example: a first call with 0,
            // -1, 0 gets 405; confirming resends with ensureYear 1. If that returns 407 and is
            // confirmed, the third call carries ensureType 1 and ensureYear 1.
            new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消").setRightText("确定").setTitleText(selectBookResultBean.getMessage())
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            ensureType = 1;
                            selectBook();
                        }
                    }).show();
        } else if (selectBookResultBean.getError() == 408) {
            // On 408, confirming sets ensureBookNew to 1 and resends; the earlier flags stay as
            // they are.
            new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setLeftText("取消").setRightText("确定").setTitleText(selectBookResultBean.getMessage())
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            ensureBookNew = 1;
                            selectBook();
                        }
                    }).show();
        } else if (selectBookResultBean.getError() == 999) {
            // On 999 shows the server message in an information dialog; any other code not handled
            // above shows nothing.
            new TipKnowDialog(context, "提示", selectBookResultBean.getMessage(), "知道了", true, null).show();
        }
    }

    @Override
    public void onRequestFailed() {
    }

    /**
     * Any request error from requestBookSelectionApi is shown to the user as the toast text it
     * provides.
     */
    @Override
    public void onRequestError(int requestCode, String errorInfo, int errorCode, String requestTag) {
        // 请求数据出错
        toast(errorInfo);
    }

    /**
     * Sends the stored book, type, course and the current ensure flags; the answer arrives later
     * in onRequestSuccess with code 66.
     */
    private void selectBook() {
        requestBookSelectionApi.selectBook(66, userId, schoolId, "1",
                courseTeacherId, bookId, bookType, ensureType, ensureYear, ensureBookNew, -1);
    }


    /**
     * Adds rows 0 through the largest recorded position to dataEntities in reverse order. Example:
     * recorded positions 3, 7, 5 give max 7, so rows 7 down to 0 are appended. It then keeps the
     * first entry for each book name and posts the list as JSON. integers is not cleared here, so
     * a later pause without a refresh appends the same rows again.
     */
    @SuppressLint("CheckResult")
    private void bookViewExposure() {
        try {
            if (integers.size() > 0 && resStrings.size() > 0) {
                Integer max = Collections.max(integers);
                for (int i = max; i >= 0; i--) {
                    dataEntities.add(resStrings.get(i));
                }
                List<TextbookClassifySearchBean.ListEntity> temp_ = new ArrayList<>();
                Map<String, TextbookClassifySearchBean.ListEntity> map = new HashMap<>();
                // De-duplicates by book_name only, so two editions with the same name are sent
                // once. HashMap iteration order is unspecified, so the payload order does not
                // follow the list.
                for (TextbookClassifySearchBean.ListEntity dataEntity : dataEntities) {
                    String book_name = dataEntity.getBook_name();
                    if (map.containsKey(book_name)) {
                        continue;
                    }
                    map.put(book_name, dataEntity);
                }
                for (Map.Entry<String, TextbookClassifySearchBean.ListEntity> entry : map.entrySet()) {
                    temp_.add(entry.getValue());
                }
                ArrayList<BookDetailData> detailDataArrayList = new ArrayList<>();
                for (TextbookClassifySearchBean.ListEntity listEntity : temp_) {
                    BookDetailData bookDetailData = new BookDetailData(listEntity.getPress_name(),
                            listEntity.getBook_name(), listEntity.getIsbn(), "", "");
                    detailDataArrayList.add(bookDetailData);
                }
                // The entries are serialised into one JSON array string, which is passed as a
                // single request argument.
                String gsonString = new Gson().toJson(detailDataArrayList);
                Log.d("bookDetail", detailDataArrayList.size() + gsonString);
                RetrofitClient.getInStance()
                        .getService()
                        .addPressBookViewExposure(schoolId, userId, roleType,
                                "8", "1", gsonString)
                        .compose(RxScheduler.Obs_io_main())
                        .to(bindAutoDispose())
                        .subscribe(new Observer<NoBodyBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NoBodyBean h5BooksBean) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // With no new scroll positions, rows collected in dataEntities on an earlier pause
                // are reported again. Only refresh clears that list.
                if (dataEntities.size() > 0 && resStrings.size() > 0) {
                    // Same de-duplication and upload as above, applied to the rows already
                    // collected.
                    List<TextbookClassifySearchBean.ListEntity> temp_ = new ArrayList<>();
                    Map<String, TextbookClassifySearchBean.ListEntity> map = new HashMap<>();
                    for (TextbookClassifySearchBean.ListEntity dataEntity : dataEntities) {
                        String book_name = dataEntity.getBook_name();
                        if (map.containsKey(book_name)) {
                            continue;
                        }
                        map.put(book_name, dataEntity);
                    }
                    for (Map.Entry<String, TextbookClassifySearchBean.ListEntity> entry : map.entrySet()) {
                        temp_.add(entry.getValue());
                    }
                    ArrayList<BookDetailData> detailDataArrayList = new ArrayList<>();
                    for (TextbookClassifySearchBean.ListEntity listEntity : temp_) {
                        BookDetailData bookDetailData = new BookDetailData(listEntity.getPress_name(),
                                listEntity.getBook_name(), listEntity.getIsbn(), "", "");
                        detailDataArrayList.add(bookDetailData);
                    }
                    String gsonString = new Gson().toJson(detailDataArrayList);
                    Log.d("bookDetail1", detailDataArrayList.size() + gsonString);

                    RetrofitClient.getInStance()
                            .getService()
                            .addPressBookViewExposure(schoolId, userId, roleType,
                                    "8", "1", gsonString)
                            .compose(RxScheduler.Obs_io_main())
                            .to(bindAutoDispose())
                            .subscribe(new Observer<NoBodyBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(NoBodyBean h5BooksBean) {

                                }

                                @SuppressLint("CheckResult")
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        } catch (Exception e) {
            // Any exception in building or sending the report, such as an index past the end of
            // resStrings, is printed and the report is skipped without disturbing the screen.
            e.printStackTrace();
        }
    }

    /**
     * Sends one browse event for a tapped row with its name, isbn, press and price; the result is
     * ignored and the tap's navigation does not wait for it.
     */
    @SuppressLint({"CheckResult"})
    private void bookViewBrowse(final String bookName, final String isbn, final String pressName, final String price) {
        RetrofitClient.getInStance()
                .getService()
                .addPressBookViewBrowse(schoolId, userId, roleType,
                        "8", "2", bookName, isbn, "", pressName,
                        price)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean h5BooksBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        bookViewExposure();
    }

    @Override
    protected String activityName() {
        return "教师选书搜索教材页面";
    }
}
