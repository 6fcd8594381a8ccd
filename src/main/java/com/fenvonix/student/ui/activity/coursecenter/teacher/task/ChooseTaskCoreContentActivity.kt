/*
 * Lets a teacher pick an exam paper or a homework item from a paged, searchable list and return it
 * to the caller. The launch flag picks which kind is listed, sets the titles and shows the
 * difficulty filter only for homework. The refresh layout drives loading: each refresh or
 * load-more calls loadData, which sends filters to TaskHelperViewModel, and the coreList observer
 * fills the adapter and advances the page. Tapping "details" first fetches a platform token and
 * then opens the resource for the remembered row. Tapping "choose" finishes with the item, which
 * ChooseTaskCoreContent parses for the launcher.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.adapter.TaskCoreContentItemAdapter
import com.fenvonix.student.base.BaseActivity
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.CxBusinessUtils
import com.fenvonix.student.config.KtSettings
import com.drarero.model.AddTaskCoreItemBean
import com.fenvonix.student.databinding.ActivityCourseCenterChooseTaskCoreContentBinding
import com.fenvonix.student.databinding.ViewEmptyCourseCenterNoDataBinding
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.fenvonix.student.widget.dialog.LoadingDialog
import com.fenvonix.student.widget.dialog.TipKnowDialog
import com.cyronia.base.ext.hideSoftInput
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.collections.mutableMapOf
import kotlin.collections.listOf

/**
 * Description:教师-选择试卷或作业，选中后返回结果
 */
@AndroidEntryPoint
class ChooseTaskCoreContentActivity :
    Hilt_ChooseTaskCoreContentActivity<ActivityCourseCenterChooseTaskCoreContentBinding>() {

    /**
     * Reads the KEY_FLAG extra and falls back to 1 when the intent, the extra or an Int value is
     * missing; 1 lists papers, and any other value lists homework.
     */
    private val startFlag by lazy(LazyThreadSafetyMode.NONE) { intent?.run { extras?.get(KEY_FLAG) }?.run { this as? Int?:1 }?:1 }

    /**
     * Codes are parsed into diffLevel; "0" means no filter, so loadData sends no difficulty for
     * it.
     */
    private val difficultyList = listOf(
        CodeTableData("全部", "0"),
        CodeTableData("1星", "1"),
        CodeTableData("2星", "2"),
        CodeTableData("3星", "3"),
        CodeTableData("4星", "4"),
        CodeTableData("5星", "5"),
    )
    private var diffLevel = 0
    /**
     * Next page to request: refresh resets it to 1, and each successful response adds one, so
     * after a refresh loads page 1, load-more asks for page 2.
     */
    private var page = 1

    private val vm by viewModels<TaskHelperViewModel>()

    /**
     * Remembers which row asked for details while the token request runs, so the tokenData
     * observer can read that row's uniqCode.
     */
    private var openDetailPos = -1

    private var loadingDialog:LoadingDialog? = null

    private val adapter by lazy {
        TaskCoreContentItemAdapter().apply {
            addChildClickViewIds(R.id.tvLookDetails, R.id.tvChoose)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // Opens a fresh non-cancelable loading dialog and requests the token; the rest
                    // of this flow happens in the tokenData observer.
                    R.id.tvLookDetails ->{
                        loadingDialog = null
                        loadingDialog = LoadingDialog(context,"加载中....",false)
                        loadingDialog?.show()
                        openDetailPos = position
                        vm.getDigitalBookPlatformToken(KtSettings.getDigitalBookPlatformParamMap())
                    }
                    R.id.tvChoose ->{
                        val item = getItem(position)
                        // ChooseTaskCoreContent.parseResult reads only the extra, so this result
                        // code is not checked there.
                        setResult(100185, Intent().putExtra(KEY_SELECT_DATA, item))
                        finish()

                    }
                    else ->{}
                }

            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(if (startFlag == 1) "选择试卷" else "选择作业")
        binding.btnCreate.text = if (startFlag == 1) "创建试卷" else "创建作业"
        // The difficulty filter is shown only when the flag is 2.
        binding.tvChooseDifficulty.isVisible(startFlag == 2)
        initClick()
        val emptyBinding = ViewEmptyCourseCenterNoDataBinding.inflate(layoutInflater)
        emptyBinding.btnCreateTask.text = "去创建"
        if (startFlag == 1){
            emptyBinding.textView7.text = "您还没有创建试卷，去创建吧"
            emptyBinding.imageView9.background = ContextCompat.getDrawable(this,R.mipmap.ic_course_center_20)
        }else{
            emptyBinding.textView7.text = "您还没有创建作业，去创建吧"
            emptyBinding.imageView9.background = ContextCompat.getDrawable(this,R.mipmap.ic_course_center_19)
        }
        emptyBinding.btnCreateTask.setOnClickListener {
            toast("当前仅支持电脑端；请去畅想谷老师端首页-数字教材平台登录使用")
        }
        adapter.setEmptyView(emptyBinding.root)
        binding.rvList.adapter = adapter
        // Refresh restarts from page 1, while load-more keeps the current page so results are
        // appended.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        // Starts the first load through the refresh listener above.
        binding.refreshLayout.autoRefresh()

    }

    private fun initClick() {
        binding.tvSearch.setOnClickListener {
            // Search with empty text does nothing; clearing the field reloads through
            // onTextChanged instead.
            if (binding.edInput.text.toString().isNotEmpty()) {
                page = 1
                binding.edInput.hideSoftInput()
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Emptying the field reloads the unfiltered list; autoRefresh goes through the refresh
            // listener, which resets page.
            override fun onTextChanged(it: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (it.isNullOrEmpty()) {
                    binding.refreshLayout.autoRefresh()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        binding.edInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.autoRefresh()
                binding.edInput.hideSoftInput()
                true
            } else {
                false
            }
        }

        binding.tvChooseDifficulty.setOnClickListener {
            CodeTableDialogManager
                .codeTableDialog(context, "选择难度", difficultyList) { name, code ->
                    if (diffLevel == Integer.parseInt(code)) {
                        return@codeTableDialog
                    }
                    binding.tvChooseDifficulty.text = name
                    diffLevel = Integer.parseInt(code)
                    page = 1
                    binding.refreshLayout.autoRefresh()
                }
                .show()
        }

        binding.btnCreate.setOnClickListener {
            toast("当前仅支持电脑端；请去畅想谷老师端首页-数字教材平台登录使用")
        }

    }

    override fun startObserve() {
        vm.coreList.observe(this) {
            // Page 1 replaces the list and other pages append, then page advances; the create
            // button shows only while the list has items.
            it.success?.run {
                if (page == 1) {
                    adapter.setNewInstance(this.list as MutableList<AddTaskCoreItemBean>)
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.addData(this.list)
                    binding.refreshLayout.finishLoadMore()
                }
                page++
                binding.btnCreate.isVisible(adapter.data.size > 0)
            }
            // On a failed response both refresh and load-more indicators are stopped so the layout
            // does not stay busy.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.tokenData.observe(this){
            it.success?.run {
                loadingDialog?.dismiss()
                // An empty key means the account has no platform access, so a notice is shown
                // instead of opening the resource.
                if (this.key.isNullOrEmpty()){
                    TipKnowDialog(context,"提示","你当前账户未开通数字教材平台权限,请联系教务处").show()
                }else{
                   CxBusinessUtils.openCourseTaskResource(context,this.key,adapter.getItem(openDetailPos).uniqCode,false)
                    openDetailPos = -1
                    loadingDialog = null
                }

            }
            // Both error kinds close the loading dialog; the plain error message is shown with a
            // retry hint.
            it.tipErrorMsg?.run {
                loadingDialog?.dismiss()
                toast(this)
            }
            it.errorMsg?.run {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试${this}")
            }
        }
    }

    /**
     * Builds the query: for example flag 2, page 3, text " math " and level 4 give type=2, page=3,
     * title=math, diff_level=4.
     */
    private fun loadData() {

        val mapData = mutableMapOf<String, Any>(
            "type" to startFlag,
            "page" to page,
        )
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            mapData["title"] = binding.edInput.text.toString().trim()
        }

        // Difficulty is sent only for homework and only when a level above 0 is chosen.
        if (startFlag == 2 &&  diffLevel > 0) {
            mapData["diff_level"] = diffLevel
        }
        vm.getPaperList(mapData)

    }

    companion object {
        private const val KEY_FLAG = "keyFlag"
        private const val KEY_SELECT_DATA = "keySelectData"
    }


    /**
     * Launch contract: the Int input becomes the flag, and the result is the chosen item, or null
     * when no intent comes back.
     */
    class ChooseTaskCoreContent:ActivityResultContract<Int,AddTaskCoreItemBean?>(){
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context,ChooseTaskCoreContentActivity::class.java)
                .putExtra(KEY_FLAG,input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): AddTaskCoreItemBean? {
            return intent?.getParcelableExtra(KEY_SELECT_DATA)
        }

    }
}
