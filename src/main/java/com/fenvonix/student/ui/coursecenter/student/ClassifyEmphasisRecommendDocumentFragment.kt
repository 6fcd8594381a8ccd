/*
 * Shows a paged list of recommended documents for the category whose code arrives in the fragment
 * arguments. It lets the student add a document to one of their courses or open it. Refresh and
 * load-more both call loadData, which asks the activity-scoped view model for the current page.
 * The recommendDocData observer then replaces or appends adapter items and advances page. Joining
 * and opening take two steps: a click stores the row position in joinPos or openVipResPos, the
 * view model call runs, and the matching observer reads that position when its result arrives.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean as CodeTableData
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.databinding.FragmentClassifyEmphasisRecommendBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.CodeTableDialogManager
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.drarero.interface1.PageName
import com.cyronia.base.general.recycle.LineRecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分类重点资源推荐 - 文档
 */
@PageName("分类重点资源推荐-文档")
@AndroidEntryPoint
class ClassifyEmphasisRecommendDocumentFragment : Hilt_ClassifyEmphasisRecommendDocumentFragment<FragmentClassifyEmphasisRecommendBinding>() {

    /**
     * Next page to request. It starts at 1, pull-to-refresh resets it to 1, and only a successful
     * page increments it, so page == 1 in the observer means the result came from a refresh or the
     * first load.
     */
    private var page = 1
    /**
     * Row waiting for an add-to-course result; -1 means none.
     */
    private var joinPos = -1
    private val vm: StudentCourseCenterHelperViewModel by activityViewModels()
    /**
     * Category code from the "keyCode" argument. When the argument is missing or not a String the
     * value is Unit, which is then sent as featur_id.
     */
    private val code: Any by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("keyCode") as? String ?: Unit
    }
    /**
     * Row waiting for the VIP check before it is opened; -1 means none.
     */
    private var openVipResPos = -1
    private val adapter by lazy { DocAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(code: String): Fragment = ClassifyEmphasisRecommendDocumentFragment().apply {
            arguments = bundleOf("keyCode" to code)
        }
    }

    override fun initView() {
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Restarts paging so the observer replaces the list instead of appending to it.
            page = 1
            loadData()
        }
        // 上拉加载
        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
        binding.rvList.adapter = adapter
        val density = currentContext.resources.displayMetrics.density
        // Pixel sizes come from dp times density, truncated by toInt. At density 2.75, 1 dp
        // becomes 2 px and 16 dp becomes 44 px.
        binding.rvList.addItemDecoration(LineRecycleViewDivider((density * 1).toInt(), (density * 16).toInt(), Color.parseColor("#FFEEEEEE")))
        binding.rvList.background = GradientDrawable().apply {
            setColor(currentContext.getColor(R.color.white))
            cornerRadius = (density * 16).toInt().toFloat()
        }
        adapter.setEmptyView(R.layout.view_empty_view)
        // Requests the first page, and index data is loaded too so the join dialog has a course
        // list.
        loadData()
        vm.loadIndexData(KtSettings.getDefaultParamMap())
    }

    override fun startObserve() {
        vm.recommendDocData.observe(this) { it ->
            it.success?.let { result ->
                if (page == 1) {
                    // With current_page 3 and last_page 3 the footer is told there is no more
                    // data; with 1 of 3, loading stays enabled.
                    if (result.current_page >= result.last_page) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh(true)
                    }
                    // setNewInstance replaces the whole list, dropping rows from earlier pages.
                    adapter.setNewInstance(result.data as MutableList<RecommendResItemBean>)
                } else {
                    if (result.current_page >= result.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                    adapter.addData(result.data)
                }
                // Advances only on success, so after a failed request the next load-more retries
                // the same page.
                page++
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
                // Both error kinds close whichever indicator the current page started: refresh for
                // page 1, load-more otherwise.
                if (page == 1) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
            }
            it.errorMsg?.let { msg ->
                toast(msg)
                if (page == 1) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
            }
        }
        vm.addRes2CourseData.observe(this) {
            it.success?.let { _ ->
                if (joinPos >= 0) {
                    toast("加入成功")
                    val d = adapter.getItem(joinPos)
                    d.isJoin = 1
                    adapter.setData(joinPos, d)
                    joinPos = -1
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorMsg?.let {
                toast("加入失败")
            }
        }
        vm.vipInfo.observe(this) { data ->
            data.success?.let { vipInfo ->
                if (vipInfo.status == 1) {
                    if (openVipResPos >= 0) {
                        try {
                            val item = adapter.getItem(openVipResPos)
                            CxBusinessUtils.callGaoDunWXMiniApp(currentContext, item.pkLinkId.toString(), false, item.title)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            openVipResPos = -1
                        }
                    }
                } else {
                    TipKnowDialog(currentContext, "小提示", "当前资料包需要会员才可以观看哦!", "去购买", false) {
                        WebPageActivity.startActivity(
                            currentContext, "会员购买", KtSettings.getBuyGaoDunVipUrl(), false
                        )
                    }.show()
                }
            }
            data.tipErrorMsg?.let { msg -> toast(msg); openVipResPos = -1 }
            data.errorMsg?.let { msg -> toast(msg); openVipResPos = -1 }
        }
        // When a course is created elsewhere, index data is reloaded so the next join dialog lists
        // the new course.
        LiveDataBus.with("createCourseSuccess").observe(this) {
            vm.loadIndexData(KtSettings.getDefaultParamMap())
        }
    }

    private fun loadData() {
        // featur_id, tab 2 and the page number are merged with the default parameters. In a Kotlin
        // map plus, keys from the right-hand map win on a clash.
        val params = mapOf(
            "featur_id" to code,
            "tab" to 2,
            "page" to page
        )
        vm.getClassifyEmphasisRecommendList((params + KtSettings.getDefaultParamMap()), 2)
    }

    /**
     * 选择课程, 将资源加入课程
     */
    private fun showJoinCourseDialog(dataId: Int) {
        // Returns without showing any dialog while index data has not yet loaded successfully.
        val courseList = vm.indexData.value?.success?.courseList ?: return
        if (courseList.isEmpty()) {
            TipKnowDialog(currentContext, "小提示", "您当前没有课程哦!,先去创建一个课程吧", "去创建", true) {
                startActivity(Intent(currentContext, CreateCourseActivity::class.java))
                it.dismiss()
            }.show()
            return
        }
        // Each course becomes a dialog entry labelled with its name and carrying its dataId as a
        // string. The second argument the dialog passes back is sent as student_course_id.
        val codeList = courseList.map {
            CodeTableData(it.courseName, it.dataId.toString())
        }.toMutableList()
        CodeTableDialogManager.codeTableDialog(currentContext, "选择课程", codeList) { _, data ->
            val defMap = mapOf(
                "data_id" to dataId,
                "student_course_id" to data,
                "recourse_type" to 2,
            )
            vm.addRes2Course((defMap + KtSettings.getDefaultParamMap()))
        }.show()
    }

    /**
     * Binds each document row and routes its clicks: the operation button starts joining, and a
     * row tap opens the document.
     */
    private inner class DocAdapter : BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_doc_0) {

        override fun convert(helper: BaseViewHolder, item: RecommendResItemBean) {
            // A docType of 1 is labelled "资料"; any other value gets "课件".
            helper.setText(R.id.tvDocName, item.title).setText(R.id.tvDocType, if (item.docType == 1) "资料" else "课件")
            helper.setImageDrawable(R.id.ivResourceChargeType, ContextCompat.getDrawable(context, if (item.payStatus == 1) R.mipmap.ic_gd_res_type_1 else R.mipmap.ic_gd_res_type_0))

            helper.setTextColor(R.id.tvOperation, ContextCompat.getColor(context, R.color.white))
            val tvOperation = helper.getView<TextView>(R.id.tvOperation)
            // Joined rows get a gray button reading "已加入", and other rows a blue "加入". The
            // background is rebuilt on each bind because rows are recycled.
            if (item.isJoin == 1) {
                tvOperation.text = "已加入"
                tvOperation.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFC2C2C2"))
                    cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
                }
            } else {
                tvOperation.text = "加入"
                tvOperation.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FF3E6AF7"))
                    cornerRadius = (context.resources.displayMetrics.density * 8).toInt().toFloat()
                }
            }
        }

        init {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // Rows that are already joined ignore the button, so no dialog or add request
                    // is sent for them again.
                    if (getItem(position).isJoin == 1) return@setOnItemChildClickListener
                    joinPos = position
                    showJoinCourseDialog(getItem(position).dataId)
                }
            }
            setOnItemClickListener { _, _, position ->
                if (getItem(position).payStatus == 1) {
                    vm.getUserVipInfo(KtSettings.getDefaultParamMap())
                    openVipResPos = position
                } else {
                    CxBusinessUtils.callGaoDunWXMiniApp(context, getItem(position).pkLinkId.toString(), true, getItem(position).title)
                }
            }
        }
    }
}
