/*
 * Shows the catalog of one live course as a fully expanded list and decides what a tap on an entry
 * does. The live id comes from the fragment arguments and is sent with the default request
 * parameters to the shared activity view model. Two observers copy the course's purchase state and
 * the catalog's live state into fields, which the child click handler then reads to open a player
 * page, prompt for sign-up or payment, or show a toast. Because those fields start at 0 or null, a
 * tap that lands before the data arrives is treated as coming from a user who has not bought the
 * course.
 */
package com.fenvonix.teacher.ui.liveroom

import android.os.Bundle
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import com.fenvonix.student.databinding.FragmentLiveCatalogBinding
import com.fenvonix.teacher.adapter.LiveCatalogAdapter
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.isNotNullOrEmpty
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description 直播目录页
 */
@PageName("直播详情目录")
@AndroidEntryPoint
class LiveCatalogFragment : Hilt_LiveCatalogFragment<FragmentLiveCatalogBinding>() {
    companion object {
        private const val LIVE_ID = "live_id"

        /**
         * Passes the live id through the fragment arguments, so it is still there when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(liveId: String): LiveCatalogFragment {
            val args = Bundle()
            args.putString(LIVE_ID, liveId)
            val fragment = LiveCatalogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 重新计算ExpandableListView的高度
         */
        fun setExpandableListViewHeightBasedOnChildren(expandableListView: ExpandableListView) {
            // The cast fails with a ClassCastException unless the list's adapter is a
            // LiveCatalogAdapter.
            val adapter = expandableListView.expandableListAdapter as LiveCatalogAdapter
            var totalHeight = 0
            // The loop range below is fixed when the loop starts, so adding child counts to this
            // variable does not lengthen the loop; afterwards it holds the number of rows.
            var groupItemCount = adapter.groupCount
            for (i in 0 until groupItemCount) {
                val childItemCount = adapter.getChildrenCount(i)
                val groupView = adapter.getGroupView(i, false, null, expandableListView)
                // Zero for both specs means UNSPECIFIED, so each row reports its natural height,
                // whatever the list's own width.
                groupView.measure(0, 0)
                totalHeight += groupView.measuredHeight
                groupItemCount += childItemCount

                for (j in 0 until childItemCount) {
                    val childView = adapter.getChildView(i, j, false, null, expandableListView)
                    childView.measure(0, 0)
                    totalHeight += childView.measuredHeight
                }
            }

            val params = expandableListView.layoutParams
            // One divider sits between each pair of rows, so two groups with 3 and 1 children give
            // 6 rows and 5 divider heights.
            params.height = totalHeight + expandableListView.dividerHeight * (groupItemCount - 1)
            expandableListView.layoutParams = params
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares its detail and catalog data with the
     * other pages of that activity.
     */
    private val vm: LiveViewModel by activityViewModels()

    //活动详情
    private var liveImage: String? = null
    private var liveTitle: String? = null
    private var price: String? = null

    // 购买状态
    private var haveBuy = 0
    /**
     * Checked before the purchase dialog opens; 0 means no product is set up for this course.
     */
    private var goodsId = 0 //商品id
    private var isEntered = 0 //免票是否已经报名 1:已报名 0：未报名
    private var isBackSee = 0 //是否回看
    private var isLive = 0 //目录接口直播状态 1:直播中 0：未开始 2:结束

    /**
     * Starts empty and gets its entries only when the catalog observer calls setNewData.
     */
    private val liveCatalogAdapter by lazy {
        LiveCatalogAdapter(currentContext, ArrayList())
    }

    private var liveId: String = ""

    /**
     * The catalog request is sent before the adapter is attached; the result arrives later through
     * the observer in startObserve.
     */
    override fun initView() {
        if (arguments != null) {
            liveId = arguments?.getString(LIVE_ID, "") ?: ""
        }

        geLiveCatalog()

        binding.expandedMenu.setAdapter(liveCatalogAdapter)
        //取消显示自带的箭头
        binding.expandedMenu.setGroupIndicator(null)
        // Login is checked first, so a logged-out user only sees the login dialog, whatever the
        // entry's state.
        binding.expandedMenu.setOnChildClickListener { parentView, view, groupPosition, childPosition, id ->
            if (!KVManager.getBoolean("login_state", false)) { //未登录
                currentContext.showLoginDialog()
                return@setOnChildClickListener false
            }

            val bean = liveCatalogAdapter.getChild(groupPosition, childPosition)
            val title = bean.title //标题
            val previewStatus = bean.previewStatus //试看
            val liveStatus = bean.liveStatus //0:未开始 1:直播中 2:已结束
            val playType = bean.playType //1 直播 2 回看
            val playerUrl = bean.playerUrl //播放链接
            val recordedUrl = bean.recordedUrl //回看链接

            // A bought course or a free course already signed up for can play every entry; only
            // the URL availability is checked.
            if (haveBuy == 1 || isEntered == 1) { //视频/音频 商品： 是否购买： 1已购买，0未购买 ； 活动 ： 是否已报名 1:已报名 0：未报名
                when (playType) {
                    1 -> {
                        when (liveStatus) {
                            // An entry that is live or has ended plays its live URL right away.
                            1, 2 -> {
                                if (playerUrl.isNotNullOrEmpty()) {
                                    WebPageActivity.startActivity(currentContext, title, playerUrl!!, false)
                                }
                            }

                            else -> {
                                // For an entry that has not started, playback is allowed only when
                                // the course supports watching back; otherwise the user may be
                                // offered the session that is live now.
                                if (isBackSee == 1) { //支持回看
                                    if (playerUrl.isNotNullOrEmpty()) {
                                        WebPageActivity.startActivity(currentContext, title, playerUrl!!, false)
                                    }
                                } else {
                                    if (isLive == 1) { // 切换到正在直播
                                        MultipleChoiceDialog(currentContext).setContentText("是否切换至正在直播的课程？")
                                            .setOnRightClick {
                                                it.dismiss()
                                                if (playerUrl.isNotNullOrEmpty()) {
                                                    WebPageActivity.startActivity(
                                                        currentContext,
                                                        title,
                                                        playerUrl!!,
                                                        false
                                                    )
                                                }
                                            }.show()
                                    }
                                }
                            }
                        }
                    }

                    // Replay entries use the recorded URL, and an empty one means the upload has
                    // not finished.
                    2 -> {
                        if (recordedUrl.isNullOrEmpty()) {
                            toast("回放视频正在上传中")
                        } else {
                            WebPageActivity.startActivity(currentContext, bean.title, recordedUrl, false)
                        }
                    }
                }
            } else {
                // A user without access can still open preview entries the same way, but a
                // not-started entry without watch-back leads to sign-up or payment.
                if (previewStatus == 1) { //可试看
                    when (playType) {
                        1 -> {
                            when (liveStatus) {
                                1, 2 -> {
                                    if (playerUrl.isNotNullOrEmpty()) {
                                        WebPageActivity.startActivity(currentContext, bean.title, playerUrl!!, false)
                                    }
                                }

                                else -> {
                                    if (isBackSee == 1) { //支持回看
                                        if (playerUrl.isNotNullOrEmpty()) {
                                            WebPageActivity.startActivity(currentContext, bean.title, playerUrl!!, false)
                                        }
                                    } else {
                                        // This is an exact string match, so a price of "0" or a
                                        // null price before detail data arrives is handled as a
                                        // paid course.
                                        if ("0.00" == price) { //免费
                                            showSignUpCourseTipDialog()
                                        } else { //收费
                                            if (goodsId == 0) {
                                                toast("当前直播暂未配置商品属性,请联系管理员")
                                                return@setOnChildClickListener false
                                            }

                                            showBuyGoodsTipDialog()
                                        }
                                    }
                                }
                            }
                        }

                        2 -> {
                            if (recordedUrl.isNullOrEmpty()) {
                                toast("回放视频正在上传中")
                            } else {
                                WebPageActivity.startActivity(currentContext, bean.title, recordedUrl, false)
                            }
                        }
                    }
                } else { //不可试看
                    // Non-preview entries never play for a user without access; free courses ask
                    // for sign-up and paid ones ask for purchase.
                    if ("0.00" == price) { //免费
                        showSignUpCourseTipDialog()
                    } else {
                        if (goodsId == 0) {
                            toast("当前直播暂未配置商品属性,请联系管理员")
                            return@setOnChildClickListener false
                        }

                        showBuyGoodsTipDialog()
                    }
                }
            }
            // Each path returns false, so the click is never reported as consumed.
            return@setOnChildClickListener false
        }
    }

    override fun startObserve() {
        // Copies the purchase, sign-up, watch-back, product and price fields that the click
        // handler reads; a result without success data leaves the old values in place.
        vm.liveDetailsData.observe(this) {
            val liveDetailBean = it.success
            liveDetailBean?.let { liveDetailBean ->
                haveBuy = liveDetailBean.buyStatus
                isEntered = liveDetailBean.enteredStatus
                isBackSee = liveDetailBean.backSeeStatus
                goodsId = liveDetailBean.goodsId
                liveTitle = liveDetailBean.title
                price = liveDetailBean.price
                liveImage = liveDetailBean.cover
            }
        }

        vm.liveCatalogBaseData.observe(this) {
            val liveCatalogBaseData = it.success
            liveCatalogBaseData?.let { liveCatalogBaseData ->
                isLive = liveCatalogBaseData.liveInfo.result
                val liveCatalogList = liveCatalogBaseData.catalogList
                liveCatalogAdapter.setNewData(liveCatalogList)

                liveCatalogList.apply {
                    val size = this.size
                    // Groups are expanded before the height is measured, so child rows are counted
                    // as visible.
                    for (i in 0 until size) { //展开所有分组
                        binding.expandedMenu.expandGroup(i)
                    }
                    // 设置 总体高度
                    setExpandableListViewHeightBasedOnChildren(binding.expandedMenu)
                }
            }
        }
    }

    private fun showBuyGoodsTipDialog() {
        MultipleChoiceDialog(currentContext).setContentText("是否购买该直播课程？")
            .setOnRightClick {
                it.dismiss()
                // Reads goodsId when the button is pressed, so it uses the value the detail
                // observer stored last.
                CxPayActivity.startWithGoodsId(currentContext, goodsId)
            }.show()
    }

    private fun showSignUpCourseTipDialog() {
        MultipleChoiceDialog(currentContext).setContentText("是否报名该直播课程？").setOnRightClick {
            it.dismiss()
            // The view model sends the sign-up request; this fragment does not react to its
            // result.
            signLive()
        }.show()
    }

    // 获取目录
    private fun geLiveCatalog() {
        // The live_id entry is added after the default map, so it replaces any live_id key the
        // defaults already hold.
        vm.getLiveCatalogBaseData(AppSettings.getDefaultParamMap() + mapOf("live_id" to liveId))
    }

    // 报名直播
    private fun signLive() {
        vm.freeSignLive(AppSettings.getDefaultParamMap() + mapOf("live_id" to liveId))
    }

    //刷新数据
    fun refreshData() {
        // Sends the catalog request again; the observer then rebuilds the list, expands it again
        // and sets its height again.
        geLiveCatalog()
    }
}
