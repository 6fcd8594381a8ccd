/*
 * Shows the teacher's collected book lists, taken from a view model shared with the host activity.
 * Tapping a row opens the book list's detail web page, and tapping its operation icon asks whether
 * to remove it from the collection. unCollectPos carries the tapped row's index from the tap,
 * through the dialog, to the un-collect result, where the row at that index is removed.
 */
package com.fenvonix.teacher.ui.booklist

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRecycleList1Binding
import com.fenvonix.teacher.adapter.BooklistTeacherCollectAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.model.CommonBookListItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@PageName("收藏的书单")
@AndroidEntryPoint
class CollectBookListFragment :
    Hilt_CollectBookListFragment<FragmentRecycleList1Binding>() {

    /**
     * activityViewModels shares one instance with the host activity, so results loaded outside
     * this fragment reach these observers.
     */
    private val vm by activityViewModels<TeacherBookListViewModel>()

    private val adapter by lazy {
        BooklistTeacherCollectAdapter().apply {
            addChildClickViewIds(R.id.ivOperation)

            setOnItemClickListener { _, _, pos ->
                WebPageActivity.startActivity(
                    context, "书单详情",
                    AppSkipUrlUtil.getBookListUrl(getItem(pos).id),
                    isShowWebTitle = false
                )
            }

            setOnItemChildClickListener { _, view, pos ->

                if (R.id.ivOperation == view.id) {
                    // The dialog is only shown here; unCollectPos is set right after, well before
                    // any dialog button or network result can run.
                    tipUnCollect(getItem(pos).id)
                    unCollectPos = pos
                }
            }

        }
    }

    /**
     * -1 means no removal is pending; it is reset on cancel and after a successful un-collect.
     */
    private var unCollectPos = -1

    override fun initView() {
        binding.run {
            rvList.layoutManager = LinearLayoutManager(currentContext)
            val emptyView = LayoutInflater.from(currentContext)
                .inflate(R.layout.view_empty_view, rvList, false)
            adapter.setEmptyView(emptyView)
            rvList.adapter = adapter
        }
    }

    override fun startObserve() {
        vm.run {
            data.observe(this@CollectBookListFragment) {
                it.doSuccess {
                    // setNewInstance replaces the whole list; the cast expects collectBooklist to
                    // already be a mutable list of items.
                    @Suppress("UNCHECKED_CAST")
                    adapter.setNewInstance(it?.collectBooklist as MutableList<CommonBookListItemBean>)
                }
            }
            unCollect.observe(this@CollectBookListFragment) {
                it.doSuccess {
                    // Only result 0 removes the row; any other value keeps both the row and
                    // unCollectPos as they are.
                    if (it?.result == 0) {
                        // Removal goes by the stored index, not by list id, so it removes
                        // whichever item sits at that index when the result arrives.
                        adapter.remove(adapter.getItem(unCollectPos))
                        toast("取消收藏成功")
                        unCollectPos = -1
                    }
                }

                it.doTipFailed {
                    toast(it)
                }
                it.doErrorWithCode {
                    toast(msg)
                }
            }
        }
    }

    private fun tipUnCollect(listId: Int) {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, com.drarero.feature.epub.R.color.red))
            .setRightColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.app_color_main_theme
                )
            )
            .setLeftText("取消收藏")
            .setRightText("在考虑考虑")
            .setContentText("是否取消收藏当前书单?")
            .setOnLeftClick {
                it.dismiss()

                // With Kotlin map plus, a key present in both maps takes the value from the
                // default params map on the right.
                vm.unCollectBookList(
                    mapOf(
                        "list_id" to listId,
                    ) + AppSettings.getDefaultParamMap()
                )

            }.setOnRightClick {
                it.dismiss()
                // Cancelling clears the pending index so a later result cannot remove this row.
                unCollectPos = -1

            }.show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CollectBookListFragment()
    }
}
