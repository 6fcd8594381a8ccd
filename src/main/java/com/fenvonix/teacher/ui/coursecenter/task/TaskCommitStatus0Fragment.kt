/*
 * Shows the students who have not yet submitted a task and lets the teacher narrow that list to
 * one class. Task details arrive through the activity-scoped view model, and each successful
 * result resets the list and refills two caches: the unsubmitted students and the classes. The
 * class button opens a code-table dialog built from the class cache, with an extra "all classes"
 * entry coded "0". Picking an entry stores its code, restyles the button and re-filters the cached
 * students into the adapter, so filtering never goes back to the view model.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.fenvonix.teacher.adapter.TaskCommitStatus0Adapter
import com.drarero.base.ext.color
import com.drarero.base.ext.color_1a1a1a
import com.drarero.base.ext.color_3e6af7
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp12
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp8
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.ClassItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.TaskCommitStatus0ItemBean
import com.fenvonix.student.data.bean.TaskDetailsBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean
import com.just.agentweb.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TaskCommitStatus0Fragment :
    Hilt_TaskCommitStatus0Fragment<FragmentTaskCommitStatusBinding>() {

    private val adapter: TaskCommitStatus0Adapter by lazy { TaskCommitStatus0Adapter() }
    /**
     * Shared with the host activity; this fragment only observes it and triggers no load itself.
     */
    private val vm: TaskHelperViewModel by activityViewModels()

    /**
     * Filled only from successful task details, so it stays empty until the first success arrives.
     */
    private val allClassList = mutableListOf<ClassItemBean>()
    private val allStudentList = mutableListOf<TaskCommitStatus0ItemBean>()

    /**筛选点-当前选中的班级id*/
    private var selectClassId = "0"

    override fun initView() {
        binding.clSelected.isVisible(true)
        binding.tvSelectClass.isVisible(true)
        binding.tvSelectReviewStatus.isVisible(false)
        binding.tvBatchReview.isVisible(false)

        //列表容器--背景/边距
        binding.rvList.setRoundRectBg(currentContext.color(R.color.white), dp8)
        // The cast requires the list's parent to be a LinearLayout; any other parent type throws
        // here.
        val rvParam = (binding.rvList.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(dp16.toInt(), dp12.toInt(), dp16.toInt(), dp12.toInt())
        }
        binding.rvList.layoutParams = rvParam
        //列表
        binding.rvList.adapter = adapter
        // Shown when the adapter's data is empty, for example after filtering to a class where
        // every student has submitted.
        adapter.setEmptyView(com.fenvonix.student.R.layout.view_empty_view)
        //分割线
        binding.rvList.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,//分割线左边距
                ContextCompat.getColor(currentContext, com.fenvonix.student.R.color.color_e2)
            )
        )

        //筛选班级
        binding.tvSelectClass.setOnClickListener {
            // With an empty cache the dialog could offer only "all classes", so a toast is shown
            // instead.
            if (allClassList.isEmpty()) {
                toast("暂无班级可以选择哦!")
                return@setOnClickListener
            }
            filtrateClass()
        }
    }

    //筛选班级
    private fun filtrateClass() {
        val items = allClassList.map {
            CodeTableItemBean(it.className, it.classId)
        }.toMutableList()
        // Prepended so "all classes" is always the first option; its code "0" matches the initial
        // selectClassId.
        items.add(0, CodeTableItemBean("全部班级", "0"))
        CodeTableDialogManager.codeTableDialog(
            currentContext,
            "筛选班级",
            items,
            object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    try {
                        // Must be set before setAdapterData, which reads it to choose the rows.
                        selectClassId = code
                        binding.tvSelectClass.text = codeName
                        //设置样式
                        if (selectClassId == "0") {
                            binding.tvSelectClass.setRightDrawable(com.fenvonix.student.R.drawable.ic_triangle_down_8)
                            binding.tvSelectClass.setTextColor(color_1a1a1a)
                        } else {
                            binding.tvSelectClass.setRightDrawable(com.fenvonix.student.R.drawable.ic_triangle_down_blue_8)
                            binding.tvSelectClass.setTextColor(color_3e6af7)
                        }
                        //设置新的列表
                        setAdapterData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            .show()
    }

    //设置新的列表
    private fun setAdapterData() {
        // For example, with selection "c2" and cached students in classes c1, c2 and c2, only the
        // two c2 students are shown; with "0" the adapter gets the cache list itself, not a copy.
        val newList = if (selectClassId == "0") {
            allStudentList
        } else {//过滤班级
            allStudentList.filter { it.classId == selectClassId } as MutableList<TaskCommitStatus0ItemBean>
        }
        adapter.setNewInstance(newList)
    }

    /**
     * The adapter receives the full unsubmitted list directly here; the class filter is applied
     * only when a dialog selection calls setAdapterData.
     */
    override fun startObserve() {
        vm.taskDetailsInfo.observe(this, { resultModel: ResultModel<TaskDetailsBean> ->
            resultModel.success?.let {
                //未提交列表
                adapter.setNewInstance(it.unCommitList as MutableList<TaskCommitStatus0ItemBean>)
                //学生列表/班级列表
                allStudentList.clear()
                // Copied into the cache so later filtering starts from the latest result rather
                // than from whatever the adapter currently holds.
                allStudentList.addAll(it.unCommitList)
                // Both lists are replaced here, and they feed the class dialog and the
                // filtering.
                allClassList.clear()
                allClassList.addAll(it.classList)
            }
        })
    }
}
