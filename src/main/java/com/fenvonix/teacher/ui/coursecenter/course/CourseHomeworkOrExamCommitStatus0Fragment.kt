/*
 * Lists the students who have not submitted a homework or exam, and lets the user narrow the list
 * to one class. The activity-scoped view model's details data arrives in startObserve, which
 * caches both the unsubmitted students and the class list, then shows every student. Tapping the
 * class selector opens a code-table dialog built from the cached classes. The chosen code is
 * stored in selectClassId, and setAdapterData filters the cached students into the adapter. Until
 * the observer has filled the class list, the selector only shows a toast.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentTaskCommitStatusBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp12
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp8
import com.drarero.base.ext.color
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.base.ext.setRightDrawable
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.model.ClassItemBean
import com.drarero.model.HomeworkOrExamCommitStatus0ItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 未提交作业（考试）列表
 */
@PageName("课程详情-作业-未提交")
@AndroidEntryPoint
class CourseHomeworkOrExamCommitStatus0Fragment :
    Hilt_CourseHomeworkOrExamCommitStatus0Fragment<FragmentTaskCommitStatusBinding>() {

    private val adapter by lazy { CommitStatus0Adapter() }

    /**
     * Scoped to the hosting activity, so this fragment reads the same detail data as the activity
     * and any sibling fragments that use it.
     */
    private val vm: CourseHomeworkOrExamViewModel by activityViewModels()

    private val allClassList = mutableListOf<ClassItemBean>()

    /**
     * Holds the complete unsubmitted list for every class, so filtering can be redone locally
     * without another request.
     */
    private val allStudentList = mutableListOf<HomeworkOrExamCommitStatus0ItemBean>()

    private var selectClassId = "0" //0是全部

    override fun initView() {
        binding.apply {
            clSelected.isVisible(true)
            tvSelectClass.isVisible(true)
            tvSelectReviewStatus.isVisible(false)
            tvBatchReview.isVisible(false)

            // The margins below are set through a cast to LinearLayout.LayoutParams, which only
            // works while rvList's parent is a LinearLayout.
            rvList.setRoundRectBg(currentContext.color(com.just.agentweb.R.color.white), dp8)
            (rvList.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(dp16.toInt(), dp12.toInt(), dp16.toInt(), dp12.toInt())
                // Assigning the params back is what makes the new margins take effect.
                rvList.layoutParams = this
            }
            rvList.adapter = adapter
            adapter.setEmptyView(R.layout.view_empty_view)
            rvList.addItemDecoration(
                LineRecycleViewDivider(
                    dp1.toInt(),
                    dp16,
                    ContextCompat.getColor(currentContext, R.color.color_e2)
                )
            )

            // 点击选择班级
            tvSelectClass.setOnClickListener {
                // Both lists are empty until the first successful result reaches startObserve, so
                // a tap before then only shows a toast.
                if (allClassList.isEmpty()) {
                    toast("暂无班级可以选择哦!")
                    return@setOnClickListener
                }
                filtrateClass()
            }
        }
    }

    /**
     * 筛选班级
     */
    private fun filtrateClass() {
        val codeList = allClassList.map {
            CodeTableDialogManager.CodeTableItemBean(it.className, it.classId)
        }.toMutableList()
        // Prepends the "all classes" choice so it appears first, using the same "0" code that
        // setAdapterData treats as no filter. For example, classes A (id 12) and B (id 15) give
        // the choices all/0, A/12 and B/15.
        codeList.add(0, CodeTableDialogManager.CodeTableItemBean("全部班级", "0"))
        CodeTableDialogManager.codeTableDialog(
            currentContext,
            "筛选班级",
            codeList,
            object : CodeTableDialogManager.OnCodeTableItemClick {
                override fun onClick(codeName: String, code: String) {
                    try {
                        // 选择好班级之后，这里改变列表数据，全部数据在 allStudentList 中
                        // 1. 改变选择的班级id，改变头部tv选择框tv的显示
                        selectClassId = code
                        binding.tvSelectClass.text = codeName

                        // 1.1 选择了具体班级时选择框显示蓝色图标和文字，选择全部时显示灰色
                        if (selectClassId == "0") {
                            // Item styling depends on selectClassId, which has already been
                            // updated, so the selector's look always matches the active filter.
                            binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_8)
                            binding.tvSelectClass.setTextColor(Color.parseColor("#FF1A1A1A"))
                        } else {
                            binding.tvSelectClass.setRightDrawable(R.drawable.ic_triangle_down_blue_8)
                            binding.tvSelectClass.setTextColor(Color.parseColor("#FF3E6AF7"))
                        }

                        // 2. 改变列表的数据
                        setAdapterData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        ).show()
    }

    /**
     * 根据 selectClassId 给 adapter 筛选数据，因为总的数据在 allStudentList 中
     */
    private fun setAdapterData() {
        // The item's classId is compared through toString against the dialog code. Picking B from
        // the example above sets "15" and keeps only the students whose classId prints as 15.
        val newData = if (selectClassId != "0") {
            allStudentList.filter {
                it.classId.toString() == selectClassId
            }.toMutableList()
        } else {
            allStudentList
        }

        adapter.setNewInstance(newData)
    }

    override fun startObserve() {
        vm.homeworkOrExamDetailsData.observe(this) {
            // Each successful result replaces both caches and shows the full list.
            it.success?.let { data ->
                adapter.setNewInstance(data.unCommitList)
                allStudentList.clear()
                allStudentList.addAll(data.unCommitList)
                allClassList.clear()
                allClassList.addAll(data.classList)
            }
        }
    }


    private inner class CommitStatus0Adapter() :
        BaseQuickAdapter<HomeworkOrExamCommitStatus0ItemBean, BaseViewHolder>(R.layout.item_task_commit_status_0) {
        /**
         * Each row shows the student name and class name joined by three spaces.
         */
        override fun convert(holder: BaseViewHolder, item: HomeworkOrExamCommitStatus0ItemBean) {
            holder.setText(
                R.id.tvStudentNameWithClassName,
                item.studentName + "   " + item.className
            )
        }

    }


}
