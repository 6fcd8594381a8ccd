/*
 * Shows a list of tasks in a bottom sheet, where a tap opens the task's details and a long press
 * opens the task for editing. Callers build it through newInstance, which puts the list into the
 * fragment's arguments, and onViewCreated reads that list back and gives it to the adapter. The
 * view binding is created in onCreateView and reached through the non-null binding getter.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentShowTaskListForCourseBinding
import com.fenvonix.teacher.adapter.TeacherTaskItemAdapter
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowTaskListForCourseIdFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentShowTaskListForCourseBinding? = null

    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val adapter: TeacherTaskItemAdapter by lazy {
        TeacherTaskItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                TaskDetailsActivity.start(context, getItem(position).taskId)
            }
            // Returning true marks the long press as handled.
            setOnItemLongClickListener { _, _, position ->
                getItem(position).let {
                    ArrangementTaskActivity.startWithEditTask(
                        context,
                        it.courseTeacherId,
                        it.courseName,
                        it.taskId
                    )
                }
                return@setOnItemLongClickListener true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the bottom-sheet theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CxBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShowTaskListForCourseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no task-list argument, no adapter is attached and the sheet shows only its
        // close button.
        arguments?.getSerializable(ARG_TASK_LIST)?.let {
            adapter.setNewInstance(it as MutableList<TaskBaseInfoBean>)
            binding.rvList.adapter = adapter
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    companion object {
        private const val ARG_TASK_LIST = "key_task_list"

        /**
         * bundleOf stores the list as a Serializable value, so the list that is passed in has to
         * be serializable for this to work.
         */
        fun newInstance(list: List<TaskBaseInfoBean>) =
            ShowTaskListForCourseIdFragment().apply {
                arguments = bundleOf(
                    ARG_TASK_LIST to list
                )
            }
    }
}
