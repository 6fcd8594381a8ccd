/*
 * Shows the signed-in user's sample-book applications as a paged list, filtered by a row of status
 * tabs, and lets the user cancel a pending application. The fields page, status and isLoadMore are
 * shared state. A tab click, a pull-to-refresh, a load-more swipe and a finished revoke each set
 * that state and then call loadData. loadData sends the state to the list request and uses it to
 * update the list and the refresh control. Two adapters are involved: the tab adapter supplies the
 * status value, and the content adapter holds the rows.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.MyStyleBookAdapter;
import com.fenvonix.student.adapter.quickbook.StyleBookTabAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.quickbook.MyStyleBookBean;
import com.fenvonix.student.bean.quickbook.StyleBookTabBean;
import com.fenvonix.student.databinding.ActivityMyStyleBookBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyStyleBookActivity extends BaseBindingActivity<ActivityMyStyleBookBinding> {

    /**
     * Holds the four status tabs built in initTopTab; it supplies the status value for a clicked
     * position.
     */
    private StyleBookTabAdapter styleBookTabAdapter;
    private MyStyleBookAdapter myStyleBookAdapter;
    /**
     * Backing list for the tab adapter, filled once in initTopTab and never cleared, so initTopTab
     * must run only once per instance.
     */
    private final List<StyleBookTabBean> tabList = new ArrayList<>();
    /**
     * 1-based page number sent with the list request. Load-more raises it before requesting; a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Tells loadData which indicator to finish when the response arrives: the load-more footer
     * when true, the refresh header when false.
     */
    private boolean isLoadMore;
    /**
     * Status value sent to the server. It starts as "0", the tab_id of the first tab, so the first
     * load matches the tab shown first.
     */
    private String status = "0";

    /**
     * Starts the screen with an empty extras bundle; the screen reads no arguments.
     */
    public static void startAct(final Context context) {
        Intent intent = new Intent(context, MyStyleBookActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //左侧的返回按钮
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        // Order matters here: both adapters must exist before loadData runs, because its callback
        // writes rows into myStyleBookAdapter.
        initTopTab();
        initRefreshLayout();//初始化刷新控件
        initContent();
        loadData();
    }

    /**
     * 初始化样书审核的tab
     */
    private void initTopTab() {
        // The second argument is the tab_id that is copied into status and sent to the server; "2"
        // is the tab that is not a single status.
        tabList.add(new StyleBookTabBean("待审核", "0"));
        tabList.add(new StyleBookTabBean("已通过", "1"));
        tabList.add(new StyleBookTabBean("已拒绝", "-1"));
        tabList.add(new StyleBookTabBean("全部", "2"));

        binding.tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        styleBookTabAdapter = new StyleBookTabAdapter();
        binding.tabRecycler.setAdapter(styleBookTabAdapter);
        styleBookTabAdapter.setNewInstance(tabList);
        // The click listener below only fires for view ids registered here.
        styleBookTabAdapter.addChildClickViewIds(R.id.tab_name);
        styleBookTabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tab_name) {
                binding.contentRecycler.smoothScrollToPosition(0);
                styleBookTabAdapter.setSelectPosition(position);
                // Switching tabs restarts at page 1. With curPage 1 in the reply, loadData
                // replaces the rows instead of appending them.
                page = 1;
                // For example, tapping position 2 sets status to "-1" and reloads page 1 of that
                // filter.
                status = styleBookTabAdapter.getItem(position).getTab_id();
                loadData();
            }
        });
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1 of the current status, so the reply replaces
            // the whole list.
            isLoadMore = false;
            page = 1;
            loadData();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            // The page is raised before the request. If page 3 fails, loadData lowers it back to
            // 2, so the next swipe asks for page 3 again.
            page++;
            loadData();
        });
    }

    /**
     * 初始化内容
     */
    private void initContent() {
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        myStyleBookAdapter = new MyStyleBookAdapter();
        binding.contentRecycler.setAdapter(myStyleBookAdapter);
        //设置当没有数据时展示的缺省布局
        myStyleBookAdapter.setEmptyView(R.layout.view_empty_view);
        // Registering both ids lets a tap on the row open details while a tap on the cancel button
        // opens the confirm dialog instead.
        myStyleBookAdapter.addChildClickViewIds(R.id.root_layout, R.id.cancel_btn);
        myStyleBookAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.root_layout) {
                //跳转到样书详情界面
                MyStyleBookBean.ListBean item = myStyleBookAdapter.getItem(position);
                // The detail screen is opened by ISBN rather than by the application id, with a
                // fixed second argument of 0.
                StyleBookDetailActivity.startActivity(context, item.getISBN(), 0);
            } else if (view.getId() == R.id.cancel_btn) {
                // The row is read once, at tap time, so the confirm button revokes the application
                // that was tapped, whatever the list holds when the dialog closes.
                final MyStyleBookBean.ListBean item = myStyleBookAdapter.getItem(position);
                //撤销我的样书的申请
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                dialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText("是否撤销该样书的申请？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog1) {
                                // Cancelling only closes the dialog; no request is sent.
                                dialog1.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog1) {
                                dialog1.dismiss();
                                revokeMyStylebook(item.getId());
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Sends the revoke request for one application id together with the user id and role type,
     * then reloads on the result.
     */
    private void revokeMyStylebook(int id) {
        RetrofitClient.getInStance()
                .getService()
                .revokeMyStylebook(userId, roleType, id)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        if (bean.getError() == 200) {
                            toast("撤销成功");
                            // Reloads page 1 of the current tab so the revoked application shows
                            // its new state, or drops out of a filtered tab. isLoadMore is left as
                            // it was, so the reply finishes whichever indicator the last gesture
                            // used.
                            page = 1;
                            loadData();
                        } else {
                            toast("撤销失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list is reloaded here as well, so the screen shows what the server
                        // holds after the attempt.
                        toast("撤销失败");
                        page = 1;
                        loadData();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests one page for the current status and page. It either replaces or extends the rows,
     * then finishes the active indicator and turns load-more on or off.
     */
    private void loadData() {
        RetrofitClient.getInStance()
                .getService()
                .geStyleBookList(userId, roleType, status, page)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MyStyleBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<MyStyleBookBean> bean) {
                        // Only error code 200 updates the list. Any other code fails the running
                        // indicator and steps a load-more page back, as a request error does.
                        if (bean.getError() == 200) {
                            // The replace-or-append choice reads the page number in the reply, not
                            // the local page field.
                            MyStyleBookBean data = bean.getData();
                            MyStyleBookBean.PageBean pageBean = data.getPage();
                            if (pageBean.getCurPage() == 1) {
                                myStyleBookAdapter.setNewInstance(data.getList());
                            } else {
                                myStyleBookAdapter.addData(data.getList());
                            }
                            if (isLoadMore) {
                                // Load-more is switched off at the last page or when there are no
                                // pages at all. With total_page 3, the reply for page 3 disables
                                // the footer. With total_page 0, an empty result disables it.
                                if (pageBean.getCurPage() == pageBean.getTotal_page() || pageBean.getTotal_page() == 0) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                // The same last-page test runs after a refresh, so a single-page
                                // result never shows the load-more footer.
                                if (pageBean.getCurPage() == pageBean.getTotal_page() || pageBean.getTotal_page() == 0) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            }
                        } else if (isLoadMore) {
                            if (page > 1) {
                                page--;
                            }
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error follows the same rollback as a non-200 code; it also
                        // shows a failure toast.
                        if (isLoadMore) {
                            if (page > 1) {
                                page--;
                            }
                            binding.refreshLayout.finishLoadMore(false);
                        } else {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        toast("加载失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected String activityName() {
        // Fixed screen name returned to the base activity through this override.
        return "我的样书页面";
    }
}
