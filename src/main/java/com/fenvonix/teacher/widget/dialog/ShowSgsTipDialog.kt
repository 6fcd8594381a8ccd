/*
 * Shows a centered certification-status prompt whose icon, title, description and action label are
 * chosen from a CertificationStatus, with a close button and one action button. Callers chain
 * setStatus and setOnActionClick, which only store values. initView wires the two clicks, and
 * initData fills the views from the stored status.
 */
package com.fenvonix.teacher.widget.dialog

import android.content.Context
import android.os.Bundle
import com.fenvonix.student.databinding.DialogShowSgsTipBinding
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.feature.epub.R

/**
 * 展示认证状态弹框
 * */
class ShowSgsTipDialog(context: Context) :
    BaseBindingCenterDialog<DialogShowSgsTipBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    private var onActionClick: ((ShowSgsTipDialog) -> Unit)? = null

    /**
     * Read only in initData, so a setStatus call made after initData has filled the views does not
     * change them. Defaults to UNVERIFIED.
     */
    private var status = CertificationStatus.UNVERIFIED

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }

        // With a callback set, the dialog stays open and the callback receives the dialog so it
        // can dismiss it itself. With none set, the button just closes the dialog.
        binding.tvAction.setOnClickListener {
            if (onActionClick != null) {
                onActionClick?.invoke(this@ShowSgsTipDialog)
            } else {
                dismiss()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.apply {

            when (status) {
                CertificationStatus.UNVERIFIED -> {
                    ivStatus.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_un)
                    tvStatusName.text = "未认证"
                    tvStatusDesc.text = "认证成功后才进行操作"
                    tvAction.text = "去认证"
                }

                CertificationStatus.FAILED -> {
                    ivStatus.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_fail)
                    tvStatusName.text = "认证失败"
                    tvStatusDesc.text = "您的认证状态为认证失败，需认证成功后才可进行操作"
                    tvAction.text = "重新认证"
                }
            }
        }
    }

    fun setStatus(status: CertificationStatus) = apply {
        this.status = status
    }

    fun setOnActionClick(action: ((ShowSgsTipDialog) -> Unit)) = apply {
        this.onActionClick = action
    }

    enum class CertificationStatus {
        UNVERIFIED, FAILED
    }
}
