/*
 * A two-button dialog in the CustomDialog style that passes its left and right button taps on to
 * an OnClickInterface listener. Neither tap dismisses the dialog here, so the listener must close
 * it if needed.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.databinding.DialogSelectBookSuccessBinding
import com.drarero.ui.R

class SelectBookSuccessDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    interface OnClickInterface {
        fun clickLeft()
        fun clickRight()
    }

    /**
     * Optional; while it is unset, taps on either button do nothing.
     */
    private var onClickInterface: OnClickInterface? = null
    fun setOnClickInterface(onClickInterface: OnClickInterface) {
        this.onClickInterface = onClickInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSelectBookSuccessBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
            it.leftBtn.setOnClickListener {
                onClickInterface?.clickLeft()
            }
            it.rightBtn.setOnClickListener {
                onClickInterface?.clickRight()
            }
        }
    }

}
