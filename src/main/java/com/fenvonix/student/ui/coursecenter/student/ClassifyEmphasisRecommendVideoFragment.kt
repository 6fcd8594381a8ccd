/*
 * Shows a paged list of recommended videos for one category code and lets the user add a video to
 * one of their courses. initView wires pull-to-refresh and load-more to loadData, which sends the
 * current page to the activity-scoped view model. startObserve takes the results, replaces or
 * appends list items, and advances page. Tapping an item opens the video in a web page. Tapping
 * its button records the row in joinPos and, through the course picker, asks the view model to add
 * the resource, after which the observer marks that row as joined.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.R
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.databinding.FragmentClassifyEmphasisRecommendBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.GlideUtil
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drarero.interface1.PageName
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分类重点资源推荐-视频
 */
@AndroidEntryPoint
@PageName("分类重点资源推荐-视频")
class ClassifyEmphasisRecommendVideoFragment :
    Hilt_ClassifyEmphasisRecommendVideoFragment<FragmentClassifyEmphasisRecommendBinding>() {


    /**
     * Scoped to the host activity, so the index data and result streams are shared with anything
     * else using that activity's view model.
     */
    private val vm: StudentCourseCenterHelperViewModel by activityViewModels()

    // 参数不是字符串时取 Unit
    private val code: Any by lazy(LazyThreadSafetyMode.NONE) {
        // A missing bundle or a non-string argument yields Unit, which is still sent as the
        // featur_id parameter.
        val value = arguments?.get(KET_CODE)
        if (value is String) value else Unit
    }

    /**
     * Next page to request; it is reset to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    private var page = 1

    private val adapter by lazy {
        VideoAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperation -> {
                        // Rows already joined ignore the button, so no second add request is sent
                        // for them.
                        if (getItem(position).isJoin == 1) return@setOnItemChildClickListener
                        // Remembered so the add-to-course observer knows which row to redraw.
                        joinPos = position
                        showJoinCourseDialog(getItem(position).dataId)
                    }

                }
            }

            // Opens the video URL built from the item's dataId.
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context, "视频播放", KtSettings.getGaoDunVideoUrl(getItem(position).dataId),
                    false
                )
            }
        }
    }

    /**
     * 记录list的position，操作添加到当前课程后将item的改变后局部刷新
     */
    private var joinPos = -1


    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            // Resetting before the request makes the observer treat the response as a refresh and
            // replace the list.
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvList.adapter = adapter
        // 白色圆角背景，半径 16dp
        binding.rvList.background = GradientDrawable().apply {
            setColor(currentContext.getColor(R.color.white))
            // 16dp converted to pixels and truncated to a whole number, e.g. density 2.625 gives
            // 42.0.
            cornerRadius = (currentContext.resources.displayMetrics.density * 16).toInt().toFloat()
        }
        adapter.setEmptyView(R.layout.view_empty_view)
        loadData()
        // Loads the course list that showJoinCourseDialog reads later; until it succeeds, tapping
        // the add button shows no dialog.
        vm.loadIndexData(KtSettings.defaultParamMap)
    }

    override fun startObserve() {
        vm.recommendVideoData.observe(this) {
            it.success?.let { data ->
                //成功
                if (page == 1) {
                    //1.刷新
                    if (data.current_page >= data.last_page) {
                        // Paging stops when the current page has reached the last one, e.g.
                        // current_page 3 with last_page 3.
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    // A refresh replaces the whole list.
                    adapter.setNewInstance(data.data as MutableList<RecommendResItemBean>)
                } else {
                    //2.加载更多
                    if (data.current_page >= data.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    // Load-more appends to the existing rows.
                    adapter.addData(data.data)
                }
                // Advanced after either branch, so the next load-more asks for the following page.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // page is still 1 only when the first load or a refresh failed, so the matching
                // indicator is stopped as failed.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorMsg?.let { msg ->
                toast(msg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        vm.addRes2CourseData.observe(this) {
            it.success?.let { _ ->
                if (joinPos >= 0) {
                    toast("加入成功")
                    adapter.getItem(joinPos).isJoin = 1
                    adapter.setData(joinPos, adapter.getItem(joinPos))
                    joinPos = -1
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let {
                // General errors show a fixed failure message rather than the server text.
                toast("加入失败")
            }
        }
    }

    /**
     * 请求
     */
    private fun loadData() {
        // With map plus, keys in defaultParamMap override keys of the same name from the left-hand
        // map.
        val paramsMap = mapOf(
            "featur_id" to code, "tab" to TAB, "page" to page
        ) + KtSettings.defaultParamMap
        vm.getClassifyEmphasisRecommendList(paramsMap, TAB)
    }

    /**
     * Does nothing until the index data has loaded successfully.
     */
    private fun showJoinCourseDialog(dataId: Int) {
        vm.indexData.value?.success?.let {
            // A user with no courses is offered course creation instead of the picker.
            if (it.courseList.isEmpty()) {
                //去创建
                TipKnowDialog(
                    currentContext, "小提示", "您当前没有课程哦!,先去创建一个课程吧", "去创建", true
                ) { dialog ->
                    startActivity(Intent(currentContext, CreateCourseActivity::class.java))
                    dialog.dismiss()
                }.show()
                return
            }
            CodeTableDialogManager.codeTableDialog(currentContext, "选择课程",
                it.courseList.map {
                    // Each entry shows the course name and carries its dataId as a string. That
                    // string comes back as value and is sent as student_course_id.
                    CodeTableData(it.courseName, it.dataId.toString())
                }.toMutableList()) { _, value ->
                val paramsMap = mapOf(
                    "data_id" to dataId, "student_course_id" to value, "recourse_type" to 1
                ) + KtSettings.defaultParamMap
                // The result arrives through addRes2CourseData, which startObserve handles.
                vm.addRes2Course(paramsMap)
            }.show()
        }
    }

    companion object {

        private const val KET_CODE = "keyCode"
        private const val TAB = 1

        @JvmStatic
        fun newInstance(code: String): Fragment {
            // Stored under KET_CODE, which the lazy code property reads back.
            val args = bundleOf(KET_CODE to code)
            return ClassifyEmphasisRecommendVideoFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Binds each recommended video to a row with a cover, title, episode count and an add button
     * whose label and colour follow isJoin.
     */
    private inner class VideoAdapter :
        BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_video_0) {
        override fun convert(holder: BaseViewHolder, item: RecommendResItemBean) {
            GlideUtil.loadBookImg(item.imgUrl, holder.getView(R.id.ivVideoCover))
            holder.setText(R.id.tvVideoName, item.title)
            if (item.finishedStatus == 1) {
                // A finishedStatus of 1 shows the total episode count; any other value shows the
                // count released so far.
                holder.setText(R.id.tvVideoCount, "全" + item.updateToNum + "集")
            } else {
                holder.setText(R.id.tvVideoCount, "更新直" + item.updateToNum + "集")
            }
            holder.setTextColor(R.id.tvOperation, ContextCompat.getColor(context, R.color.white))
            // 8dp in whole pixels, e.g. density 2.625 gives 21.0.
            val radius = (this@VideoAdapter.context.resources.displayMetrics.density * 8).toInt().toFloat()
            holder.getView<TextView>(R.id.tvOperation).run {
                // Joined rows get a grey label and the others a blue one, matching the click
                // handler that ignores joined rows.
                if (item.isJoin == 1) {
                    text = "已加入"
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFC2C2C2"))
                        cornerRadius = radius
                    }
                } else {
                    text = "加入"
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FF3E6AF7"))
                        cornerRadius = radius
                    }
                }
            }
        }

    }

}
