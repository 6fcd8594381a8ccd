/*
 * Tells the user an action is blocked by their certification status. The image and all three texts
 * are chosen from errorType. The failure codes 1, 4, 6 and 8 show the failure image with a
 * re-certify label. The codes 2, 3, 5 and 7 show the uncertified image with a go-certify label.
 * Pressing the action button hands the dialog to the listener, which decides whether to close it.
 * The close button only dismisses.
 */
package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvonix.student.databinding.DialogCheckCerStatusBinding
import com.drarero.ui.R

class CheckCertificationStatusDialog(context: Context, private val errorType: Int) : Dialog(context, R.style.CustomDialog) {

    /**
     * 1 申请样书 认证失败
     * 2 申请样书 未认证
     * 3参与活动 未认证
     * 4参与活动 认证失败
     * 5 配套资源 未认证
     * 6 配套资源 认证失败
     * 7 申请资源 未认证
     * 8 申请资源 认证失败
     * */

    private var onClickInterface: OnClickInterface? = null
    /**
     * Returns the dialog so it can be chained with show(). A null listener leaves the action
     * button inert.
     */
    fun setOnClickInterface(onClickInterface: OnClickInterface?): CheckCertificationStatusDialog {
        this.onClickInterface = onClickInterface
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCheckCerStatusBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // Codes pair up by action: 1 and 2 for sample books, 3 and 4 for activities, 5 and 6 for
        // companion resources, 7 and 8 for requesting resources. Any other value matches no
        // branch, and the layout's own defaults stay on screen.
        when (errorType) {
            1 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_fail)
                binding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可申请样书"
                binding.statusName.text = "认证失败"
                binding.btnName.text = "重新认证"
            }
            2 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_un)
                binding.statusDes.text = "认证成功后才能申请样书"
                binding.statusName.text = "未认证"
                binding.btnName.text = "去认证"
            }
            3 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_un)
                binding.statusDes.text = "认证成功后才可参与活动"
                binding.statusName.text = "未认证"
                binding.btnName.text = "去认证"
            }
            4 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_fail)
                binding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可参与活动"
                binding.statusName.text = "认证失败"
                binding.btnName.text = "重新认证"
            }
            5 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_un)
                binding.statusDes.text = "认证成功后才可查看配套资源"
                binding.statusName.text = "未认证"
                binding.btnName.text = "去认证"
            }
            6 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_fail)
                binding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可查看配套资源"
                binding.statusName.text = "认证失败"
                binding.btnName.text = "重新认证"
            }
            7 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_un)
                binding.statusDes.text = "认证成功后才可申请资源"
                binding.statusName.text = "未认证"
                binding.btnName.text = "去认证"
            }
            8 -> {
                binding.statusImg.setImageResource(com.fenvonix.student.R.mipmap.bg_cer_fail)
                binding.statusDes.text = "您的认证状态为认证失败，需认证成功后才可申请资源"
                binding.statusName.text = "认证失败"
                binding.btnName.text = "重新认证"
            }

        }

        // The text view that carries the button label is itself the clickable element. It does not
        // dismiss, because the dialog is passed on so the listener can.
        binding.btnName.setOnClickListener {
            onClickInterface?.clickBtn(this@CheckCertificationStatusDialog)
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    interface OnClickInterface {
        fun clickBtn(dialog: Dialog)
    }
}
