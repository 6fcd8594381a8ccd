package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.databinding.DialogCompleteTaskBinding
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.drarero.ui.R

class CompleteTaskDialog (context: Context, private val addIntegralCount: Int, private val taskName: String) : Dialog(context, R.style.CustomDialog) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCompleteTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shown with a leading plus, e.g. 5 becomes "+5".
        binding.tvAddIntegralCount.text = "+${addIntegralCount}"
        binding.tvTaskName.text = taskName
        binding.btnTakeReward.setOnClickListener {
            // Dismissed first so the dialog is not still showing over the host when the user comes
            // back.
            dismiss()
            context.startActivity(Intent(context, TaskCenterActivity::class.java))

        }
    }
}
