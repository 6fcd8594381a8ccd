/*
 * Shows the teacher's created book lists in a recycler view, using an activity-scoped
 * TeacherBookListViewModel shared with the host activity. Tapping a row opens its web page,
 * long-pressing opens the edit screen, and the operation icon asks for confirmation before sending
 * a delete request. The tapped row's position is kept in delPos between that dialog and the view
 * model's delete result, which then removes that row from the adapter.
 */
package com.fenvonix.student.ui.booklist

import android.app.Dialog
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BooklistTeacherCreateAdapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.ui.WebPageActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreatedBookListFragment :
    Hilt_CreatedBookListFragment<FragmentRecycleListBinding>() {

    // 公共activity的viewModel
    private val vm: TeacherBookListViewModel by activityViewModels()

    private val adapter: BooklistTeacherCreateAdapter by lazy {
        BooklistTeacherCreateAdapter().apply {
            // Registering this id is what lets the child click listener below receive taps on the
            // operation icon.
            addChildClickViewIds(R.id.ivOperation)
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    getItem(position).title,
                    KtSettings.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
            setOnItemLongClickListener { _, _, position ->
                CreateTeacherBooklistActivity.start(context, getItem(position).id)
                // Returning true marks the long press as handled.
                true
            }

            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivOperation -> {
                        // The dialog only opens here and waits for the user, so delPos is already
                        // set before any delete can be confirmed.
                        tipDel(getItem(position).id)
                        // 删除位置不能再删除后获取
                        delPos = position
                    }
                }
            }
        }
    }

    /**
     * -1 means no delete is pending. It is set when the icon is tapped and reset on cancel or
     * after a successful removal.
     */
    private var delPos: Int = -1

    private fun tipDel(listId: Int) {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.red))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            .setLeftText("确定删除")
            .setRightText("在考虑考虑")
            .setTitleText("是否删除当前书单")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // The outcome comes back through vm.del, which startObserve handles.
                    vm.del(mapOf("user_id" to userId, "role_type" to roleType, "list_id" to listId))
                }

                override fun onRightClick(dialog: Dialog?) {
                    // Clearing the pending position on cancel means no later row removal refers to
                    // this dismissed choice.
                    delPos = -1
                    dialog?.dismiss()
                }
            })
            .show()

    }

    override fun initView() {
        binding.apply {
            rvList.layoutManager = LinearLayoutManager(currentContext)
            val emptyView =
                LayoutInflater.from(currentContext)
                    .inflate(R.layout.view_empty_view, rvList, false)
            adapter.setEmptyView(emptyView)
            rvList.adapter = adapter
            btnCreate.isVisible(true)
            btnCreate.setOnClickListener {
                CreateTeacherBooklistActivity.start(currentContext)
            }
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.run {
                // Each successful load replaces the adapter's whole list; a response without
                // success leaves the shown rows unchanged.
                adapter.setNewInstance(this.createBooklist as MutableList<RecommendBookListItemBean>)
            }
        }

        vm.del.observe(this) {
            if (null != it.success) {
                toast("删除成功")
                // The row removed is the one whose icon was tapped, taken from the position saved
                // before the dialog opened.
                adapter.remove(adapter.getItem(delPos))
                delPos = -1
            }
            // These messages are checked separately from success, so either one is shown whenever
            // it is present.
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast(msg) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CreatedBookListFragment()
    }
}
