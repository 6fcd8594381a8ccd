/*
 * Shows the user's collected ebooks as a paged list with pull-to-refresh and load-more, opening a
 * book on a row tap and removing it from the collection through the icon. The init block builds
 * the adapter and its click handlers at construction, and initView wires the recycler and refresh
 * layout and starts the first loadData. loadData fetches the page held in page, replaces or
 * appends rows, and closes the active gesture. The icon opens a one-option dialog whose choice
 * sends the uncollect request.
 */
package com.fenvonix.student.fragment.mine

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.mine.CollectEbookAdapter
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.fenvonix.student.databinding.FragmentCollectEbookBinding
import com.fenvonix.student.mvvm.data.bean.EbookCollectItemBean
import com.fenvonix.student.mvvm.ui.ebook.EBookDetailsActivity
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

class CollectEbookFragment : BaseBindingFragment<FragmentCollectEbookBinding>() {
    private val ebookAdapter: CollectEbookAdapter
    /**
     * Next page number to request; it is reset to 1 on refresh and advanced only after a
     * successful response, so a failed load retries the same page.
     */
    private var page: Int
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCollectEbookBinding {
        return FragmentCollectEbookBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.view_empty_view, binding.root, false)
        ebookAdapter.setEmptyView(emptyView)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ebookAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Refresh restarts from page 1, so the response then replaces the adapter data instead of
        // appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        // Load-more reuses the current page value, which already points past the last page loaded.
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    private fun loadData() {
        RetrofitClient.getInStance()
            .service.getUserCollectEbook(userId, roleType, "6", page)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                when (it.error) {
                    200 -> {
                        // page now names the next page to fetch, so page == 2 means page 1 just
                        // arrived and replaces the list.
                        page++
                        if (page == 2) {
                            ebookAdapter.setNewInstance(it.data.data as MutableList<EbookCollectItemBean>)
                        } else {
                            ebookAdapter.addData(it.data.data)
                        }

                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            // With last_page 3, loading page 3 leaves page at 4, which exceeds
                            // last_page and marks no more data; after page 2, page is 3 and more
                            // pages remain.
                            if (page <= it.data.last_page) {
                                binding.refreshLayout.finishRefresh(true)
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData()
                            }
                        }

                        if (binding.refreshLayout.state == RefreshState.Loading) {
                            if (page <= it.data.last_page) {
                                binding.refreshLayout.finishLoadMore(true)
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                    else -> {
                        // A non-200 code leaves page and the adapter data unchanged, fails the
                        // active gesture and shows the server's errMsg.
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false)
                        } else if (binding.refreshLayout.state == RefreshState.Loading) {
                            binding.refreshLayout.finishLoadMore(false)
                        }
                        toast(it.errMsg)
                    }
                }
            }, {
                // A failed request likewise leaves page unchanged, so the next gesture retries the
                // same page.
                toast("获取收藏的电子书失败")
                Log.e(TAG, "refresh: " + it.message)
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                } else if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    /**
     * pos is the adapter position at tap time; choosing the single option dismisses the dialog
     * before the request starts.
     */
    private fun showCancelCollectDialog(pos: Int) {
        BottomListDialog.Builder<String>(context)
            .addList(listOf("取消收藏"))
            .setOnItemClickListener { dialog, _, _ ->
                dialog.dismiss()
                unCollectEbook(pos)
            }
            .setOnDismissListener {
                it.dismiss()
            }
            .setOutSideCancelable(true)
            .build()
            .show()
    }

    private fun unCollectEbook(pos: Int) {
        // The item is read before the request, so the removal below goes by that object rather
        // than by pos.
        val item = ebookAdapter.getItem(pos)
        RetrofitClient.getInStance()
            .service.unCollectEbook(userId, roleType, item.id)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                when (it.error) {
                    200 -> {
                        // Only collectionStake 2 removes the row and confirms; any other value
                        // under code 200 leaves the list as it is, with no message.
                        if (it.data.collectionStake == 2) {
                            toast("取消收藏成功")
                            // The item captured when the icon was tapped is looked up again
                            // here after the request returns.
                            ebookAdapter.remove(item)
                        }
                    }
                    else -> {
                        toast(it.errMsg)
                    }
                }
            }, {
                toast("取消收藏失败,请稍后重试")
                Log.e(TAG, "refresh: " + it.message)
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(): CollectEbookFragment {
            return CollectEbookFragment()
        }
    }

    /**
     * Runs at construction, before initView attaches the adapter; registering ivOperate routes its
     * taps to the child click listener.
     */
    init {
        ebookAdapter = CollectEbookAdapter()
        ebookAdapter.addChildClickViewIds(R.id.ivOperate)
        ebookAdapter.setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(
                ebookAdapter.context,
                ebookAdapter.getItem(position).id
            )
        }
        ebookAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivOperate) {
                showCancelCollectDialog(position)
            }
        }
        page = 1
    }
}
