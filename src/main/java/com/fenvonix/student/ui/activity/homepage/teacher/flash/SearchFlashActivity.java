/*
 * Shows flash search results for a keyword in a two-column grid and lets the user narrow them by
 * sort order, publisher and a right-side drawer of flash-type filters, loading page by page.
 * Launch goes through startAct, whose extras getBundle copies into fields. mOnCreate then builds
 * the views, fetches the filter catalog and loads page one. Each filter change writes a field and
 * calls autoRefresh, whose refresh listener resets page to 1 and runs loadData, which sends every
 * field as one query map. Publisher picks and cancels arrive as EventBus events, so registration
 * spans mOnCreate to onDestroy.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.flash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.adapter.homepage.FlashSearchAdapter;
import com.fenvonix.student.adapter.homepage.FlashTypeAdapter;
import com.fenvonix.student.adapter.homepage.FlashTypeItemAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.FlashConditionBean;
import com.fenvonix.teacher.bean.live.SortBean;
import com.fenvonix.student.bean.press.CancelPress;
import com.fenvonix.student.bean.press.PressListItem;
import com.fenvonix.student.bean.quickbook.QuickBookHomeFlashBean;
import com.fenvonix.student.databinding.ActivitySearchFlashBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.press.SpecialPressSelectActivity;
import com.fenvonix.student.ui.activity.quickbook.QuickBookActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.teacher.util.UserSearchHistoryUtils;
import com.fenvonix.student.widget.popupwindow.FlashSortPopupWindow;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFlashActivity extends BaseBindingActivity<ActivitySearchFlashBinding> {

    @Override
    protected String activityName() {
        return "快闪搜索结果页面";
    }

    private FlashSortPopupWindow sortPopupWindow;

    /**
     * One-based page number sent as "current". Refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Set by the refresh and load-more listeners before each loadData call, so the request
     * callbacks know whether to finish the footer or the header.
     */
    private boolean isLoadMore;

    /**
     * Extra keys written by startAct and read back by getBundle.
     */
    public static final String KEYWORD = "keyword";
    public static final String OPEN_TYPE = "openType";
    public static final String OPEN_ACTIVITY_ID = "activityId";
    public static final String PRESS_ID = "pressId";
    public static final String PRESS_NAME = "pressName";

    private String keyword = "";
    private int openType = 0;
    private String activityId = "";
    private String pressId = "";
    private String pressName = "";
    /**
     * Sent as "from" and passed to the publisher picker: 2 by default, 1 once getBundle sees a
     * non-empty activity id.
     */
    private int param = 2;
    /**
     * Sort option id sent as "sort_type"; "0" until the user picks from the sort popup.
     */
    private String sortId = "0";

    /**
     * Field names that drawer option groups report through getField. Confirm looks these keys up
     * in its selection map to fill bookAttr, bookType and bookLevel.
     */
    public static final String KEY_BOOK_ATTR = "book_attr";
    public static final String KEY_BOOK_TYPE = "book_type";
    public static final String KEY_BOOK_LEVEL = "book_level";

    /**
     * Each holds the comma-joined ids of the options confirmed for one field, or "" when none are
     * confirmed.
     */
    private String bookAttr = "";
    private String bookType = "";
    private String bookLevel = "";
    /**
     * Id of the chosen flash-type tab as a string; "1" at start and after Reset.
     */
    private String flashType = "1";

    /**
     * Packs all five values into one Bundle, so the five keys above must match what getBundle
     * reads.
     */
    public static void startAct(Context context, String keyword, int openType, String activityId, String pressId, String pressName) {
        Intent intent = new Intent(context, SearchFlashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEYWORD, keyword);
        bundle.putInt(OPEN_TYPE, openType);
        bundle.putString(OPEN_ACTIVITY_ID, activityId);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(PRESS_NAME, pressName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * getBundle runs first because the later steps and the first loadData read the keyword,
     * publisher and param fields it fills. The first loadData uses page 1 and isLoadMore false.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getBundle();
        initSortPopup();
        initContent();
        initRefresh();
        initListener();
        flashSearchCondition();
        loadData();
        initRightDrag();
    }

    /**
     * 快闪搜索筛选条件
     */
    private void flashSearchCondition() {
        // Fetches the filter catalog once. On code 200 its name becomes the drawer's type title
        // and its list fills the tab adapter. Any other code or a network error leaves the
        // drawer's tabs empty, with no message.
        RetrofitClient.getInStance().getService().flashSearchCondition(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FlashConditionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<FlashConditionBean> liveConditionBeanBaseObjectBean) {
                        if (liveConditionBeanBaseObjectBean.getError() == 200) {
                            FlashConditionBean bean = liveConditionBeanBaseObjectBean.getData();
                            String title = bean.getName();
                            List<FlashConditionBean.ListBeanXX> list = bean.get_list();
                            binding.rightLayout.flashTypeTitle.setText(title);
                            flashTypeAdapter.setNewInstance(list);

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

    private void initContent() {
        binding.flashResultRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        flashSearchAdapter = new FlashSearchAdapter();
        binding.flashResultRecycler.setAdapter(flashSearchAdapter);
        // Hands the tapped result's page number and id, plus every active filter, to
        // QuickBookActivity, so the next screen can repeat the same query. openType travels as a
        // string.
        flashSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuickBookHomeFlashBean.DataBean data = flashSearchAdapter.getItem(position);
            String currentPage = String.valueOf(data.getCurrent_page());
            String id = String.valueOf(data.getId());
            String startType = String.valueOf(openType);
            QuickBookActivity.startActivityFromSearch(context, "2", currentPage, id, startType, keyword, pressId, activityId, sortId,
                    flashType, bookLevel, bookType,bookAttr);
        });
    }

    /**
     * Refresh and load-more both end in loadData and differ only in page and isLoadMore. Every
     * autoRefresh call elsewhere reaches loadData through the refresh listener.
     */
    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            isLoadMore = false;
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page grows before the request. onError undoes this, so the next load-more asks for
            // the same page again.
            page++;
            isLoadMore = true;
            loadData();
        });
    }

    private void initSortPopup() {
        sortPopupWindow = new FlashSortPopupWindow(context);
        // A pick marks the row, stores its sort id and triggers a refresh, so results reload from
        // page 1 in the new order.
        sortPopupWindow.getLiveSortAdapter().setOnItemClickListener((adapter, view, position) -> {
            sortPopupWindow.getLiveSortAdapter().setSelectPosition(position);
            SortBean data = sortPopupWindow.getLiveSortAdapter().getItem(position);
            sortPopupWindow.dismiss();
            binding.tvSort.setText(data.getSortName());
            sortId = data.getSortId();
            binding.refreshLayout.autoRefresh();
        });
        // closeMenu runs on any dismissal, by a pick or otherwise, so the mask and arrow always
        // return to their closed state.
        sortPopupWindow.setOnDismissListener(this::closeMenu);
    }

    private void getBundle() {
        keyword = getStringExtras(KEYWORD, "");
        // A missing extra gives openType 1 here, not the field's initial 0.
        openType = getIntExtras(OPEN_TYPE, 1);
        activityId = getStringExtras(OPEN_ACTIVITY_ID, "");
        pressId = getStringExtras(PRESS_ID, "");
        pressName = getStringExtras(PRESS_NAME, "");
        // Any non-empty activity id switches the "from" parameter to 1.
        if (!activityId.isEmpty()) {
            param = 1;
        }
        // 未指定出版社时才显示出版社筛选
        if (pressId.isEmpty() || "0".equals(pressId)) {
            binding.tvPress.setVisibility(View.VISIBLE);
        } else {
            binding.tvPress.setVisibility(View.GONE);
        }

        // The TextWatcher is not attached yet, so the clear icon's visibility must be set here by
        // hand to match the prefilled keyword.
        binding.edSearch.setText(keyword);
        binding.ivClearText.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private FlashSearchAdapter flashSearchAdapter;

    private void initListener() {
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box has at least one character.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action triggers a new query. History is saved with openType as it
            // was before this search, and then openType becomes 1, which later result taps pass
            // on. Returning false leaves the editor's default action handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.edSearch.getText().toString().trim();
                //保存搜索历史
                UserSearchHistoryUtils.INSTANCE.saveSearchHistory(keyword, openType);
                openType = 1;
                binding.refreshLayout.autoRefresh();
                CommonUtil.hideSoftKeyboard(this);
            }
            return false;
        });
    }

    private FlashTypeAdapter flashTypeAdapter;
    private FlashTypeItemAdapter flashTypeItemAdapter;

    /**
     * Tabs sit in a flow layout above a vertical list of option groups. flashTypeItemAdapter is
     * assigned only after the tab click listener is set, but the listener reads it only when a tab
     * is tapped.
     */
    private void initRightDrag() {
        FlowLayoutManager manager = new FlowLayoutManager();
        binding.rightLayout.flashTypeRecycler.setLayoutManager(manager);
        flashTypeAdapter = new FlashTypeAdapter();
        binding.rightLayout.flashTypeRecycler.setAdapter(flashTypeAdapter);
        flashTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            flashTypeAdapter.setSelectPosition(position);
            FlashConditionBean.ListBeanXX data = flashTypeAdapter.getItem(position);
            flashType = data.getId() + "";
            List<FlashConditionBean.ListBeanXX.ListBeanX> list = data.get_list();
            // For any tab whose id is not 1, every option in its groups is unticked, so that tab
            // opens clean. Tab 1 keeps its earlier ticks. Example: tapping tab id 3 sets flashType
            // "3" and clears its options.
            if (data.getId() != 1) {
                for (FlashConditionBean.ListBeanXX.ListBeanX bean : list) {
                    for (FlashConditionBean.ListBeanXX.ListBeanX.ListBean listBean : bean.get_list()) {
                        listBean.setSelect(false);
                    }
                }
            }
            flashTypeItemAdapter.setNewInstance(list);
        });

        binding.rightLayout.flashTypeItemRecycler.setLayoutManager(new LinearLayoutManager(context));
        flashTypeItemAdapter = new FlashTypeItemAdapter();
        binding.rightLayout.flashTypeItemRecycler.setAdapter(flashTypeItemAdapter);
    }

    /**
     * Last confirmed selection, mapping each field name to comma-joined option ids, for example
     * "book_type" to "4,7". Confirm replaces it, and opening the drawer reads it.
     */
    private HashMap<String, String> oldMap = new HashMap<>();

    /**
     * Single click handler that dispatches on the clicked view's id.
     */
    public void flashSearchClick(View v) {
        if (v.getId() == R.id.tvScreen) {
            // Opening the drawer first unticks everything and then re-ticks from oldMap, so ticks
            // changed without pressing Confirm are thrown away.
            List<FlashConditionBean.ListBeanXX.ListBeanX> data = flashTypeItemAdapter.getData();

            for (FlashConditionBean.ListBeanXX.ListBeanX bean : data) {
                for (FlashConditionBean.ListBeanXX.ListBeanX.ListBean subBean : bean.get_list()) {
                    subBean.setSelect(false);
                }
            }
            flashTypeItemAdapter.notifyDataSetChanged();

            // 恢复上次确认的筛选选中状态
            for (Map.Entry<String, String> entry : oldMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                String[] values = value.split(",");

                // Each stored id is compared as a string with the option ids of the group whose
                // field equals the key. Example: "book_level" to "2,5" re-ticks options 2 and 5 in
                // that group only.
                for (String s : values) {
                    for (FlashConditionBean.ListBeanXX.ListBeanX bean : data) {
                        if (key.equals(bean.getField())) {
                            for (FlashConditionBean.ListBeanXX.ListBeanX.ListBean listBean : bean.get_list()) {
                                if (s.equals(String.valueOf(listBean.getId()))) {
                                    listBean.setSelect(true);
                                }
                            }
                        }
                    }
                }
                String k = entry.getKey();
                String v1 = entry.getValue();
                System.out.println(k + ":" + v1);
            }
            flashTypeItemAdapter.notifyDataSetChanged();

            // Mode 2 is the value onKeyDown checks to decide that back should close the drawer.
            binding.dragLayout.open(2);
        } else if (v.getId() == R.id.drag_title_left_img) { // 关闭右侧菜单
            binding.dragLayout.close();
        } else if (v.getId() == R.id.btnConfirm) {
            // Builds field-to-ids pairs from the ticked options. A group with nothing ticked is
            // left out of the map.
            List<FlashConditionBean.ListBeanXX.ListBeanX> data = flashTypeItemAdapter.getData();
            HashMap<String, String> map = new HashMap<>(10);
            for (FlashConditionBean.ListBeanXX.ListBeanX bean : data) {
                StringBuilder sb = new StringBuilder();
                for (FlashConditionBean.ListBeanXX.ListBeanX.ListBean subBean : bean.get_list()) {
                    if (subBean.isSelect()) {
                        sb.append(subBean.getId());
                        sb.append(",");
                    }
                }
                if (sb.toString().length() > 0) {
                    String field = bean.getField();
                    // Drops the trailing comma. Example: ticked ids 4 and 7 build "4,7," and
                    // become "4,7".
                    String value = sb.substring(0, sb.toString().length() - 1);
                    map.put(field, value);
                }
            }
            oldMap = map;
            // The filter button is highlighted when any option is ticked or a tab is selected
            // (position above -1). Even then, a book field with no entry in the map becomes "".
            // Otherwise all three are cleared and the button turns grey.
            if (map.size() > 0 || flashTypeAdapter.getSelectPosition() > -1) {

                bookAttr = map.containsKey(KEY_BOOK_ATTR) ? map.get(KEY_BOOK_ATTR) : "";
                bookLevel = map.containsKey(KEY_BOOK_LEVEL) ? map.get(KEY_BOOK_LEVEL) : "";
                bookType = map.containsKey(KEY_BOOK_TYPE) ? map.get(KEY_BOOK_TYPE) : "";

                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen_select), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
            } else {
                bookAttr = "";
                bookLevel = "";
                bookType = "";
                binding.tvScreen.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_screen), null, null, null);
                binding.tvScreen.setTextColor(ContextCompat.getColor(context, R.color.black_99));
            }
            // Reloads from page 1 with the new fields, then closes the drawer.
            binding.refreshLayout.autoRefresh();
            binding.dragLayout.close();
        } else if (v.getId() == R.id.btnReset) {
            // Reset only unticks the options, deselects the tab and restores flashType "1".
            // oldMap, the book fields and the results change only when Confirm is pressed.
            List<FlashConditionBean.ListBeanXX.ListBeanX> data = flashTypeItemAdapter.getData();
            for (FlashConditionBean.ListBeanXX.ListBeanX bean : data) {
                for (FlashConditionBean.ListBeanXX.ListBeanX.ListBean subBean : bean.get_list()) {
                    subBean.setSelect(false);
                }
            }
            flashTypeItemAdapter.notifyDataSetChanged();
            flashTypeAdapter.setSelectPosition(-1);
            flashType = "1";
        } else if (v.getId() == R.id.tvCancel) {
            finish();
        } else if (v.getId() == R.id.tvPress) { //筛选出版社
            // Sends param, the activity id and the current publisher so the picker opens with the
            // present context.
            SpecialPressSelectActivity.start(context, param, activityId, pressId, pressName);
        } else if (v.getId() == R.id.ivClearText) {
            // Empties the box but leaves keyword as it was; results change only on the next search
            // action.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tvSort) {
            // The mask and arrow are set before the popup is anchored below binding.a1; dismissal
            // undoes them through closeMenu.
            showMenu();
            sortPopupWindow.showAsDropDown(binding.a1);
        }
    }

    /**
     * 筛选出版社
     *
     * @param bean bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPressFinish(PressListItem bean) {
        // Highlights the publisher button, stores the chosen id and name as strings, and reloads
        // from page 1. The handler runs on the main thread because of the MAIN thread mode.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press_select), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme));
        pressId = bean.getPress_id() + "";
        pressName = bean.getPress_name() + "";
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 取消筛选出版社
     *
     * @param bean bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelPress(CancelPress bean) {
        // Greys the button and clears the publisher, so the reload sends an empty press_id.
        binding.tvPress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_press), null, null, null);
        binding.tvPress.setTextColor(ContextCompat.getColor(context, R.color.black_99));
        pressId = "";
        pressName = "";
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is skipped, so this method alone decides: close the drawer when it is in
        // mode 2, otherwise finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.dragLayout.getMode() == 2) {
                closeRightDragMenu();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closeRightDragMenu() {
        binding.dragLayout.close(2);
    }

    private void showMenu() {
        binding.maskView.setVisibility(View.VISIBLE);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_show_menu), null);
    }

    private void closeMenu() {
        binding.maskView.setVisibility(View.GONE);
        binding.tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.mipmap.ic_close_menu), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in mOnCreate, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Every filter is read from its field at call time, so a caller must set fields before
        // triggering a refresh. All values are sent as strings.
        Map<String, String> map = new HashMap<>(12);
        map.put("user_id", "" + userId);
        map.put("role_type", "" + roleType);
        map.put("current", "" + page);
        map.put("keyword", keyword);
        map.put("from", "" + param);   // 有活动时为 1，否则为 2
        map.put("press_id", pressId);
        map.put("activity", activityId);
        map.put("sort_type", sortId);
        map.put("book_attr", bookAttr);
        map.put("book_type", bookType);
        map.put("book_level", bookLevel);
        map.put("flash_type", flashType);
        RetrofitClient.getInStance().getService().geSearchFlashList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QuickBookHomeFlashBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<QuickBookHomeFlashBean> bean) {
                        if (bean.getError() == 200) {
                            QuickBookHomeFlashBean data = bean.getData();
                            List<QuickBookHomeFlashBean.DataBean> list = data.getData();
                            // Page 1 replaces the list and later pages are appended. The empty
                            // view is applied after the data.
                            if (page == 1) {
                                flashSearchAdapter.setNewInstance(list);
                            } else {
                                flashSearchAdapter.addData(list);
                            }
                            flashSearchAdapter.setEmptyView(R.layout.view_empty_view);
                            // No more data is signalled when the current page equals the last
                            // page, or when the last page is 0. Example: current 3 and last 3
                            // locks the footer. The branch finishes whichever control started the
                            // request.
                            if (isLoadMore) {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                }
                            } else {
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                }
                            }
                        } else {
                            // A non-200 code shows the server's message and adds nothing to the
                            // list. The header or footer is finished later by onComplete.
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps page back before finishing the footer as
                        // failed. A failed refresh keeps page 1.
                        if (isLoadMore) {
                            page--;
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Finishes the same header or footer once the response stream completes.
                        if (isLoadMore) {
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

}
