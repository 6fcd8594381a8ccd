/*
 * Shows a screen-wide dialog anchored to the bottom of the screen that lists resource names and
 * collects an email address. The setters return the dialog so calls can be chained. On Send, the
 * input must be non-empty and pass isEmails before it reaches the registered listener. After that,
 * the owner calls onSendSuccess to show the address and relabel the button.
 */
package com.fenvonix.teacher.ui.resource

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.fenvonix.student.databinding.DialogCheckSupportResourceBinding
import com.fenvonix.student.ext.isEmails
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.screenWidth
import com.drarero.feature.epub.R
import com.hjq.toast.Toaster

class CheckSupportResourceDialog constructor(context: Context) :
    Dialog(context, R.style.CustomDialog) {

    /**
     * Inflated at construction, so setResourceNameList can fill the view before the dialog is
     * shown and onCreate runs.
     */
    private val binding = DialogCheckSupportResourceBinding.inflate(LayoutInflater.from(context))
    /**
     * While no listener is set, Send still validates the input but then does nothing.
     */
    private var listener: OnSendResource2EmailClickListener? = null

    fun interface OnSendResource2EmailClickListener {
        fun onSend(email: String)
    }


    fun setOnSend2EmailListener(listener: OnSendResource2EmailClickListener): CheckSupportResourceDialog {
        this.listener = listener
        return this
    }

    fun setResourceNameList(names: String): CheckSupportResourceDialog {
        binding.tvResourceNameList.text = names
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        val params = WindowManager.LayoutParams()
        // Copying the current window attributes first means only the width is overridden.
        params.copyFrom(window?.attributes)
        params.width = context.screenWidth()
        window?.attributes = params
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.edInput.isFocusable = true
        binding.edInput.isFocusableInTouchMode = true
        binding.edInput.requestFocus()
        val manager = binding.edInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(binding.edInput, 0)

        binding.tvSend2Email.setOnClickListener {
            val email = binding.edInput.text.toString()
            // Whitespace-only input is not empty, so it falls through to the format check instead.
            if (email.isEmpty()) {
                Toaster.show("请输入您的邮箱")
                return@setOnClickListener
            }
            if (!email.isEmails()) {
                Toaster.show("请检查邮箱格式")
                return@setOnClickListener
            }
            // The dialog is not dismissed here; the caller decides whether to keep it open and
            // call onSendSuccess.
            listener?.onSend(email)
        }
    }

    fun onSendSuccess() {
        binding.tvHitEmailInfo.isVisible(true)
        // Reads the field at call time, so an edit made after Send changes the address shown.
        binding.tvHitEmailInfo.text = "已发送至邮箱:" + binding.edInput.text

        binding.tvSend2Email.text = "重新发送"
    }
}
