/*
 * Shows a course's recommended resources as one paged list that switches between a video tab and a
 * document tab, and lets the student join or remove each resource. Both tabs share one
 * RecyclerView and one refresh layout. Switching tabs swaps the adapter and reloads from page 1.
 * The tab and page fields decide both the request that loadData sends and which adapter the
 * course-details observer fills. Join and remove taps store the tapped position in joinPos or
 * delPos before calling the view model, and the matching observer removes that row when the reply
 * succeeds; paid document taps first fetch VIP status.
 */
package com.fenvonix.student.ui.coursecenter.student

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.fenvonix.teacher.config.CxBusinessUtils
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.databinding.FragmentStudentCourseResource2Binding
import com.fenvonix.student.databinding.ViewEmptyViewWithSearchBinding
import com.fenvonix.student.databinding.ViewHeadRecommendByCourseBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.drarero.base.utils.GlideUtil
import com.drarero.base.utils.LiveDataBus
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StudentCourseResource2Fragment :
    Hilt_StudentCourseResource2Fragment<FragmentStudentCourseResource2Binding>() {
    /**
     * Binds a video row: the cover, the title, an episode-count label whose wording depends on
     * finishedStatus, and a join button whose text and solid background depend on isJoin == 1.
     */
    private inner class ResourceVideoAdapter() :
        BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_video_0) {
        override fun convert(helper: BaseViewHolder, item: RecommendResItemBean) {
            GlideUtil.loadBookImg(item.imgUrl,
                helper.getView(R.id.ivVideoCover)
            )
            helper.setText(R.id.tvVideoName, item.title)
            // Only finishedStatus 1 gets the total-count wording; 0 or any other value gets the
            // in-progress wording, with the same updateToNum.
            if (item.finishedStatus == 1) {
                helper.setText(R.id.tvVideoCount, "全${item.updateToNum}集")
            } else {
                helper.setText(R.id.tvVideoCount, "更新直${item.updateToNum}集")
            }
            // The operation text is white in both join states; only the text and background change
            // below.
            helper.setTextColor(R.id.tvOperation, ContextCompat.getColor(context, R.color.white))
            val tv: TextView = helper.getView(R.id.tvOperation)
            val resources = context.resources
            if (item.isJoin == 1) {
                tv.text = "已加入"
                // A fresh drawable is built on every bind, so a recycled row never keeps the
                // background of its previous item.
                tv.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFC2C2C2"))
                    // The radius is 8 scaled by screen density and truncated to whole pixels. At
                    // density 2.75 it is 22f; at 1.33 it is 10.64, cut to 10f.
                    cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
                }
            } else {
                tv.text = "加入"
                tv.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FF3E6AF7"))
                    cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
                }
            }
        }

    }


    /**
     * Binds a document row: the title, a type label, a paid or free icon from payStatus, and the
     * same join button as the video rows.
     */
    private inner class ResourceDocAdapter() :
        BaseQuickAdapter<RecommendResItemBean, BaseViewHolder>(R.layout.item_student_resource_doc_0) {
        override fun convert(helper: BaseViewHolder, item: RecommendResItemBean) {
            // The type label uses one wording for docType 1 and the other wording for every other
            // value.
            helper.setText(R.id.tvDocName, item.title).setText(
                R.id.tvDocType,
                if (item.docType == 1) "资料" else "课件"
            ).setTextColor(R.id.tvOperation, ContextCompat.getColor(context, R.color.white))

            val tv: View = helper.getView(R.id.tvDocType)
            val resources = context.resources
            tv.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFFE8DC"))
                // Type-label corners use 4 density-scaled pixels, truncated like the button's 8;
                // density 3 gives 12f.
                cornerRadius = (resources.displayMetrics.density * 4).toInt().toFloat()
            }

            // Only payStatus 1 gets the paid icon; 0 or any other value falls back to the free
            // icon.
            helper.setImageDrawable(
                R.id.ivResourceChargeType,
                if (item.payStatus == 1) {
                    //付费类型 1是付费 0是免费
                    ContextCompat.getDrawable(context, R.mipmap.ic_gd_res_type_1)
                } else {
                    ContextCompat.getDrawable(context, R.mipmap.ic_gd_res_type_0)
                }
            )
            val tv2: TextView = helper.getView(R.id.tvOperation)
            // The join-state styling here matches the video rows exactly, so the two adapters must
            // be changed together.
            if (item.isJoin == 1) {
                tv2.text = "已加入"
                tv2.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FFC2C2C2"))
                    cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
                }
            } else {
                tv2.text = "加入"
                tv2.background = GradientDrawable().apply {
                    setColor(Color.parseColor("#FF3E6AF7"))
                    cornerRadius = (8 * resources.displayMetrics.density).toInt().toFloat()
                }
            }

        }

    }

    /**
     * The course code taken from the fragment arguments. It is sent as course_id when listing and
     * as student_course_id when joining. It stays 0 when no argument was supplied, because
     * Bundle.getInt defaults to 0.
     */
    private var code: Int = 0

    /**
     * Scoped to this fragment; it carries the listing, join, remove and VIP-status requests and
     * their LiveData replies.
     */
    private val vm: StudentCourseCenterHelperViewModel by viewModels()

    //1 推荐视频 2文档
    private var tab: Int = 1
    /**
     * The next page to request. It is reset to 1 before any fresh load and bumped after each
     * successful reply, so once page 1 arrives a load-more asks for page 2.
     */
    private var page: Int = 1
    /**
     * The adapter position waiting on a remove reply, or -1 when none. It is set on a tap on a
     * joined row and cleared on cancel or on any reply.
     */
    private var delPos = -1
    /**
     * The adapter position waiting on a join reply, or -1; the success observer removes this row.
     */
    private var joinPos = -1

    /**
     * The header for the video list. It is kept separate from docHeadView because a view can have
     * only one parent, and both adapters hold a header at once.
     */
    private val videoHeadView: ConstraintLayout by lazy {
        val layout = ViewHeadRecommendByCourseBinding.inflate(layoutInflater).apply {
            root.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFFFBE6"))
                // Radii go as x/y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the top two corners are rounded; at density 2 each is 16f.
                val radius = (8 * currentContext.resources.displayMetrics.density).toInt().toFloat()
                //设置圆角
                setCornerRadii(
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                )
            }

            // The header link opens the resource-center web page, the same target as the empty
            // view's button.
            tv2Look.setOnClickListener {
                WebPageActivity.startActivity(
                    currentContext,
                    "资源中心",
                    KtSettings.gaoDunResCenterUrl, false
                )
            }
        }
        layout.root

    }

    /**
     * Same layout, background and link as videoHeadView, inflated separately for the document
     * adapter.
     */
    private val docHeadView: ConstraintLayout by lazy {
        val layout = ViewHeadRecommendByCourseBinding.inflate(layoutInflater).apply {
            root.background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFFFFBE6"))
                val radius = (8 * currentContext.resources.displayMetrics.density).toInt().toFloat()

                //设置圆角
                setCornerRadii(
                    floatArrayOf(
                        radius,
                        radius,
                        radius,
                        radius,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                )
            }

            tv2Look.setOnClickListener {
                WebPageActivity.startActivity(
                    currentContext,
                    "资源中心",
                    KtSettings.gaoDunResCenterUrl, false
                )
            }
        }
        layout.root

    }

    /**
     * Built on first use; the tab click, the header setup and the observers all refer to this one
     * instance.
     */
    private val videoAdapter by lazy {
        ResourceVideoAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperation -> {
                        // The button toggles. A joined row asks for confirmation before removal,
                        // while an unjoined row sends the join at once. The position is saved
                        // first so that the reply observer knows which row to drop.
                        if (getItem(position).isJoin == 1) {
                            delPos = position
                            showConfirmDialog(getItem(position).dataId)
                        } else {
                            joinPos = position
                            showJoinCourseDialog(getItem(position).dataId)
                        }

                    }

                }
            }
            // Tapping the row itself plays the video by opening a web page built from the item's
            // resourceId.
            this.setOnItemClickListener { _, _, position ->
                WebPageActivity.startActivity(
                    context,
                    "视频播放",
                    KtSettings.getGaoDunVideoUrl(getItem(position).resourceId), false
                )
            }
        }
    }

    /**
     * The document position waiting on a VIP-status reply, or -1; the vipInfo observer reads it.
     */
    private var openVipResPos = -1
    private val docAdapter by lazy {
        ResourceDocAdapter().apply {
            addChildClickViewIds(R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tvOperation -> {
                        if (getItem(position).isJoin == 1) {
                            delPos = position
                            showConfirmDialog(getItem(position).dataId)
                        } else {
                            joinPos = position
                            showJoinCourseDialog(getItem(position).dataId)
                        }

                    }

                }
            }

            //拉起小程序
            setOnItemClickListener { _, _, position ->
                if (this.getItem(position).payStatus == 1) {
                    //需要判断是否是会员
                    vm.getUserVipInfo(KtSettings.defaultParamMap)
                    // The position is remembered for the vipInfo observer, which opens this
                    // document only when the reply reports status 1.
                    openVipResPos = position
                } else {
                    // Free documents open the mini program directly. This call passes true where
                    // the VIP path passes false, with pkLinkId as text.
                    CxBusinessUtils.callGaoDunWXMiniApp(
                        context,
                        getItem(position).pkLinkId.toString(), true, getItem(position).title
                    )
                }


            }
        }
    }


    /**
     * The course code as a string, posted on LiveDataBus after a successful join. It is set when
     * the join request is sent and cleared on success.
     */
    private var joinCourseId = ""

    /**
     * Wires tab switching, the empty and header views, the divider and refresh handlers, and
     * starts with the video tab.
     */
    override fun initView() {
        arguments?.let {
            code = it.getInt(KET_CODE)
        }


        binding.tvVideoResourcesType.setOnClickListener {
            // Highlights the video tab and resets the document tab's look before swapping the
            // adapter.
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
            // tab and page must change before loadData, which reads both to build the request.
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
            // Document tab is 2; this value also goes out as recourse_type when joining.
            tab = 2
            page = 1
            // A load-more still running for the other tab gets no reply (the view model drops it).
            binding.refreshLayout.finishLoadMore()
            loadData()
        }


        // Each adapter gets its own empty view, because getEmptyView inflates a fresh layout per
        // call and a view cannot sit in two parents.
        videoAdapter.setEmptyView(getEmptyView())
        docAdapter.setEmptyView(getEmptyView())
        // The divider gets 1 and 16 scaled by density: the first truncated to Int, the second
        // truncated to whole pixels and then made a Float.
        binding.rvResourcesList.addItemDecoration(
            LineRecycleViewDivider(
                (1 * currentContext.resources.displayMetrics.density).toInt(),
                (16 * currentContext.resources.displayMetrics.density).toInt().toFloat(),
                ContextCompat.getColor(currentContext, R.color.black_1a)
            )
        )

        videoAdapter.addHeaderView(videoHeadView)
        docAdapter.addHeaderView(docHeadView)
        // The video tab is the default, matching the initial tab = 1.
        binding.rvResourcesList.adapter = videoAdapter

        loadData()

        // Pull-to-refresh restarts the current tab at page 1. Load-more keeps page as the last
        // success left it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadData()
        }
    }

    override fun startObserve() {
        // Each reply is applied to whichever tab is current when it arrives. page tells a first
        // page apart from an appended one.
        vm.courseDetailsData.observe(this) {
            if (it.success != null) {

                if (page == 1) {
                    // A current_page at or past last_page means no more pages. With current_page 3
                    // and last_page 3, the footer stops offering load-more.
                    if (it.success.current_page >= it.success.last_page) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                    if (tab == 1) {
                        // A first page replaces the whole list; later pages are appended.
                        videoAdapter.setNewInstance(it.success.data as MutableList<RecommendResItemBean>)
                    } else {
                        docAdapter.setNewInstance(it.success.data as MutableList<RecommendResItemBean>)
                    }
                } else {
                    if (it.success.current_page >= it.success.last_page) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    if (tab == 1) {
                        videoAdapter.addData(it.success.data)
                    } else {
                        docAdapter.addData(it.success.data)
                    }
                }
                // page advances only on success, so a failed load-more asks for the same page
                // again.
                page++
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
                // page still holds the requested page here, so 1 means the refresh failed and
                // anything else means a load-more failed.
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
            if (it.errorMsg != null) {
                toast("加载数据失败")
                if (page == 1) {
                    binding.refreshLayout.finishRefresh(false)
                } else {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }

        // Handles the remove reply: on success the saved row is dropped, and every outcome clears
        // delPos.
        vm.delRes4CourseData.observe(this) {
            if (it.success != null) {
                toast("取消成功")
                if (tab == 1) {
                    videoAdapter.removeAt(delPos)
                } else {
                    docAdapter.removeAt(delPos)
                }
                delPos = -1
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
                delPos = -1
            }
            if (it.errorMsg != null) {
                toast("取消失败")
                delPos = -1
            }
        }

        // Handles the join reply: a joined row leaves this list rather than changing its label,
        // and joinCourseId is broadcast to LiveDataBus listeners.
        vm.addRes2CourseData.observe(this) {
            if (it.success != null) {
                toast("加入成功")
                if (tab == 1) {
                    videoAdapter.removeAt(joinPos)
                } else {
                    docAdapter.removeAt(joinPos)
                }
                LiveDataBus.with("addRes2CourseSuccess_0").postValue(joinCourseId)
                joinPos = -1
                joinCourseId = ""
            }
            if (it.tipErrorMsg != null) {
                toast(it.tipErrorMsg)
            }
            if (it.errorMsg != null) {
                toast("加入失败")
            }

        }

        // Handles the VIP reply for a paid document tap. Status 1 opens the saved document. Any
        // other status shows a dialog whose button opens the membership purchase page.
        vm.vipInfo.observe(this) {
            if (it.success != null) {
                if (it.success.status == 1) {
                    if (openVipResPos >= 0) {
                        // The try wraps the lookup of the saved position in docAdapter; the
                        // finally block clears openVipResPos whether the lookup succeeds or
                        // throws.
                        try {
                            val item = docAdapter.getItem(openVipResPos)
                            CxBusinessUtils.callGaoDunWXMiniApp(
                                currentContext,
                                item.pkLinkId.toString(), false, item.title
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            openVipResPos = -1
                        }
                    }

                } else {
                    TipKnowDialog(
                        currentContext,
                        "小提示",
                        "当前资料包需要会员才可以观看哦!", "去购买",
                        false
                    ) {
                        WebPageActivity.startActivity(
                            currentContext,
                            "会员购买",
                            KtSettings.buyGaoDunVipUrl, false
                        )
                    }.show()
                }


            }

        }
        // A join reported on either bus channel reloads the current tab from page 1.
        LiveDataBus.with("addRes2CourseSuccess_1").observe(this) {
            page = 1
            loadData()
        }
        LiveDataBus
            .with("h5AddRes2CourseSuccess")
            .observe(this) {
                page = 1
                loadData()
            }
    }

    /**
     * No dialog is shown here: the join request goes straight to the view model. recourse_type
     * carries the tab, so 1 joins a video and 2 joins a document. Default params are added last,
     * so they win on a clashing key.
     */
    private fun showJoinCourseDialog(dataId: Int) {
        joinCourseId = code.toString()
        val map = buildMap {
            put("data_id", dataId)
            put("student_course_id", code)
            put("recourse_type", tab)
            val defaultParamMap = KtSettings.defaultParamMap
            putAll(defaultParamMap)
        }
        vm.addRes2Course(map)
    }

    /**
     * Confirms removal. The left choice sends delRes. The right choice cancels and clears delPos,
     * so no row is removed later by mistake.
     */
    private fun showConfirmDialog(resId: Int) {
        MultipleChoiceDialog(currentContext)
            .setLeftColor(ContextCompat.getColor(currentContext, R.color.red))
            .setRightColor(ContextCompat.getColor(currentContext, R.color.app_color_main_theme))
            .setLeftText("确定")
            .setRightText("取消")
            .setTitleText("确认取消加入资源？")
            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    delRes(resId)
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: Dialog?) {
                    delPos = -1
                    dialog?.dismiss()
                }
            })
            .show()
    }

    /**
     * Builds a new empty-state view on each call, with a button that leads to the resource center.
     */
    private fun getEmptyView(): View {
        val layout = ViewEmptyViewWithSearchBinding.inflate(layoutInflater)
        layout.tvTipStr.text = "暂未查到相关资源，点击查看更多资源 "
        layout.tv2Search.text = "去查看"
        layout.tv2Search.setOnClickListener {
            WebPageActivity.startActivity(
                currentContext,
                "资源中心",
                KtSettings.gaoDunResCenterUrl, false
            )
        }
        return layout.root
    }

    /**
     * The remove request needs only the resource's data_id plus the default params.
     */
    private fun delRes(resId: Int) {
        val map = buildMap {
            put("data_id", resId)
            putAll(KtSettings.defaultParamMap)
        }
        vm.delRes4Course(map)
    }

    /**
     * The listing request always uses model 2, plus the current tab, page and course code. The
     * default params are merged last and override any clashing key.
     */
    private fun loadData() {
        val map = buildMap {
            put("model", 2)
            put("tab", tab)
            put("page", page)
            put("course_id", code)
            putAll(KtSettings.defaultParamMap)
        }
        vm.getCourseDetailsData(map)
    }

    companion object {
        /**
         * The Bundle key for the course code; newInstance writes it and initView reads it.
         */
        private const val KET_CODE = "keyCode"


        /**
         * Stores the code in the fragment arguments, so it is still available when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(code: Int): Fragment {
            return StudentCourseResource2Fragment().apply {
                arguments = bundleOf(KET_CODE to code)
            }
        }
    }
}
