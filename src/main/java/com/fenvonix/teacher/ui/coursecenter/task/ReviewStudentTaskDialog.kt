/*
 * Shows a bottom dialog for grading a student's task: the caller supplies a title, an ids string
 * and a list of comment levels, and the teacher picks one level and may type a remark.
 * setStudentInfo and setLevelList must be called before the first show(), because onCreate reads
 * them only once. The level rows are drawn by an inline adapter that keeps a single selection, and
 * that choice is stored in selectLevel. Confirm passes the ids, the chosen level and the remark
 * text to the OnConfirmClickListener, and then it closes the dialog.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogReviewStudentTaskBinding
import com.drarero.base.ext.setLeftDrawable
import com.drarero.model.CommentLevelItemBean
import com.hjq.toast.Toaster

class ReviewStudentTaskDialog(context: Context) : Dialog(context, com.drarero.feature.epub.R.style.CustomDialog) {

    private var title = ""
    private var ids = ""
    /**
     * 0 means no level is chosen yet, and confirm is blocked while it stays 0.
     */
    private var selectLevel = 0
    private val levelList = mutableListOf<CommentLevelItemBean>()

    private var listener: OnConfirmClickListener? = null

    fun setStudentInfo(title: String, ids: String): ReviewStudentTaskDialog =
        this.apply {
            this.title = title
            this.ids = ids
        }

    fun setLevelList(list: List<CommentLevelItemBean>): ReviewStudentTaskDialog =
        this.apply {
            // Appends to the list rather than replacing it, so calling this twice adds both lists.
            this.levelList.addAll(list)
        }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener): ReviewStudentTaskDialog =
        this.apply {
            this.listener = listener
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(com.drarero.core.ui.R.style.DialogAnim)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        val binding = DialogReviewStudentTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.tvClearRemark.setOnClickListener {
            binding.edInputRemark.setText("")
        }

        // Caps the remark at 50 characters as the user types.
        binding.edInputRemark
            .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))

        binding.tvTitle.text = title

        // With no levels no adapter is set, so selectLevel stays 0 and confirm can only show its
        // toast.
        if (levelList.isNotEmpty()) {
            // Only the first five levels are shown
            val rawLevelList = if (levelList.size > 5) levelList.subList(0, 5) else levelList
            rawLevelList.forEach {
                // This resets the stake on the caller's items, so that every row starts unselected
                // even if the list was reused.
                it.selectedStake = 0
            }
            object : BaseQuickAdapter<CommentLevelItemBean, BaseViewHolder>(
                R.layout.item_comment_level,
                rawLevelList.toMutableList()
            ) {

                /**
                 * Position of the currently selected row, or -1 before the first tap.
                 */
                var selectPos = -1

                override fun convert(holder: BaseViewHolder, item: CommentLevelItemBean) {
                    val tv = holder.getView<TextView>(R.id.tvStudentName)
                    tv.text = item.title
                    // The levels are mapped to icons in reverse order: level 1 uses the _4_ icon
                    // and level 5 uses the _0_ icon, with _0 for unselected and _1 for selected.
                    // An unknown level uses ic_evaluation_0_0 in both states.
                    if (item.selectedStake == 0) {
                        tv.setLeftDrawable(
                            when (item.level) {
                                1 -> R.mipmap.ic_evaluation_4_0
                                2 -> R.mipmap.ic_evaluation_3_0
                                3 -> R.mipmap.ic_evaluation_2_0
                                4 -> R.mipmap.ic_evaluation_1_0
                                5 -> R.mipmap.ic_evaluation_0_0
                                else -> R.mipmap.ic_evaluation_0_0
                            }
                        )
                        tv.setTextColor(Color.parseColor("#D9000000"))
                    } else {
                        tv.setLeftDrawable(
                            when (item.level) {
                                1 -> R.mipmap.ic_evaluation_4_1
                                2 -> R.mipmap.ic_evaluation_3_1
                                3 -> R.mipmap.ic_evaluation_2_1
                                4 -> R.mipmap.ic_evaluation_1_1
                                5 -> R.mipmap.ic_evaluation_0_1
                                else -> R.mipmap.ic_evaluation_0_0
                            }
                        )
                        tv.setTextColor(Color.parseColor("#D9FF7309"))
                    }
                }

            }.apply {
                setOnItemClickListener { _, _, position ->
                    if (selectPos < 0) {
                        getItem(position).apply {
                            selectLevel = level
                            selectedStake = 1
                        }.run {
                            selectPos = position
                            setData(position, this)
                        }
                    } else {
                        // Clears the previous row before marking the new one, so only one row is
                        // selected at a time; for example, tapping row 2 and then row 4 leaves row
                        // 4 selected with selectLevel taken from row 4. Tapping the selected row
                        // again clears it and then marks it again, so it stays selected.
                        getItem(selectPos).apply {
                            selectedStake = 0
                        }.run {
                            setData(selectPos, this)
                        }
                        getItem(position).apply {
                            selectLevel = level
                            selectedStake = 1
                        }.run {
                            selectPos = position
                            setData(position, this)
                        }
                    }

                }
            }.run {
                binding.rvList.adapter = this
            }
        }

        binding.btnConfirm.setOnClickListener {
            if (selectLevel == 0) {
                Toaster.show("请选择批阅等级")
                return@setOnClickListener
            }
            // The chosen level is passed as the ranks argument, together with the current remark
            // text, which may be empty.
            listener?.onConfirmClick(ids, selectLevel, binding.edInputRemark.text.toString())
            dismiss()
        }
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(ids: String, ranks: Int, comment: String)
    }
}
