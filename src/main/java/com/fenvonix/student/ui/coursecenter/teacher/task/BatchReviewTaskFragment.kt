/*
 * Shows a bottom sheet that lists the students passed in the arguments, so a teacher can tick
 * several of them and pass their ids on. Each item's selectedStake field holds its selection: 0
 * means unticked and 1 means ticked. The row binder reads that field to pick each row's icon. The
 * selectAll field mirrors whether every row is ticked and sets the header icon. Row clicks and the
 * select-all toggle both change items in place and redraw rows through setData. The next-step
 * button joins the ticked ids with commas, hands them to the listener set through
 * setOnNestStepClickListener, and closes the sheet.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.ToastUtils
import com.cyronia.base.ext.setLeftDrawable

class BatchReviewTaskFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBatchReviewTaskBinding? = null

    /**
     * The non-null assertion throws if the binding is read before onCreateView has set it.
     */
    private val binding get() = _binding!!

    private var listener: OnNestStepClickListener? = null
    private lateinit var adapter: StudentListAdapter
    /**
     * Holds 1 when every row's selectedStake is 1, which is also the case for an empty list, and 0
     * otherwise; it decides the header icon and which way a select-all click flips the rows.
     */
    private var selectAll = 0

    /**
     * Returns this so the call can be chained after newInstance; if no listener is set before next
     * step is pressed, the ids are dropped.
     */
    fun setOnNestStepClickListener(listener: OnNestStepClickListener): BatchReviewTaskFragment {
        this.listener = listener
        return this
    }

    companion object {
        private const val ARG_STUDENT_LIST = "arg_student_list"

        /**
         * The list travels in the arguments bundle as a Serializable and is read back in
         * onViewCreated.
         */
        fun newInstance(list: List<TaskCommitStatus1ItemBean>): BatchReviewTaskFragment {
            return BatchReviewTaskFragment().apply {
                arguments = bundleOf(ARG_STUDENT_LIST to list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBatchReviewTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val serializable = it.getSerializable(ARG_STUDENT_LIST) ?: return@let
            @Suppress("UNCHECKED_CAST")
            val list = serializable as MutableList<TaskCommitStatus1ItemBean>
            adapter = StudentListAdapter(list)
            // 这是一个列表多选的逻辑
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Any value other than 0 counts as ticked and flips back to 0.
                if (item.selectedStake == 0) {
                    item.selectedStake = 1
                } else {
                    item.selectedStake = 0
                }
                adapter.setData(position, item)
                // 只要有一个没有勾选, selectAll = 0, 否则等于 1
                selectAll = if (adapter.data.find { item -> item.selectedStake != 1 } != null) {
                    0
                } else {
                    1
                }
                when (selectAll) {
                    0 -> binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                    else -> binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
                }
            }
            binding.rvList.adapter = adapter
            // fragment创建的时候执行这段数据
            selectAll = if (adapter.data.find { item -> item.selectedStake != 1 } != null) {
                0
            } else {
                1
            }
            when (selectAll) {
                0 -> binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                else -> binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSelectAll.setOnClickListener {
            // At 0 this ticks every row still at 0; otherwise it unticks every row at 1, and only
            // rows that change are redrawn.
            when (selectAll) {
                0 -> {
                    adapter.data.forEachIndexed { index, item ->
                        if (item.selectedStake == 0) {
                            item.selectedStake = 1
                            adapter.setData(index, item)
                        }
                    }
                    selectAll = 1
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select)
                }
                else -> {
                    adapter.data.forEachIndexed { index, item ->
                        if (item.selectedStake == 1) {
                            item.selectedStake = 0
                            adapter.setData(index, item)
                        }
                    }
                    selectAll = 0
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect)
                }
            }
        }
        binding.btnNextStep.setOnClickListener {
            // Keeps only rows whose selectedStake is exactly 1.
            val dataList: MutableList<TaskCommitStatus1ItemBean> =
                adapter.data.filter { it.selectedStake == 1 }.map { it }
                    .toMutableList()
            // With nothing ticked, the sheet stays open and a prompt is shown instead.
            if (dataList.isEmpty()) {
                ToastUtils.show("请选择学生后进行操作")
                return@setOnClickListener
            }
            // Ticked students with ids 5 and 9 give "5,9".
            val studentIds = dataList.map { item ->
                item.studentId
            }.joinToString(",")
            listener?.onNestStep(studentIds)
            dismiss()
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnNestStepClickListener {
        fun onNestStep(ids: String)
    }

    private class StudentListAdapter(list: MutableList<TaskCommitStatus1ItemBean>) :
        BaseQuickAdapter<TaskCommitStatus1ItemBean, BaseViewHolder>(
            R.layout.item_student_name, list
        ) {
        /**
         * Rows at 0 get the unselected icon; any other value gets the selected one.
         */
        override fun convert(holder: BaseViewHolder, item: TaskCommitStatus1ItemBean) {
            holder.setText(R.id.tvStudentName, item.studentName)
            val view = holder.getView<TextView>(R.id.tvStudentName)
            val selectIcon = if (item.selectedStake == 0) {
                R.mipmap.ic_item_unselect
            } else {
                R.mipmap.ic_item_select
            }
            view.setLeftDrawable(selectIcon)
        }
    }
}
