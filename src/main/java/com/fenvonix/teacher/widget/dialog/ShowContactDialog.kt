/*
 * Shows a centred dialog with one of two contact layouts, chosen by ShowType. The press layout
 * shows a phone number and a WeChat id. The service layout shows an optional message, a phone
 * number and working hours. Callers chain setters to fill in the type, the title, the contact
 * strings and the callbacks. initView wires the buttons, and initData toggles the layouts and
 * fills in the text from the stored fields. Each action button closes the dialog, then passes its
 * stored string to its callback. The close and know buttons only dismiss.
 */
package com.fenvonix.teacher.widget.dialog

import android.content.Context
import android.os.Bundle

import com.fenvonix.student.databinding.DialogShowContactBinding
import com.drarero.base.binding.BaseBindingCenterDialog
import com.drarero.base.ext.MaterialDialogConfigs
import com.drarero.base.ext.isVisible
import com.drarero.feature.epub.R

/**
 * 展示联系方式
 */
class ShowContactDialog(context: Context) :
    BaseBindingCenterDialog<DialogShowContactBinding>(context, R.style.CustomDialog, MaterialDialogConfigs.CENTER) {

    /**
     * PRESS uses layoutContactPress. Both other values use layoutContactCxg and differ only in
     * whether tvCxgMessage is shown.
     */
    enum class ShowType {
        /** 展示出版社联系方式 */
        PRESS,
        /** 展示带提示信息的客服电话 */
        PRESS_WITH_MESSAGE,
        /** 展示客服电话 */
        SERVICE,
    }

    /**
     * Every string field stays empty unless its setter is called before initData.
     */
    private var titleText: String = ""

    private var showType: ShowType = ShowType.PRESS

    private var pressMobile: String = ""

    private var pressWechat: String = ""

    /**
     * Only displayed when the type is PRESS_WITH_MESSAGE.
     */
    private var cxgMessage: String = ""

    private var cxgMobile: String = ""

    private var cxgTime: String = ""

    /**
     * Each callback is optional, and a tap with none set just closes the dialog.
     */
    private var onPressCallClick: ((mobile: String) -> Unit)? = null

    private var onPressCopyClick: ((wechat: String) -> Unit)? = null

    private var onCxgCallClick: ((mobile: String) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvKnow.setOnClickListener {
            dismiss()
        }

        binding.ivPressCall.setOnClickListener {
            dismiss()
            onPressCallClick?.invoke(pressMobile)
        }
        binding.ivPressCopy.setOnClickListener {
            dismiss()
            onPressCopyClick?.invoke(pressWechat)
        }
        binding.ivCxgCall.setOnClickListener {
            dismiss()
            onCxgCallClick?.invoke(cxgMobile)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding.tvTitle.text = titleText

        when (showType) {
            ShowType.PRESS -> {
                binding.layoutContactPress.isVisible(true)
                binding.layoutContactCxg.isVisible(false)

                binding.tvPressMobile.text = "联系电话：$pressMobile"
                binding.tvPressWechat.text = pressWechat

                // Each button is hidden when its string is empty. For example, a press contact
                // with a phone number but an empty WeChat id shows the call button but no copy
                // button.
                binding.ivPressCall.isVisible(pressMobile.isNotEmpty())
                binding.ivPressCopy.isVisible(pressWechat.isNotEmpty())
            }
            ShowType.PRESS_WITH_MESSAGE -> {
                binding.layoutContactPress.isVisible(false)
                binding.layoutContactCxg.isVisible(true)
                binding.tvCxgMessage.isVisible(true)
                // Unlike the press branch, the call row is shown without checking whether
                // cxgMobile is empty.
                binding.layoutCxgCall.isVisible(true)

                binding.tvCxgMessage.text = cxgMessage
                binding.tvCxgMobile.text = "联系电话：$cxgMobile"
                binding.tvCxgTime.text = "工作时间：$cxgTime"
            }
            ShowType.SERVICE -> {
                binding.layoutContactPress.isVisible(false)
                binding.layoutContactCxg.isVisible(true)
                // SERVICE hides the message even if setCxgContact was given one.
                binding.tvCxgMessage.isVisible(false)
                binding.layoutCxgCall.isVisible(true)

                binding.tvCxgMobile.text = "联系电话：$cxgMobile"
                binding.tvCxgTime.text = "工作时间：$cxgTime"
            }
        }
    }

    /**
     * The type and title are set together because the title is otherwise left empty.
     */
    fun setShowType(showType: ShowType, titleText: String) = this.apply {
        this.showType = showType
        this.titleText = titleText
    }

    fun setPressContact(mobile: String, wechat: String) = this.apply {
        this.pressMobile = mobile
        this.pressWechat = wechat
    }

    /**
     * message defaults to empty, which suits SERVICE, where it is hidden anyway.
     */
    fun setCxgContact(
        message: String = "",
        mobile: String,
        time: String
    ) = this.apply {
        this.cxgMessage = message
        this.cxgMobile = mobile
        this.cxgTime = time
    }

    fun setOnPressCallClick(action: (mobile: String) -> Unit) = this.apply {
        this.onPressCallClick = action
    }

    fun setOnPressCopyClick(action: (wechat: String) -> Unit) = this.apply {
        this.onPressCopyClick = action
    }

    fun setOnCxgCallClick(action: (mobile: String) -> Unit) = this.apply {
        this.onCxgCallClick = action
    }
}
