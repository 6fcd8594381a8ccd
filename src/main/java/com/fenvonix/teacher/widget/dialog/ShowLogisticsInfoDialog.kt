/*
 * Shows a logistics name as the title and its detail text in a scrollable text view. The close
 * icon and the "确定" button both dismiss the dialog.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.fenvonix.student.databinding.DialogShowLogisticsInfoBinding
import com.drarero.ui.R

class ShowLogisticsInfoDialog(context: Context, private val expName:String, private val detailsInfo:String) : Dialog(context, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogShowLogisticsInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.tvTitle.text = expName
            it.web.text = detailsInfo
            //设置滑动
            it.web.movementMethod = ScrollingMovementMethod.getInstance()
            it.ivClose.setOnClickListener { dismiss() }
            // The button label is set here in code, replacing whatever the layout defines.
            it.tvKnow.text = "确定"
            it.tvKnow.setOnClickListener { dismiss() }
        }
    }
}
