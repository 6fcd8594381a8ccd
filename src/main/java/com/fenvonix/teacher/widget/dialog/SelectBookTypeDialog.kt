/*
 * Shows a centred dialog for choosing one of two book types and hands the choice to a callback on
 * submit. Chained setters store the title, the tip visibility and the callback. initView wires the
 * clicks, and initData applies the title and tip and draws the starting selection. updateBookType
 * is the single place that records the selection and repaints both rows, so the two radios always
 * show opposite states. Setter values only take effect if they are stored before initData reads
 * the fields.
 */
package com.fenvonix.teacher.widget.dialog

import android.content.Context
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.fenvonix.student.databinding.DialogSelectBookTypeBinding
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.base.ext.isVisible
import com.drarero.feature.epub.R

class SelectBookTypeDialog(context: Context) :
    BaseBindingCenterDialog<DialogSelectBookTypeBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    private var titleText: String = "选择教材用途"

    private var showAddTextBookSuccessTip: Boolean = false

    /**
     * Receives BOOK_TYPE_STUDENT or BOOK_TYPE_TEACHER, whichever was last chosen.
     */
    private var onSubmitClick: ((bookType: Int) -> Unit)? = null

    companion object {

        const val BOOK_TYPE_STUDENT = 1

        const val BOOK_TYPE_TEACHER = 2
    }

    /**
     * Defaults to the student type, so submitting without a tap reports 1.
     */
    private var selectedBookType = BOOK_TYPE_STUDENT

    /**
     * Each setter returns the dialog itself so calls can be chained before showing.
     */
    fun setTitleText(titleText: String) = this.apply {
        this.titleText = titleText
    }

    fun setShowAddTextBookSuccessTip(show: Boolean) = this.apply {
        showAddTextBookSuccessTip = show
    }

    fun setOnSubmitClick(action: (Int) -> Unit) = this.apply {
        onSubmitClick = action
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.studentBookLayout.setOnClickListener {
            updateBookType(BOOK_TYPE_STUDENT)
        }
        binding.teacherBookLayout.setOnClickListener {
            updateBookType(BOOK_TYPE_TEACHER)
        }

        binding.submitBtn.setOnClickListener {
            // The dialog is dismissed before the callback runs.
            dismiss()
            onSubmitClick?.invoke(selectedBookType)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.tvTitle.text = titleText

        binding.tvTipContent.isVisible(showAddTextBookSuccessTip)

        // Paints the initial state from selectedBookType, since no click has happened yet.
        updateBookType(selectedBookType)
    }

    /**
     * 更新学生用书/教师用书的选中状态
     */
    private fun updateBookType(bookType: Int) {
        selectedBookType = bookType
        val colorSelected = ContextCompat.getColor(context, com.drarero.core.ui.R.color.theme_color)
        val blackColor = ContextCompat.getColor(context, com.drarero.core.ui.R.color.black_99)
        // Any value other than BOOK_TYPE_STUDENT is drawn as the teacher row being selected. For
        // example, both 2 and 0 check the teacher radio and use theme_color for its title.
        val isStudentBook = bookType == BOOK_TYPE_STUDENT
        binding.studentBookRadio.setImageResource(if (isStudentBook) com.fenvonix.student.R.mipmap.ic_radio_checked else com.fenvonix.student.R.mipmap.ic_radio_normal)
        binding.teacherBookRadio.setImageResource(if (isStudentBook) com.fenvonix.student.R.mipmap.ic_radio_normal else com.fenvonix.student.R.mipmap.ic_radio_checked)
        binding.studentBookTitle.setTextColor(if (isStudentBook) colorSelected else blackColor)
        binding.teacherBookTitle.setTextColor(if (isStudentBook) blackColor else colorSelected)
    }
}
