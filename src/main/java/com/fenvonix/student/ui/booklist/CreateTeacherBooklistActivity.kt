/*
 * Lets the user create a new booklist or edit an existing one. It fills the form from a details
 * request when a positive booklist id is passed, checks the title, brief and anonymous name, then
 * builds a parameter map and passes it to vm.modelList. The privacy and anonymous switches keep
 * their state in the view's tag as "1" or "0". The tag list always ends with an "add tag"
 * placeholder item: new tags go in before it, and it is left out when tags are joined for
 * submission. Results from vm.data and vm.saveData are handled in startObserve, which shows errors
 * or reports success and closes the screen.
 */
package com.fenvonix.student.ui.booklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.cxui.dialog.EditTextDialog
import com.fenvonix.student.R
import com.fenvonix.student.adapter.BookListTagAdapter
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityCreateTeacherBooklistBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.util.LiveDataBus
import com.cyronia.base.ext.setLeftDrawable
import com.cyronia.base.ext.showSoftInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateTeacherBooklistActivity : Hilt_CreateTeacherBooklistActivity<ActivityCreateTeacherBooklistBinding>() {

    companion object {
        /**
         * Extra key for the booklist id. An id of 0 means create mode and a positive id means edit
         * mode.
         */
        private const val KET_OPEN_FLAG = "keyOpenFlag"

        private const val KEY_OPEN_TYPE = "keyOpenType"

        /**
         * 启动方法
         * @param context 上下文
         * @param booklistId Int 书单id
         * @param openType 跳转类型 1：创建书单成功后跳转到书单详情页面
         */
        @JvmStatic
        fun start(context: Context, booklistId: Int = 0, openType: Int = 1) {
            // Both defaults give create mode, and after a successful create the detail page is
            // opened.
            val starter =
                Intent(context, CreateTeacherBooklistActivity::class.java)
                    .putExtra(KET_OPEN_FLAG, booklistId)
                    .putExtra(KEY_OPEN_TYPE, openType)
            context.startActivity(starter)
        }
    }

    private val vm: CreateTeacherBooklistViewModel by viewModels()

    /**
     * 书单Id
     */
    private val booklistId by lazy(LazyThreadSafetyMode.NONE) {
       // A missing or non-Int extra falls back to 0, which puts the screen in create mode.
       intent?.extras?.get(KET_OPEN_FLAG) as? Int ?: 0
    }

    /**
     * 打开类型
     */
    private val openType by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or non-Int extra falls back to 1, which opens the detail page after a create.
        intent?.extras?.get(KEY_OPEN_TYPE) as? Int ?: 1
    }


    /**
     * 书单标签适配器
     */
    private val bookListTagAdapter by lazy {
        // The last item is the placeholder set in initTagRv. Clicking it opens the add dialog, and
        // clicks on real tags do nothing.
        BookListTagAdapter().apply {
            addChildClickViewIds(R.id.ivDel)
            setOnItemClickListener { adapter, view, position ->
                //添加标签
                if (position == (itemCount - 1)) {
                    showAddTagDialog()
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                //删除标签
                if (position == (itemCount - 1)) {
                    return@setOnItemChildClickListener
                }
                when (view.id) {
                    R.id.ivDel -> {
                        // The tag is only removed from the local list. The server sees the change
                        // only when the form is submitted, as the toast says.
                        remove(getItem(position))
                        toast("删除标签成功,提交后保存操作")
                    }
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        initTopBar()
        initTagRv()
        // Edit mode: request the current details with list_id added to the default parameters. The
        // vm.data observer then fills the form.
        if(booklistId>0){
            //编辑书单，查询当前书单详情
            vm.getBooklistInfo(
                mapOf(
                    "list_id" to booklistId
                )+ KtSettings.getDefaultParamMap()
            )
        }
        binding.btnSubmit.setOnClickListener {
            checkCanSave()
        }
        binding.tvSetAnonymous.setOnClickListener {
            // The view's tag starts as null, which counts as "off", so the first click turns the
            // switch on. Turning it off keeps any typed name, but checkCanSave ignores that name
            // unless the tag is "1".
            if("1" == it.tag){
                //取消匿名
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_unselect)
                binding.tvSetAnonymous.setTag("0")
                binding.edAnonymousName.isFocusable = false
                binding.edAnonymousName.isFocusableInTouchMode = false
            }else{
                binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select)
                binding.tvSetAnonymous.setTag("1")
                binding.edAnonymousName.isFocusableInTouchMode = true
                binding.edAnonymousName.isFocusable = true
                binding.edAnonymousName.requestFocus()
            }
        }
        binding.tvSetPrivacy.setOnClickListener {
            if("1" == it.tag){
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_unselect)
                binding.tvSetPrivacy.setTag("0")
            }else{
                binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select)
                binding.tvSetPrivacy.setTag("1")
            }
        }
    }

    override fun startObserve() {
        // The form starts with both switches off. This handler only turns them on, when showType
        // is 2 or anonymous is 1.
        vm.data.observe(this){
            it.success?.let {response->
                //赋值书单名称、简介、标签
                binding.edBooklistName.setText(response.info.title)
                binding.edBooklistRecommendCase.setText(response.info.brief)
                if(response.info.showType == 2){
                    //此书单设为私密
                    binding.tvSetPrivacy.setLeftDrawable(R.mipmap.ic_item_select)
                    binding.tvSetPrivacy.setTag("1")
                }
                if(response.info.anonymous == 1){
                    //匿名
                    binding.tvSetAnonymous.setLeftDrawable(R.mipmap.ic_item_select)
                    binding.tvSetAnonymous.setTag("1")
                    response.info.anonymousName?.let {anonymousName->
                        binding.edAnonymousName.setText(anonymousName)
                    }
                }
                // Example: tagStr "a,,b" splits to ["a","","b"] and is filtered to ["a","b"].
                // Inserting at size - 1 turns ["新增标签"] into ["a","b","新增标签"], so the placeholder
                // stays last.
                response.info.tagStr?.split(",")?.filter { tag -> tag.isNotBlank() }?.apply {
                    if(isNotEmpty()){
                        bookListTagAdapter.addData(bookListTagAdapter.data.size - 1,this)
                    }
                }
            }
            // Both error fields are checked on their own, so one response can show two toasts.
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast(it)
            }
        }
        // booklistId 0 means a create was saved. Otherwise an edit was saved. Both paths post a
        // bus event so other screens can react, and both finish the screen.
        vm.saveData.observe(this){
            it.success?.let {response->
                //创建书单成功
                if (0 == booklistId) {
                    LiveDataBus.with("userAddBookListSuccess", String::class.java).postValue("success")
                    if (response.pointsNum > 0) {
                        toast("创建书单成功，恭喜您获取" + response.pointsNum + "积分")
                    }
                    // The detail page opens only when the caller asked for it and the server
                    // returned a real list id.
                    if(openType == 1 && response.listId > 0){
                        //跳转到书单详情界面
                        WebPageActivity.startActivity(
                            context,
                            "书单详情",
                            KtSettings.getBookListUrl(response.listId),true,true
                        )
                    }
                }else{
                    //编辑成功
                    LiveDataBus.with("userChangeBookListInfoSuccess", String::class.java).postValue("success")
                    toast("保存成功")
                }
                finish()
            }
            it.tipErrorMsg?.let {
                toast(it)
            }
            it.errorMsg?.let {
                toast(it)
            }
        }
    }

    private fun checkCanSave(){
        // Checks run in order: name, then brief, then anonymous name. The first empty field gets
        // the soft keyboard and a toast, and nothing is submitted.
        if(binding.edBooklistName.text.toString().trim().isEmpty()){
            binding.edBooklistName.showSoftInput()
            toast("请输入书单名称")
            return
        }
        if(binding.edBooklistRecommendCase.text.toString().trim().isEmpty()){
            binding.edBooklistRecommendCase.showSoftInput()
            toast("请输入书单简介")
            return
        }
        if("1" == binding.tvSetAnonymous.tag && binding.edAnonymousName.text.toString().trim().isEmpty()){
            binding.edAnonymousName.showSoftInput()
            toast("请输入匿名昵称")
            return
        }
        // Optional keys are left out instead of being sent with "off" values. list_id is present
        // only in edit mode, and it tells an edit apart from a create.
        val paramMap = mutableMapOf<String,Any>()
        paramMap["user_id"] = userId
        paramMap["role_type"] = roleType
        paramMap["title"] = binding.edBooklistName.text.toString().trim()
        paramMap["brief"] = binding.edBooklistRecommendCase.text.toString().trim()
        if(booklistId > 0){
            paramMap["list_id"] = booklistId
        }
        if("1" == binding.tvSetPrivacy.tag){
            paramMap["is_private"] = 2
        }
        if("1" == binding.tvSetAnonymous.tag){
            paramMap["is_anonymous"] = 1
            paramMap["anonymous_name"] = binding.edAnonymousName.text.toString().trim()
        }
        // A size above 1 means there is at least one real tag. Example: ["a","b","新增标签"] becomes
        // "a,b". With no tags, label is not sent.
        if(bookListTagAdapter.data.size > 1){
            paramMap["label"] = bookListTagAdapter.data.subList(0,bookListTagAdapter.data.size - 1).joinToString(",")
        }
        vm.modelList(paramMap)
    }

    private fun initTopBar(){
        // The title follows create or edit mode, based on the id passed in.
        binding.topBar.setTitle(if(booklistId == 0)"创建书单" else "编辑书单信息")
        binding.topBar.setLeftBackImgClick {
            finish()
        }
    }

    private fun initTagRv(){
        // The list starts with only the placeholder. Every insert elsewhere uses size - 1 to keep
        // it at the end.
        bookListTagAdapter.setNewInstance(mutableListOf("新增标签"))
        binding.rvBookListTag.adapter = bookListTagAdapter
    }

    private fun showAddTagDialog(){
        // Tag input is limited to 6 characters.
        EditTextDialog(context).setInputTextHintText("请输入课程标签")
            .setMaxInputTextSize(6)
            .setDialogButtonOnclickListener(object : EditTextDialog.EditTextDialogOnClickListener{
                override fun onCancelClick(dialog: EditTextDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirmClick(dialog: EditTextDialog?, data: String?) {
                    dialog?.dismiss()
                    // Rejects null, blank input and the literal text "null" in any letter case.
                    // Valid input is added untrimmed, and a tag that matches an existing one is
                    // still added.
                    if(data == null || data.trim().equals("null",true) || data.trim().isEmpty()){
                        toast("请输入正确的课程标签")
                    }else{
                        bookListTagAdapter.addData(bookListTagAdapter.data.size - 1,data)
                    }
                }

            }).show()
    }
}
