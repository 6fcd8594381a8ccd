/*
 * A dialog that shows a given QR code bitmap with a close button and a save action. The dialog
 * does no saving itself. It passes itself to the optional listener set through
 * setOnSaveQrCodeClickListener, and that listener does the saving.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogInviteStudentJoinClassBinding

class InviteStudentJoinClassDialog(
    context: Context,
    val bitmap: Bitmap
): Dialog(context, R.style.CustomDialog) {

    /**
     * Stays null until a listener is set, and while it is null, tapping save does nothing.
     */
    private var listener: OnSaveQrCodeClickListener? = null

    fun setOnSaveQrCodeClickListener(listener: OnSaveQrCodeClickListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogInviteStudentJoinClassBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.ivQrCode.setImageBitmap(bitmap)

        binding.ivClose.setOnClickListener { dismiss() }

        // The listener is read when the button is tapped, so it can be set after the dialog is
        // shown. The dialog is not dismissed here, so the listener decides.
        binding.tvSaveQrCode.setOnClickListener {
            listener?.onSaveQrCode(this)
        }
    }

    interface OnSaveQrCodeClickListener {
        fun onSaveQrCode(dialog: Dialog)
    }
}
