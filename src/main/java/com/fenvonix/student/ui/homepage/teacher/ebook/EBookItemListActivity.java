/*
 * Shows a paged list of e-books for one category that the launching screen passes in, with
 * pull-to-refresh and load-more. The start method nests the category ID and name in a bundle;
 * mOnCreate reads them back, builds the top bar, refresh layout and list, then triggers an
 * automatic refresh. refresh requests page 1 and replaces the list, while loadMore requests the
 * page held in the shared page field and appends to it. Both advance page on success and compare
 * it with total_page to decide whether the footer shows no more data. Tapping an item opens its
 * file URL in WebPageActivity.
 */
package com.fenvonix.student.ui.homepage.teacher.ebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.homepage.EBookListAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.enums.SearchTypeEnum;
import com.fenvonix.student.bean.homepage.EBookListBean;
import com.fenvonix.student.config.KtSettings;
import com.fenvonix.student.databinding.ActivityEbookItemListBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.homepage.SearchV2Activity;
import com.fenvonix.student.util.FileUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * @description: 点击分类书籍进入书籍列表
 *
 */
public class EBookItemListActivity extends BaseBindingActivity<ActivityEbookItemListBinding> {
    /**
     * Next page number loadMore will request; refresh resets it to 2. Example with total_page 3:
     * refresh sets 2, loadMore fetches 2 and sets 3, then fetches 3 and sets 4, which exceeds 3
     * and marks no more data.
     */
    private int page = 1;
    private EBookListAdapter eBookListAdapter;

    private static final String ITEM_ID = "itemId";
    private static final String ITEM_NAME = "itemName";
    /**
     * The ID and name travel inside a nested bundle stored under this key, so readers must use
     * getBundleExtra with it rather than reading top-level extras.
     */
    private static final String ITEM_BUNDLE = "itemBundle";

    // 从intent 拿到的分类ID
    private int itemId;
    // 从intent 拿到的分类名称
    private String itemName;

    /**
     * 打开该页面
     *
     * @param context    上下文对象
     * @param itemId     分类id
     * @param categoryId 二级分类名称
     */
    public static void start(Context context, int itemId, String categoryId) {
        Intent intent = new Intent(context, EBookItemListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ITEM_ID, itemId);
        bundle.putString(ITEM_NAME, categoryId);
        intent.putExtra(ITEM_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Must run first, because the top bar title and every request use itemId and itemName.
        getBundleData();
        // 初始化各种组件
        initTopBar();
        initRefreshLayout();
        initEbookListRecycle();

        // Must follow initRefreshLayout; it puts the layout into the refreshing state and fires
        // the refresh listener, so the first page loads through refresh() and its state checks
        // pass.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * 拿到前一个页面传过来的值
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getBundleExtra(ITEM_BUNDLE);
        if (bundle != null) {
            itemId = bundle.getInt(ITEM_ID, -1);
            itemName = bundle.getString(ITEM_NAME, "");
        }
        // -1 is the default that marks a missing ID. With no bundle at all, itemId stays 0 and
        // itemName null, and TextUtils.isEmpty(null) is true, so the activity still throws. A real
        // category ID of -1 would also be rejected.
        if (TextUtils.isEmpty(itemName) || itemId == -1) {
            throw new RuntimeException("打开页面缺少必要的参数");
        }
    }

    /**
     * 初始化TopBar
     */
    private void initTopBar() {
        binding.topBar.setTitle(itemName);
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The search screen gets the e-book search type and this category's ID as a string.
        binding.topBar
                .addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener(
                        v ->
                                SearchV2Activity.startSearchResultActivity(
                                        context, SearchTypeEnum.E_BOOK.getTypeId(), String.valueOf(itemId)));
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * 初始化电子书列表
     */
    private void initEbookListRecycle() {
        // 创建适配器
        eBookListAdapter = new EBookListAdapter();
        eBookListAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    // Items in this adapter are cast to DataEntity; an entry with a null URL makes
                    // the tap do nothing.
                    EBookListBean.DataEntity entity =
                            (EBookListBean.DataEntity) eBookListAdapter.getItem(position);
                    String ebook_url = entity.getEbook_url();
                    if (ebook_url != null) {
                        String extensionName = FileUtils.getExtensionName(ebook_url);
                        // Only an extension exactly equal to ".pdf" takes the reader path, where
                        // the file URL is wrapped by KtSettings and the last argument is true; any
                        // other file opens its raw URL with false.
                        if (".pdf".equals(extensionName)) {
                            // 自家的PDF阅读器
                            WebPageActivity.startActivity(
                                    context,
                                    entity.getBook_name(),
                                    KtSettings.INSTANCE.getCxgPDFReaderUrl(entity.getEbook_url()),
                                    true);
                        } else {
                            // 其他类型文件
                            WebPageActivity.startActivity(
                                    context, entity.getBook_name(), entity.getEbook_url(), false);
                        }
                    }
                });

        // Uses a single vertical column layout.
        binding.eBookListRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.eBookListRecycle.setAdapter(eBookListAdapter);
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Held in a local so the callback can capture it; page 1 is always requested here whatever
        // page currently holds.
        int firstPage = 1;
        RetrofitManager.getInstance()
                .getApi()
                .getEbookList(userId, roleType, itemId, firstPage)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(
                        new Observer<BaseObjectBean<EBookListBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseObjectBean<EBookListBean> objectBean) {
                                // An error field of 200 means success. Any other code only ends
                                // the refresh as failed and leaves the shown list untouched.
                                if (objectBean.getError() == 200) {

                                    if (objectBean.getData() != null) {
                                        page = firstPage + 1;
                                        // The finish calls are made only while the layout is still
                                        // in the refreshing state. Example: total_page 1 makes
                                        // page 2, which exceeds 1, so the refresh ends with the
                                        // no-more-data footer.
                                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                            // Once page passes total_page, the footer is marked
                                            // as having no more data.
                                            if (page <= objectBean.getData().getTotal_page()) {
                                                binding.refreshLayout.finishRefresh(true);
                                            } else {
                                                binding.refreshLayout.finishRefreshWithNoMoreData();
                                            }
                                        }
                                        // Replaces the whole list, dropping any pages appended
                                        // earlier.
                                        eBookListAdapter.setNewInstance(objectBean.getData().getData());
                                        // Rechecked after each successful load, so a first page
                                        // with no entries shows the empty-state view.
                                        hasData();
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
                                // On a network or parse failure, the user sees a toast, the
                                // message is logged, and the current list and page are kept.
                                toast("获取分类教材失败,请稍后重试");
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
     * 加载更多
     */
    private void loadMore() {
        RetrofitManager.getInstance()
                .getApi()
                .getEbookList(userId, roleType, itemId, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(
                        new Observer<BaseObjectBean<EBookListBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseObjectBean<EBookListBean> objectBean) {
                                if (objectBean.getError() == 200) {
                                    if (objectBean.getData() != null) {
                                        // Increments from the current value rather than from the
                                        // page that was requested.
                                        page += 1;
                                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                            // Same end-of-data rule as refresh: once page goes
                                            // past total_page, the footer stops offering more.
                                            if (page <= objectBean.getData().getTotal_page()) {
                                                binding.refreshLayout.finishLoadMore(true);
                                            } else {
                                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                            }
                                        }
                                        // Appends the new page after the existing entries.
                                        eBookListAdapter.addData(objectBean.getData().getData());
                                        hasData();
                                    } else {
                                        if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                            binding.refreshLayout.finishLoadMore(false);
                                        }
                                    }
                                } else {
                                    // On a non-200 code page is not advanced, so the next pull
                                    // retries the same page.
                                    if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                        binding.refreshLayout.finishLoadMore(false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast("获取分类教材失败,请稍后重试");
                                Log.e(TAG, "onError: " + e.getMessage());
                                // Only a load that is still running is finished as failed; page
                                // stays unchanged.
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
     * 如果没有数据显示无数据的提示ui
     */
    private void hasData() {
        // Checks the adapter's full data list, so an empty appended page leaves the placeholder
        // hidden as long as earlier items exist.
        if (eBookListAdapter.getData().size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected String activityName() {
        return "电子教材分类页面";
    }
}
