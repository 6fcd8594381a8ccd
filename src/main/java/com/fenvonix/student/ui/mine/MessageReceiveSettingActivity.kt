/*
 * Manages message reminder settings. On start it loads the user's push and SMS switch states and
 * their reminder tags through MessageReceiveSettingViewModel, then lets the user add, rename and
 * delete tags and toggle both switches. Each user action only calls a view-model method. The
 * matching LiveData observer in startObserve shows a toast and updates the adapter when the result
 * arrives. The fields deleteTag and alterTag carry the tag being acted on from the tap to its
 * result, so each result is applied to the item that started the request.
 */
package com.fenvonix.student.ui.mine

import android.os.Bundle
import android.util.Log
import android.view.Gravity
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

/**
 * 消息提醒设置页面
 */
@AndroidEntryPoint
class MessageReceiveSettingActivity:Hilt_MessageReceiveSettingActivity<ActivityMessageReceiveSettingBinding>() {
    private val vm:MessageReceiveSettingViewModel by viewModels()
    /**
     * Tag whose delete request is in flight. While it is non-null, further delete taps are
     * blocked, and the deleteTagData observer clears it on any result.
     */
    private var deleteTag:MessageReceiveTag?=null
    private var alterPos = -1
    /**
     * Tag being renamed. Its index is looked up again when the rename succeeds, because the list
     * may have changed in the meantime.
     */
    private var alterTag:MessageReceiveTag?=null
    /**
     * Built lazily on first use in mOnCreate. The delete icon is registered as a child click view
     * so taps on it are delivered to the child click listener below.
     */
    private val adapter:MessageReceiveTagAdapter by lazy {
        MessageReceiveTagAdapter().apply {
            addChildClickViewIds(R.id.ivDeleteMessageTag)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivDeleteMessageTag) {
                    // Further delete taps are ignored until this result arrives.
                    if (deleteTag != null) return@setOnItemChildClickListener
                    deleteTag = getItem(position)
                    vm.deleteTag(userId,roleType,getItem(position).tagId)
                }
            }

            // Tapping a row opens a rename dialog prefilled with the current title and capped at 8
            // characters.
            setOnItemClickListener { adapter, view, position ->
                val alterTagDialog = EditTextDialog(context)
                    .setTitleText("修改标签")
                    .setContentText(this.getItem(position).title)
                    .setMaxInputTextSize(8)
                    .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener{
                        override fun onCancelClick(dialog: EditTextDialog) {
                            dialog.dismiss()
                        }

                        override fun onConfirmClick(dialog: EditTextDialog, tag: String) {
                            dialog.dismiss()
                            if (tag.isNotEmpty()){
                                dialog.dismiss()
                                // An unchanged title is rejected here, so no request is sent.
                                if (tag==this@apply.getItem(position).title){
                                    toast("您的标签未修改")
                                    return
                                }
                                alterPos = position
                                alterTag = this@apply.getItem(position)
                               vm.alterTag(this@apply.getItem(position).tagId,tag)
                                return
                            }
                            toast("请输入你要输入的标签名称")
                        }

                    })
                alterTagDialog.show()
            }
        }
    }

    // dp 转换为像素
    private val Int.dp: Int
        get() = (resources.displayMetrics.density * this).toInt()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.ivAddMessageTag.setOnClickListener {
            // Caps the list at ten tags by counting the items already shown. With ten tags
            // present, a tap shows a toast instead of opening the dialog.
            if (adapter.data.size>=10){
                toast("推送标签最多10哦")
                return@setOnClickListener
            }

            val addTagDialog = EditTextDialog(context)
                .setTitleText("添加标签")
                .setInputTextHintText("请输入2~8个字符的标签")
                .setMaxInputTextSize(8)
                .setDialogButtonOnclickListener(object: EditTextDialog.EditTextDialogOnClickListener{
                    override fun onCancelClick(dialog: EditTextDialog) {
                        dialog.dismiss()
                    }
                    override fun onConfirmClick(dialog: EditTextDialog, tag: String) {
                        // Length is checked on confirm. For example, "a" (1 character) keeps the
                        // dialog open with a toast, while "ab" dismisses it and requests the add.
                        if (tag.length<2||tag.length>8){
                            toast("标签限制在2~8个字符以内")
                            return
                        }
                        if (tag.isNotEmpty()){
                            dialog.dismiss()
                            vm.addTag(userId,roleType,tag)
                            return
                        }
                        toast("请输入你要输入的标签名称")
                    }
                })
            addTagDialog.show()
        }
        // Builds a centred text view in code to serve as the adapter's empty view, shown while the
        // tag list is empty. On a 2.75-density screen, 16.dp gives 44 px margins because the
        // product is truncated to Int.
        val info = TextView(context)
        val s = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(16.dp, 36.dp, 16.dp, 36.dp)
        }
        info.layoutParams = s
        info.text = "您还没有添加相关课程标签哦\n赶快点击上方加号按钮来添加标签吧"
        info.setTextColor(ContextCompat.getColor(info.context, R.color.app_color_main_theme))
        info.textSize = 16f
        info.gravity = Gravity.CENTER
        adapter.setEmptyView(info)
        binding.rvMessageTag.adapter = adapter
        // The divider is 1dp thick, with a 16dp inset passed as a float.
        binding.rvMessageTag.addItemDecoration(LineRecycleViewDivider(1.dp, 16.dp.toFloat(),
            ContextCompat.getColor(context,R.color.black_1a)))
        vm.getMessageReceiveSetting(userId,roleType)//拉取消息推送设置
    }

    override fun startObserve() {
        vm.data.observe(this){
            it.success?.let {resu->
                adapter.setNewInstance(resu.tagList as MutableList<MessageReceiveTag>)
                // A value of 1 means on; any other value leaves the switch off.
                binding.switchSMS.isChecked = resu.switch.smsSwitch==1
                binding.switchMessageNotification.isChecked = resu.switch.pushSwitch==1
                // Listeners are attached only after isChecked is set, so filling in the state on
                // the first load sends no change request. Type 1 is sent for the notification
                // switch and 2 for SMS, with 1 meaning on and 0 meaning off.
                binding.switchMessageNotification.setOnCheckedChangeListener { p, isb ->
                    vm.changePush(1,if (isb) 1 else 0)
                    // The new state is also posted on the bus under this key for any other
                    // subscribers.
                    LiveDataBus.with("openUnReadMsgFlagAction").postValue(isb)//通过消息总线发送推送开关状态
                }
                binding.switchSMS.setOnCheckedChangeListener { p, isb ->
                    vm.changePush(2,if (isb) 1 else 0)
                }
            }
            it.tipErrorMsg?.let { resu->
                toast(resu)
            }
            it.errorMsg?.let {resu->
                toast("请稍后重试")
                Log.e(vm.TAG,"调用评价借口详情失败"+resu)
            }
        }
        vm.addTagData.observe(this){
            it.success?.let { resu->
                toast("添加成功")
                // A newly added tag is inserted at the top of the list.
                adapter.addData(0,resu)
            }
            it.tipErrorMsg?.let { resu->
                toast(resu)
            }
            it.errorMsg?.let { resu->
                toast("添加失败,原因:"+resu)
                Log.e(vm.TAG,"失败"+resu)
            }
        }
        vm.deleteTagData.observe(this){
            it.success?.let {
                toast("删除成功")
                // Removes by the stored item rather than by position, so the right row is removed
                // even if the list has shifted.
                deleteTag?.let {del->
                    adapter.remove(del)
                }
            }
            // Cleared whether the request succeeded or failed, which re-enables delete taps.
            deleteTag = null
            it.tipErrorMsg?.let { resu->
                toast(resu)
            }
            it.errorMsg?.let { resu->
                toast("添加表情失败,请稍后重试")
                Log.e(vm.TAG,"调用评价借口详情失败"+resu)
            }
        }
        vm.alterTagData.observe(this){
            it.success?.let {
                toast("修改成功")
                // For example, if alterTag was at index 3 and an item above it was deleted
                // meanwhile, indexOf finds it at 2. If no equal item remains in the list, the
                // result is -1 and nothing is updated.
                alterPos = alterTag?.let { t -> adapter.data.indexOf(t) } ?: -1
                if (alterPos>=0){
                    // The returned tag replaces the old one in place.
                    adapter.setData(alterPos,it)
                }

            }
            it.tipErrorMsg?.let { resu->
                toast(resu)
            }
            it.errorMsg?.let { resu->
                toast("添加表情失败,请稍后重试")
                Log.e(vm.TAG,"调用评价借口详情失败"+resu)

            }
        }
        // Results for both switch types arrive here in the same way. On failure the switch keeps
        // whatever state the user set.
        vm.changePushData.observe(this){
            it.success?.let {
                toast("修改成功")
            }
            it.tipErrorMsg?.let { resu->
                toast(resu)
            }
            it.errorMsg?.let { resu->
                toast("修改失败,请稍后重试")
                Log.e(vm.TAG,"修改用户推送开关失败"+resu)
            }
        }
    }

}
