/*
 * Runs one screen that either creates a new teacher booklist or edits an existing one, chosen by
 * the list id passed to start: 0 means create, and a value above 0 means edit. In edit mode the
 * existing info is requested on create, and the vm.data observer fills the form from it. Submit
 * validates the fields, builds a parameter map for vm.modelList, and the vm.saveData observer then
 * broadcasts a LiveDataBus event and closes the screen. The privacy and anonymous toggles keep
 * their state as the string "1" or "0" in each view's tag, and a tag that was never set counts as
 * unselected. The tag list always ends with a fixed "新增标签" add button, so real tags are inserted
 * before it and the last row is never deleted or submitted.
 */
package com.fenvonix.student.ui.activity.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListTagAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCreateTeacherBooklistBinding
import com.fenvonix.student.ext.setLeftDrawable
import com.fenvonix.student.ext.showSoftInput
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.util.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 创建教师书单activity
 */
@AndroidEntryPoint
class CreateTeacherBooklistActivity :
    Hilt_CreateTeacherBooklistActivity<ActivityCreateTeacherBooklistBinding>() {
    companion object {
        /**
         * Extra key that carries the list id; it is read back by the booklistId property below.
         */
        private const val KET_OPEN_FLAG = "keyOpenFlag"
        private const val KEY_OPEN_TYPE = "keyOpenType"    //打开类型，1-创建成功后跳转书单详情

        /**
         * booklistId，0添加，大于0编辑
         */
        @JvmStatic
        fun start(context: Context, booklistId: Int = 0, openType: Int = 1) {
            val intent = Intent(context, CreateTeacherBooklistActivity::class.java)
            intent.putExtra(KET_OPEN_FLAG, booklistId)
            intent.putExtra(KEY_OPEN_TYPE, openType)
            context.startActivity(intent)
        }
    }
    private val vm: CreateTeacherBooklistViewModel by viewModels()
    /**
     * If the extra is missing or is not an Int, this falls back to 0, which puts the screen in
     * create mode.
     */
    private val booklistId: Int by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KET_OPEN_FLAG) as? Int) ?: 0
    }
    /**
     * Defaults to 1, so after a successful create the screen opens the booklist detail page unless
     * the caller asked for another type.
     */
    private val openType: Int by lazy(LazyThreadSafetyMode.NONE) {
        (intent?.extras?.get(KEY_OPEN_TYPE) as? Int) ?: 1
    }
    private val bookListTagAdapter: BookListTagAdapter by lazy {
        BookListTagAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            // The last position is the add-tag button, so only a click on it opens the input
            // dialog; clicks on real tags do nothing.
            setOnItemClickListener { _, _, position ->
                if (position == itemCount - 1) {
                    //添加课程标签
                    showAddTagDialog()
                }
            }
            setOnItemChildClickListener { _, view, position ->
                if (position != itemCount - 1 && view.id == R.id.ivDel) {
                    //删除
                    remove(getItem(position))
                    toast("删除标签成功,提交后保存操作")
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initTagRv()
        // Only edit mode loads existing data. The request combines list_id with the shared default
        // parameters.
        if (booklistId > 0) {//编辑
            vm.getBooklistInfo(
                mapOf("list_id" to booklistId) + KtSettings.getDefaultParamMap()
            )
        }
        binding.btnSubmit.setOnClickListener {
            checkCanSave()
        }
        binding.tvSetAnonymous.setOnClickListener {
            // With tag null or "0" the else branch runs, so the first click selects the option.
            if ("1" == it.tag) {
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_unselect)
                binding.tvSetAnonymous.tag = "0"
                //匿名名称置为不可编辑
                binding.edAnonymousName.isFocusable = false
                binding.edAnonymousName.isFocusableInTouchMode = false
            } else {
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select)
                binding.tvSetAnonymous.tag = "1"
                //匿名名称恢复可编辑
                binding.edAnonymousName.isFocusableInTouchMode = true
                binding.edAnonymousName.isFocusable = true
                binding.edAnonymousName.requestFocus()
            }
        }
        binding.tvSetPrivacy.setOnClickListener {
            // Same tag-based toggle as anonymity, but it does not change any other view.
            if ("1" == it.tag) {//隐私
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_unselect)
                binding.tvSetPrivacy.tag = "0"
            } else {
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select)
                binding.tvSetPrivacy.tag = "1"
            }
        }
    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { success ->
                binding.edBooklistName.setText(success.info.title)
                binding.edBooklistRecommendCase.setText(success.info.brief)
                // A showType of 2 means private, which matches the is_private value of 2 sent on
                // save. Other values leave the toggle in its default state.
                if (success.info.showType == 2) {//隐私
                    binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select)
                    binding.tvSetPrivacy.tag = "1"
                }
                if (success.info.anonymous == 1) {//匿名
                    binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select)
                    binding.tvSetAnonymous.tag = "1"
                    // The anonymous name is only filled in when it is not null, so a null name
                    // leaves the field empty.
                    if (success.info.anonymousName != null) {
                        binding.edAnonymousName.setText(success.info.anonymousName)
                    }
                }
                //设置标签
                success.info.tagStr?.split(",")?.filter { tag -> tag.isNotBlank() }?.let { list ->
                    if (list.isNotEmpty()) {
                        // Inserts before the trailing add button. With only the button present,
                        // size is 1, so the tags go in at index 0.
                        bookListTagAdapter.addData(bookListTagAdapter.data.size - 1, list)
                    }
                }
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast(msg) }
        }
        // The saved result is handled according to whether this screen was opened to create or to
        // edit.
        vm.saveData.observe(this) { it ->
            it.success?.let { success ->
                if (booklistId == 0) {
                    //添加
                    LiveDataBus.with("userAddBookListSuccess", String::class.java)
                        .postValue("success")
                    //获得积分时提示
                    if (success.pointsNum > 0) {
                        toast("创建书单成功，恭喜您获取${success.pointsNum}积分")
                    }
                    //添加书单成功后，跳转书单界面
                    if (openType == 1 && success.listId > 0) {
                        val bookListUrl = KtSettings.getBookListUrl(success.listId)
                        WebPageActivity.startActivity(
                            context,
                            "书单详情",
                            bookListUrl,
                            true,
                            true
                        )
                    }
                    finish()
                } else {
                    //编辑
                    LiveDataBus.with("userChangeBookListInfoSuccess", String::class.java)
                        .postValue("success")
                    toast("保存成功")
                    finish()
                }
            }
            it.tipErrorMsg?.let { msg -> toast(msg) }
            it.errorMsg?.let { msg -> toast(msg) }
        }
    }

    private fun checkCanSave() {
        // Checks run in order (name, then brief, then anonymous name), and only the first empty
        // field gets focus and a message.
        if (binding.edBooklistName.text.toString().trim().isEmpty()) {
            //书单名称为空
            binding.edBooklistName.showSoftInput()
            toast("请输入书单名称")
            return
        } else if (binding.edBooklistRecommendCase.text.toString().trim().isEmpty()) {
            //书单简介为空
            binding.edBooklistRecommendCase.showSoftInput()
            toast("请输入书单简介")
            return
        } else if ("1" == binding.tvSetAnonymous.tag && binding.edAnonymousName.text.toString().trim().isEmpty()) {
            //选择匿名，但是名称为空
            binding.edAnonymousName.showSoftInput()
            toast("请输入匿名昵称")
            return
        }
        //检验完成后，开始提交保存信息
        val save = mutableMapOf<String, Any>()
        save["user_id"] = userId
        save["role_type"] = roleType
        save["title"] = binding.edBooklistName.text.toString().trim()
        save["brief"] = binding.edBooklistRecommendCase.text.toString().trim()
        if (booklistId > 0) save["list_id"] = booklistId
        // Privacy is sent only when selected. A public list sends no is_private key.
        if ("1" == binding.tvSetPrivacy.tag) save["is_private"] = 2
        if ("1" == binding.tvSetAnonymous.tag) {//匿名
            save["is_anonymous"] = 1
            save["anonymous_name"] = binding.edAnonymousName.text.toString().trim()
        }
        //标签拼接，最后一项为"新增标签"按钮
        if (bookListTagAdapter.data.size > 1) {
            save["label"] =
                bookListTagAdapter.data.subList(0, bookListTagAdapter.data.size - 1).joinToString(",")
        }
        // This one call serves both create and edit, and list_id is present only when editing.
        vm.modelList(save)
    }

    private fun initTopBar() {
        binding.topBar.setTitle(if (booklistId == 0) "创建书单" else "编辑书单信息")
        binding.topBar.setLeftBackImgClick {
            finish()
        }
    }

    private fun initTagRv() {
        // Seeds the adapter with just the add button, which every insert and delete index above
        // relies on.
        bookListTagAdapter.setNewInstance(mutableListOf("新增标签"))
        binding.rvBookListTag.adapter = bookListTagAdapter
    }

    private fun showAddTagDialog() {
        EditTextDialog(context)
            .setInputTextHintText("请输入课程标签")
            .setMaxInputTextSize(6)
            .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener {
                override fun onCancelClick(dialog: EditTextDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirmClick(dialog: EditTextDialog?, data: String?) {
                    //添加课程标签
                    dialog?.dismiss()
                    // Rejects input that is null, empty, only whitespace, or the word "null" in
                    // any letter case. Accepted input is added exactly as typed, without trimming.
                    if (!data.isNullOrEmpty() && !data.trim().equals("null", true)
                        && data.trim().isNotEmpty()
                    ) {
                        bookListTagAdapter.addData(bookListTagAdapter.data.size - 1, data)
                    } else {
                        toast("请输入正确的课程标签")
                    }
                }
            })
            .show()
    }
}
