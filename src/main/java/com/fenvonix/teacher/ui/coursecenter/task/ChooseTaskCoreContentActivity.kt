/*
 * Shows a paged list of papers (flag 1) or assignments (other flags) from TaskHelperViewModel and
 * returns the item the user picks. Pull-to-refresh and load-more call loadData, which builds the
 * request from the current page, the trimmed title filter and, in assignment mode only, a star
 * difficulty. The shared page counter is set back to 1 by refresh, search and difficulty changes,
 * and is advanced by the coreList observer after each successful response. Tapping details asks
 * for a platform token first and opens the resource once it arrives. The nested contract starts
 * this screen with the flag and reads back the chosen item.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityCourseCenterChooseTaskCoreContentBinding
import com.fenvonix.student.databinding.ViewEmptyCourseCenterNoDataBinding
import com.fenvonix.teacher.adapter.TaskCoreContentItemAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.CxBusinessUtils
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.model.AddTaskCoreItemBean
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean
import com.drarero.ui.widget.dialog.LoadingDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.dylanc.longan.getCompatDrawable
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择试卷或作业
 */
@AndroidEntryPoint
class ChooseTaskCoreContentActivity :
    Hilt_ChooseTaskCoreContentActivity<ActivityCourseCenterChooseTaskCoreContentBinding>() {

    companion object {
        private const val KEY_SELECT_DATA = "keySelectData"
        private const val KEY_FLAG = "keyFlag"
    }

    /**
     * Defaults to 1 when the caller passes no flag; only the value 1 gives paper titles, and only
     * 2 shows the difficulty filter and sends diff_level.
     */
    private val startFlag: Int by intentExtras(KEY_FLAG, 1)

    //难度
    private var diffLevel = 0
    /**
     * Codes are parsed with toInt when picked, so each must be a numeric string; "0" means no
     * filter because loadData only sends diff_level when it is above 0.
     */
    private val difficultyList = listOf(
        CodeTableItemBean("全部", "0"),
        CodeTableItemBean("1星", "1"),
        CodeTableItemBean("2星", "2"),
        CodeTableItemBean("3星", "3"),
        CodeTableItemBean("4星", "4"),
        CodeTableItemBean("5星", "5"),
    )

    private var loadingDialog: LoadingDialog? = null
    /**
     * Adapter position of the item whose details are waiting for a token; -1 means no request is
     * pending.
     */
    private var openDetailPos = -1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(if (startFlag == 1) "选择试卷" else "选择作业")
        binding.btnCreate.text = if (startFlag == 1) "创建试卷" else "创建作业"
        binding.tvChooseDifficulty.isVisible(startFlag == 2)
        initClick()
        val emptyBinding = ViewEmptyCourseCenterNoDataBinding.inflate(layoutInflater)
        emptyBinding.btnCreateTask.text = "去创建"
        if (startFlag == 1) {
            emptyBinding.textView7.text = "您还没有创建试卷，去创建吧"
            emptyBinding.imageView9.background =
                getCompatDrawable(R.mipmap.ic_course_center_20)
        } else {
            emptyBinding.textView7.text = "您还没有创建作业，去创建吧"
            emptyBinding.imageView9.background =
                getCompatDrawable(R.mipmap.ic_course_center_19)
        }
        emptyBinding.btnCreateTask.setOnClickListener {
            toast("当前仅支持电脑端；请去畅想谷老师端首页-数字教材平台登录使用")
        }
        adapter.setEmptyView(emptyBinding.root)
        binding.rvList.adapter = adapter

        // Refresh resets page to 1 so the observer replaces the list; load-more leaves page alone,
        // since the observer has already moved it past the last page loaded.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun initClick() {
        binding.tvSearch.setOnClickListener {
            // The button ignores empty input; clearing the box is handled by the text watcher
            // below, which reloads with no title filter.
            if (binding.edInput.text.toString().isNotEmpty()) {
                page = 1
                binding.edInput.hideSoftInput()
                binding.refreshLayout.autoRefresh()
            }
        }
        binding.edInput.doOnTextChanged { text, _, _, _ ->
            if (text.isNullOrEmpty()) {
                // loadData adds a title only when the trimmed text is not empty, so this reload
                // fetches the unfiltered list.
                binding.refreshLayout.autoRefresh()
            }
        }
        // Unlike the search button, the keyboard search action reloads even when the input is
        // empty; returning true consumes the action.
        binding.edInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.refreshLayout.autoRefresh()
                binding.edInput.hideSoftInput()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.tvChooseDifficulty.setOnClickListener {
            CodeTableDialogManager.codeTableDialog(context, "选择难度",
                difficultyList.toMutableList(),
                object : CodeTableDialogManager.OnCodeTableItemClick {
                    override fun onClick(codeName: String, code: String) {
                        // Picking the level already applied does nothing, so no reload happens;
                        // picking "3星" sets diffLevel to 3 and sends diff_level=3.
                        if (diffLevel == code.toInt()) return
                        binding.tvChooseDifficulty.text = codeName
                        diffLevel = code.toInt()
                        page = 1
                        binding.refreshLayout.autoRefresh()
                    }
                }).show()
        }
        binding.btnCreate.setOnClickListener {
            toast("当前仅支持电脑端；请去畅想谷老师端首页-数字教材平台登录使用")
        }

    }

    private var page = 1
    private val vm: TaskHelperViewModel by viewModels()
    override fun startObserve() {
        // With page 1 the records replace the list, otherwise they are appended; e.g. the first
        // response arrives at page 1, then page becomes 2 and the next load-more asks for page 2.
        vm.coreList.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    adapter.setNewInstance(data.records)
                    binding.refreshLayout.finishRefresh()
                } else {
                    data.records?.let { arr -> adapter.addData(arr) }
                    binding.refreshLayout.finishLoadMore()
                }
                page++
                binding.btnCreate.isVisible(adapter.data.isNotEmpty())
            }
            // With no success result it is unknown whether a refresh or a load-more was running,
            // so both indicators are stopped.
            if (it.success == null) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        vm.tokenData.observe(this) {
            it.success?.let { data ->
                loadingDialog?.dismiss()
                // An empty key is treated as a failed login to the platform.
                if (data.key.isEmpty()) {
                    TipKnowDialog(context).setTipContent("登录数字教材平台失败").show()
                } else {
                    // Opens the item at the position saved when details was tapped, then clears
                    // the pending position and the dialog reference.
                    openDetailPos.let { pos ->
                        CxBusinessUtils.openCourseTaskResource(
                            context,
                            data.key,
                            adapter.getItem(pos).uniqCode
                        )
                        openDetailPos = -1
                        loadingDialog = null
                    }
                }
            }
            // The error branches only close the dialog and show a message; openDetailPos keeps its
            // value until the next details tap replaces it.
            it.tipErrorMsg?.let {
                loadingDialog?.dismiss()
                toast(it)
            }
            it.errorWithCode?.let {
                loadingDialog?.dismiss()
                toast("请求出错,请稍后重试${it.msg}")
            }
        }
    }

    private fun loadData() {
        val params = mutableMapOf<String, Any>(
            "type" to startFlag,
            "page" to page
        )
        if (binding.edInput.text.toString().trim().isNotEmpty()) {
            params["title"] = binding.edInput.text.toString().trim()
        }
        if (startFlag == 2) {
            if (diffLevel > 0) params["diff_level"] = diffLevel
        }
        // Kotlin's Map plus gives a new map in which keys from defaultParamMap replace same-named
        // request keys.
        vm.getPaperList(params + AppSettings.defaultParamMap)
    }

    private val adapter: TaskCoreContentItemAdapter by lazy {
        val contentAdapter = TaskCoreContentItemAdapter()
        contentAdapter.addChildClickViewIds(R.id.tvLookDetails, R.id.tvChoose)
        contentAdapter.setOnItemChildClickListener { _, view, position ->
            if (R.id.tvLookDetails == view.id) {//预览
                //获取平台信息，登录
                loadingDialog = null
                // The dialog cannot be cancelled, so it stays up until the tokenData observer
                // dismisses it.
                loadingDialog = LoadingDialog(contentAdapter.context)
                    .setLoadingText("加载中....").setDialogCancelable(false)
                loadingDialog?.show()
                openDetailPos = position
                vm.getDigitalBookPlatformToken(AppSettings.digitalBookPlatformParamMap)
            } else if (R.id.tvChoose == view.id) {//选择
                val chooseData = contentAdapter.getItem(position)
                val intentData = Intent()
                intentData.putExtra(KEY_SELECT_DATA, chooseData)
                // Result code 100185 is not checked by parseResult, which reads only the intent
                // extra.
                setResult(100185, intentData)
                finish()
            }
        }
        contentAdapter
    }

    /**
     * The input is the flag stored under KEY_FLAG: 1 for papers, 2 for assignments with a
     * difficulty filter.
     */
    class ChooseTaskCoreContent :
        ActivityResultContract<Int, AddTaskCoreItemBean?>() {
        override fun createIntent(
            context: Context,
            input: Int
        ): Intent {
            return Intent(
                context,
                ChooseTaskCoreContentActivity::class.java
            ).apply {
                putExtra(KEY_FLAG, input)
            }
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): AddTaskCoreItemBean? {
            // Gives null when no intent comes back, such as when the screen is closed without
            // choosing, or when the extra is missing.
            return intent?.getSafeParcelableExtra(KEY_SELECT_DATA, AddTaskCoreItemBean::class.java)
        }
    }
}
