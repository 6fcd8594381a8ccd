/*
 * Shows a bottom sheet with a student name heading and a set of attendance options. Tapping an
 * option sends a fixed integer code from 2 to 7 to the registered listener and then closes the
 * sheet. The cancel and close views only dismiss it. The listener is stored after construction
 * through setOnSignStatusClickListener, so register it before showing the sheet. The signed option
 * gets the flag openModel == 1, which is true by default.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.content.Context
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogSetUnSignStatusBinding
import com.drarero.base.ext.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog

class SelectUnSignStatusBottomSheetDialog(
    context: Context,
    studentNames: String,
    openModel: Int = 1,
) : BottomSheetDialog(context, R.style.CxBottomSheetDialogTheme) {

    /**
     * This stays null until a listener is set. Every option handler calls it with ?., so a tap
     * with no listener only dismisses the sheet.
     */
    private var onSignStatusClickListener: OnSignStatusClickListener? = null

    init {
        val binding = DialogSetUnSignStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The window can be null. The window background is cleared and whatever is behind the
        // sheet is dimmed by half.
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setDimAmount(0.5f)
        }

        binding.tvTitle.text = studentNames
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The codes are absence 2, personal leave 3, sick leave 4, late 5, early leave 6 and
        // signed 7. The listener is called before dismiss() in each handler.
        binding.tvAbsence.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(2)
            dismiss()
        }
        binding.tvMatterHoliday.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(3)
            dismiss()
        }
        binding.tvIllHoliday.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(4)
            dismiss()
        }
        binding.tvBeLate.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(5)
            dismiss()
        }
        binding.tvEarlyLeave.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(6)
            dismiss()
        }
        binding.tvSigned.setOnClickListener {
            onSignStatusClickListener?.changeSignStatus(7)
            dismiss()
        }
        binding.tvSigned.isVisible(openModel == 1)
    }

    /**
     * Returns this, typed as BottomSheetDialog, so the call can be chained straight into show().
     */
    fun setOnSignStatusClickListener(listener: OnSignStatusClickListener): BottomSheetDialog {
        this.onSignStatusClickListener = listener
        return this
    }

    fun interface OnSignStatusClickListener {
        /**
         * 改变签到状态
         * @param pos 当前选中的签到状态
         */
        fun changeSignStatus(pos: Int)
    }
}
