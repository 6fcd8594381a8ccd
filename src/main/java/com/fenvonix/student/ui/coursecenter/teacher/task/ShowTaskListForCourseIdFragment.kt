/*
 * Bottom sheet that lists the tasks it is given and routes gestures on each row. A tap opens that
 * task's details, a long press opens the editor for that task, and the details button reports the
 * row's uniqCode to the registered listener. The list travels through fragment arguments via
 * newInstance and is bound to the lazily built adapter in onViewCreated.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TeacherTaskItemAdapter
import com.fenvonix.student.data.bean.TaskBaseInfoBean
import com.fenvonix.student.databinding.FragmentShowTaskListForCourseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShowTaskListForCourseIdFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_TASK_LIST = "key_task_list"

        fun newInstance(list: List<TaskBaseInfoBean>): ShowTaskListForCourseIdFragment {
            return ShowTaskListForCourseIdFragment().apply {
                // bundleOf stores a list as a Serializable, so the list passed in must be a
                // Serializable implementation such as ArrayList, or bundleOf throws
                // IllegalArgumentException.
                arguments = bundleOf(ARG_TASK_LIST to list)
            }
        }
    }

    private val adapter: TeacherTaskItemAdapter by lazy {
        TeacherTaskItemAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails)
            // listener is read at click time, so setting it after the adapter is built still takes
            // effect; with no listener set, the tap does nothing.
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvLookDetails == view.id) {
                    listener?.onLookAssets(getItem(position).uniqCode)
                }
            }
            setOnItemClickListener { _, _, position ->
                TaskDetailsActivity.start(context, getItem(position).taskId)
            }
            setOnItemLongClickListener { _, _, position ->
                val item = getItem(position)
                ArrangementTaskActivity.startWithEditTask(
                    context,
                    item.courseTeacherId,
                    item.courseName,
                    item.taskId
                )
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    interface OnItemEventClickListener {
        fun onLookAssets(id: String)
    }

    private var _binding: FragmentShowTaskListForCourseBinding? = null
    /**
     * Valid only while _binding is set after onCreateView; reading it while _binding is null
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    private var listener: OnItemEventClickListener? = null

    fun setOnItemEventClickListener(listener: OnItemEventClickListener): ShowTaskListForCourseIdFragment {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Without a list argument the recycler view gets no adapter and stays empty; otherwise the
        // stored list is cast back to MutableList and becomes the adapter's data.
        @Suppress("DEPRECATION")
        arguments?.getSerializable(ARG_TASK_LIST)?.let { data ->
            @Suppress("UNCHECKED_CAST")
            adapter.setNewInstance(data as MutableList<TaskBaseInfoBean>)
            binding.rvList.adapter = adapter
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }


}
