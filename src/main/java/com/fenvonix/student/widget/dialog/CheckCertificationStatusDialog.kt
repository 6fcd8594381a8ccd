/*
 * Shows a certification-status dialog whose image, description, status name and button label are
 * picked by errorType. Codes come in pairs, one per required action: 1 and 2 cover applying for
 * sample books, 3 and 4 joining activities, 5 and 6 viewing supporting resources, and 7 and 8
 * applying for resources. Within each pair, one code is "certification failed" with a "re-certify"
 * button, and the other is "not certified" with a "go certify" button. Any other code leaves the
 * layout's defaults in place. The action button hands the dialog to the callback, and the close
 * button dismisses it.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogCheckCerStatusBinding

class CheckCertificationStatusDialog(context: Context, private val errorType: Int) : Dialog(context, R.style.CustomDialog) {

    /**
     * While this is null, the action button does nothing.
     */
    private var onClickInterface: OnClickInterface? = null

    /**
     * Returns this for chaining, e.g. CheckCertificationStatusDialog(ctx,
     * 2).setOnClickInterface(l).show().
     */
    fun setOnClickInterface(onClickInterface: OnClickInterface?): CheckCertificationStatusDialog {
        this.onClickInterface = onClickInterface
        return this
    }

    interface OnClickInterface {
        /**
         * Receives the dialog because the button does not dismiss it; the handler decides whether
         * to close it.
         */
        fun clickBtn(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogViewBinding = DialogCheckCerStatusBinding.inflate(LayoutInflater.from(context))
        setContentView(dialogViewBinding.root)

        // The failed cases (1, 4, 6, 8) use bg_cer_fail and the not-certified cases (2, 3, 5, 7)
        // use bg_cer_un; only the description changes within each group.
        when(errorType) {
            1 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_fail)
                dialogViewBinding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可申请样书"
                dialogViewBinding.statusName.text = "认证失败"
                dialogViewBinding.btnName.text = "重新认证"
            }
            2 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_un)
                dialogViewBinding.statusDes.text = "认证成功后才能申请样书"
                dialogViewBinding.statusName.text = "未认证"
                dialogViewBinding.btnName.text = "去认证"
            }
            3 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_un)
                dialogViewBinding.statusDes.text = "认证成功后才可参与活动"
                dialogViewBinding.statusName.text = "未认证"
                dialogViewBinding.btnName.text = "去认证"
            }
            4 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_fail)
                dialogViewBinding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可参与活动"
                dialogViewBinding.statusName.text = "认证失败"
                dialogViewBinding.btnName.text = "重新认证"
            }
            5 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_un)
                dialogViewBinding.statusDes.text = "认证成功后才可查看配套资源"
                dialogViewBinding.statusName.text = "未认证"
                dialogViewBinding.btnName.text = "去认证"
            }
            6 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_fail)
                dialogViewBinding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可查看配套资源"
                dialogViewBinding.statusName.text = "认证失败"
                dialogViewBinding.btnName.text = "重新认证"
            }
            7 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_un)
                dialogViewBinding.statusDes.text = "认证成功后才可申请资源"
                dialogViewBinding.statusName.text = "未认证"
                dialogViewBinding.btnName.text = "去认证"
            }
            8 -> {
                dialogViewBinding.statusImg.setImageResource(R.mipmap.bg_cer_fail)
                dialogViewBinding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可申请资源"
                dialogViewBinding.statusName.text = "认证失败"
                dialogViewBinding.btnName.text = "重新认证"
            }
        }

        dialogViewBinding.btnName.setOnClickListener {
            onClickInterface?.clickBtn(this)
        }
        dialogViewBinding.closeBtn.setOnClickListener {
            dismiss()
        }

    }

}
