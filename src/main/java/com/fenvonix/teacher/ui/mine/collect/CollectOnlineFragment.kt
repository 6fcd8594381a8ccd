/*
 * Shows a paged list of online course entries, opens a detail screen when a row is tapped, and
 * asks for confirmation before sending a removal request for that row's course. initView sets up
 * the list and refresh callbacks, and loadData requests the page held in page. startObserve
 * handles the list results and the removal results. Before the removal request, optionPos and
 * optionItem record the chosen row, and the change observer reads them to drop that row.
 */
package com.fenvonix.teacher.ui.mine.collect

import android.app.Dialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCollectOnlineBinding
import com.fenvonix.teacher.adapter.mine.CollectOnlineCourseAdapter
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity
import com.drarero.network.data.UserCollectOnlineCourseItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.fenvonix.teacher.widget.recyclerview.OnlineCourseListDecoration
import com.drarero.interface1.PageName
import com.cyronia.base.ext.color
import dagger.hilt.android.AndroidEntryPoint

@PageName("收藏的在线课程")
@AndroidEntryPoint
class CollectOnlineFragment : Hilt_CollectOnlineFragment<FragmentCollectOnlineBinding>() {
    private val vm by viewModels<UserCollectViewModel>()

    /**
     * A value of -1 means no removal is pending, and the change observer acts only while this is 0
     * or more.
     */
    private var optionPos = -1
    private var optionItem: UserCollectOnlineCourseItemBean? = null

    /**
     * Only taps on the ivOperate child open the removal dialog. A tap elsewhere on the row opens
     * the detail screen with that row's id and title.
     */
    private val adapter = CollectOnlineCourseAdapter().apply {
        addChildClickViewIds(R.id.ivOperate)
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivOperate) showCancelCollectDialog(position)
        }
        setOnItemClickListener { _, _, position ->
            OnlineCourseDetailsActivity.start(
                context,
                getItem(position).id,
                getItem(position).title
            )
        }
    }

    /**
     * Holds the next page to request. It starts at 1 and only a successful list response advances
     * it.
     */
    private var page = 1

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
        binding.recyclerView.addItemDecoration(OnlineCourseListDecoration())


        // Resetting to 1 makes the next response replace the list instead of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        loadData()
    }

    override fun startObserve() {
        vm.changeCollectOnlineCourseData.observe(this) {
            it.success?.let {
                // The guard stops a result that arrives with no pending removal from changing the
                // list. Resetting to -1 stops a later emission from removing again.
                if (optionPos >= 0) {
                    toast("取消成功")
                    // Removing the stored item instead of a position targets the same entry even
                    // if rows shifted after the dialog opened.
                    optionItem?.let { item -> adapter.remove(item) }
                    optionPos = -1
                }
            }

            it.tipErrorMsg?.let {
                toast(it)
            }

            it.errorWithCode?.let {
                // An error carrying code 200 removes the row the same way success does. Any other
                // code only shows its message.
                if (it.code == 200) {
                    if (optionPos >= 0) {
                        toast("取消成功")
                        optionItem?.let { item -> adapter.remove(item) }
                        optionPos = -1
                    }
                } else {
                    toast(it.msg)
                }
            }
        }

        vm.collectOnlineCourseListData.observe(this) {
            it.success?.let {
                if (page == 1) {
                    adapter.setNewInstance(it.records)

                    if (binding.refreshLayout.isRefreshing) {
                        // If the current page has reached the page count, for example page 3 of 3,
                        // the layout is told no more data exists.
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh()
                        }
                    }
                } else {
                    it.records?.let { records -> adapter.addData(records) }
                    if (binding.refreshLayout.isLoading) {
                        if (it.currentPage >= it.pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }

                // After the first load succeeds, page becomes 2, so the next load-more asks for
                // page 2. A refresh sets it back to 1 first.
                page++
            }

            it.tipErrorMsg?.let {
                toast(it)
            }

            it.errorWithCode?.let {
                toast(it.msg)
            }

            // A response without a success payload ends both refresh and load-more as failed,
            // whichever one was running.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Kotlin's map plus keeps the right-hand value, so page and data_from override any matching
     * defaultParamMap keys.
     */
    private fun loadData() {
        vm.getUserCollectOnlineCourseList(
            KtSettings.defaultParamMap + mapOf<String, Any>("page" to page, "data_from" to 4)
        )
    }

    private fun showCancelCollectDialog(pos: Int) {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(color(currentContext, com.drarero.ui.R.color.black))
            .setRightColor(color(currentContext, com.folioreader.R.color.colorPrimary))
            .setLeftText("取消")
            .setRightText("确定")
            .setTitleText("是否取消收藏？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    cancelCollectItem(pos)
                }
            })
            .show()
    }

    private fun cancelCollectItem(pos: Int) {
        optionPos = pos
        // The row is stored before the request so the change observer knows which entry to remove
        // when the result arrives.
        optionItem = adapter.getItem(pos)
        val id = adapter.getItem(pos).id
        vm.changeCollectOnlineCourse(
            KtSettings.defaultParamMap + mapOf<String, Any>(
                "course_id" to id
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): CollectOnlineFragment {
            return CollectOnlineFragment()
        }
    }
}
