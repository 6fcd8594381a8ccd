/*
 * Bottom comment-input popup: a text field plus a submit button that reports the trimmed text,
 * together with the current type (TYPE_COMMENT or TYPE_REPLY), to an ItemClickListener.
 * Construction inflates the layout, configures the window, focuses the field and schedules the
 * soft keyboard 100 ms later on the main thread. Dismissal cancels that scheduled work, empties
 * the field and hides the keyboard, so each showing starts blank.
 */
package com.fenvonix.teacher.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.fenvonix.student.databinding.DialogCommentBinding
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.showSoftInput
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * @Description 评论
 */
class CommentPopupWindow(context: Context) : PopupWindow(context),
    PopupWindow.OnDismissListener{

    private var itemClickListener: ItemClickListener? = null
    /**
     * Sent with every submit. It stays TYPE_COMMENT until setType changes it, and then keeps the
     * last value set.
     */
    private var type = TYPE_COMMENT

    // 使用SupervisorJob，避免子协程异常影响整个作用域
    private val popupScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val binding by lazy {
        DialogCommentBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    init {
        setPopupWindow()
        initView()
    }

    private fun setPopupWindow() {
        contentView = binding.root   //布局
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(null)
        elevation = 0F
        setOnDismissListener(this)
        binding.dialogCommentEt.requestFocus() // 强制获取焦点
        // The keyboard opens 100 ms after construction rather than at once. If the popup is
        // dismissed within that time, onDismiss cancels popupScope and the pending call never
        // runs.
        popupScope.launch {
            delay(100.milliseconds)// 延迟后再显示键盘
            showKeyboard()
        }
    }

    private fun initView() {
        binding.dialogCommentBt.setOnClickListener {
            // Trims every char up to and including space from both ends, so "  hi\n" becomes "hi".
            // Blank input shows a toast instead of calling the listener. Submitting neither clears
            // the field nor dismisses the popup.
            val trim = binding.dialogCommentEt.text.toString().trim { it <= ' ' }
            if (trim.isEmpty()) {
                Toaster.show("请输入文本")
            } else {
                itemClickListener?.submit(trim, type)
            }
        }
    }

    /**
     * @Description hint文本
     */
    fun setHint(hint: String?) {
        binding.dialogCommentEt.hint = hint
    }

    /**
     * 显示键盘
     */
    fun showKeyboard() {
        binding.dialogCommentEt.showSoftInput()
    }

    fun hideKeyboard() {
        binding.dialogCommentEt.hideSoftInput()
    }

    override fun onDismiss() {
        // 关闭键盘
        popupScope.cancel() // 取消协程作用域
        binding.dialogCommentEt.text?.clear()
        hideKeyboard()
    }

    fun setType(type: Int) {
        this.type = type
    }

    interface ItemClickListener {
        fun submit(text: String, type: Int)
    }

    companion object {
        const val TYPE_COMMENT: Int = 0 //     评论类型
        const val TYPE_REPLY: Int = 1 //     回复类型

    }

    /** The older screens' form: the submit listener handed in with the context. */
    constructor(context: Context, itemClickListener: ItemClickListener?) : this(context) {
        // Runs after the primary constructor and its init block, so the listener is set once the
        // view is already built.
        this.itemClickListener = itemClickListener
    }
}
