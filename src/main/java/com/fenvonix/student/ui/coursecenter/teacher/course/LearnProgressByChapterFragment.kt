/*
 * Shows a teacher's chapter-by-chapter learning progress as a paged list, driven by the
 * activity-scoped CourseCenterHelperViewModel. Once the base info loads successfully, the first
 * page is requested a second later. Results from learnProgressByChapter either replace the list
 * (page 1) or append to it, and then the page counter advances. Choosing a chapter resets paging
 * and reloads, and load-more requests the next page.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.fenvonix.student.adapter.LearningProgressByChapterAdapter
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.data.bean.LearnProgressByChapterItemBean
import com.fenvonix.student.databinding.FragmentCourseCenterLearningProgressBinding
import com.fenvonix.student.widget.dialog.CodeTableDialogManager
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**课程中心-教师-教学进度-按章节*/
@AndroidEntryPoint
class LearnProgressByChapterFragment
    : Hilt_LearnProgressByChapterFragment<FragmentCourseCenterLearningProgressBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): LearnProgressByChapterFragment {
            return LearnProgressByChapterFragment()
        }
    }

    // Scoped to the host activity, so the base info and chapter list observed here are the same
    // instances other fragments of that activity see.
    private val vm by activityViewModels<CourseCenterHelperViewModel>()
    private val adapter by lazy { LearningProgressByChapterAdapter() }
    // Holds the next page to request. It is only incremented after a successful response, so a
    // failed load-more retries the same page.
    private var page = 1
    // When empty, no chapter_id is sent. Picking the all-chapters entry sets it to "0", which is
    // then sent.
    private var selectChapterId: String = ""

    override fun initView() {
        binding.groupShort.isVisible(false)

        binding.tvSelectClass.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF2F2F2"))
            cornerRadius =
                (currentContext.resources.displayMetrics.density * 12).toInt().toFloat()
        }
        binding.tvSelectClass.text = "全部章节"
        binding.tvSelectClass.setOnClickListener {
            // The picker stays inert until the chapter list has loaded and is non-empty.
            val data = vm.digitalBookChapterList.value?.success ?: return@setOnClickListener
            val list = data.list.map { CodeTableData(it.title, it.chapterId) }
            if (list.isEmpty()) return@setOnClickListener
            val list2 = mutableListOf<CodeTableData>()
            list2.addAll(list)
            list2.add(0, CodeTableData("全部章节", "0"))
            CodeTableDialogManager
                .codeTableDialog(currentContext, "选择章节", list2, object :
                    CodeTableDialogManager.OnTableCheckCallback {
                    override fun call(checkCodeName: String?, checkCode: String?) {
                        binding.tvSelectClass.text = checkCodeName
                        // Resetting to page 1 makes the observer replace the adapter contents
                        // instead of appending to the previous chapter's rows.
                        selectChapterId = checkCode!!
                        page = 1
                        loadData()
                    }
                }).show()
        }

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }

        binding.rvList.adapter = adapter
        adapter.setEmptyView(R.layout.view_empty_view)

    }

    override fun startObserve() {
        vm.digitalBookBaseInfo.observe(this) {
            if (it.success != null) {
                // Each successful base-info emission schedules a load on the current thread's
                // looper.
                Handler(Looper.myLooper()!!).postDelayed(Runnable {
                    //延迟一秒后加载
                    loadData()
                }, 1000)
            }
        }

        vm.learnProgressByChapter.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // The list ends when the rows covered so far reach the total, e.g. current 2,
                    // size 10, total 20 gives 20 >= 20, so there is no more data.
                    if (data.current * data.size >= data.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.setNoMoreData(false)
                    }
                    adapter.setNewInstance(data.list as MutableList<LearnProgressByChapterItemBean>)
                } else {
                    if (data.current * data.size >= data.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    adapter.addData(data.list)
                }
                page++
            }
            it.tipErrorMsg?.let { msg ->
                binding.refreshLayout.finishLoadMore(false)
                toast(msg)
            }
            it.errorMsg?.let {
                binding.refreshLayout.finishLoadMore(false)
                toast("请求出错,请稍后重试$it")
            }
        }
    }

    private fun loadData() {
        // Without successful base info there are no uniq_code or course_teacher_id values, so
        // nothing is requested.
        val data = vm.digitalBookBaseInfo.value?.success ?: return
        // Starts from the platform parameter map, then adds page, tab, an optional chapter and the
        // course identifiers.
        val param = KtSettings.getDigitalBookPlatformParamMap()
        param["page"] = page
        param["tab"] = 2
        if (selectChapterId.isNotEmpty()) {
            param["chapter_id"] = selectChapterId
        }
        param.putAll(
            mapOf(
                "uniq_code" to data.info.uniqCode,
                "course_teacher_id" to data.info.courseTeacherId
            )
        )
        vm.loadLearnProgressByChapter(param)
    }
}
