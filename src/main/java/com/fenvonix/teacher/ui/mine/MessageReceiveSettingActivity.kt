/*
 * Shows and edits message-receive settings: an SMS switch, a push-notification switch and a list
 * of tags. mOnCreate wires the add button, the list, its empty view and divider, then requests the
 * settings. startObserve handles the five LiveData results from vm. Before a tag action calls the
 * view model, it stores the touched tag in deleteTag or alterTag, and the matching observer uses
 * that field to find the row. Every observer shows tipErrorMsg or the errorWithCode message as a
 * toast.
 */
package com.fenvonix.teacher.ui.mine

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityMessageReceiveSettingBinding
import com.fenvonix.teacher.adapter.MessageReceiveTagAdapter
import com.drarero.base.ext.dp1
import com.drarero.base.ext.dp16
import com.drarero.base.ext.dp36
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.drarero.base.utils.LiveDataBus
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.drarero.ui.widget.dialog.InputTextDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * 消息接收设置界面
 */
@AndroidEntryPoint
class MessageReceiveSettingActivity : Hilt_MessageReceiveSettingActivity<ActivityMessageReceiveSettingBinding>() {

    private val vm by viewModels<MessageReceiveSettingViewModel>()
    /**
     * The row whose delete request is in flight. It is set only by a delete tap and cleared by
     * every deleteTagData result, whether the request succeeded or failed.
     */
    private var deleteTag: MessageReceiveTag? = null
    /**
     * null means no edit has been requested yet; the observer skips setData until a tag is
     * recorded.
     */
    private var alterTag: MessageReceiveTag? = null
    /**
     * Built lazily on first use, which is in mOnCreate, so the click listeners exist before the
     * list is shown.
     */
    private val adapter by lazy {
        MessageReceiveTagAdapter().apply {
            addChildClickViewIds(R.id.ivDeleteMessageTag)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.ivDeleteMessageTag -> {
                        // Further delete taps are ignored until this result arrives.
                        if (deleteTag != null) return@setOnItemChildClickListener
                        // Stored before the request so the observer can remove this exact object
                        // later.
                        deleteTag = getItem(position)
                        vm.deleteTag(getItem(position).tagId)
                    }
                }
            }
            // A row tap opens an edit dialog prefilled with the current title. An empty entry
            // keeps the dialog open, and an unchanged title closes it without sending a request.
            setOnItemClickListener { _, _, position ->
                InputTextDialog(context).setTitleText("修改标签")
                    .setContentText(getItem(position).title)
                    .setMaxInputTextSize(8)
                    .setOnConfirmClick { dialog, s ->
                        if (s.isNullOrEmpty()) {
                            toast("请输入你要输入的标签名称")
                            return@setOnConfirmClick
                        }
                        dialog.dismiss()
                        // For example, confirming "Math" on a row already titled "Math" only
                        // toasts and leaves alterTag unchanged.
                        if (s == getItem(position).title) {
                            toast("您的标签未修改")
                        } else {
                            // The clicked tag is kept so the returned tag replaces the same
                            // row.
                            alterTag = getItem(position)
                            vm.alterTag(getItem(position).tagId, s)
                        }
                    }
                    .show()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "消息接收设置"
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.ivAddMessageTag.setOnClickListener {
            // The limit is checked against rows already shown. With 10 tags the dialog never
            // opens; with 9 it opens, and a successful add makes 10.
            if (adapter.data.size >= 10) {
                toast("推送标签最多10哦")
                return@setOnClickListener
            }
            // A null or out-of-range entry fails the 2..8 length test and gets the range toast.
            // For example, "a" (length 1) is rejected and "ab" (length 2) is sent to vm.addTag.
            InputTextDialog(context).setTitleText("添加标签")
                .setInputTextHintText("请输入2~8个字符的标签")
                .setMaxInputTextSize(8)
                .setOnConfirmClick { dialog, s ->
                    if (s?.length in 2..8) {
                        if (s.isNullOrEmpty()) {
                            toast("请输入你要输入的标签名称")
                            return@setOnConfirmClick
                        }
                        dialog.dismiss()
                        vm.addTag(s)
                    } else {
                        toast("标签限制在2~8个字符以内")
                    }
                }.show()
        }
        // The empty view is built in code with 16dp side margins and 36dp vertical margins. The
        // adapter shows it whenever the tag list is empty.
        val emptyTv = TextView(context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            dp16.toInt(),
            dp36.toInt(),
            dp16.toInt(),
            dp36.toInt()
        )
        emptyTv.layoutParams = lp
        emptyTv.text = "您还没有添加相关课程标签哦\n赶快点击上方加号按钮来添加标签吧"
        emptyTv.setTextColor(ContextCompat.getColor(emptyTv.context, R.color.app_color_main_theme))
        emptyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        emptyTv.gravity = Gravity.CENTER
        adapter.setEmptyView(emptyTv)
        binding.rvMessageTag.adapter = adapter
        binding.rvMessageTag.addItemDecoration(
            LineRecycleViewDivider(
                dp1.toInt(),
                dp16,
                ContextCompat.getColor(context, R.color.black_1a)
            )
        )
        // Loads the switches and tags. The result arrives through vm.data in startObserve.
        vm.getMessageReceiveSetting()
    }

    override fun startObserve() {
        // The whole tag list is replaced with the server list on each success.
        vm.data.observe(this) {
            it.success?.let { data ->
                adapter.setNewInstance(data.tagList as MutableList<MessageReceiveTag>)
                // 短信
                binding.switchSMS.isChecked = data.switch.smsSwitch == 1
                // 通知
                binding.switchMessageNotification.isChecked = data.switch.pushSwitch == 1
                // The listeners are attached after isChecked is set from data, so applying the
                // loaded state on the first result does not send a change back. Type 1 is the push
                // switch and type 2 is SMS; 1 means on and 0 means off.
                binding.switchMessageNotification.setOnCheckedChangeListener { _, isChecked ->
                    vm.changePush(1, if (isChecked) 1 else 0)
                    // 修改消息未读标记
                    LiveDataBus.with<Boolean>("openUnReadMsgFlagAction").postValue(isChecked)
                }
                // The SMS switch sends type 2 and does not post to the unread-flag bus.
                binding.switchSMS.setOnCheckedChangeListener { _, isChecked ->
                    vm.changePush(2, if (isChecked) 1 else 0)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { response ->
                toast(response.msg)
            }
        }
        vm.addTagData.observe(this) {
            it.success?.let { add ->
                toast("添加成功")
                // A new tag is inserted at index 0, so it appears at the top.
                adapter.addData(0, add)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { response ->
                toast(response.msg)
            }
        }
        vm.deleteTagData.observe(this) {
            if (it.success != null) {
                toast("删除成功")
                // Removal is by the stored object rather than position, so an earlier insert at
                // index 0 does not shift the target.
                deleteTag?.let { del ->
                    adapter.remove(del)
                }
            }
            // Cleared whether the request succeeded or failed, so the next delete tap is accepted
            // again.
            deleteTag = null
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { response ->
                toast(response.msg)
            }
        }
        vm.alterTagData.observe(this) {
            it.success?.let { tag ->
                toast("修改成功")
                // indexOf compares by equals, so a stale or removed alterTag gives -1. In that
                // case the list is left unchanged instead of writing to a wrong index.
                val alterPos = alterTag?.let { t -> adapter.data.indexOf(t) } ?: -1
                if (alterPos >= 0) {
                    adapter.setData(alterPos, tag)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { response ->
                toast(response.msg)
            }
        }
        // The only feedback for a switch change is a toast. The switch keeps the state the user
        // set, whatever the result.
        vm.changePushData.observe(this) {
            it.success?.let { _ ->
                toast("修改成功")
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { response ->
                toast(response.msg)
            }
        }
    }
}
