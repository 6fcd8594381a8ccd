/*
 * Shows a paged list of e-books in one category, given by an ID and a name passed in a nested
 * bundle. mOnCreate checks the arguments and builds the top bar, refresh layout and list, then
 * triggers an automatic refresh that fetches the first page. Pull-up loads fetch later pages and
 * append them. The field page holds the next page number and is shared by refresh and loadMore.
 * Tapping a book sends a click statistic, then downloads and opens a PDF in the app with a
 * progress dialog, or opens any other link in a web page.
 */
package com.fenvonix.student.activity.homepage.teacher.ebook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.activity.file.OpenFileActivity;
import com.fenvonix.student.activity.homepage.SearchV2Activity;
import com.fenvonix.student.adapter.homepage.EBookListAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.StatisticsBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.enums.SearchTypeEnum;
import com.fenvonix.student.bean.homepage.EBookListBean;
import com.fenvonix.student.databinding.ActivityEbookItemListBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.AppUtils;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.FileUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class EBookItemListActivity extends BaseBindingActivity<ActivityEbookItemListBinding> {
    /**
     * The arguments are nested in a bundle under ITEM_BUNDLE rather than stored as top-level
     * extras, so getBundleData reads them through getBundleExtra.
     */
    private static final String ITEM_BUNDLE = "itemBundle";
    private static final String ITEM_ID = "itemId";
    private static final String ITEM_NAME = "itemName";
    private int itemId;
    private String itemName;
    private EBookListAdapter eBookListAdapter;
    /**
     * Next page to request from the server; it starts at 1 and is advanced only after a page
     * arrives with data.
     */
    private int page = 1;

    public static void start(Context context, int itemId, String itemName) {
        Intent intent = new Intent(context, EBookItemListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ITEM_ID, itemId);
        bundle.putString(ITEM_NAME, itemName);
        intent.putExtra(ITEM_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        getBundleData();
        initTopBar();
        initRefreshLayout();
        initEbookListRecycle();
        // autoRefresh fires the refresh listener set in initRefreshLayout, so the first page loads
        // through refresh(); the listeners and adapter must be in place before this call.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected String activityName() {
        return "电子教材分类页面";
    }

    private void getBundleData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(ITEM_BUNDLE);
        // If the bundle is missing, itemId stays 0 and itemName stays null;
        // TextUtils.isEmpty(null) is true, so the check below still throws. A bundle without
        // ITEM_ID gives -1, which also throws.
        if (bundle != null) {
            itemId = bundle.getInt(ITEM_ID, -1);
            itemName = bundle.getString(ITEM_NAME, "");
        }
        // Missing arguments stop creation with an exception instead of showing an empty page.
        if (TextUtils.isEmpty(itemName) || itemId == -1) {
            throw new RuntimeException("打开页面缺少必要的参数");
        }
    }

    private void initTopBar() {
        binding.topBar.setTitle(itemName);
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        // The search button limits the search to e-books of this category by passing the item ID
        // as a string.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener(view -> SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.E_BOOK.getTypeId(), String.valueOf(itemId)));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    private void initEbookListRecycle() {
        eBookListAdapter = new EBookListAdapter(new ArrayList<>());
        eBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            final EBookListBean.DataEntity item = eBookListAdapter.getItem(position);
            addItemClickCollect(item.getISBN()); //上报点击统计
            String url = item.getEbook_url();
            // The click statistic is already sent even for items without a URL; such items then do
            // nothing else.
            if (url == null) {
                return;
            }
            String extensionName = FileUtils.getExtensionName(url);
            // The comparison includes the leading dot, and any other result falls through to the
            // web page branch.
            if (".pdf".equals(extensionName)) {
                //打开pdf文件
                final ProgressDialog progressDialog = new ProgressDialog(this);
                // Touching outside does not close the dialog; it is dismissed only in the success
                // and failure callbacks.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage("加载中....");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setProgress(0);
                progressDialog.show();
                // Progress values are passed straight to the horizontal bar, whose default maximum
                // is 100, and on success the downloaded path and file name go to OpenFileActivity.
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
                        // A failed download only closes the dialog; no message is shown.
                        progressDialog.dismiss();
                    }
                });
            } else {
                WebPageActivity.startActivity(context, item.getBook_name(), item.getEbook_url(), false);
            }
        });
        binding.eBookListRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.eBookListRecycle.setAdapter(eBookListAdapter);
    }

    private void addItemClickCollect(String code) {
        // Builds a single click event named ebookViewDetailWithClick that carries the book's ISBN;
        // the other constructor arguments are the fixed values written here plus the current user,
        // role and device ID.
        final StatisticsBean bean = new StatisticsBean(
                0L,
                0L,
                "2",
                AppUtils.getDeviceId(),
                "click",
                "ebookViewDetailWithClick",
                userId,
                roleType,
                "",
                new StatisticsBean.RequestParamsBean(code)
        );
        ArrayList<StatisticsBean> beans = new ArrayList<>();
        beans.add(bean);
        // The statistics payload is a JSON array even for one event; clearing the list afterwards
        // does not change the string that has already been serialized.
        String json = new Gson().toJson(beans);
        beans.clear();
        sendCollectionData(json);
    }

    private void refresh() {
        // page always holds the next page to request. A refresh asks for the first page and moves
        // page on only when it arrives, so a failed refresh leaves it as it was.
        int firstPage = 1;
        // Always requests page 1 whatever the current value of page, so a refresh replaces the
        // list rather than appending to it.
        RetrofitManager.getInstance().getApi().getEbookList(userId, roleType, itemId, firstPage)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> eBookListBeanBaseObjectBean) {
                        // A response counts as successful only when its error field equals 200;
                        // any other code finishes the refresh as failed without touching the list
                        // or page.
                        if (eBookListBeanBaseObjectBean.getError() == 200) {
                            if (eBookListBeanBaseObjectBean.getData() != null) {
                                // Load more stays enabled only while the incremented page does not
                                // exceed total_page. For example, with total_page 3, page 1 leaves
                                // page at 2 and loading stays on. Page 3 leaves it at 4, which sets
                                // no-more-data.
                                page = firstPage + 1;
                                // The refresh is finished only while the layout is still in the
                                // Refreshing state, but the list is replaced either way.
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    if (page <= eBookListBeanBaseObjectBean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishRefresh(true);
                                    } else {
                                        binding.refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                // setNewInstance replaces the whole list with page 1's items, then
                                // hasData toggles the empty view.
                                eBookListAdapter.setNewInstance(eBookListBeanBaseObjectBean.getData().getData());
                                hasData();
                            } else {
                                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                    //有数据是成功 没数据看作是失败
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
                        // Network or parsing errors show a toast and leave both the list and page
                        // unchanged.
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

    private void loadMore() {
        // Requests the page held in page; after a successful refresh page is 2, so the first
        // pull-up asks for page 2.
        RetrofitManager.getInstance().getApi().getEbookList(userId, roleType, itemId, page)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookListBean> eBookListBeanBaseObjectBean) {
                        if (eBookListBeanBaseObjectBean.getError() == 200) {
                            if (eBookListBeanBaseObjectBean.getData() != null) {
                                // Incremented before the check, so when compared with total_page,
                                // page already names the page after the one just loaded.
                                page++;
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    if (page <= eBookListBeanBaseObjectBean.getData().getTotal_page()) {
                                        binding.refreshLayout.finishLoadMore(true);
                                    } else {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // addData appends this page's items to the existing ones instead
                                // of replacing them.
                                eBookListAdapter.addData(eBookListBeanBaseObjectBean.getData().getData());
                                hasData();
                            } else {
                                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                    //有数据是成功 没数据看作是失败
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
                        // A failure leaves page unchanged, so the next pull-up retries the same
                        // page.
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

    private void hasData() {
        // The empty view depends on the adapter's total item count, not on the last page, so an
        // empty later page keeps the existing list visible.
        if (eBookListAdapter.getData().size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }
}
