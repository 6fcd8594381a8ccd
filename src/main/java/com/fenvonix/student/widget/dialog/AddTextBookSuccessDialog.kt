/*
 * Shows a dialog where the user picks a book type, student (code "1") or teacher (code "2"), and
 * passes the chosen code to a listener on submit. Each option's click swaps both radio images and
 * both title colours so only one option looks selected, then records the code in bookType. The
 * look when the dialog first opens comes from the layout, because this code styles nothing until
 * an option is tapped. Submitting does not close the dialog; only the close button calls dismiss
 * here.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.fenvonix.student.databinding.DilaogAddBookSuccessBinding

class AddTextBookSuccessDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    interface OnClickInterface {
        fun submit(bookType: String)
    }

    /**
     * While this is null, tapping submit does nothing.
     */
    private var onClickInterface: OnClickInterface? = null

    /**
     * Stays "1" if the user never taps an option, so submitting straight away reports the student
     * type.
     */
    private var bookType = "1"

    /**
     * This may be called before or after show(), because the listener is only read when submit is
     * clicked.
     */
    fun setOnClickInterface(onClickInterface: OnClickInterface?) {
        this.onClickInterface = onClickInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogViewBinding = DilaogAddBookSuccessBinding.inflate(LayoutInflater.from(context))
        setContentView(dialogViewBinding.root)


        // The two option handlers mirror each other, and each one sets the images, the colours and
        // the code together to keep them consistent.
        dialogViewBinding.studentBookLayout.setOnClickListener {
            dialogViewBinding.studentBookRadio.setImageResource(R.mipmap.ic_radio_checked)
            dialogViewBinding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_normal)
            dialogViewBinding.studentBookTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                )
            )
            dialogViewBinding.teacherBookTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_99
                )
            )
            bookType = "1"
        }
        dialogViewBinding.teacherBookLayout.setOnClickListener {
            dialogViewBinding.studentBookRadio.setImageResource(R.mipmap.ic_radio_normal)
            dialogViewBinding.teacherBookRadio.setImageResource(R.mipmap.ic_radio_checked)
            dialogViewBinding.studentBookTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black_99
                )
            )
            dialogViewBinding.teacherBookTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_color
                )
            )
            bookType = "2"
        }
        dialogViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
        dialogViewBinding.submitBtn.setOnClickListener {
            // Sends only the type code; the dialog stays open unless the callback or the close
            // button dismisses it.
            onClickInterface?.submit(bookType)
        }
    }

}
