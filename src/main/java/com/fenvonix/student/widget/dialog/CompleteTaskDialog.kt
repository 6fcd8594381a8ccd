/*
 * Shows the points earned for a finished task as "+N" together with the task name. The reward
 * button closes the dialog and opens the task centre screen using the dialog's context.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogCompleteTaskBinding
import com.fenvonix.student.ui.mine.TaskCenterActivity

/**
 * 完成任务 弹出层
 */
class CompleteTaskDialog(context: Context, private val addIntegralCount: Int,private val taskName: String) : Dialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogViewBinding = DialogCompleteTaskBinding.inflate(layoutInflater)
        setContentView(dialogViewBinding.root)
        // e.g. addIntegralCount 5 shows "+5".
        dialogViewBinding.tvAddIntegralCount.text = "+$addIntegralCount"
        dialogViewBinding.tvTaskName.text = taskName
        dialogViewBinding.btnTakeReward.setOnClickListener {
            dismiss()
            context.startActivity(Intent(context, TaskCenterActivity::class.java))
        }
    }
}
