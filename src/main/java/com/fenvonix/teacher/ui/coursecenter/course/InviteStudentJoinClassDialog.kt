/*
 * A dialog that shows a QR code bitmap passed in by the caller, with a close control and a save
 * control. Saving is handed to a listener that the caller registers after construction; the
 * listener receives the dialog, so it can dismiss it.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.databinding.DialogInviteStudentJoinClassBinding
import com.drarero.feature.epub.R

class InviteStudentJoinClassDialog(context: Context, private val bitmap: Bitmap) :
    Dialog(context, R.style.CustomDialog) {

    /**
     * Null until set, so a tap on save before a listener is registered does nothing.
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
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSaveQrCode.setOnClickListener {
            listener?.onSaveQrCode(this)
        }

    }


    interface OnSaveQrCodeClickListener {
        fun onSaveQrCode(dialog: Dialog)
    }
}
