/*
 * Shows a teacher a paged list of textbooks for one course, filtered by five category tabs, and
 * lets the teacher pick a book for that course. A tab click, pull-to-refresh or the first auto
 * refresh calls refresh, which resets the shared page counter to 1 and replaces the list.
 * Load-more requests the page that counter now holds and appends the reply. Each successful reply
 * advances the counter. Picking a book runs selectBook, whose reply comes back through the
 * INetResult callbacks under request code 66; server codes 405, 407 and 408 ask for confirmation,
 * then set one ensure flag and resend the same request. Scroll positions and item taps are also
 * reported to the service as exposure and browse events.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.utils.DeviceUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.SelectTextbookClassifyAdapter;
import com.fenvonix.student.adapter.bookselect.SelectTextbookResAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.BookDetailData;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.ClassifyBookBean;
import com.fenvonix.student.bean.bookselect.SelectBookResultBean;
import com.fenvonix.student.bean.bookselect.TextbookClassifyData;
import com.fenvonix.student.databinding.ActivitySelectTextbookBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.ui.activity.quickbook.BookDetailActivity;
import com.fenvonix.student.util.ActivityTaskManager;
import com.fenvonix.student.widget.CenterLayoutManager;
import com.fenvonix.student.widget.CxCollectionOnScrollListener;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectBookSuccessDialog;
import com.fenvonix.student.widget.dialog.SelectBookTypeDialog;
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
import java.util.Set;

/**
 * Takes its view binding from the base class, and is itself the INetResult listener for the
 * book-selection request helper.
 */
public class SelectTextbookActivity extends BaseBindingActivity<ActivitySelectTextbookBinding>
        implements INetResult {
    /**
     * Intent key for the nested bundle that getBundle reads back.
     */
    private static final String PARAM_BUNDLE = "paramBundle";
    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    /**
     * Read from the launch bundle and sent with every list, search and selection request; it stays
     * null if the nested bundle is absent.
     */
    private String courseTeacherId;
    /**
     * Sent as the "status" parameter of the list request. It starts as the first tab's id "1" and
     * changes only when a different tab is clicked.
     */
    private String classifyId;
    private SelectTextbookClassifyAdapter classifyAdapter;
    private List<TextbookClassifyData> classifyStrings;
    private CenterLayoutManager centerLayoutManager;
    private SelectTextbookResAdapter resAdapter;
    private List<ClassifyBookBean.ListEntity> resStrings;
    /**
     * Number of the next page to request. refresh sets it to 1, and each successful reply with
     * data adds one, so loadMore asks for the page after the last one received.
     */
    private int page = 1;
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * The three ensure flags are sent with every selection request. Choosing a book resets them to
     * 0, -1 and 0, and the confirmation dialogs for 405, 407 and 408 each set one of them to 1.
     */
    private int ensureType = 0;
    private int ensureYear = -1;
    private int ensureBookNew = 0;
    //选书 请求参数
    private String bookId;
    private String bookIsbn;
    private String bookType;

    /**
     * Puts the course teacher id both in a nested bundle under PARAM_BUNDLE and as flat extras.
     * getBundle reads only the nested copy.
     */
    public static void startAct(Context context, String courseTeacherId) {
        Intent intent = new Intent(context, SelectTextbookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        intent.putExtra(PARAM_BUNDLE, bundle);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registered under a fixed key that onDestroy removes again.
        ActivityTaskManager.getInstance().putActivity("SelectTextbookActivity", this);

        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        getBundle();
        initView();
        initClassify();
        initRes();
        initRefreshLayout();
        binding.textbookRecycle.addOnScrollListener(cxCollectionOnScrollListener);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(PARAM_BUNDLE);
        if (bundle != null) {
            // A missing key yields an empty string rather than null.
            courseTeacherId = bundle.getString(COURSE_TEACHER_ID, "");
        }
    }

    private void initView() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The search screen is opened for the same course teacher id.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2).setOnClickListener(v -> {
            SelectedTextbookSearchActivity.startAct(context, courseTeacherId);
        });
        // Sizes the sort panel to half the screen height, e.g. a 2000 px tall screen gives a 1000
        // px panel.
        binding.sortLayout
                .setLayoutParams(
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) (DeviceUtils.getScreenSize(context).y * 0.5)));
    }

    private void initClassify() {
        // Tabs are listed in display order and carry their own status ids, so the ids do not
        // follow list order: "推荐" is last but sends "2".
        classifyStrings = new ArrayList<>();
        classifyStrings.add(new TextbookClassifyData("历年", "1"));
        classifyStrings.add(new TextbookClassifyData("优秀", "3"));
        classifyStrings.add(new TextbookClassifyData("新形态", "4"));
        classifyStrings.add(new TextbookClassifyData("新版", "5"));
        classifyStrings.add(new TextbookClassifyData("推荐", "2"));

        classifyAdapter = new SelectTextbookClassifyAdapter(classifyStrings);
        // The first tab is selected before any click, so the first request already filters by
        // status "1".
        classifyStrings.get(0).setSelect(true);
        classifyId = classifyStrings.get(0).getClassifyId();
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A click on the tab that is already selected does nothing, which avoids a reload of
            // the same data.
            if (!classifyStrings.get(position).isSelect()) {
                for (TextbookClassifyData data : classifyStrings) {
                    data.setSelect(false);
                }
                // Scrolls the horizontal tab strip so that the tapped tab is centred.
                centerLayoutManager
                        .smoothScrollToPosition(binding.classifyRecycler, new RecyclerView.State(), position);
                classifyStrings.get(position).setSelect(true);
                classifyId = classifyStrings.get(position).getClassifyId();
                classifyAdapter.notifyDataSetChanged();
                page = 1;
                refresh();
                // refresh is called first; its reply and error paths hide the progress again
                // through showProgress(false).
                showProgress(true);
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // This centring manager is the one the tab strip uses, and smoothScrollToPosition above
        // relies on it.
        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.classifyRecycler.setLayoutManager(centerLayoutManager);
        binding.classifyRecycler.setAdapter(classifyAdapter);
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // 自动刷新
        binding.refreshLayout.autoRefresh();
    }

    private void initRes() {
        resStrings = new ArrayList<>();
        resAdapter = new SelectTextbookResAdapter(resStrings);
        resAdapter.addChildClickViewIds(R.id.tvSelect);
        // Only taps on the select button are handled. The entity is captured at tap time, and the
        // type dialog then supplies bookType.
        resAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvSelect) {
                ClassifyBookBean.ListEntity entity = resStrings.get(position);

                SelectBookTypeDialog dialog = new SelectBookTypeDialog(this);
                dialog.show();
                dialog.setOnClickInterface(rdoRequired -> {
                    dialog.dismiss();
                    bookType = rdoRequired;

                    bookId = String.valueOf(entity.getBook_id());
                    bookIsbn = entity.getISBN();
                    // The flags go back to their defaults so that a confirmation given for an
                    // earlier book is not sent again with this one.
                    ensureType = 0;
                    ensureYear = -1;
                    ensureBookNew = 0;
                    selectBook();
                });
            }
        });
        // A tap on the row itself reports a browse event with an empty price, then opens the
        // detail screen with a 1-based position and this screen's name as its source.
        resAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassifyBookBean.ListEntity bean = resStrings.get(position);
            bookViewBrowse(bean.getBook_name(), bean.getISBN(), bean.getPress_name(), "");
            BookDetailActivity.startActivity(context, bean.getISBN(), "0", "1", activityName(), position + 1);
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.textbookRecycle.setLayoutManager(linearLayoutManager);
        binding.textbookRecycle.setAdapter(resAdapter);

        binding.textbookRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (resStrings.size() > 0) {
                    int position = linearLayoutManager.findLastVisibleItemPosition();

                    if (position > -1) {
                        integers.add(position);
                    }
                }
            }
        });
    }

    /**
     * Clears the recorded positions and the shown list before the request, so no rows or positions
     * from the old filter remain. page is set to 1 before getParamMap reads it.
     */
    private void refresh() {
        integers.clear();
        resStrings.clear();
        resAdapter.notifyDataSetChanged();
        page = 1;
        RetrofitManager.getInstance().getSelection().getClassifyBookList(getParamMap())
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ClassifyBookBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ClassifyBookBean> bean) {
                        try {
                            // 200 is the success value in the reply's error field; any other value
                            // is handled as a failed refresh.
                            if (bean.getError() == 200) {
                                showProgress(false);
                                if (bean.getData() != null) {
                                    page++;
                                    if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                        // Page was advanced just above, so this compares the next
                                        // page number with last_page. More loading stays enabled
                                        // only while that next number is at most last_page. For
                                        // example, with last_page 3, page 1 leaves page at 2 and
                                        // loading continues; page 3 leaves it at 4 and the footer
                                        // switches to no more data.
                                        if (page <= bean.getData().getLast_page()) {
                                            binding.refreshLayout.finishRefresh(true);
                                        } else {
                                            binding.refreshLayout.finishRefreshWithNoMoreData();
                                        }
                                    } else {
                                        binding.refreshLayout.setNoMoreData(page > bean.getData().getLast_page());
                                    }
                                    // Cleared again so that after this reply the list holds only
                                    // the items of this page.
                                    resStrings.clear();
                                    if (bean.getData().getList() != null) {
                                        resStrings.addAll(bean.getData().getList());
                                    }
                                    resAdapter.notifyDataSetChanged();
                                } else {
                                    if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                        binding.refreshLayout.finishRefresh(false);
                                    }
                                }
                            } else {
                                showProgress(false);
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    binding.refreshLayout.finishRefresh(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showProgress(false);
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        toast("获取数据失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Closes a refresh that onNext did not already finish, then switches
                        // between the list and the empty view.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(true);
                        }
                        hasData();
                    }
                });
    }

    /**
     * Does not reset page, so it asks for the page after the last one received: after a first-page
     * refresh page is 2, and this requests page 2. A failed reply leaves page unchanged, so the
     * next attempt asks for the same page. Unlike refresh, it shows no progress indicator and
     * appends instead of replacing.
     */
    private void loadMore() {
        RetrofitManager.getInstance().getSelection().getClassifyBookList(getParamMap())
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ClassifyBookBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ClassifyBookBean> bean) {
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                page++;
                                // The load-more footer is closed only while it is still in its
                                // loading state.
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    // Same rule as in refresh: page now holds the next page to
                                    // request, and more loading is offered only while it is at
                                    // most last_page.
                                    if (page <= bean.getData().getLast_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                if (bean.getData().getList() != null) {
                                    resStrings.addAll(bean.getData().getList());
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
                    public void onError(@NonNull Throwable e) {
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
                        hasData();
                    }
                });
    }

    /**
     * Builds a new map on each call, so it always carries the current page and tab. userId and
     * schoolId are fields that this class does not declare.
     */
    private Map<String, Object> getParamMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", "token");
        map.put("page", page);
        map.put("teacher_id", userId);
        map.put("school_id", schoolId);
        map.put("course_teacher_id", courseTeacherId);
        // Status is omitted only while classifyId is null; initClassify sets it before the first
        // request.
        if (classifyId != null) {
            map.put("status", classifyId);
        }
        return map;
    }

    private void hasData() {
        // 刷新时如果没有数据，显示没有数据控件
        if (resStrings.size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.textbookRecycle.setVisibility(View.GONE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.textbookRecycle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选书请求
     */
    private void selectBook() {
        // Request code 66 is the value onRequestSuccess switches on. The book id, type and the
        // three flags are the ones last set by the type dialog or a confirmation.
        requestBookSelectionApi
                .selectBook(66, userId, schoolId, "1", courseTeacherId, bookId, bookType,
                        ensureType, ensureYear, ensureBookNew, -1);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        switch (requestCode) {
            case 66:
                // 选书
                final SelectBookResultBean selectBookResultBean = requestBookSelectionApi.getSelectBookResultBean();
                if (selectBookResultBean.getError() == 200) {
                    // The course book id comes from this reply and is passed to the evaluation
                    // screen.
                    String courseBookId = selectBookResultBean.getCourse_book_id();
                    // When is_need_evaluate is 1, a dialog is shown: its left button only closes
                    // the dialog and its right button also closes this screen. Any other value
                    // opens BookEvaluateActivity directly.
                    if (selectBookResultBean.getIs_need_evaluate() == 1) {
                        //申请选书   选书成功  并且需要评价
                        final SelectBookSuccessDialog selectBookSuccessDialog = new SelectBookSuccessDialog(context);
                        selectBookSuccessDialog.show();
                        selectBookSuccessDialog.setOnClickInterface(new SelectBookSuccessDialog.OnClickInterface() {
                            @Override
                            public void clickLeft() {
                                selectBookSuccessDialog.dismiss();
                            }

                            @Override
                            public void clickRight() {
                                selectBookSuccessDialog.dismiss();
                                SelectTextbookActivity.this.finish();
                            }
                        });
                    } else {
                        BookEvaluateActivity
                                .startAct(context, bookId, bookIsbn, courseTeacherId, courseBookId, "1");
                    }

                } else if (selectBookResultBean.getError() == 405) {
                    final MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定")
                            .setTitleText(selectBookResultBean.getMessage())
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // After the user confirms, the flag is set to 1 and the same
                                    // selection is sent again. It is reset when another book is
                                    // chosen.
                                    ensureYear = 1;
                                    selectBook();
                                }
                            })
                            .show();
                } else if (selectBookResultBean.getError() == 407) {
                    final MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定")
                            .setTitleText(selectBookResultBean.getMessage())
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // As with ensureYear: the confirmation sets ensureType to 1,
                                    // it is resent in the retry and it stays 1 until another book
                                    // is chosen.
                                    ensureType = 1;
                                    selectBook();
                                }
                            })
                            .show();
                } else if (selectBookResultBean.getError() == 408) {
                    final MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定")
                            .setTitleText(selectBookResultBean.getMessage())
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // Same pattern for 408, using the ensureBookNew flag.
                                    ensureBookNew = 1;
                                    selectBook();
                                }
                            })
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError(int requestCode, String errorInfo, int stateCode, String json) {
        // Shows the error text passed to the callback as a toast.
        toast(errorInfo);
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in mOnCreate under the same key.
        ActivityTaskManager.getInstance().removeActivity("SelectTextbookActivity");
    }

    /**
     * Set in onResume to the current time in whole seconds.
     */
    private long startPageTime = 0;
    /**
     * Last-visible row positions collected by the scroll listener in initRes; refresh clears them.
     */
    private final ArrayList<Integer> integers = new ArrayList<>();
    /**
     * Entities gathered by bookViewExposure; this class never clears them.
     */
    private final ArrayList<ClassifyBookBean.ListEntity> dataEntities = new ArrayList<>();

    private final CxCollectionOnScrollListener cxCollectionOnScrollListener = new CxCollectionOnScrollListener();

    /**
     * Takes the highest recorded position and adds rows from there down to 0. For example, a
     * maximum of 4 adds rows 4, 3, 2, 1 and 0 in that order. If nothing is recorded but earlier
     * entities remain, those are sent again under a second log tag. Exceptions are printed and
     * dropped.
     */
    private void bookViewExposure() {
        try {

            if (integers.size() > 0 && resStrings.size() > 0) {
                int maxPosition = Collections.max(integers);
                for (int from = maxPosition; from >= 0; from--) {
                    dataEntities.add(resStrings.get(from));
                }
                arrayEntitiesBook(dataEntities, "bookDetail");
            } else if (dataEntities.size() > 0 && resStrings.size() > 0) {
                arrayEntitiesBook(dataEntities, "bookDetail1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops entries whose book name was already seen, keeping the first of each name. For example,
     * A, B, A becomes A and B. Because the entries then come out of a HashMap, input order is not
     * kept.
     */
    private void arrayEntitiesBook(List<ClassifyBookBean.ListEntity> dataEntities, String logTag) {
        List<ClassifyBookBean.ListEntity> newData = new ArrayList<>();
        Map<String, ClassifyBookBean.ListEntity> map = new HashMap<>();
        for (ClassifyBookBean.ListEntity entity : dataEntities) {
            String key = entity.getBook_name();
            if (map.containsKey(key)) {
                continue;
            }
            map.put(key, entity);
        }
        Set<Map.Entry<String, ClassifyBookBean.ListEntity>> entrySet = map.entrySet();
        for (Map.Entry<String, ClassifyBookBean.ListEntity> mapping : entrySet) {
            newData.add(mapping.getValue());
        }
        List<BookDetailData> detailDataList = new ArrayList<>();
        for (ClassifyBookBean.ListEntity bookEntity : newData) {
            // Each book becomes a detail record with press, name and ISBN, and empty strings for
            // the last two fields.
            BookDetailData bookDetailData =
                    new BookDetailData(bookEntity.getPress_name(), bookEntity.getBook_name(),
                            bookEntity.getISBN(), "", "");
            detailDataList.add(bookDetailData);
        }
        Gson gson = new Gson();
        String json = gson.toJson(detailDataList);
        Log.d(logTag, detailDataList.size() + json);
        // Posts the JSON list as an exposure event with the fixed arguments "8" and "1". The reply
        // and any error are ignored.
        RetrofitClient.getInStance().getService()
                .addPressBookViewExposure(schoolId, userId, roleType, "8", "1", json)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean noBodyBean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bookViewBrowse(String bookName, String bookISBN, String bookPress, String bookPrice) {
        // Posts a browse event with the fixed arguments "8" and "2" and an empty field between
        // ISBN and press. The reply and any error are ignored.
        RetrofitClient.getInStance().getService()
                .addPressBookViewBrowse(schoolId, userId, roleType, "8", "2", bookName,
                        bookISBN, "", bookPress, bookPrice)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean noBodyBean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dividing by 1000 turns the millisecond clock into whole seconds.
        startPageTime = System.currentTimeMillis() / 1000;
    }

    @Override
    protected String activityName() {
        return "教师选书推荐教材页面";
    }
}
