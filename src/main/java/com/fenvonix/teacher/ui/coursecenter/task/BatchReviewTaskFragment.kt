/*
 * Shows a bottom sheet where the teacher ticks students from a list passed in through the
 * arguments, then hands the ticked students' ids to a listener. newInstance stores the list in the
 * arguments bundle, and onViewCreated reads it back, builds the adapter and wires the buttons.
 * Each item's selectedStake is the shared state: row taps and the select-all button write it, the
 * adapter draws it, and the next-step button filters on it. The selectAll field records whether
 * every item is at 1, which sets both the select-all icon and which way that button toggles.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentBatchReviewTaskBinding
import com.drarero.base.ext.setLeftDrawable
import com.fenvonix.student.data.bean.TaskCommitStatus1ItemBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.Toaster

/**告诉老师 我完了  的 学生 可能存在对提交完的作业 批量批改
 *
 */
class BatchReviewTaskFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBatchReviewTaskBinding? = null
    /**
     * Before onCreateView runs, _binding is null and this getter throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: StudentListAdapter
    /**
     * Holds 1 when every item's selectedStake is 1 and 0 otherwise, so a select-all press clears
     * all rows when it is 1 and ticks all rows when it is 0.
     */
    private var selectAll = 0
    private var listener: OnNestStepClickListener? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnNestStepClickListener(listener: OnNestStepClickListener):BatchReviewTaskFragment{
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 这里可以设置一个透明的 style，或者用默认的
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBatchReviewTaskBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 初始化列表
        arguments?.getSerializable(ARG_STUDENT_LIST)?.let { data->
            adapter = StudentListAdapter(data as MutableList<TaskCommitStatus1ItemBean>).apply {
                setOnItemClickListener { _, _, position ->
                    val item = adapter.getItem(position)
                    // The toggle treats any value other than 0 as selected and clears it to 0.
                    if (item.selectedStake == 0){
                        item.selectedStake = 1
                    }else{
                        item.selectedStake = 0
                    }
                    // Writes the item back at position so only that row is redrawn.
                    adapter.setData(position,item)

                    // Rechecks all rows after each tap: with states 1,1,0 the scan stops at the
                    // third row, sets selectAll to 0 and returns from the click handler before the
                    // selected icon is applied.
                    adapter.data.forEach {
                        if (it.selectedStake != 1) {
                            selectAll = 0
                            binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect_1)
                            return@setOnItemClickListener
                        }
                    }
                    selectAll = 1
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select_1)
                }

            }
            binding.rvList.adapter = adapter

            // Runs the same scan when the sheet opens so the icon matches the incoming states;
            // with an empty list nothing fails the check, so selectAll becomes 1.
            adapter.data.forEach {
                if (it.selectedStake != 1) {
                    selectAll = 0
                    binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect_1)
                    return@let
                }
            }
            selectAll = 1
            binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select_1)

        }


        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 全选按钮逻辑
        binding.tvSelectAll.setOnClickListener {
            if ( selectAll == 0 ){

                // Only rows still at 0 are changed and redrawn; rows already at 1 are left alone.
                adapter.data.forEachIndexed { index, taskCommitStatus1ItemBean ->
                    taskCommitStatus1ItemBean.apply {
                        if (selectedStake == 0){
                            selectedStake = 1
                            adapter.setData(index, this)
                        }
                    }
                }
                selectAll = 1
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_select_1)
            }else{
                // Clears only rows at 1, so each row is redrawn at most once.
                adapter.data.forEachIndexed { index, taskCommitStatus1ItemBean ->
                    taskCommitStatus1ItemBean.apply {
                        if (selectedStake == 1){
                            selectedStake = 0
                            adapter.setData(index, this)
                        }
                    }
                }
                selectAll = 0
                binding.tvSelectAll.setLeftDrawable(R.mipmap.ic_item_unselect_1)
            }
        }


        // “下一步” 按钮逻辑
        binding.btnNextStep.setOnClickListener {
            // Only items at exactly 1 count as chosen, matching the select-all check.
            val checkedList = adapter.data.filter {
                it.selectedStake == 1
            }

            // When nothing is chosen, the sheet stays open and only the toast appears.
            if (checkedList.isEmpty()) {
                Toaster.show("请选择学生后进行操作")
                return@setOnClickListener
            }else{
                // Ids are joined with commas and no spaces, so ids 12 and 15 become "12,15"; with
                // no listener set, the sheet simply closes.
                listener?.onNestStep(checkedList.map {
                    it.studentId
                }.joinToString(","))

                dismiss()
            }

        }
    }

    // 内部 Adapter
    private class StudentListAdapter(list: MutableList<TaskCommitStatus1ItemBean>) :
        BaseQuickAdapter<TaskCommitStatus1ItemBean, BaseViewHolder>(R.layout.item_student_name, list) {

        override fun convert(holder: BaseViewHolder, item: TaskCommitStatus1ItemBean) {
            holder.setText(R.id.tvStudentName, item.studentName)
            val tv = holder.getView<TextView>(R.id.tvStudentName)
            // Any value other than 0 is drawn as selected.
            if (item.selectedStake == 0) {
                tv.setLeftDrawable(R.mipmap.ic_item_unselect_1)
            } else {
                tv.setLeftDrawable(R.mipmap.ic_item_select_1)
            }
        }
    }



    interface OnNestStepClickListener{
        fun onNestStep(ids:String)
    }

    companion object {
        private const val ARG_STUDENT_LIST = "arg_student_list"

        /**
         * onViewCreated reads this entry back with getSerializable and casts it to a mutable list.
         */
        fun newInstance(list: List<TaskCommitStatus1ItemBean>): BatchReviewTaskFragment {
            return BatchReviewTaskFragment().apply {
                arguments = bundleOf(ARG_STUDENT_LIST to list)
            }
        }
    }
}
