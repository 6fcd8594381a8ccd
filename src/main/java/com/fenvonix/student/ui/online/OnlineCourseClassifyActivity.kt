/*
 * Shows a two-level course category picker. The view model loads the category tree, and the
 * observer fills the parent list, highlights its first entry and shows that entry's children.
 * Tapping a parent moves the highlight and swaps in its children. A childless parent or any child
 * opens the course list for that category, passing false or true respectively. Request errors are
 * shown as toasts.
 */
package com.fenvonix.student.ui.online

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.adapter.ClassifyChildAdapter
import com.fenvonix.student.adapter.ClassifyParentAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.EBookClassifyChildItemBean
import com.fenvonix.student.databinding.ActivityOnlineCourseAllClassifyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseClassifyActivity :
    Hilt_OnlineCourseClassifyActivity<ActivityOnlineCourseAllClassifyBinding>() {
    private val vm: OnlineCourseAllClassifyViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        // The adapters are declared below but already exist here, because property initializers
        // run when the activity is constructed.
        binding.rvPatent.adapter = patentAdapter
        binding.rvChild.adapter = childAdapter
        vm.loadData()
    }

    private val patentAdapter: ClassifyParentAdapter =
        ClassifyParentAdapter().apply {
            // Clears the old highlight at selectPos before marking the tapped row, and only those
            // two rows are redrawn. Tapping the highlighted row again clears it and then sets it
            // back.
            setOnItemClickListener { _, _, i ->
                getItem(selectPos).isSelect = false
                notifyItemChanged(selectPos)
                val item = getItem(i)
                item.isSelect = true
                selectPos = i
                notifyItemChanged(selectPos)
                // The child pane is replaced even when the list is empty, so it shows nothing
                // behind the opened course list.
                childAdapter.setNewInstance(item.childList as MutableList<EBookClassifyChildItemBean>)

                // A category without children opens its course list directly
                if (item.childList.isEmpty()) {
                    Log.e(TAG, "去具体分类页面")
                    OnlineCourseListByClassifyActivity.start(
                        context,
                        false,
                        getItem(i).id,
                        getItem(i).title
                    )
                }
            }
        }
    private val childAdapter: ClassifyChildAdapter =
        ClassifyChildAdapter().apply {
            setOnItemClickListener { _, _, i ->
                Log.e(TAG, "子位置$i")
                val item = getItem(i)
                OnlineCourseListByClassifyActivity.start(context, true, item.id, item.title)
            }
        }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { dataList ->
                if (dataList.isNotEmpty()) dataList[0].isSelect = true
                patentAdapter.setNewInstance(dataList as MutableList<CommonClassifyItemBean>)
                if (dataList.isNotEmpty()) {
                    childAdapter.setNewInstance(dataList[0].childList as MutableList<EBookClassifyChildItemBean>)
                }
            }
            it.tipErrorMsg?.let { tipErrorMsg ->
                toast(tipErrorMsg)
            }
            // The raw error is only logged, and the user sees the fixed retry message.
            it.errorMsg?.let { errorMsg ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求分类列表失败$errorMsg")
            }
        }
    }
}
