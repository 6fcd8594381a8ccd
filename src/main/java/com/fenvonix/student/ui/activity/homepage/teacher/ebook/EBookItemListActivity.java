/*
 * Shows a paged list of e-books for one category fetched from the server, and opens the book the
 * user taps. start nests the category id and name in a bundle. mOnCreate reads that bundle, builds
 * the top bar, refresh layout and list, and then starts an automatic refresh. refresh and loadMore
 * share the page field. refresh always requests page 1 and sets page to 2, while loadMore requests
 * the current page and then increments it. Each changes page only after a successful response that
 * has data, and compares page with the server's total page count to decide whether more data
 * remains.
 */
package com.fenvonix.student.ui.activity.homepage.teacher.ebook;

import android.app.ProgressDialog;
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
import com.fenvonix.student.databinding.ActivityEbookItemListBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.activity.WebPageActivity;
import com.fenvonix.student.ui.activity.file.OpenFileActivity;
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity;
import com.fenvonix.student.util.DownloadUtil;
import com.fenvonix.student.util.FileUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class EBookItemListActivity extends BaseBindingActivity<ActivityEbookItemListBinding> {

    private static final String ITEM_BUNDLE = "itemBundle";
    private static final String ITEM_ID = "itemId";
    private static final String ITEM_NAME = "itemName";

    /**
     * Category id taken from the launch bundle. getBundleData reads it with -1 as the default,
     * which marks it as missing.
     */
    private int itemId;
    private String itemName;
    /**
     * Next page that loadMore will request. It starts at 1, and each successful refresh sets it to
     * 2.
     */
    private int page = 1;
    private EBookListAdapter eBookListAdapter;

    public static void start(Context context, int itemId, String itemName) {
        Intent intent = new Intent(context, EBookItemListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ITEM_ID, itemId);
        bundle.putString(ITEM_NAME, itemName);
        // The extras are nested under ITEM_BUNDLE instead of sitting at the top level, and
        // getBundleData reads them from there.
        intent.putExtra(ITEM_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // This must run first, because the title and the search button use itemName and itemId.
        getBundleData();
        initTopBar();
        initRefreshLayout();
        initEbookListRecycle();
        // Shows the refresh header and fires the refresh listener, which loads the first page.
        binding.refreshLayout.autoRefresh();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getBundleExtra(ITEM_BUNDLE);
        if (bundle != null) {
            itemId = bundle.getInt(ITEM_ID, -1);
            itemName = bundle.getString(ITEM_NAME, "");
        }
        // If the bundle itself is absent, itemId stays 0 and itemName stays null, so the
        // empty-name test still throws. An id of 0 with a non-empty name passes this check.
        if (TextUtils.isEmpty(itemName) || itemId == -1) {
            throw new RuntimeException("打开页面缺少必要的参数");
        }
    }

    private void initTopBar() {
        binding.topBar.setTitle(itemName);
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
              .setOnClickListener(v -> {
                  // The search is limited to the e-book type and to this category, passed as its
                  // id in text form.
                  SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.E_BOOK.getTypeId(), String.valueOf(itemId));
              });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout2 -> loadMore());
    }

    private void initEbookListRecycle() {
        eBookListAdapter = new EBookListAdapter();
        eBookListAdapter.setOnItemClickListener((adapter, view, position) -> {
            EBookListBean.DataEntity item = eBookListAdapter.getItem(position);
            String ebook_url = item.getEbook_url();
            // If the book has a null URL, tapping it does nothing.
            if (ebook_url != null) {
                String extensionName = FileUtils.getExtensionName(ebook_url);
                // Only an extension string exactly equal to ".pdf" is downloaded and opened
                // locally; any other URL opens in a web page.
                if (".pdf".equals(extensionName)) {
                    final ProgressDialog pd = new ProgressDialog(EBookItemListActivity.this);
                    // Tapping outside cannot dismiss the dialog, so it stays open until the
                    // success or failure callback closes it.
                    pd.setCanceledOnTouchOutside(false);
                    pd.setMessage("加载中....");
                    pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    pd.setProgress(0);
                    pd.show();
                    DownloadUtil.get()
                          .download(item.getEbook_url(), "TbsReaderTemp", new DownloadUtil.OnDownloadListener() {
                              @Override
                              public void onDownloadSuccess(String savePath, String saveName) {
                                  pd.dismiss();
                                  OpenFileActivity.startOpenFile(context, item.getBook_name(),
                                        savePath, saveName);
                              }

                              @Override
                              public void onDownloading(int progress) {
                                  // The progress value goes straight into the horizontal bar,
                                  // whose default maximum is 100.
                                  pd.setProgress(progress);
                              }

                              @Override
                              public void onDownloadFailed() {
                                  // On failure the dialog closes and no message is shown.
                                  pd.dismiss();
                              }
                          });
                } else {
                    WebPageActivity.startActivity(context, item.getBook_name(), item.getEbook_url(), false);
                }
            }
        });
        binding.eBookListRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.eBookListRecycle.setAdapter(eBookListAdapter);
    }

    private void refresh() {
        // The request asks for page 1; page moves on only when it arrives, so a failed refresh
        // leaves it as it was.
        int firstPage = 1;
        RetrofitManager.getInstance()
              .getApi()
              .getEbookList(userId, roleType, itemId, firstPage)
              .compose(RxScheduler.Obs_io_main())
              .to(bindAutoDispose())
              .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {

                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseObjectBean<EBookListBean> eBookListBeanBaseObjectBean) {

                      // Only error code 200 counts as success. Any other code, or null data, ends
                      // the refresh as failed and leaves both the list and page unchanged.
                      if (eBookListBeanBaseObjectBean.getError() == 200) {
                          if (eBookListBeanBaseObjectBean.getData() != null) {
                              // Example with total_page 3: refresh loads page 1 and page becomes
                              // 2, which is not above 3, so more data remains. Load-more fetches
                              // pages 2 and 3; after page 3 page becomes 4, which is above 3, so
                              // the footer shows no more data.
                              page = firstPage + 1;
                              // The indicator is finished only while the layout is still
                              // refreshing, but the list is updated either way.
                              if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                  if (page <= eBookListBeanBaseObjectBean.getData().getTotal_page()) {
                                      binding.refreshLayout.finishRefresh(true);
                                  } else {
                                      binding.refreshLayout.finishRefreshWithNoMoreData();
                                  }
                              }
                              // setNewInstance replaces the adapter contents, so a refresh drops
                              // any pages that were loaded before it.
                              eBookListAdapter.setNewInstance(eBookListBeanBaseObjectBean.getData().getData());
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
                      toast("获取分类教材失败,请稍后重试");
                      Log.e(TAG, "onError: " + e.getMessage());
                      // A network error shows a toast and logs the message. The list and page stay
                      // as they were.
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
     * Requests the page left by the last successful load. A failed load keeps page, so the next
     * attempt asks for the same page again.
     */
    private void loadMore() {
        RetrofitManager.getInstance()
              .getApi()
              .getEbookList(userId, roleType, itemId, page)
              .compose(RxScheduler.Obs_io_main())
              .to(bindAutoDispose())
              .subscribe(new Observer<BaseObjectBean<EBookListBean>>() {

                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onNext(BaseObjectBean<EBookListBean> eBookListBeanBaseObjectBean) {
                      if (eBookListBeanBaseObjectBean.getError() == 200) {
                          if (eBookListBeanBaseObjectBean.getData() != null) {
                              // For example, after a refresh page is 2, and a successful load of
                              // page 2 makes it 3.
                              page += 1;
                              if (binding.refreshLayout.getState() == RefreshState.Loading) {
                                  if (page <= eBookListBeanBaseObjectBean.getData().getTotal_page()) {
                                      binding.refreshLayout.finishLoadMore(true);
                                  } else {
                                      binding.refreshLayout.finishLoadMoreWithNoMoreData();
                                  }
                              }
                              // addData appends the new items after the ones already shown.
                              eBookListAdapter.addData(eBookListBeanBaseObjectBean.getData().getData());
                              hasData();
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
                      toast("获取分类教材失败,请稍后重试");
                      Log.e(TAG, "onError: " + e.getMessage());
                      // As with refresh, only the loading indicator is finished on error, and page
                      // is not advanced.
                      if (binding.refreshLayout.getState() == RefreshState.Loading) {
                          binding.refreshLayout.finishLoadMore(false);
                      }
                  }

                  @Override
                  public void onComplete() {

                  }
              });
    }


    @Override
    protected String activityName() {
        return "电子教材分类页面";
    }

    private void hasData() {
        // The empty view appears whenever the adapter holds zero items, for example when the
        // server returns an empty first page.
        if (eBookListAdapter.getData().size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }
}
