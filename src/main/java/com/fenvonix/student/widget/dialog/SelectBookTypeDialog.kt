/*
 * Lets the user pick a student book or a teacher book and submit the choice. Each option's click
 * handler swaps the radio icons and title colors and sets bookType. Submit then passes bookType to
 * the callback without closing the dialog; only the close button dismisses it.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogSelectBookTypeBinding

class SelectBookTypeDialog(context: Context) :
    Dialog(context, R.style.CustomDialog) {

    private var onClickInterface: OnClickInterface? = null
    //1.学生用书 2.教师用书
    private var bookType = 1

    fun setOnClickInterface(onClickInterface: OnClickInterface) {
        this.onClickInterface = onClickInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectBookTypeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.studentBookLayout.setOnClickListener {
            binding.studentBookRadio.setImageResource(R.mipmap.ic_radio_checked)
            binding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_normal)
            binding.studentBookTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            // The icon and color changes are made by hand here; bookType is the only state submit
            // reads.
            bookType = 1
        }
        binding.teacherBookLayout.setOnClickListener {
            binding.studentBookRadio.setImageResource(R.mipmap.ic_radio_normal)
            binding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_checked)
            binding.studentBookTitle.setTextColor(ContextCompat.getColor(context, R.color.black_99))
            binding.teacherBookTitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            bookType = 2
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.submitBtn.setOnClickListener {
            onClickInterface?.submit(bookType)
        }
    }

    interface OnClickInterface {
        fun submit(bookType: Int)
    }
}
