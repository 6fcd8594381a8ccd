/*
 * Center dialog that either collects an email to request a publisher's resource or shows the state
 * of an earlier request. The dialogType set by the secondary constructor picks the mode. initView
 * hides the email field for any type other than 1, and initData prefills the last saved email. The
 * apply button either notifies the OnClickKnow listener or validates and saves the email before
 * calling the apply action. Listeners are read at click time.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenvonix.student.databinding.DialogApplyResourceBinding
import com.fenvonix.teacher.config.KVManager
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.base.ext.color_f74a3e
import com.drarero.base.ext.setHighlightText
import com.drarero.feature.epub.R
import com.hjq.toast.Toaster

class ApplyResourceDialog(context: Context) :
    BaseBindingCenterDialog<DialogApplyResourceBinding>(
        context,
        R.style.CustomDialog,
        MaterialDialogConfigs.CENTER
    ) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.tvTipContent.setHighlightText(
            "该出版社的资源不支持在线观看，请向出版社申请查看。(请认真填写，审核通过后将发送至填写的邮箱)",
            "请认真填写，审核通过后将发送至填写的邮箱",
            color_f74a3e
        )
        // This runs after the highlighted tip is set, so the status text replaces it.
        if (dialogType != 1) showApplyStatus()

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val last =
            KVManager.getString(KVManager.settingsKv, "lastInputEmail", "")
        binding.edInputEmail.setText(last)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvApply.setOnClickListener {
            // In the status modes the button only notifies the know listener; nothing is validated
            // or saved.
            if (dialogType != 1) {
                onClickKnow?.clickBtn(this)
                return@setOnClickListener
            }
            val inputEmail = binding.edInputEmail.text.toString()
            // Only an empty field is rejected; any other text passes through unchanged.
            if (inputEmail.isEmpty()) {
                Toaster.show("请输入邮箱")
                return@setOnClickListener
            }
            //保存最近一次输入的邮箱
            KVManager.put(KVManager.settingsKv, "lastInputEmail", inputEmail)
            // The email is saved before the action runs. The dialog is not dismissed here; the
            // action receives it so it can close it.
            onApplyClickAction?.invoke(this, inputEmail)
        }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun setOnApplyClickAction(action: (dialog: Dialog, inputEmail: String) -> Unit): ApplyResourceDialog {
        onApplyClickAction = action
        return this
    }

    private var onApplyClickAction: ((dialog: Dialog, inputEmail: String) -> Unit)? = null

    /**
     * The older screens' form: dialogType 1 asks for the email as above; 2 (applied, waiting for
     * the press) and 3 (approved, sent to the email) hide the field and show the status, and the
     * button calls [setOnClickKnow]'s action.
     */
    constructor(context: Context, dialogType: Int) : this(context) {
        this.dialogType = dialogType
    }

    private var dialogType = 1

    private fun showApplyStatus() {
        binding.edInputEmail.visibility = View.GONE
        binding.tvApply.text =
            if (dialogType == 2) "已提交申请，请耐心等待出版社审核" else "申请已审核通过，请至邮箱下载"
        binding.tvTipContent.text = "查看已申请资源"
    }

    fun interface OnClickApply {
        fun clickBtn(dialog: Dialog, email: String)
    }

    fun interface OnClickKnow {
        fun clickBtn(dialog: Dialog)
    }

    /**
     * Wraps the listener into the same action slot, so it replaces any action set earlier, and a
     * later action replaces it.
     */
    fun setOnClickApply(onClickApply: OnClickApply): ApplyResourceDialog =
        setOnApplyClickAction { dialog, email -> onClickApply.clickBtn(dialog, email) }

    fun setOnClickKnow(onClickKnow: OnClickKnow): ApplyResourceDialog {
        this.onClickKnow = onClickKnow
        return this
    }

    private var onClickKnow: OnClickKnow? = null
}
