/*
 * Shows a points reward and the name of the finished task. Its timer starts in onStart and is
 * cancelled in onStop and on a button press. Each showing therefore ends through one path: the
 * button with the confirm listener, or the timeout with the count-down listener.
 */
package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import com.fenvonix.student.databinding.DialogCompleteTaskBinding
import com.drarero.ui.R

/**
 * Tells that a task is done and how many points it earned. The button dismisses the dialog and calls the
 * confirm listener; untouched, the dialog closes by itself after [COUNT_DOWN_MILLIS] and calls the
 * count-down listener.
 */
class CompleteTaskDialog(context: Context, private val addIntegralCount: Int, private val taskName: String?) :
    Dialog(context, R.style.CustomDialog) {

    private var onConfirm: (() -> Unit)? = null
    private var onCountDownFinish: (() -> Unit)? = null
    /**
     * Ticks arrive every second but are ignored. Only the finish matters.
     */
    private val countDown = object : CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            // If the dialog was already closed some other way, the timeout neither dismisses it
            // again nor calls its listener.
            if (isShowing) {
                dismiss()
                onCountDownFinish?.invoke()
            }
        }
    }

    /**
     * Both setters return the dialog itself, so they can be chained before show().
     */
    fun setOnConfirmClickListener(listener: () -> Unit) = apply { onConfirm = listener }

    fun setOnCountDownFinishListener(listener: () -> Unit) = apply { onCountDownFinish = listener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCompleteTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A count of 5 displays as "+5".
        binding.tvAddIntegralCount.text = "+${addIntegralCount}"
        binding.tvTaskName.text = taskName
        binding.btnTakeReward.setOnClickListener {
            // The timer is cancelled before dismissing, so its finish cannot also run after the
            // confirm path has started.
            countDown.cancel()
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarting here gives every showing a full COUNT_DOWN_MILLIS.
        countDown.start()
    }

    override fun onStop() {
        countDown.cancel()
        super.onStop()
    }

    companion object {
        const val COUNT_DOWN_MILLIS = 3000L
    }
}
