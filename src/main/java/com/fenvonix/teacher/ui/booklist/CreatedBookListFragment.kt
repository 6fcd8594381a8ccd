/*
 * Shows the book lists this teacher created, taken from a ViewModel shared with the host activity,
 * and lets the user open, edit, create or delete them. Tapping a row opens its web page, a long
 * press opens the editor for that list, and the operation icon asks for confirmation before
 * deleting. The row position is stored in delPos when the dialog opens. The del observer later
 * uses that position to drop the row once the server reports success.
 */
package com.fenvonix.teacher.ui.booklist

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentRecycleList1Binding
import com.fenvonix.teacher.adapter.BooklistTeacherCreateAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isVisible
import com.drarero.model.CommonBookListItemBean
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageName("创建的书单")
class CreatedBookListFragment :Hilt_CreatedBookListFragment<FragmentRecycleList1Binding>(){


    companion object {
        @JvmStatic
        fun newInstance(): CreatedBookListFragment {
            return CreatedBookListFragment()
        }
    }


    /**
     * Activity-scoped, so the data and del results are shared with the host activity and any
     * sibling fragments using the same ViewModel.
     */
    private val vm: TeacherBookListViewModel by activityViewModels()
    private val adapter: BooklistTeacherCreateAdapter by lazy {
        BooklistTeacherCreateAdapter().apply {
            // The child click listener below only fires for views registered here.
            addChildClickViewIds(R.id.ivOperation)
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    AppSkipUrlUtil.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
            setOnItemLongClickListener { _, _, position ->
                CreateTeacherBooklistActivity.start(context, getItem(position).id)
                // Returning true consumes the long press, so the item click does not also open the
                // web page.
                true
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivOperation == view.id) {
                    // The dialog is not answered yet when delPos is set, so the position is in
                    // place before either button can be pressed.
                    tipDel(getItem(position).id)
                    delPos = position
                }
            }
        }
    }


    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(currentContext)
        // The RecyclerView is passed as parent only so the empty view gets matching layout params;
        // it is not attached here.
        val empty = LayoutInflater.from(currentContext)
            .inflate(R.layout.view_empty_view, binding.rvList, false)
        adapter.setEmptyView(empty)
        binding.rvList.adapter = adapter

        binding.btnCreate.isVisible(true)
        binding.btnCreate.setOnClickListener {
            CreateTeacherBooklistActivity.start(currentContext)
        }
    }

    override fun startObserve() {
        vm.run {
            data.observe(this@CreatedBookListFragment) {
                it.success?.run {
                    // Replaces the whole adapter list with the created lists from each successful
                    // load.
                    adapter.setNewInstance(createBooklist as MutableList<CommonBookListItemBean>)
                }
            }
            del.observe(this@CreatedBookListFragment) {
                it.success?.run {
                    toast("删除成功")
                    // Removes the row recorded when the dialog opened and then clears the marker.
                    adapter.remove(adapter.getItem(delPos))
                    delPos = -1
                }
                it.tipErrorMsg?.run { toast(this) }
                it.errorWithCode?.run { toast(msg) }
            }
        }
    }

    // Position of the item awaiting deletion, -1 when none
    private var delPos = -1

    private fun tipDel(listId: Int) {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, com.drarero.feature.epub.R.color.red))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            .setLeftText("确定删除").setRightText("在考虑考虑")
            .setContentText("是否删除当前书单")
            .setOnLeftClick {
                it.dismiss()
                // With Map plus, entries on the right win, so a list_id key in defaultParamMap
                // would replace this one.
                vm.del(mapOf("list_id" to listId) + AppSettings.defaultParamMap)
            }
            .setOnRightClick {
                it.dismiss()
                // Cancelling clears the pending position, so no row is marked for removal.
                delPos = -1
            }.show()
    }
}
