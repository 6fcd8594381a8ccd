/*
 * Shows the user's collected online courses as a paged list in a decorated RecyclerView inside a
 * smart refresh layout, and lets the user cancel a collection from a bottom dialog. initView sets
 * up the adapter, the empty view and the refresh listeners, then starts the first load. loadData
 * requests the page held in page, replaces the list on the first page and appends later pages,
 * then closes the open refresh or load-more state. Refresh resets page to 1 and each successful
 * response advances it. A row's ivOperate view opens the cancel dialog, which leads to
 * cancelCollectItem.
 */
package com.fenvonix.student.ui.mine

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.adapter.mine.CollectOnlineCourseAdapter
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.drarero.model.OnlineCourseItemBean
import com.fenvonix.student.databinding.FragmentCollectOnlineBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.online.OnlineCourseDetailsActivity
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.fenvonix.student.widget.recyclerview.OnlineCourseListDecoration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 *
 * 收藏的在线课程
 *
 */
class CollectOnlineFragment:BaseBindingFragment<FragmentCollectOnlineBinding>() {
    private val adapter = CollectOnlineCourseAdapter().apply {
        // Registering ivOperate is what lets the child click listener below receive its taps.
        addChildClickViewIds(R.id.ivOperate)
        setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.ivOperate){
                showCancelCollectDialog(pos)
            }
        }
        // A row tap opens the course details with both the id and the title of the tapped item.
        setOnItemClickListener { adapter, view, pos ->
            OnlineCourseDetailsActivity.start(context,getItem(pos).id,getItem(pos).title)
        }
    }

    /**
     * Next page to request, starting at 1. It advances only after error 200, so failed loads retry
     * the same page.
     */
    private var page = 1


    override fun initView() {
        //空布局
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.root, false)
        adapter.setEmptyView(emptyView)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(OnlineCourseListDecoration())

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            // Going back to page 1 makes the response replace the list rather than extend it.
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // No refresh or load-more is in progress when this first load starts, so none of the
        // finish calls in loadData apply to it.
        loadData()

    }

    private fun loadData(){
        RetrofitClient.getInStance().service
            .getUserCollectOnline(userId,roleType,4,page)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                {
                    if (it.error == 200){

                        // After this step page holds the next page number, so a value of 2 marks a
                        // first-page response whose items replace the list.
                        page ++

                        if (page == 2){
                            adapter.setNewInstance(it.data.data as MutableList<OnlineCourseItemBean>)
                        }else{
                            adapter.addData(it.data.data)
                        }

                        //刷新布局
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // With last_page 2, loading page 2 sets page to 3, which exceeds
                            // last_page, so the layout reports no more data.
                            if (page<=it.data.last_page){
                                binding.refreshLayout.finishRefresh(true)
                            }else{
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }

                        //加载更多布局
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (page<=it.data.last_page){
                                binding.refreshLayout.finishLoadMore(true)
                            }else{
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }

                    }else{
                        //结束刷新或加载更多
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // Any error value other than 200 stops the refresh header or footer as
                            // failed without advancing page, then shows errMsg.
                            binding.refreshLayout.finishRefresh(false)
                        }
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        toast(it.errMsg)
                    }
                },
                {
                    // Stream errors show a fixed message, log the cause and stop the header or
                    // footer as failed.
                    toast("获取收藏的在线课程失败")
                    Log.e(TAG, "refresh: ${it.message}", )
                    //结束刷新或加载更多
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                },
                {
                    //结束刷新或加载更多
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // On completion only a refresh still in progress is closed.
                        binding.refreshLayout.finishRefresh()
                    }
                }
            )
    }

    companion object{
        @JvmStatic
        fun newInstance() = CollectOnlineFragment()
    }

    /**
     * Get view binding
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectOnlineBinding {
        // The binding is inflated without attaching it to container.
        return FragmentCollectOnlineBinding.inflate(inflater, container, false)
    }

    /**
     *
     * 显示取消收藏弹窗
     * @param pos
     */
    private fun showCancelCollectDialog(pos:Int){
        // The dialog offers a single option; choosing it dismisses the dialog and then cancels the
        // collection of the row at pos.
        BottomListDialog.Builder<String>(context)
            .addList(listOf("取消收藏"))
            .setOnItemClickListener { dialog, _, _ ->
                dialog.dismiss()
                cancelCollectItem(pos)
            }
            .setOnDismissListener { it.dismiss() }
            .setOutSideCancelable(true)
            .build()
            .show()

    }

    /**
     *
     * 取消收藏
     * @param pos
     */
    private fun  cancelCollectItem(pos:Int){
        // The item and its id are taken before the request is sent. The removal below uses that
        // same item when the response arrives.
        val item = adapter.getItem(pos)
        val id = item.id
        RetrofitClient.getInStance().service
            .cancelCollect(id,userId,roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200){
                    // Only collectionStake 2 counts as cancelled and removes the item. Error 200
                    // with any other value shows a failure message and keeps the row.
                    if (it.data.collectionStake == 2){
                        toast("取消成功")
                        adapter.remove(item)
                    }else{
                        toast("取消收藏失败")
                    }
                }else{
                    // Unlike loadData, a non-200 response here shows a fixed retry message instead
                    // of errMsg.
                    toast("取消收藏失败,请稍后重试")
                }
            },{
                toast("取消收藏失败,请稍后重试")
                Log.e(TAG, "cancelCollect: ${it.message}")
            })
    }

}
