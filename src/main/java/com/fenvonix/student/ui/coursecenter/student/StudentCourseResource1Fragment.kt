/*
 * Shows one course's resources as a paged list with two tabs, videos and documents, that share one
 * RecyclerView and one refresh layout. `loadData` sends the current tab, page and course id to the
 * view model, and the `courseDetailsData` observer either replaces or appends the list, chosen by
 * `page`. Deleting a row takes a child click, a confirmation dialog and a view-model call, and the
 * result observer then removes the row that `delPos` and `delTab` point to. A paid document first
 * fetches VIP info, and the `vipInfo` observer then opens it or offers a purchase page.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.databinding.FragmentStudentCourseResource1Binding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, and the binding type parameter gives `binding` its views.
 * `newInstance` must supply the course code before `initView` runs.
 */
@AndroidEntryPoint
class StudentCourseResource1Fragment : Hilt_StudentCourseResource1Fragment<FragmentStudentCourseResource1Binding>() {

    /**
     * Course id read from the arguments in `initView`, 0 when absent, and sent as "course_id" on
     * every list request.
     */
    private var code = 0
    private val vm: StudentCourseCenterHelperViewModel by viewModels()
    /**
     * 1 shows videos and 2 shows documents. The value is sent as "tab" and also picks which
     * adapter a response goes to.
     */
    private var tab = 1
    /**
     * Number of the next page to request. A successful response increments it, and a tab switch,
     * pull-to-refresh or bus event resets it to 1.
     */
    private var page = 1
    /**
     * Row waiting for delete confirmation, or -1. Both adapters share it, and delTab records
     * which list it indexes.
     */
    private var delPos = -1
    /**
     * Tab that was visible when a delete was confirmed, so the result removes the row from that
     * list even if the user switched tabs meanwhile.
     */
    private var delTab = 1
    /**
     * Created lazily on first use in `initView`, so the child-click ids and listeners are
     * registered before the adapter is attached.
     */
    private val videoAdapter by lazy {
        ResourceVideoAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    // The position is stored before the dialog opens because the delete result,
                    // not the dialog, removes the row.
                    delPos = position
                    showConfirmDialog(getItem(position).dataId)
                }
            }
            // Each video row opens a web page built from the item's `resourceId`.
            setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    "视频播放",
                    KtSettings.getGaoDunVideoUrl(getItem(position).resourceId),
                    false
                )
            }
        }
    }
    /**
     * Document row waiting for the VIP check, or -1. All three `vipInfo` outcomes read it or clear
     * it.
     */
    private var openVipResPos = -1
    private val docAdapter by lazy {
        ResourceDocAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.tvOperation == view.id) {
                    delPos = position
                    showConfirmDialog(getItem(position).dataId)
                }
            }
            setOnItemClickListener { _, _, position ->
                if (getItem(position).payStatus == 1) {
                    vm.getUserVipInfo(KtSettings.getDefaultParamMap())
                    openVipResPos = position
                } else {
                    CxBusinessUtils.callGaoDunWXMiniApp(
                        context, getItem(position).pkLinkId.toString(), true, getItem(position).title
                    )
                }
            }
        }
    }

    /**
     * Wires the tab buttons, list decoration and refresh callbacks, then starts on the video tab
     * and loads page 1.
     */
    override fun initView() {
        arguments?.let {
            code = it.getInt(KET_CODE, 0)
        }
        // Each tab button swaps the highlight and adapter, sets `tab`, resets `page` to 1 and
        // reloads. The other adapter keeps its old rows until it is shown and reloaded.
        binding.tvVideoResourcesType.setOnClickListener {
            binding.tvVideoResourcesType.background =
                ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_blue_16dp)
            binding.tvDocResourcesType.background = null
            binding.tvVideoResourcesType.setTextColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.white
                )
            )
            binding.tvDocResourcesType.setTextColor(Color.parseColor("#FF555555"))
            binding.rvResourcesList.adapter = videoAdapter
            tab = 1
            page = 1
            // A load-more still running for the other tab gets no reply (the view model drops it).
            binding.refreshLayout.finishLoadMore()
            loadData()
        }
        binding.tvDocResourcesType.setOnClickListener {
            binding.tvDocResourcesType.background =
                ContextCompat.getDrawable(currentContext, R.drawable.bg_round_corner_blue_16dp)
            binding.tvVideoResourcesType.background = null
            binding.tvDocResourcesType.setTextColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.white
                )
            )
            binding.tvVideoResourcesType.setTextColor(Color.parseColor("#FF555555"))
            binding.rvResourcesList.adapter = docAdapter
            tab = 2
            page = 1
            // A load-more still running for the other tab gets no reply (the view model drops it).
            binding.refreshLayout.finishLoadMore()
            loadData()
        }
        // Each adapter gets its own inflated empty view, because one view can't be attached to two
        // adapters.
        videoAdapter.setEmptyView(
            LayoutInflater.from(currentContext)
                .inflate(R.layout.view_empty_view, binding.rvResourcesList, false)
        )
        docAdapter.setEmptyView(
            LayoutInflater.from(currentContext)
                .inflate(R.layout.view_empty_view, binding.rvResourcesList, false)
        )
        // Sizes scale with screen density. At density 2.75 the first value is 2 px (2.75
        // truncated) and the second is 44f (16 × 2.75 = 44, truncated and then made a float).
        binding.rvResourcesList.addItemDecoration(
            LineRecycleViewDivider(
                (currentContext.resources.displayMetrics.density * 1).toInt(),
                (currentContext.resources.displayMetrics.density * 16).toInt().toFloat(),
                ContextCompat.getColor(currentContext, R.color.black_1a)
            )
        )
        binding.rvResourcesList.adapter = videoAdapter
        loadData()
        // Pull-to-refresh always restarts from page 1 of the current tab.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Load-more requests whatever `page` holds, which is already one past the last page that
        // loaded.
        binding.refreshLayout.setOnLoadMoreListener { loadData() }
    }

    override fun startObserve() {
        // The response goes to the adapter of `tab` as it is when the response arrives, and `page`
        // decides replace (page 1) or append.
        vm.courseDetailsData.observe(this) {
            it.success?.let { data ->
                if (page == 1) {
                    // Once `current_page` reaches `last_page`, for example 3 of 3, the layout
                    // stops offering load-more until the next refresh.
                    if (data.current_page >= data.last_page) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    if (tab == 1) {
                        videoAdapter.setNewInstance(data.data as MutableList<RecommendResItemBean>)
                    } else {
                        docAdapter.setNewInstance(data.data as MutableList<RecommendResItemBean>)
                    }
                } else {
                    if (data.current_page >= data.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    if (tab == 1) {
                        videoAdapter.addData(data.data)
                    } else {
                        docAdapter.addData(data.data)
                    }
                }
                // After the first load `page` becomes 2, so the next load-more asks for page 2. A
                // failed request leaves `page` unchanged, so a retry asks for the same page.
                page++
            }
            // An error ends the refresh if `page` is 1, or the load-more otherwise, marked as
            // failed, so the indicator stops spinning.
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            it.errorMsg?.let { _ ->
                toast("加载数据失败")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
        // Success removes the row at `delPos` from the list named by `delTab`. Every outcome
        // resets `delPos` to -1.
        vm.delRes4CourseData.observe(this) {
            it.success?.let {
                toast("删除成功")
                if (delTab == 1) {
                    videoAdapter.removeAt(delPos)
                } else {
                    docAdapter.removeAt(delPos)
                }
                delPos = -1
                // Tells other screens on the bus that the course's resources changed. This
                // fragment itself listens to different keys.
                LiveDataBus.with("addRes2CourseSuccess_1").postValue("joinCourseId")
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                delPos = -1
            }
            it.errorMsg?.let {
                toast("删除失败")
                delPos = -1
            }
        }
        // A member (status 1) opens the pending document with the flag set to false. A non-member
        // gets a dialog whose button opens the purchase page.
        vm.vipInfo.observe(this) {
            it.success?.let { data ->
                if (data.status == 1) {
                    // 会员
                    if (openVipResPos >= 0) {
                        // `getItem` can throw if the list changed since the click, and `finally`
                        // clears the pending position either way.
                        try {
                            val item = docAdapter.getItem(openVipResPos)
                            CxBusinessUtils.callGaoDunWXMiniApp(
                                currentContext, item.pkLinkId.toString(), false, item.title
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            openVipResPos = -1
                        }
                    }
                } else {
                    // 非会员，提示购买会员
                    TipKnowDialog(
                        currentContext,
                        "小提示",
                        "当前资料包需要会员才可以观看哦!",
                        "去购买",
                        false
                    ) {
                        WebPageActivity.startActivity(
                            currentContext, "会员购买", KtSettings.buyGaoDunVipUrl, false
                        )
                    }.show()
                }
            }
            it.tipErrorMsg?.let { errorMsg ->
                toast(errorMsg)
                openVipResPos = -1
            }
            it.errorMsg?.let {
                toast("加载数据失败")
                openVipResPos = -1
            }
        }
        // Either bus event reloads the current tab from page 1.
        LiveDataBus.with("addRes2CourseSuccess_0").observe(this) {
            page = 1
            loadData()
        }
        LiveDataBus.with("h5AddRes2CourseSuccess").observe(this) {
            page = 1
            loadData()
        }
    }

    /**
     * The left button, "确定", confirms the delete and the right button, "取消", cancels it. `resId`
     * is the row's `dataId`.
     */
    private fun showConfirmDialog(resId: Int) {
        MultipleChoiceDialog(currentContext).apply {
            setLeftColor(ContextCompat.getColor(currentContext, R.color.red))
            setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            setLeftText("确定")
            setRightText("取消")
            setTitleText("确认删除当前资源？")
            setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    // The tab is captured at confirm time, not at click time, and `delRes` only
                    // sends the request.
                    delTab = tab
                    delRes(resId)
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: Dialog?) {
                    // Cancelling clears the pending row so a later delete result can't act on it.
                    delPos = -1
                    dialog?.dismiss()
                }
            })
        }.show()
    }

    private fun delRes(resId: Int) {
        // With Kotlin's map `plus`, the default parameters are added last and win on any duplicate
        // key.
        val map = mapOf("data_id" to resId) + KtSettings.getDefaultParamMap()
        vm.delRes4Course(map)
    }

    /**
     * "model" is always 1, while "tab", "page" and "course_id" follow the fragment's current
     * state.
     */
    private fun loadData() {
        val map = mapOf("model" to 1, "tab" to tab, "page" to page, "course_id" to code) +
                KtSettings.getDefaultParamMap()
        vm.getCourseDetailsData(map)
    }

    private inner class ResourceVideoAdapter :
        BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_video_0) {
        override fun convert(holder: BaseViewHolder, item: RecommendResItemBean) {
            GlideUtil.loadBookImg(item.imgUrl, holder.getView<ImageView>(R.id.ivVideoCover)
            )
            holder.setText(R.id.tvVideoName, item.title)
                .also {
                // A `finishedStatus` of 1 shows the total episode count, and any other value shows
                // the count updated so far, both from `updateToNum`.
                if (item.finishedStatus == 1) {
                    it.setText(R.id.tvVideoCount, "全${item.updateToNum}集")
                } else {
                    it.setText(R.id.tvVideoCount, "更新直${item.updateToNum}集")
                }
            }
        }
    }

    private inner class ResourceDocAdapter :
        BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_doc_0) {
        override fun convert(holder: BaseViewHolder, item: RecommendResItemBean) {
            // A `docType` of 1 labels the row "资料" and any other value "课件". A `payStatus` of 1
            // picks the paid icon.
            holder.setText(R.id.tvDocName, item.title).setText(
                R.id.tvDocType, if (item.docType == 1) "资料" else "课件"
            ).setImageDrawable(
                R.id.ivResourceChargeType,
                ContextCompat.getDrawable(
                    context, if (item.payStatus == 1) R.mipmap.ic_gd_res_type_1 else R.mipmap.ic_gd_res_type_0
                )
            )
            // A new rounded background with 4 dp corners is built on every bind, converted to
            // pixels the same way as the divider.
            holder.getView<View>(R.id.tvDocType).background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFFE8DC"))
                cornerRadius = (context.resources.displayMetrics.density * 4).toInt().toFloat()
            }
        }
    }

    companion object {

        private const val KET_CODE = "keyCode"

        @JvmStatic
        fun newInstance(code: Int): Fragment {
            return StudentCourseResource1Fragment().apply {
                arguments = bundleOf(KET_CODE to code)
            }
        }
    }
}
