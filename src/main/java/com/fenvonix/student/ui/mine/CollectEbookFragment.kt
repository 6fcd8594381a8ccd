/*
 * Shows the user's collected ebooks as a paged list in a RecyclerView inside a smart refresh
 * layout, and lets the user cancel a collection from a bottom dialog. initView sets up the
 * adapter, the empty view and the refresh listeners, then starts the first load. loadData fetches
 * the page held in page, replaces or appends the adapter data, and closes whichever refresh or
 * load-more state is open. The page field is the shared paging cursor: pull-to-refresh resets it
 * to 1 and each successful response advances it. Tapping a row's ivOperate view opens the cancel
 * dialog, which calls unCollectEbook.
 */
package com.fenvonix.student.ui.mine

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.student.adapter.mine.CollectEbookAdapter
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.fenvonix.student.data.bean.EbookCollectItemBean
import com.fenvonix.student.databinding.FragmentCollectEbookBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * Description: 我的收藏电子书
 */
class CollectEbookFragment : BaseBindingFragment<FragmentCollectEbookBinding>() {
    private val ebookAdapter = CollectEbookAdapter().apply {
        // The child click listener below receives taps on ivOperate only because the id is
        // registered here.
        addChildClickViewIds(R.id.ivOperate)
        setOnItemClickListener{adapter,view,pos->
            EBookDetailsActivity.start(context,getItem(pos).id)
        }
        setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.ivOperate){
                showCancelCollectDialog(pos)
            }
        }
    }

    /**
     * Number of the next page to request, starting at 1. It advances only after a response with
     * error 200, so a failed load-more asks for the same page again.
     */
    private var page = 1

    override fun initView() {
        //空布局
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.root, false)
        ebookAdapter.setEmptyView(emptyView)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ebookAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the response replace the list instead of being appended to it.
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        // No refresh or load-more is in progress when this first load starts, so the finish calls
        // in loadData are skipped for it.
        loadData()

    }

    /**
     * A successful load of page 1 turns page into 2. That is how the handler tells the first page,
     * whose items replace the list, from later pages, whose items are appended.
     */
    private fun loadData() {
        RetrofitClient.getInStance().service
            .getUserCollectEbook(userId, roleType, "6",page)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(
                {
                    if (it.error == 200){

                        page ++

                        if (page == 2){
                            ebookAdapter.setNewInstance(it.data.data as MutableList<EbookCollectItemBean>)
                        }else{
                            ebookAdapter.addData(it.data.data)
                        }

                        //刷新布局
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // page now names the next page, so page <= last_page means more pages
                            // remain. With last_page 3, loading page 3 sets page to 4 and the
                            // layout reports no more data.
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
                            // failed, leaves page unchanged and shows errMsg.
                            binding.refreshLayout.finishRefresh(false)
                        }
                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        toast(it.errMsg)
                    }
                },
                {
                    // Stream errors leave page unchanged, so the next refresh or load-more retries
                    // the same page.
                    toast("获取收藏的电子书失败")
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
                        // On completion only a refresh still in progress is closed; load-more is
                        // closed by the success branch.
                        binding.refreshLayout.finishRefresh()
                    }
                }
            )
    }

    /**
     * 显示取消收藏弹窗
     *
     * @param pos pos
     */
    private fun showCancelCollectDialog(pos:Int){
        // The dialog offers a single option; choosing it dismisses the dialog and then cancels the
        // collection of the row at pos.
        BottomListDialog.Builder<String>(context)
            .addList(listOf("取消收藏"))
            .setOnItemClickListener { dialog, _, _ ->
                dialog.dismiss()
                unCollectEbook(pos)
            }
            .setOnDismissListener { it.dismiss() }
            .setOutSideCancelable(true)
            .build()
            .show()

    }

    private fun unCollectEbook(pos: Int) {
        // The item is captured before the request, so the response removes that item rather than
        // whatever is at pos by then.
        val item = ebookAdapter.getItem(pos)
        RetrofitClient.getInStance().service
            .unCollectEbook(userId,roleType,item.id)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200){
                    // The row is removed only when collectionStake is 2. Any other value with
                    // error 200 leaves the list unchanged and shows nothing.
                    if (it.data.collectionStake == 2){
                        toast("取消收藏成功")
                        ebookAdapter.remove(item)
                    }
                }else{
                    toast(it.errMsg)
                }

            },{
                toast("取消收藏失败,请稍后重试")
                Log.e(TAG, "refresh: ${it.message}", )
            })
    }

    companion object{
        @JvmStatic
        fun newInstance() = CollectEbookFragment()
    }

    /**
     * Get view binding
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectEbookBinding {
        return FragmentCollectEbookBinding.inflate(inflater, container, false)
    }

}
