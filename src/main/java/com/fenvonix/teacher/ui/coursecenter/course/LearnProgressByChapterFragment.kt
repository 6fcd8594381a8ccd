/*
 * Shows a paged list of per-chapter learning progress for a digital book, using a view model
 * shared with the host activity. Once the book's base info arrives successfully, it waits a second
 * and requests the first page. Results come back through an observed LiveData and either replace
 * or extend the adapter's list. The chapter picker and load-more both call loadData, which reads
 * the shared page and selectChapterId fields. The result observer advances page after each
 * successful response.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentCourseCenterLearningProgressBinding
import com.fenvonix.teacher.adapter.LearningProgressByChapterAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.dp12
import com.drarero.base.ext.isVisible
import com.drarero.base.ext.setRoundRectBg
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/***
 * 获取按章学习详情
 */
@PageName(value = "学习进度-按章节")
@AndroidEntryPoint
class LearnProgressByChapterFragment :
    Hilt_LearnProgressByChapterFragment<FragmentCourseCenterLearningProgressBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = LearnProgressByChapterFragment()
    }

    /**
     * Scoped to the host activity, so the base info and chapter list are loaded outside this
     * fragment and shared with it.
     */
    private val vm by activityViewModels<CourseCenterHelperViewModel>()

    private val adapter by lazy { LearningProgressByChapterAdapter() }

    override fun initView() {
        binding.groupShort.isVisible(false)
        //把选择章节按钮设置为全部章节
        binding.tvSelectClass.setRoundRectBg(
            Color.parseColor(
                "#FFF2F2F2"
            ), dp12
        )
        binding.tvSelectClass.text = "全部章节"
        binding.tvSelectClass.setOnClickListener {
            // Turns the loaded chapters into picker items; no dialog opens if the chapter list is
            // missing or empty.
            vm.digitalBookChapterList.value?.success?.data?.map {
                CodeTableDialogManager.CodeTableItemBean(
                    codeName = it.title,
                    code = it.chapterId.toString(),
                )
            }?.let {
                if (it.isNotEmpty()) {
                    val selecedSource = arrayListOf<CodeTableDialogManager.CodeTableItemBean>()
                    selecedSource.addAll(it)
                    // Puts an "all chapters" entry with code "0" first, ahead of the real
                    // chapters.
                    selecedSource.add(
                        0, CodeTableDialogManager.CodeTableItemBean(
                            codeName = "全部章节",
                            code = "0",
                        )
                    )
                    CodeTableDialogManager.codeTableDialog(
                        context = currentContext,
                        title = "选择章节",
                        list = selecedSource,
                        listener = object : CodeTableDialogManager.OnCodeTableItemClick {
                            override fun onClick(codeName: String, code: String) {
                                binding.tvSelectClass.text = codeName
                                // The picked code becomes the chapter_id filter; resetting page to
                                // 1 makes the observer replace the list instead of appending to
                                // it.
                                selectChapterId = code
                                page = 1
                                loadData()
                            }
                        }
                    ).show()
                }
            }
        }
        // Pull-to-refresh is off, so only load-more asks for further pages, each with the current
        // page value.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)
    }

    /**
     * The next page to request; loadData does not change it, only a successful response does.
     */
    private var page = 1
    /**
     * While empty, loadData sends no chapter_id key.
     */
    private var selectChapterId = ""
    override fun startObserve() {
        vm.digitalBookBaseInfo.observe(this) {
            if (it.success != null) {
                //延迟1s执行
                viewLifecycleOwner.lifecycleScope.launch {
                    // The coroutine runs in the view's lifecycle scope, so it is cancelled if the
                    // view is destroyed during the one-second wait.
                    delay(1000)
                    loadData()
                }
            }
        }
        vm.learnProgressByChapter.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    //是第一页,并且已加载条数达到总数,需要显示没有了
                    if (data.currentPage * data.pageSize >= data.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    adapter.setNewInstance(data.records)
                } else {
                    //页面追加数据
                    if (data.currentPage * data.pageSize >= data.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    data.records?.let { it1 -> adapter.addData(it1) }
                }
                // Page advances only on success, so after an error the next load-more asks for the
                // same page again.
                page++
            }
            // Both error branches end the pending load-more as failed before showing the message.
            it.tipErrorMsg?.let { it1 ->
                binding.refreshLayout.finishLoadMore(false)
                toast(it1)
            }
            it.errorWithCode?.let { it1 ->
                binding.refreshLayout.finishLoadMore(false)
                toast(
                    "请求出错,请稍后重试${it1.msg}"
                )
            }
        }
    }

    private fun loadData() {
        vm.digitalBookBaseInfo.value?.success?.let {
            // apply adds page, tab and the optional chapter_id to digitalBookPlatformParamMap and
            // passes that same map on as the request parameters.
            val pageData = AppSettings.digitalBookPlatformParamMap.apply {
                put("page", page)
                put("tab", 2)
                if (selectChapterId.isNotEmpty()) {
                    put("chapter_id", selectChapterId)
                }
                // uniq_code and course_teacher_id come from the loaded base info, so nothing is
                // requested until that info has succeeded.
                putAll(
                    mapOf(
                        "uniq_code" to it.info.uniqCode,
                        "course_teacher_id" to it.info.courseTeacherId
                    )
                )
            }
            vm.loadLearnProgressByChapter(pageData)
        }
    }


}
