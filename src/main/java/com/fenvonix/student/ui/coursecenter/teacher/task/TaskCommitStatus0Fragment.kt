/*
 * Shows the students who have not submitted a task, with a filter by class. The activity-scoped
 * view model supplies the task details, which fill the adapter and two local lists. Choosing a
 * class in the dialog stores its id and rebuilds the adapter list from the stored students. The id
 * "0" stands for all classes.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TaskCommitStatus0Adapter
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.TaskCommitStatus0ItemBean
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.cyronia.base.ext.color
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setRightDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCommitStatus0Fragment :
    Hilt_TaskCommitStatus0Fragment<FragmentTaskCommitStatusBinding>() {

    private val adapter: TaskCommitStatus0Adapter by lazy {
        TaskCommitStatus0Adapter()
    }
    private val vm by activityViewModels<TaskHelperViewModel>()
    private val allClassList : MutableList<ClassItemBean> = mutableListOf()
    private val allStudentList: MutableList<TaskCommitStatus0ItemBean> = mutableListOf()
    /**
     * "0" matches the all-classes entry that filtrateClass puts first in the dialog, so the
     * default shows every student.
     */
    private var selectClassId: String = "0"

    //dp 转 px
    private val Int.dp: Int
        get() = (currentContext.resources.displayMetrics.density * this).toInt()

    override fun initView() {
        binding.clSelected.isVisible(true)

        binding.tvSelectClass.isVisible(true)
        // Only the class filter is shown here, because the review-status and batch-review controls
        // are hidden.
        binding.tvSelectReviewStatus.isVisible(false)
        binding.tvBatchReview.isVisible(false)


        // For example, with a density of 2, the 8dp corner radius becomes 16px.
        binding.rvList.background = GradientDrawable().apply {
            setColor(currentContext.color(R.color.white))
            cornerRadius = 8.dp.toFloat()
        }
        // The params are changed and then assigned back, so the 16dp side margins and 12dp
        // vertical margins take effect.
        val params = binding.rvList.layoutParams as LinearLayout.LayoutParams
        params.setMargins(16.dp, 12.dp, 16.dp, 12.dp)
        binding.rvList.layoutParams = params

        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)

        //设置分割线
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                1.dp,
                16.dp.toFloat(),
                ContextCompat.getColor(currentContext, R.color.color_e2)
            )
        )
        // Until task details arrive, allClassList is empty, so a click shows a toast instead of
        // opening the dialog.
        binding.tvSelectClass.setOnClickListener {
            if (allClassList.isEmpty()) {
                toast("暂无班级可以选择哦!")
            } else {
                filtrateClass()
            }
        }
    }

    //班级列表
    private fun filtrateClass() {
        // Each class becomes a name/id pair, and the all-classes entry with id "0" is inserted at
        // index 0.
        val classList = allClassList.map { CodeTableData(it.className,it.classId) }.toMutableList().apply {
            add(0,CodeTableData("全部班级","0"))
        }
        CodeTableDialogManager.codeTableDialog(
            currentContext,
            "筛选班级",
            classList
        ) { tag,codeTableId ->
            try {
                // If the id is null, the exception is caught and printed, and the text and list
                // stay as they were.
                selectClassId = codeTableId!!
                binding.tvSelectClass.text = tag
                // The "0" selection gets dark text and the default arrow, while a specific class
                // gets blue text and the blue arrow.
                if (selectClassId == "0") {
                    binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                    binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                } else {
                    binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                    binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                }
                setAdapterData()
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }.show()
    }

    private  fun setAdapterData() {
        // For "0", the adapter gets the stored list itself, and otherwise a new list of students
        // whose classId matches.
        val newList = if (selectClassId == "0") allStudentList
        else allStudentList.filter { it.classId == selectClassId }.toMutableList()
        adapter.setNewInstance(newList)
    }

    override fun startObserve() {
        // The observer is tied to this fragment's lifecycle.
        vm.taskDetailsInfo.observe(this, Observer {
            it.success?.let { bean ->
                adapter.setNewInstance(bean.unCommitList as MutableList<TaskCommitStatus0ItemBean>)
                // Each emission appends to both lists without clearing them first.
                allStudentList.addAll(bean.unCommitList)
                allClassList.addAll(bean.classList)
            }
        })
    }
}
