/*
 * Shows a full-width dialog at the bottom of the screen where the user chooses whether to apply a
 * subsidy. It displays the remaining subsidy and the amount it would deduct. The two options act
 * as single-choice radios backed by the use field: 1 means use the subsidy, and any other starting
 * value shows "don't use". Confirm reports 1 or 0 to useClick and dismisses, while close dismisses
 * without reporting. The rules link opens a web page.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogChooseSubsidyBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.cyronia.base.ext.setRightDrawable

/**
 * 选择预约补贴 二级弹出层
 */
class ChooseSubsidyDialog(
    context: Context,  //全部补贴
    private val userAll: String, // 可用补贴
    private val canUser: String, // 是否使用
    private var use: Int = 1,
    private val useClick: ChooseClick? = null // 点击按钮 回调
) : Dialog(context, R.style.CustomDialog) {

    /**
     * 点击选项 回调
     */
    interface ChooseClick {
        /**
         * 使用补贴
         * 1
         * 0 不使用
         */
        fun useStake(user: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogViewBinding = DialogChooseSubsidyBinding.inflate(layoutInflater)
        setContentView(dialogViewBinding.root)
        // Anchors the window to the bottom edge at full screen width, with its height wrapping the
        // content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 全部补贴
        dialogViewBinding.tvUserAllSubsidy.text = "补贴金(剩余$userAll)"
        // 可用补贴
        dialogViewBinding.tvSubsidy.text = "减 ¥ $canUser "

        //适应单选
        if (use == 1) {
            // Only the selected option gets the checked icon at start, so the other option's icon
            // comes from the layout.
            dialogViewBinding.tvSubsidy.setRightDrawable(R.drawable.ic_choose_11)
        } else {
            dialogViewBinding.tvNoUse.setRightDrawable(R.drawable.ic_choose_11)
        }

        // 关闭按钮
        dialogViewBinding.ivClose.setOnClickListener {
            dismiss()
        }

        // 选择使用补贴
        dialogViewBinding.tvSubsidy.setOnClickListener {
            dialogViewBinding.tvSubsidy.setRightDrawable(R.drawable.ic_choose_11)
            dialogViewBinding.tvNoUse.setRightDrawable(R.drawable.ic_choose_10)
            // The choice is kept only in this field and is reported on confirm, never at the
            // moment it is tapped.
            use = 1
        }

        // 不使用补贴
        dialogViewBinding.tvNoUse.setOnClickListener {
            dialogViewBinding.tvNoUse.setRightDrawable(R.drawable.ic_choose_11)
            dialogViewBinding.tvSubsidy.setRightDrawable(R.drawable.ic_choose_10)
            use = 0
        }

        // 补贴使用规则
        dialogViewBinding.tvUseRules.setOnClickListener {
            // Opens the rules page on top of the dialog without dismissing it, so the user returns
            // to the same choice.
            WebPageActivity.startActivity(
                context, "补贴金-使用规则",
                "https://portal.example//app/WebView/subsidyRrules",
                true,
                false
            )
        }

        // 确定按钮
        dialogViewBinding.btnConfirm.setOnClickListener {
            // Reports the current choice before dismissing, so a closed dialog has always reported
            // its final choice or none.
            useClick?.useStake(use)
            this.dismiss()
        }
    }
}
