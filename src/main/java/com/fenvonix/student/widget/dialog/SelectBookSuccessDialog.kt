/*
 * A dialog with two buttons that only forward their taps to the callback given through
 * setOnClickInterface. Neither button dismisses the dialog, and taps before a callback is set are
 * ignored.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogSelectBookSuccessBinding

class SelectBookSuccessDialog(context: Context) :
    Dialog(context, R.style.CustomDialog) {

    private var onClickInterface: OnClickInterface? = null

    fun setOnClickInterface(onClickInterface: OnClickInterface) {
        this.onClickInterface = onClickInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectBookSuccessBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.leftBtn.setOnClickListener {
            onClickInterface?.clickLeft()
        }
        binding.rightBtn.setOnClickListener {
            onClickInterface?.clickRight()
        }
    }

    interface OnClickInterface {
        fun clickLeft()
        fun clickRight()
    }
}
