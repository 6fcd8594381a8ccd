/*
 * Shows a list of students who have not yet committed a task, with a class filter. Data arrives
 * only through startObserve: the task details from the activity-scoped view model are shown, and
 * their student and class lists are kept in this fragment. Tapping the class selector builds a
 * dialog from those classes plus an "all classes" entry. The chosen class id then re-filters the
 * kept students into the adapter. Until the first details arrive, the class list is empty, so
 * tapping the selector only shows a toast.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TaskCommitStatus0Adapter
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.TaskCommitStatus0ItemBean
import com.fenvonix.student.ext.color
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setRightDrawable
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCommitStatus0Fragment: Hilt_TaskCommitStatus0Fragment() {
    private val adapter by lazy { TaskCommitStatus0Adapter() }
    /**
     * Scoped to the host activity, so this fragment reads the same task details as the activity.
     */
    private val vm by activityViewModels<TaskHelperViewModel>()
    /**
     * Filled only by startObserve and kept unfiltered, so any class choice can be reapplied
     * without reloading.
     */
    private val allClassList = mutableListOf<ClassItemBean>()
    private val allStudentList = mutableListOf<TaskCommitStatus0ItemBean>()
    /**
     * 0 means no class filter and matches the "0" value of the first dialog entry; any positive id
     * filters by class.
     */
    private var selectClassId = 0
    override fun initView() {
        // Only the class selector is shown in this tab; the review-status and batch-review
        // controls stay hidden.
        binding.clSelected.isVisible(true)
        binding.tvSelectClass.isVisible(true)
        binding.tvSelectReviewStatus.isVisible(false)
        binding.tvBatchReview.isVisible(false)

        binding.rvList.apply {
            background = GradientDrawable().apply {
                setColor(currentContext.color(R.color.white))
                // Radius is 8dp truncated to whole pixels, e.g. density 2.75 gives 22 px.
                cornerRadius = (currentContext.resources.displayMetrics.density * 8).toInt().toFloat()
            }
            val marginParams = binding.rvList.layoutParams as LinearLayout.LayoutParams
            marginParams.setMargins(
                (currentContext.resources.displayMetrics.density * 16).toInt(),
                (currentContext.resources.displayMetrics.density * 12).toInt(),
                (currentContext.resources.displayMetrics.density * 16).toInt(),
                (currentContext.resources.displayMetrics.density * 12).toInt()
            )
            binding.rvList.layoutParams = marginParams
            adapter = this@TaskCommitStatus0Fragment.adapter
            this@TaskCommitStatus0Fragment.adapter.setEmptyView(R.layout.view_empty_view)
            addItemDecoration(LineRecycleViewDivider(
                (currentContext.resources.displayMetrics.density * 1).toInt(),
                (currentContext.resources.displayMetrics.density * 16).toInt().toFloat(),
                ContextCompat.getColor(currentContext, R.color.color_e2))) // 分割线
        }
        binding.tvSelectClass.setOnClickListener {
            if (allClassList.isEmpty()){
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }

    }

    private fun filtrateClass(){
        val codeTableData = allClassList.map { CodeTableData(it.className,it.classId.toString()) }.toMutableList()
        // Prepended at index 0 so "all classes" is always first; its value "0" resets
        // selectClassId.
        codeTableData.add(0, CodeTableData("全部班级","0"))
        CodeTableDialogManager
            .codeTableDialog(currentContext,"筛选班级",codeTableData,{ selectText, selectValue ->
                try {
                    // A value that is not an integer throws here and is caught below, so the
                    // label, colour and list stay unchanged.
                    selectClassId = selectValue.toInt()
                    binding.tvSelectClass.text = selectText
                    // Grey text and arrow mark the unfiltered state; blue marks an active class
                    // filter.
                    if (selectClassId==0){
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                    } else {
                        binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                        binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                    }
                    setAdapterData()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).show()
    }

    private fun setAdapterData(){
        // With selectClassId 5, only items whose classId is 5 are shown; with 0, all kept students
        // are shown.
        val newList = if (selectClassId > 0) allStudentList.filter { it.classId==selectClassId }.toMutableList() else allStudentList
        adapter.setNewInstance(newList)
    }

    override fun startObserve() {
        vm.taskDetailsInfo.observe(this, {
            it.success?.apply {
                // The list is shown in full here whatever class is currently selected.
                adapter.setNewInstance(this.unCommitList as MutableList<TaskCommitStatus0ItemBean>)
                allStudentList.addAll(this.unCommitList)
                allClassList.addAll(this.classList)
            }
        })
    }
}
