/*
 * Shows the collected book lists in a RecyclerView, fed by TeacherBookListViewModel, and lets the
 * user open or un-collect each one. Tapping a row opens its detail page in WebPageActivity.
 * Tapping ivOperation stores the row's position in unCollectPos and shows a confirmation dialog.
 * Confirming sends the un-collect request. The unCollect observer then removes the row at that
 * stored position. initView must run before results arrive, because the observers write into the
 * adapter that initView attaches.
 */
package com.fenvonix.student.ui.booklist

import android.app.Dialog
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BooklistTeacherCollectAdapter
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.FragmentRecycleListBinding
import com.fenvonix.student.ui.WebPageActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectBookListFragment :
    Hilt_CollectBookListFragment<FragmentRecycleListBinding>() {
    /**
     * Scoped to the hosting activity, so this fragment shares its data and unCollect results with
     * anything else in that activity that uses the same view model.
     */
    private val vm: TeacherBookListViewModel by activityViewModels()

    private val adapter by lazy {
        BooklistTeacherCollectAdapter().apply {
            addChildClickViewIds(R.id.ivOperation)
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    "书单详情", KtSettings.getBookListUrl(getItem(position).id),
                    true,
                    true
                )
            }
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivOperation == view.id) {
                    tipUnCollect(getItem(position).id)
                    unCollectPos = position
                }
            }
        }
    }

    override fun initView() {
        getBinding().rvList.layoutManager = LinearLayoutManager(getCurrentContext())
        // Inflated against rvList without attaching it, so the empty view gets RecyclerView layout
        // params.
        val view = LayoutInflater.from(getCurrentContext())
            .inflate(R.layout.view_empty_view, getBinding().rvList, false)
        adapter.setEmptyView(view)
        getBinding().rvList.adapter = adapter
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let {
                adapter.setNewInstance(it.collectBooklist as MutableList<RecommendBookListItemBean>)
            }
        }

        vm.unCollect.observe(this) {
            it.success?.let {
                // Only stake 0 counts as a completed un-collect. The removed row is whatever sits
                // at unCollectPos, so tapping row 2 and confirming removes item 2.
                if (it.stake == 0) {
                    adapter.remove(adapter.getItem(unCollectPos))
                    toast("取消收藏成功")
                    unCollectPos = -1
                }
            }
            // Error messages are toasted whether or not success was set.
            it.tipErrorMsg?.let { toast(it) }
            it.errorMsg?.let { toast(it) }
        }
    }

    // Position of the item awaiting un-collect confirmation, -1 when none
    private var unCollectPos = -1
    private fun tipUnCollect(listId: Int) {
        MultipleChoiceDialog(getCurrentContext())
            .setLeftColor(ContextCompat.getColor(getCurrentContext(), R.color.red))
            .setRightColor(
                ContextCompat.getColor(
                    getCurrentContext(),
                    R.color.app_color_main_theme
                )
            )
            .setLeftText("取消收藏")
            .setRightText("在考虑考虑")
            .setTitleText("是否取消收藏当前书单")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // With Map plus, any key that also appears in defaultParamMap takes the
                    // default's value.
                    vm.unCollectBookList(mapOf("list_id" to listId) + KtSettings.defaultParamMap)
                }

                override fun onRightClick(dialog: Dialog?) {
                    // Declining sends no request, so the pending position is cleared here.
                    unCollectPos = -1
                    dialog?.dismiss()
                }
            })
            .show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CollectBookListFragment()
    }
}
