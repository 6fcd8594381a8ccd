/*
 * Shows the user's collected online courses as a paged list with pull-to-refresh and load-more,
 * and lets each row be removed from the collection. initView wires the adapter and refresh layout,
 * then calls loadData. loadData fetches the page held in page and either replaces or appends the
 * list. The operate icon on a row opens a bottom dialog, which calls cancelCollectItem. That sends
 * the cancel request and removes the row when the server confirms it.
 */
package com.fenvonix.student.fragment.mine

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.mine.CollectOnlineCourseAdapter
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.databinding.FragmentCollectOnlineBinding
import com.fenvonix.student.mvvm.data.bean.CollectionStakeBean
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.ui.online.OnlineCourseDetailsActivity
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.fenvonix.student.widget.recyclerview.OnlineCourseListDecoration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 我的收藏  在线课程 页面
 *
 */
class CollectOnlineFragment : BaseBindingFragment<FragmentCollectOnlineBinding>() {

    /**
     * The adapter is built when the fragment is constructed. Tapping the ivOperate icon opens the
     * cancel dialog for that position. Tapping anywhere else on a row opens the course details
     * with that row's id and title.
     */
    private val adapter = CollectOnlineCourseAdapter().apply {
        addChildClickViewIds(R.id.ivOperate)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivOperate -> {
                    showCancelCollectDialog(position)
                }
            }
        }

        setOnItemClickListener { _, _, position ->
            OnlineCourseDetailsActivity.start(
                this.context,
                this.getItem(position).id,
                this.getItem(position).title
            )
        }
    }

    /**
     * Holds the next page to request. It starts at 1, is reset to 1 by pull-to-refresh and goes up
     * only after a successful response. After a failed request it stays the same, so the next
     * load-more asks for that page again.
     */
    private var page = 1

    companion object {
        @JvmStatic fun newInstance(): CollectOnlineFragment {
            return CollectOnlineFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectOnlineBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentCollectOnlineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // binding.root is passed only so the empty view gets layout params. The adapter shows this
        // view whenever its list is empty.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.root, false)
        adapter.setEmptyView(emptyView)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(OnlineCourseListDecoration())
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // The first load runs outside any refresh state, so none of the finish calls in loadData
        // match and the layout is left as it is.
        loadData()//请求网络数据
    }

    private fun loadData() {
        // The request is bound to the fragment's lifecycle, so a response that arrives after the
        // view is gone is not delivered.
        RetrofitClient.getInStance().service
            .getUserCollectOnline(userId, roleType, 4, page)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())//调用绑定生命周期，避免内存泄漏
            .subscribe(
                { bean: BaseObjectBean<CxListBean<OnlineCourseItemBean>> ->
                    if (bean.error == 200) {
                        // page is advanced first, so a value of 2 here means page 1 was just
                        // loaded. For example, page 1 succeeds, page becomes 2 and the list is
                        // replaced; page 2 then succeeds, page becomes 3 and the rows are
                        // appended.
                        page++
                        if (page == 2) {
                            adapter.setNewInstance(bean.data.data as MutableList<OnlineCourseItemBean>)
                        } else {
                            adapter.addData(bean.data.data)
                        }
                        //数据加载完成，关闭刷新头或脚步
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // page now holds the next page number. If page 1 reports last_page 1,
                            // page becomes 2, and 2 <= 1 is false, so the layout is marked as
                            // having no more data.
                            if (page <= bean.data.last_page) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (page <= bean.data.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                    } else {
                        //数据加载完成，关闭刷新头或脚步
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // On a non-200 code the list and page are left unchanged. The header
                            // or footer is closed as failed before the server message is shown.
                            binding.refreshLayout.finishRefresh(false)
                        }
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        toast(bean.errMsg)
                    }
                },
                { e ->
                    toast("获取收藏的在线课程失败")
                    // Network or parse errors take the same failure path as a non-200 code: page
                    // stays the same and the header or footer is finished unsuccessfully.
                    Log.e(TAG, "refresh: " + e.message)
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                },
                {
                    // Runs when the stream completes. It closes the header only if the success
                    // handler has not already finished it.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
            )
    }

    /**
     * 显示 取消收藏 的对话框
     */
    private fun showCancelCollectDialog(pos: Int) {
        // The dialog has a single option, so any item click cancels the row at pos. pos is the
        // adapter position from the icon tap, not the dialog's own position.
        BottomListDialog.Builder(context)
            .addList(listOf("取消收藏"))
            .setOnItemClickListener { dialog, view, position ->
                dialog.dismiss()
                cancelCollectItem(pos)
            }
            .setOnDismissListener {
                it.dismiss()
            }
            .setOutSideCancelable(true)//设置点击外部可以触发取消按钮的点击，并关闭dialog
            .build()
            .show()
    }

    /**
     * 取消收藏
     */
    private fun cancelCollectItem(pos: Int) {
        // The item is read before the network call, so removal later targets this object rather
        // than whatever sits at pos when the response comes back.
        val item = adapter.getItem(pos)
        val id = item.id

        RetrofitClient.getInStance().service
            .cancelCollect(id, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())//调用绑定生命周期，避免内存泄漏
            .subscribe({ bean: BaseObjectBean<CollectionStakeBean> ->
                if (bean.error == 200) {
                    // Only a collectionStake of 2 removes the row. Any other value inside a 200
                    // response shows a failure toast and keeps the row.
                    if (bean.data.collectionStake == 2) {
                        toast("取消成功")
                        // The row captured when the request was made is removed.
                        adapter.remove(item)
                    } else {
                        toast("取消收藏失败")
                    }
                } else {
                    toast("取消收藏失败,请稍后重试")
                }
            }, { e ->
                toast("取消收藏失败,请稍后重试")
                // Cancel errors are only shown and logged, and the list is left unchanged.
                Log.e(TAG, "cancelCollect: " + e.message)
            })
    }
}
