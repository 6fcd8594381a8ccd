/*
 * Bottom-anchored, full-width dialog offering three classroom interactions. Each option dismisses
 * the dialog and then reports its code to the listener: 1 for rush answer, 2 for random pick, 3
 * for sign-in. Close and cancel only dismiss.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.fenvonix.student.databinding.DialogCourseAddInteractionBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.screenWidth
import com.drarero.feature.epub.R

/**
 * 课堂上 添加互动 弹窗
 */
@PageName("添加互动")
class CourseAddInteractionDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var listener: OnInteractionClickListener? = null

    /**
     * Keeps a single listener, replacing any earlier one, and returns this so the call can be
     * chained before show.
     */
    fun setOnInteractionClickListener(listener: OnInteractionClickListener): CourseAddInteractionDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCourseAddInteractionBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // Copies the current window attributes so that only the width changes and the rest of the
        // window setup is kept.
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = context.screenWidth()
        window?.attributes = params

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        // 抢答
        binding.tvRushAnswer.setOnClickListener {
            // The dialog closes first; with no listener set, the tap only dismisses it.
            dismiss()
            listener?.onInteraction(1)
        }
        // 随机点人
        binding.tvRandomChooseSomeone.setOnClickListener {
            dismiss()
            listener?.onInteraction(2)
        }
        // 签到
        binding.tvSignIn.setOnClickListener {
            dismiss()
            listener?.onInteraction(3)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda; pos carries the interaction code, not a list
     * position.
     */
    fun interface OnInteractionClickListener {
        fun onInteraction(pos: Int)
    }
}
