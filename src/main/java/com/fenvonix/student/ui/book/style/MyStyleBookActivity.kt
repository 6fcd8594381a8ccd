/*
 * Shows the user's sample-book applications in a status-filtered, paged list and lets them
 * withdraw an application. Tapping a tab, pulling to refresh, loading more and withdrawing all
 * change the shared page and status fields, then call loadData. loadData replaces the list when
 * the server reports page 1 and appends otherwise. The isLoadMore flag, set just before each
 * request, decides whether the refresh or the load-more indicator is closed and whether a failure
 * rolls back the page counter.
 */
package com.fenvonix.student.ui.book.style

import android.app.Dialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvonix.student.R
import com.fenvonix.student.adapter.quickbook.MyStyleBookAdapter
import com.fenvonix.student.adapter.quickbook.StyleBookTabAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.bean.quickbook.MyStyleBookBean
import com.fenvonix.student.bean.quickbook.StyleBookTabBean
import com.fenvonix.student.databinding.ActivityMyStyleBookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MyStyleBookActivity : BaseBindingActivity<ActivityMyStyleBookBinding>() {

    override fun activityName(): String = "我的样书页面"

    /**
     * Page number sent with the next list request, starting at 1. Refresh, tab changes and
     * withdrawals reset it to 1, load-more increments it, and a failed load-more moves it back by
     * one.
     */
    private var page = 1

    //tab标识 待处理:0，已通过:1，已拒绝:-1，全部:2
    private var status = "0"

    /**
     * The order of this list fixes each tab's position, and the tab_id of the tapped tab is copied
     * into status.
     */
    private val tabList = mutableListOf(
        StyleBookTabBean("待处理", "0"),
        StyleBookTabBean("已通过", "1"),
        StyleBookTabBean("已拒绝", "-1"),
        StyleBookTabBean("全部", "2")
    )

    /**
     * Tapping a tab scrolls the list to the top, marks the tab as selected, resets page to 1 and
     * reloads with that tab's status.
     */
    private val styleBookTabAdapter: StyleBookTabAdapter by lazy {
        StyleBookTabAdapter().apply {
            setList(tabList)
            setOnItemClickListener { _, _, position ->
                binding.rvBook.smoothScrollToPosition(0)
                setSelectPosition(position)
                page = 1
                status = getItem(position).tab_id
                loadData()
            }
        }
    }

    /**
     * Tapping a row opens the detail screen with the row's isbn and 0. btnCancel has to be
     * registered as a child click view, or the child click listener below never fires for it.
     */
    private val myStyleBookAdapter: MyStyleBookAdapter by lazy {
        MyStyleBookAdapter().apply {
            addChildClickViewIds(R.id.btnCancel)
            this.setOnItemClickListener { _, _, pos ->
                ApplyStyleBookDetailActivity.startActivity(context, this.getItem(pos).isbn, 0)
            }

            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.btnCancel -> {
                        MultipleChoiceDialog(context).setLeftColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        ).setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定").setTitleText("是否撤销该样书的申请？")
                            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                override fun onLeftClick(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                override fun onRightClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    // this@apply is needed because a bare this here means the
                                    // dialog listener, not the adapter. The row is looked up by
                                    // the position captured when the button was tapped.
                                    revokeMyStylebook(this@apply.getItem(position).id)
                                }
                            }).show()
                    }
                }
            }
        }
    }

    /**
     * Tells loadData whether the pending request came from load-more (true) or from a refresh, tab
     * change or withdrawal (false).
     */
    private var isLoadMore = false

    /**
     * The tabs, refresh callbacks and list adapter are set up before the first loadData, so the
     * first response finds the adapter and refresh layout ready.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        initTopTab()
        initRefreshLayout()
        initContent()
        loadData()
    }

    private fun initTopTab() {
        binding.rvTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvTab.adapter = styleBookTabAdapter
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener {
            isLoadMore = false
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // The page is incremented before the request. On failure, loadData moves it back.
            page++
            loadData()
        }
    }

    private fun initContent() {
        binding.rvBook.layoutManager = LinearLayoutManager(this)
        binding.rvBook.adapter = myStyleBookAdapter
        myStyleBookAdapter.setEmptyView(R.layout.view_empty_view)
    }

    //此处为撤销申请的样书操作
    private fun revokeMyStylebook(id: Int) {
        RetrofitClient.inStance.service.revokeMyStylebook(userId, roleType, id).compose(
            RxScheduler.Obs_io_main()
        )
            .to(bindAutoDispose())
            .subscribe(object : Observer<NoBodyBean> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: NoBodyBean) {
                    // An error code of 200 counts as success. The list then reloads from page 1 so
                    // the withdrawn item's new state is shown.
                    if (bean.error == 200) {
                        "撤销成功".toast()
                        page = 1
                        loadData()
                    } else {
                        "撤销失败".toast()
                    }
                }

                // Even when the request fails, page 1 is reloaded so the list matches the server's
                // current state.
                override fun onError(e: Throwable) {
                    "撤销失败".toast()
                    page = 1
                    loadData()
                }

                override fun onComplete() {}

            })
    }

    /**
     * Requests one page for the current status and shows the result. The outcome also decides
     * which refresh-layout indicator is closed and whether load-more stays enabled.
     */
    private fun loadData() {
        RetrofitClient.inStance.service.geStyleBookList(userId, roleType, this.status, page)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<MyStyleBookBean>> {
                override fun onNext(bean: BaseObjectBean<MyStyleBookBean>) {
                    if (bean.error == 200) {
                        // Inside run, page and list belong to the response data, so page.curPage
                        // here is the server's page object, not the activity's Int counter.
                        bean.data.run {
                            if (page.curPage == 1) {
                                myStyleBookAdapter.setNewInstance(list)
                            } else {
                                myStyleBookAdapter.addData(list)
                            }
                            if (isLoadMore) {
                                // Load-more is switched off when the last page has arrived or the
                                // result is empty. For example, curPage 3 with total_page 3, or
                                // total_page 0, disables it, while curPage 2 with total_page 3
                                // keeps it on.
                                if (page.curPage == page.total_page || page.total_page == 0) {
                                    binding.refreshLayout.finishLoadMore()
                                    binding.refreshLayout.setEnableLoadMore(false)
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                    binding.refreshLayout.setEnableLoadMore(true)
                                }
                            } else {
                                if (page.curPage == page.total_page || page.total_page == 0) {
                                    binding.refreshLayout.finishRefresh()
                                    binding.refreshLayout.setEnableLoadMore(false)
                                } else {
                                    binding.refreshLayout.finishRefresh()
                                    binding.refreshLayout.setEnableLoadMore(true)
                                }
                            }

                        }
                    } else {
                        if (isLoadMore) {
                            // Moving the counter back means the next load-more asks for the same
                            // page again. For example, if page 3 fails, page returns to 2 and the
                            // next pull requests 3 again.
                            if (page > 1) page--
                            binding.refreshLayout.finishLoadMore(false)
                        } else {
                            binding.refreshLayout.finishRefresh(false)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}


                // A failed request is handled like a non-200 reply: the open indicator closes as
                // failed and a failed load-more rolls page back. It also shows a toast.
                override fun onError(e: Throwable) {
                    if (isLoadMore) {
                        if (page > 1) page--
                        binding.refreshLayout.finishLoadMore(false)
                    } else {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    "加载失败".toast()
                }

                override fun onComplete() {}

            })
    }
}
