/*
 * Creates a new teacher booklist, or edits an existing one when started with a positive id. When
 * editing, it asks the view model for the list's info and fills the name, brief, privacy,
 * anonymity and tag fields from vm.data. The privacy and anonymity switches keep their state as
 * "1" or "0" in each view's tag, and checkCanSave reads it back when it builds the submit params
 * for vm.modelList. A successful vm.saveData posts a LiveDataBus event and finishes, first opening
 * the detail web page for a newly created list when openType is 1.
 */
package com.fenvonix.teacher.ui.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCreateTeacherBooklistBinding
import com.fenvonix.teacher.adapter.BookListTagAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.AppSkipUrlUtil
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.base.ext.setLeftDrawable
import com.drarero.base.ext.showSoftInput
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.InputTextDialog
import com.dylanc.longan.intentExtras
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * <p  class="note">创建/编辑教师书单页面<p/>
 */
@PageName("创建/编辑教师书单")
@AndroidEntryPoint
class CreateTeacherBooklistActivity : Hilt_CreateTeacherBooklistActivity<ActivityCreateTeacherBooklistBinding>() {

    private val vm: CreateTeacherBooklistViewModel by viewModels()
    /**
     * Defaults to 0, which means create mode; a positive id switches the title, triggers the info
     * load and adds list_id on submit.
     */
    private val booklistId: Int by intentExtras(KET_OPEN_FLAG, 0)

    //页面打开方式 1=创建完成后打开书单详情页面;2=只返回上一页
    private val openType: Int by intentExtras(KEY_OPEN_TYPE, 1)
    /**
     * The last adapter item is always the "新增标签" placeholder set in initTagRv, so every position
     * check below treats index itemCount - 1 as the add button, not a tag.
     */
    private val bookListTagAdapter by lazy {
        BookListTagAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            setOnItemClickListener { _, _, position ->
                if (position == itemCount - 1) {
                    showAddTagDialog()
                }
            }
            // The placeholder shows no usable delete action; removal only changes the local list,
            // and the server sees it on the next submit.
            setOnItemChildClickListener { _, view, position ->
                if (position != itemCount - 1) {
                    when (view.id) {
                        R.id.ivDel -> {
                            remove(getItem(position))
                            toast("删除标签成功,提交后保存操作")
                        }
                    }
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initTagRv()
        // Only edit mode loads existing data; in create mode the form starts blank.
        if (booklistId > 0) {
            vm.getBooklistInfo(
                mapOf(
                    "list_id" to booklistId
                ) + AppSettings.defaultParamMap
            )
        }
        binding.btnSubmit.setOnClickListener {
            checkCanSave()
        }
        // The tag starts out null, which is handled like "0", so the first tap selects anonymity.
        binding.tvSetAnonymous.setOnClickListener {
            if ("1" == it.tag) {
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_unselect_1)
                binding.tvSetAnonymous.tag = "0"
                // Turning focus off stops typing but keeps the text; checkCanSave sends the name
                // only while the tag is "1".
                binding.edAnonymousName.isFocusable = false
                binding.edAnonymousName.isFocusableInTouchMode = false
            } else {
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select_1)
                binding.tvSetAnonymous.tag = "1"
                binding.edAnonymousName.isFocusableInTouchMode = true
                binding.edAnonymousName.isFocusable = true
                binding.edAnonymousName.requestFocus()
            }
        }
        binding.tvSetPrivacy.setOnClickListener {
            if ("1" == it.tag) {
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_unselect_1)
                binding.tvSetPrivacy.tag = "0"
            } else {
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select_1)
                binding.tvSetPrivacy.tag = "1"
            }
        }
        // Only onTextChanged does work: it shows the current length against 100, for example
        // "37/100" for 37 characters.
        binding.edBooklistRecommendCase.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.isNullOrEmpty()) binding.tvCaseStrCount.text = "0/100"
                else binding.tvCaseStrCount.text = "${s.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun startObserve() {
        vm.data.observe(this) { result ->
            result.success?.apply {
                binding.edBooklistName.setText(info.title)
                binding.edBooklistRecommendCase.setText(info.brief)
                // A showType of 2 maps to the privacy switch being selected, which matches
                // is_private = 2 on submit; any other value leaves it unselected.
                if (2 == info.showType) {
                    binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select_1)
                    binding.tvSetPrivacy.tag = "1"
                }
                if (1 == info.anonymous) {
                    binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select_1)
                    binding.tvSetAnonymous.tag = "1"
                    if (info.anonymousName != null) binding.edAnonymousName.setText(info.anonymousName)
                }
                // A tagStr of "a,,b" gives ["a","b"]; the tags go in at size - 1 so the
                // placeholder stays last.
                info.tagStr?.split(",")?.filter { tag -> tag.isNotBlank() }?.let {
                    if (it.isNotEmpty()) {
                        bookListTagAdapter.addData(
                            bookListTagAdapter.data.size - 1,
                            it
                        )
                    }
                }
            }
            result.tipErrorMsg?.apply { toast(this) }
            result.errorWithCode?.apply { toast(msg) }
        }
        vm.saveData.observe(this) { result ->
            result.success?.apply {
                // A booklistId of 0 means this save created a new list; otherwise it edited an
                // existing one.
                if (booklistId == 0) {
                    LiveDataBus.with("userAddBookListSuccess", String::class.java).postValue("success")
                    if (pointsNum > 0) toast("创建书单成功，恭喜您获取${pointsNum}积分")
                    // The detail page opens only for openType 1 and a positive listId returned by
                    // the server; the activity finishes either way.
                    if (openType == 1 && listId > 0) {
                        val schoolCollectionUrl = AppSkipUrlUtil.getBookListUrl(listId)
                        WebPageActivity.startActivity(
                            context,
                            "书单详情",
                            schoolCollectionUrl,
                            true,
                            true
                        )
                    }
                    finish()
                } else {
                    LiveDataBus.with("userChangeBookListInfoSuccess", String::class.java).postValue("success")
                    toast("保存成功")
                    finish()
                }
            }
            result.tipErrorMsg?.apply { toast(this) }
            result.errorWithCode?.apply { toast(msg) }
        }
    }

    private fun checkCanSave() {
        // The checks run in order and stop at the first empty field, opening the keyboard on it so
        // only one error shows at a time.
        if (binding.edBooklistName.text.toString().trim().isEmpty()) {
            binding.edBooklistName.showSoftInput()
            toast("请输入书单名称")
            return
        }
        if (binding.edBooklistRecommendCase.text.toString().trim().isEmpty()) {
            binding.edBooklistRecommendCase.showSoftInput()
            toast("请输入书单简介")
            return
        }
        // The anonymous name is required only while anonymity is selected.
        if ("1" == binding.tvSetAnonymous.tag && binding.edAnonymousName.text.toString().trim()
                .isEmpty()
        ) {
            binding.edAnonymousName.showSoftInput()
            toast("请输入匿名昵称")
            return
        }

        val params = mutableMapOf<String, Any>()
        params["title"] = binding.edBooklistName.text.toString().trim()
        params["brief"] = binding.edBooklistRecommendCase.text.toString().trim()
        // Without list_id the request creates a list; with it, the request edits that list.
        if (booklistId > 0) {
            params["list_id"] = booklistId
        }
        // When the switch is not selected the key is left out instead of being sent with another
        // value.
        if ("1" == binding.tvSetPrivacy.tag) {
            params["is_private"] = 2
        }
        if ("1" == binding.tvSetAnonymous.tag) {
            params["is_anonymous"] = 1
            params["anonymous_name"] = binding.edAnonymousName.text.toString().trim()
        }
        // A size above 1 means at least one real tag: ["诗歌","童话","新增标签"] gives "诗歌,童话". When only
        // the placeholder is left, label is omitted.
        if (bookListTagAdapter.data.size > 1) {
            params["label"] = bookListTagAdapter.data.subList(0, bookListTagAdapter.data.size - 1).joinToString(",")
        }
        // With Kotlin map plus, keys in defaultParamMap override any key of the same name in
        // params.
        vm.modelList(params + AppSettings.defaultParamMap)
    }

    private fun initTopBar() {
        binding.topBar.setTitle(if (booklistId == 0) "创建书单" else "编辑书单信息")
        binding.topBar.setLeftBackImgClick {
            finish()
        }
    }

    /**
     * 初始化标签
     */
    private fun initTagRv() {
        // This resets the list to just the placeholder, which every later insert at size - 1
        // depends on.
        bookListTagAdapter.setNewInstance(mutableListOf("新增标签"))
        binding.rvBookListTag.apply {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = bookListTagAdapter
        }
    }

    /**
     * 显示新增标签dialog
     */
    private fun showAddTagDialog() {
        // Input is limited to 6 characters; repeated tags are not checked and get added again.
        InputTextDialog(context)
            .setInputTextHintText("请输入课程标签")
            .setMaxInputTextSize(6)
            .setOnConfirmClick { dialog, msg ->
                dialog.dismiss()
                // An empty entry adds nothing and shows a toast instead; the dialog is already
                // closed either way.
                if (msg.isNotNullOrEmpty()) {
                    bookListTagAdapter.addData(
                        bookListTagAdapter.data.size - 1,
                        msg!!
                    )
                } else {
                    toast("请输入正确的课程标签")
                }
            }
            .show()
    }

    companion object {
        /**
         * Extra key for the booklist id, read by the booklistId delegate.
         */
        private const val KET_OPEN_FLAG = "keyOpenFlag"
        private const val KEY_OPEN_TYPE = "keyOpenType"

        @JvmStatic
        fun start(context: Context, booklistId: Int = 0, openType: Int = 1) {
            val arg = bundleOf(KET_OPEN_FLAG to booklistId, KEY_OPEN_TYPE to openType)
            context.startActivity(
                Intent(context, CreateTeacherBooklistActivity::class.java).putExtras(arg)
            )
        }
    }
}
