/*
 * Shows a dialog at 90% of screen width where a mark and an evaluation text are entered. On
 * confirm, the mark must lie in 0–100; then both values go to the registered listener and the
 * dialog closes. If no listener has been set, confirming still dismisses the dialog but the values
 * are dropped.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import com.fenvonix.student.databinding.DialogCourseAddEvaluateBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.screenWidth
import com.drarero.feature.epub.R
import com.hjq.toast.Toaster

@PageName("参与互动的学生评价")
class AddEvaluateDialog(private val context: Context) : Dialog(context, R.style.RadioDialog) {
    private var listener: OnAddEvaluateSuccessListener? = null
    /**
     * 设置结果监听
     */
    fun setOnAddEvaluateSuccessListener(listener: OnAddEvaluateSuccessListener): AddEvaluateDialog {
        // Returning this lets the setter be chained right after construction.
        this.listener = listener
        return this
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCourseAddEvaluateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // 设置对话框样式
        val params = WindowManager.LayoutParams()
        // Copying the current attributes first keeps the style's other window settings while only
        // the width changes.
        params.copyFrom(window?.attributes)
        // Example: a 1080-pixel-wide screen gives a width of 972.
        params.width = (context.screenWidth() * 0.9).toInt()
        window?.attributes = params
        val dialog = this
        binding.run {
            ivClose.setOnClickListener { dialog.dismiss() }
            tvLeft.setOnClickListener { dialog.dismiss() }
            // 确定提交
            tvRight.setOnClickListener {
                // Accepts 0 through 100 inclusive: "100" passes, while "101" shows the toast
                // below.
                if (edInputMark.text.toString().isNotEmpty()
                    && edInputMark.text.toString().toInt() >= 0
                    && edInputMark.text.toString().toInt() < 101){
                        // The evaluation text may be empty; only the mark is checked.
                        listener?.onSuccess(
                            edInputMark.text.toString().toInt(),
                            edInputEvaluate.text.toString()
                        )
                        dialog.dismiss()
                }else{
                    Toaster.show("请输入0-100内的评分")
                }
            }
        }
    }
    /**
     * Being a fun interface lets callers pass a lambda to the setter.
     */
    fun interface OnAddEvaluateSuccessListener {
        fun onSuccess(mark: Int,evaluateStr:String)
    }
}
