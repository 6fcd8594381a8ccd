/*
 * Shows a bottom sheet with the student list stored in its arguments and lets the user mark rows
 * one at a time or all at once through each bean's selectedStake. When next is pressed, the
 * studentId of every marked row is joined with commas and passed to the listener. The selectAll
 * field mirrors whether every row is marked. It is recomputed after each row tap and on first
 * display, and it decides which way the select-all button flips. The listener is only a plain
 * field, so it is not restored if the fragment is recreated.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean
import com.fenvonix.student.databinding.FragmentBatchReviewTaskBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.ToastUtils

class BatchReviewTaskFragment: BottomSheetDialogFragment() {

    companion object {

        private const val ARG_STUDENT_LIST = "arg_student_list"

        /**
         * The list is read back with getSerializable in onViewCreated, so it has to be a
         * Serializable list for bundleOf to store it.
         */
        fun newInstance(list: List<TaskCommitStatus1ItemBean>): BatchReviewTaskFragment {
            val fragment = BatchReviewTaskFragment()

            fragment.arguments = bundleOf(ARG_STUDENT_LIST to list)

            return fragment
        }
    }

    private var _binding: FragmentBatchReviewTaskBinding? = null
    /**
     * Only usable after onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * 1 when every row is marked, 0 otherwise; the select-all click reads it to choose between
     * marking and clearing.
     */
    private var selectAll = 0

    private var listener: OnNestStepClickListener? = null

    private lateinit var adapter: StudentListAdapter

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnNestStepClickListener(listener: OnNestStepClickListener): BatchReviewTaskFragment {
        this.listener = listener
        return this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBatchReviewTaskBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast lets the adapter use the list directly, so toggles change the same bean objects
        // that were passed in.
        arguments?.getSerializable(ARG_STUDENT_LIST)?.let { studentList ->

            adapter = StudentListAdapter(studentList as MutableList<TaskCommitStatus1ItemBean>)
            adapter.setOnItemClickListener { _, _, position ->

                val item = adapter.getItem(position)

                // A row at 0 becomes 1, and any other value becomes 0.
                if (item.selectedStake == 0) {
                    item.selectedStake = 1
                } else {
                    item.selectedStake = 0
                }

                // setData puts the item back at its position and refreshes that row, so convert
                // redraws its icon.
                adapter.setData(position, item)

                // 刷新全选按钮状态
                val isSelectAll = adapter.data.all {
                    it.selectedStake == 1
                }
                // With three rows and one still at 0, all is false, so the button shows unselected
                // and the next select-all tap marks everything.
                if (isSelectAll) {
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
                    selectAll = 1
                } else {
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                    selectAll = 0
                }
            }

            binding.rvList.adapter = adapter

            // 初始化全选按钮状态
            val isSelectAll = adapter.data.all {
                it.selectedStake == 1
            }
            // Same check as after a row tap, so beans that arrive already marked set the button
            // correctly; an empty list counts as all marked because all is true on empty.
            if (isSelectAll) {
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
                selectAll = 1
            } else {
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                selectAll = 0
            }

        }
        
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 全选
        binding.tvSelectAll.setOnClickListener {
            // Only rows whose value actually changes get setData, and values other than 0 and 1
            // are left as they are by both branches.
            if (selectAll == 0) {

                adapter.data.forEachIndexed { index, it ->
                    if (it.selectedStake == 0) {
                        it.selectedStake = 1
                        adapter.setData(index, it)
                    }
                }

                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
                selectAll = 1
            } else {

                adapter.data.forEachIndexed { index, it ->
                    if (it.selectedStake == 1) {
                        it.selectedStake = 0
                        adapter.setData(index, it)
                    }
                }

                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                selectAll = 0
            }
        }

        // 下一步
        binding.btnNextStep.setOnClickListener {
            // With nothing marked, a toast is shown and the sheet stays open.
            val isSelect = adapter.data.any {
                it.selectedStake == 1
            }
            if (isSelect) {
                // Rows with studentId 5 and 9 marked give "5,9"; the listener runs before dismiss.
                val studentIds = adapter.data.filter {
                    it.selectedStake == 1
                }.map {
                    it.studentId
                }.joinToString(",")
                listener?.onNestStep(studentIds)
                dismiss()
            } else {
                ToastUtils.show("请选择学生后进行操作")
            }
        }
    }

    /**
     * Draws each student's name with the unselected icon for 0 and the selected icon for any other
     * value.
     */
    private class StudentListAdapter(studentList: MutableList<TaskCommitStatus1ItemBean>) :
        BaseQuickAdapter<TaskCommitStatus1ItemBean, BaseViewHolder>(R.layout.item_student_name, studentList) {
        override fun convert(holder: BaseViewHolder, item: TaskCommitStatus1ItemBean) {
            holder.setText(R.id.tvStudentName, item.studentName)

            holder.getView<TextView>(R.id.tvStudentName).apply {
                if (item.selectedStake == 0) {
                    setLeftDrawable(R.mipmap.ic_item_unselect)
                } else {
                    setLeftDrawable(R.mipmap.ic_item_select)
                }
            }
        }
    }

    /**
     * Receives the comma-joined student ids.
     */
    interface OnNestStepClickListener {
        fun onNestStep(ids: String)
    }

}
