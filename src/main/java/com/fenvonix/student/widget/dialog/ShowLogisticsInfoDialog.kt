/*
 * Shows a courier name as the title and a block of tracking details. Both the close icon and the
 * confirm text only dismiss the dialog.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogShowLogisticsInfoBinding

class ShowLogisticsInfoDialog(
    context: Context,
    private val expName: String,
    private val detailsInfo: String
) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogShowLogisticsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = expName
        binding.web.text = detailsInfo
        // Lets the details scroll inside the TextView when they are taller than its visible area.
        binding.web.movementMethod = ScrollingMovementMethod.getInstance()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvKnow.text = "确定"
        binding.tvKnow.setOnClickListener {
            dismiss()
        }
    }
}
