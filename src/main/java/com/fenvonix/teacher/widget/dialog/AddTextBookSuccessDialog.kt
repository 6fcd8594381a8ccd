/*
 * Asks which of two book kinds to use, as a pair of radio-style rows. The choice is kept in
 * bookType and handed to the listener when submit is pressed. Submit does not dismiss the dialog,
 * so closing after submission is left to the listener. Only the close button dismisses it here.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.fenvonix.student.databinding.DilaogAddBookSuccessBinding
import com.drarero.ui.R

class AddTextBookSuccessDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    /**
     * 1 stands for the student row and 2 for the teacher row. The value starts at 1, so submitting
     * without tapping either row reports 1.
     */
    private var bookType = 1

    private var onClickInterface: OnClickInterface? = null

    /**
     * Passing null clears the listener, which makes the submit button do nothing.
     */
    fun setOnClickInterface(onClickInterface: OnClickInterface?) {
        this.onClickInterface = onClickInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DilaogAddBookSuccessBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Each row's handler restyles both rows, icon and title color, so only the tapped row
        // looks selected.
        binding.studentBookLayout.setOnClickListener {
            binding.studentBookRadio.setImageResource(com.fenvonix.student.R.mipmap.ic_radio_checked)
            binding.teacherBookRadio.setImageResource(com.fenvonix.student.R.mipmap.ic_radio_normal)

            binding.studentBookTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_99))
            bookType = 1

        }
        binding.teacherBookLayout.setOnClickListener {
            binding.studentBookRadio.setImageResource(com.fenvonix.student.R.mipmap.ic_radio_normal)
            binding.teacherBookRadio.setImageResource(com.fenvonix.student.R.mipmap.ic_radio_checked)

            binding.studentBookTitle.setTextColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.black_99))
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            bookType = 2
        }
        binding.closeBtn.setOnClickListener {
            this@AddTextBookSuccessDialog.dismiss()
        }
        // The dialog stays open after submit.
        binding.submitBtn.setOnClickListener {

            onClickInterface?.submit(bookType)
        }
    }
    interface OnClickInterface {
        fun submit(bookType: Int)
    }
}
