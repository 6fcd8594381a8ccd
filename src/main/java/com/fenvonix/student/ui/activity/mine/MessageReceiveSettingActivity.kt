/*
 * Shows a user's message-receive settings and lets them change them: a list of at most ten tags,
 * plus two switches for SMS and for push notifications. mOnCreate wires up the add button, the
 * empty view and the list, then asks the view model for the settings. startObserve handles each
 * LiveData result from the view model: it fills the list and switches, and applies add, delete,
 * edit and switch results. Delete and edit store the tapped tag in fields so the later result can
 * find its row. The list changes only after a success result arrives.
 */
package com.fenvonix.student.ui.activity.mine

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.student.adapter.MessageReceiveTagAdapter
import com.fenvonix.student.adapter.help.LineRecycleViewDivider
import com.fenvonix.student.data.bean.MessageReceiveTag
import com.fenvonix.student.databinding.ActivityMessageReceiveSettingBinding
import com.fenvonix.student.util.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageReceiveSettingActivity : Hilt_MessageReceiveSettingActivity<ActivityMessageReceiveSettingBinding>() {

    /**
     * Every request goes through this activity-scoped view model, and each result comes back
     * through one of the LiveData fields observed in startObserve.
     */
    internal val vm: MessageReceiveSettingViewModel by viewModels()
    /**
     * Built lazily so its listeners can use the activity's members, and first touched in
     * mOnCreate. The child-click listener only receives taps on views registered through
     * addChildClickViewIds, so the delete icon has to be registered there.
     */
    private val adapter: MessageReceiveTagAdapter by lazy {

        val adapter = MessageReceiveTagAdapter().apply {
            addChildClickViewIds(R.id.ivDeleteMessageTag)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivDeleteMessageTag -> {
                        // Remembered here so a successful delete result can remove this exact
                        // item. Further delete taps are ignored until this result arrives.
                        if (deleteTag != null) return@setOnItemChildClickListener
                        deleteTag = getItem(position)
                        vm.deleteTag(
                            userId,
                            roleType,
                            getItem(position).tagId
                        )
                    }
                    else -> {}
                }
            }
            // Tapping a row opens an edit dialog prefilled with the current title and capped at 8
            // characters. Empty input only shows a toast and sends no request.
            setOnItemClickListener { adapter, view, position ->
                EditTextDialog(context).setTitleText("修改标签")
                    .setContentText(content = getItem(position).title)
                    .setMaxInputTextSize(8)
                    .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener {
                        override fun onCancelClick(dialog: EditTextDialog) {
                            dialog.dismiss()
                        }

                        override fun onConfirmClick(dialog: EditTextDialog, inputString: String) {
                            dialog.dismiss()
                            if (inputString.isNotEmpty()) {
                                dialog.dismiss()
                                // Comparing with the current title avoids sending an edit that
                                // would change nothing.
                                if (inputString == getItem(position).title) {
                                    toast("您的标签未修改")
                                    return
                                }
                                // The tag is kept so the edit result replaces the row that holds it;
                                // -1 means no edit has been requested.
                                alterPos = position
                                alterTag = getItem(position)
                                // Unlike add and delete, the edit request carries only the tag id
                                // and the new text, not userId or roleType.
                                vm.alterTag(getItem(position).tagId, inputString)
                            } else {
                                toast("请输入你要输入的标签名称")
                            }
                        }

                    })
                    .show()
            }
        }
        adapter
    }
    /**
     * Non-null while a delete is waiting for its result. The delete observer clears it after every
     * result, whether it succeeded or failed.
     */
    private var deleteTag: MessageReceiveTag? = null
    /**
     * The observer overwrites this when the edit result arrives, so the position stored at tap
     * time is not the one used.
     */
    var alterPos = -1
    private var alterTag: MessageReceiveTag? = null

    override fun mOnCreate(savedInstanceState: Bundle?) {

        binding.apply {
            topBar.setLeftBackImgClick {
                finish()
            }
            ivAddMessageTag.setOnClickListener {
                // The limit is checked against the rows currently in the adapter. For example,
                // with 10 tags shown, the dialog never opens.
                if (adapter.data.size >= 10) {
                    toast("推送标签最多10哦")
                    return@setOnClickListener
                }
                EditTextDialog(context).setTitleText("添加标签")
                    .setInputTextHintText("请输入2~8个字符的标签")
                    .setMaxInputTextSize(8)
                    .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener {
                        override fun onCancelClick(dialog: EditTextDialog) {
                            dialog.dismiss()

                        }

                        override fun onConfirmClick(dialog: EditTextDialog, inputString: String) {
                            // Lengths outside 2 to 8 return before dismiss, so the dialog stays
                            // open for another try. For example, a single character is rejected,
                            // while 2 to 8 characters close the dialog and send the add request.
                            if (inputString.length < 2 || inputString.length > 8) {
                                toast("标签限制在2~8个字符以内")
                                return
                            }
                            if (inputString.isNotEmpty()) {
                                dialog.dismiss()
                                vm.addTag(
                                    userId,
                                    roleType,
                                    inputString
                                )
                            } else {
                                toast("请输入你要输入的标签名称")
                            }
                        }

                    })
                    .show()
            }
            // The adapter shows this text view in place of rows whenever the list is empty. It has
            // 16dp side margins and 36dp top and bottom margins, converted to pixels by dp2px.
            val c = context
            adapter.setEmptyView(TextView(c).apply {
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        setMargins(
                            16f.dp2px().toInt(),
                            36f.dp2px().toInt(),
                            16f.dp2px().toInt(),
                            36f.dp2px().toInt(),
                        )
                    }
                text = "您还没有添加相关课程标签哦\n赶快点击上方加号按钮来添加标签吧"
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                textSize = 16f
                gravity = Gravity.CENTER

            })
            rvMessageTag.adapter = adapter
            // Draws a 1dp line between rows using the 16dp value and the black_1a colour.
            rvMessageTag.addItemDecoration(LineRecycleViewDivider(1.dp2px().toInt(), 16f.dp2px().toInt().toFloat(), ContextCompat.getColor(context, R.color.black_1a)))

        }
        // Initial load. Its result reaches the vm.data observer, which fills the list and
        // switches.
        vm.getMessageReceiveSetting(
            userId,
            roleType
        )
    }

    override fun startObserve() {

        // On success the adapter takes the server's tagList through a cast to MutableList, and a
        // flag of 1 turns a switch on. The change listeners are attached after isChecked is set,
        // so on the first load the stored state is not sent back as a change.
        vm.data.observe(this) {
            it.success?.apply {
                adapter.setNewInstance(this.tagList as MutableList<MessageReceiveTag>)
                binding.switchSMS.isChecked = this.switch.smsSwitch == 1
                binding.switchMessageNotification.isChecked = this.switch.pushSwitch == 1
                // changePush receives 1 for the push switch and 2 for the SMS switch, with 1 or 0
                // as the new state.
                binding.switchMessageNotification.setOnCheckedChangeListener { view, isChecked ->
                    vm.changePush(
                        1, if (isChecked)
                            1
                        else
                            0
                    )
                    // Posts the new push state on the LiveDataBus key named here, for any observer
                    // of that key.
                    LiveDataBus.with("openUnReadMsgFlagAction").postValue(isChecked)

                }
                binding.switchSMS.setOnCheckedChangeListener { view, isChecked ->
                    vm.changePush(
                        2, if (isChecked)
                            1
                        else
                            0
                    )

                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("请稍后重试")
                Log.e(vm.TAG, "调用评价借口详情失败" + this)
            }

        }
        vm.addTagData.observe(this) {
            it.success?.apply {
                toast("添加成功")
                // The server-returned tag is inserted at position 0, so new tags appear at the
                // top.
                adapter.addData(0, this)
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("添加失败,原因:" + this)
                Log.e(vm.TAG, "失败" + this)

            }

        }
        vm.deleteTagData.observe(this) {
            it.success?.apply {
                toast("删除成功")
                // The row is removed by the stored object, not by position, so rows shifted by an
                // add in the meantime do not matter.
                deleteTag?.apply {
                    adapter.remove(this)
                }
            }
            // Cleared for every result, so the delete icon works again even after a failed
            // request.
            deleteTag = null
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("添加表情失败,请稍后重试")
                Log.e(vm.TAG, "调用评价借口详情失败" + this)

            }

        }
        vm.alterTagData.observe(this) {
            it.success?.apply {
                toast("修改成功")
                // The row is found with indexOf on the stored tag, so a row moved in the meantime
                // is still the one replaced. For example, a tag edited at position 2 followed by
                // an add at the top is now at 3, and indexOf returns 3. If the tag is gone, -1
                // skips the update.
                alterPos = alterTag?.let { t -> adapter.data.indexOf(t) } ?: -1
                if (alterPos >= 0) {
                    adapter.setData(alterPos, this)
                }
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("添加表情失败,请稍后重试")
                Log.e(vm.TAG, "调用评价借口详情失败" + this)

            }

        }
        // Handles the result for either switch. It only shows messages and leaves the switches as
        // they are.
        vm.changePushData.observe(this) {
            it.success?.apply {
                toast("修改成功")
            }
            it.tipErrorMsg?.apply {
                toast(this)
            }
            it.errorMsg?.apply {
                toast("修改失败,请稍后重试")
                Log.e(vm.TAG, "修改用户推送开关失败" + this)
            }

        }

    }
}
