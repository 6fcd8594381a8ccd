/*
 * Asks for an email address, prefilled with the value stored under "lastInputEmail" in the
 * settings store. The trimmed address goes to an OnClickApply listener, and the dialog then
 * dismisses itself.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.databinding.DialogSendResourceBinding
import com.fenvonix.teacher.config.KVManager
import com.drarero.ui.R
import com.hjq.toast.ToastUtils

class SendResourceDialog(private val context: Context) : Dialog(context, R.style.CustomDialog) {
    interface OnClickApply {
        fun clickBtn(email: String)
    }

    private var onClickApply: OnClickApply? = null

    fun setOnClickApply(onClickApply: OnClickApply): SendResourceDialog {
        this.onClickApply = onClickApply
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSendResourceBinding.inflate(LayoutInflater.from(context)).also {
            setContentView(it.root)
            it.emailName.setText(KVManager.getString(KVManager.settingsKv, "lastInputEmail", ""))
            it.closeBtn.setOnClickListener { dismiss() }
            it.btnName.setOnClickListener { v ->
                val email = it.emailName.text.toString().trim { ch -> ch <= ' ' }
                // An empty address shows a toast and keeps the dialog open without calling the
                // listener or dismissing.
                if (email.isEmpty()) {
                    ToastUtils.show("请输入邮箱")
                    return@setOnClickListener
                }
                onClickApply?.clickBtn(email)
                dismiss()

            }
        }
    }
}
