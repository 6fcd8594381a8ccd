/*
 * Shows the e-book home screen: a banner, category grid, limited-time-sale, new-book and hot-book
 * lists, a coupon/equities entry and an optional browse-task countdown. mOnCreate wires views,
 * adapters and click routes, then calls vm.loadIndexData(); startObserve reacts to five view-model
 * LiveData streams, each carrying success, tipErrorMsg and errorMsg fields that are handled
 * independently. The index result fills every section and hides any section whose list is empty.
 * Claiming coupons reloads the index so the coupon area switches to the received view. The three
 * CountDownTimer fields are shared between the observers and onDestroy, which cancels all of them.
 */
package com.fenvonix.student.ui.activity.ebook

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CommonClassifyAdapter
import com.fenvonix.student.adapter.EBookHomepageBannerAdapter
import com.fenvonix.student.adapter.EBookStyle1Adapter
import com.fenvonix.student.adapter.EBookStyle2Adapter
import com.fenvonix.student.adapter.EbookActivityCouponAdapter
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.enums.TaskEnum
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.data.bean.EbookListItemBean
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.homepage.SearchV2Activity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.ShowEbookActivityCouponDialogFragment
import com.hi.dhl.ktkit.ui.clickTrigger
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EBookHomepageActivity : Hilt_EBookHomepageActivity() {

    private val vm: EBookIndexViewModel by viewModels()

    /**权益*/
    private var haveEquities = false

    /**
     * Replaced on each successful equities claim; startTimer cancels the previous instance before
     * creating a new one, so at most one runs.
     */
    private var timer: CountDownTimer? = null

    private val bannerAdapter = EBookHomepageBannerAdapter(emptyList())
    /**
     * The category grid's extra trailing entry with id 0 (added in startObserve) opens the full
     * category screen; every other id opens that category's book list.
     */
    private val classifyAdapter = CommonClassifyAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            if (item.id == 0) {
                startActivity(Intent(context,EBookClassifyActivity::class.java))
            } else {
                EBookListByClassifyActivity.start(context, item.title, item.id, false)
            }
        }
    }
    /**
     * Both style-1 lists and the style-2 list open the book details screen with the clicked item's
     * bookId.
     */
    private val limitTimeSaleAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }
    private val newBookShelvesAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }
    private val hotRecommendAdapter = EBookStyle2Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }
    private var taskDialog:CompleteTaskDialog?=null
    /**
     * Runs for 3000 ms after the task-complete dialog is shown, then dismisses it if it is still
     * showing.
     */
    private val dialogTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Also called directly from the dialog's dismiss listener; the isShowing check makes
            // that call a no-op when the user has already closed it.
            taskDialog?.let {
                if (it.isShowing){
                    it.dismiss()
                }
            }
        }
    }
    /**
     * Comma-separated coupon ids to claim, rebuilt from couponList on each index load while the
     * user has no coupons yet.
     */
    private var couponIds = ""

    /**
     * Sets up listeners and adapters before the first load, so the observers in startObserve
     * always find configured views.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.clSearch.setOnClickListener {
            SearchV2Activity.startSearchResultActivity(context,SearchTypeEnum.EBOOK_SEARCH.typeId)
        }
        binding.banner
            .setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(context))
            .setOnBannerListener { _, i ->
                val data = bannerAdapter.getData(i)
                // targetType 0 opens a web page; 2 treats targetUrl as a book id for the details
                // screen; any other value does nothing.
                if (data.targetType == 0) {
                    // The invite page is opened with a URL built for the logged-in user instead of
                    // the banner's own URL, so it needs a login first.
                    if (data.targetUrl.contains("/app/webView/ebookInviteApp")) {//分享
                        if (isLogin()) {
                            WebPageActivity.startActivity(
                                context,
                                "",
                                KtSettings.getEbookInviteAppUrl(userId, roleType),
                                true,
                                false
                            )
                        } else {
                            toast("请先登录")
                        }
                    } else {
                        WebPageActivity.startActivity(context, "", data.targetUrl, true, false)
                    }
                } else {
                    if (data.targetType == 2) {
                        EBookDetailsActivity.start(context, data.targetUrl)
                    }
                }
            }

        binding.rvClassify.apply {
            adapter = classifyAdapter
            addItemDecoration(
                GridLayoutSpaceItemDecoration(
                    DisplayUtil.dp2px(
                        context,
                        4f
                    ), spanCount = 4
                )
            )
        }

        binding.rvLimitTimeSale.adapter = limitTimeSaleAdapter

        binding.rvNewBookShelves.adapter = newBookShelvesAdapter

        binding.rvRecommendBook.adapter = hotRecommendAdapter

        binding.btnReplaceABatch.setOnClickListener {
            // Only the hot-book list is refreshed; the result arrives through hotData.
            vm.loadNewHotBook()
        }

        binding.tvLimitTimeSaleMore.setOnClickListener {
            EBookMoreActivity.start(context, MoreBookSourceType.LIMIT_TIME_SALE)
        }

        binding.tvNewBookShelvesMore.setOnClickListener {
            EBookMoreActivity.start(context, MoreBookSourceType.NEW_BOOK_SHELVES)
        }

        binding.tvPopularRecommendationsMore.setOnClickListener {
            EBookMoreActivity.start(context, MoreBookSourceType.HOT_RECOMMEND)
        }

        // Not logged in sends the user to login instead of claiming; couponIds may be empty if the
        // index listed no coupons.
        binding.vReceiveCoupon.clickTrigger(lifecycleScope) {
            if (isLogin()) {
                vm.getEbookCoupons(couponIds)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        binding.tvLookAllCoupon.setOnClickListener {
            // Reads the last index result; nothing opens if it has not loaded or the user holds no
            // coupons.
            vm.data.value?.success?.myCouponList?.let {
                if (it.isNotEmpty()){
                    ShowEbookActivityCouponDialogFragment.newInstance(it)
                        .show(supportFragmentManager,"dialog")
                }
            }
        }

        // The only initial request; later reloads come from a successful coupon claim.
        vm.loadIndexData()
    }

    override fun startObserve() {
        vm.data.observe(this) { model ->
            model.success?.let { success ->

                //banner
                binding.banner.isVisible(success.bannerList.isNotEmpty())
                bannerAdapter.upDateData(success.bannerList)

                //分类选项卡
                val classifyListData = success.classifyList
                binding.rvClassify.isVisible(classifyListData.isNotEmpty())
                // The list from the model is cast and appended to in place, so the adapter
                // receives the categories plus one entry with id 0 labelled for "more".
                if (classifyListData.isNotEmpty()) {
                    (classifyListData as MutableList<CommonClassifyItemBean>).add(CommonClassifyItemBean(0,"更多"))
                    classifyAdapter.setNewInstance(classifyListData)
                }

                //限时特卖
                binding.limitTimeSaleCardView.isVisible(success.specialSaleList.isNotEmpty())
                // Adapters receive the lists even when empty, which clears old items while the
                // card stays hidden.
                limitTimeSaleAdapter.setNewInstance(success.specialSaleList as MutableList<EbookListItemBean>)

                //新书上架
                binding.newBookShelvesCardView.isVisible(success.newBookList.isNotEmpty())
                newBookShelvesAdapter.setNewInstance(success.newBookList as MutableList<EbookListItemBean>)

                //热门书籍
                binding.hotBookCardView.isVisible(success.hotBookList.isNotEmpty())
                hotRecommendAdapter.setNewInstance(success.hotBookList as MutableList<EbookListItemBean>)

                //权益入口
                if (success.showCoupon == 1) {
                    binding.clEquities.isVisible(true)

                    // No coupons held yet: show the claim view and prepare the ids the claim
                    // button sends.
                    if (success.myCouponList.isNullOrEmpty()) {
                        binding.clUnReceive.isVisible(true)
                        couponIds = ""
                        // For coupons 5 and 8 this yields "5,8,", and the trailing comma is
                        // stripped below to give "5,8"; with no coupons it stays empty.
                        success.couponList?.forEach {
                            couponIds += it.couponId.toString()+","
                        }
                        if (couponIds != ""){
                            couponIds = couponIds.substring(0,couponIds.length-1)
                        }
                    } else {
                        binding.clUnReceive.isVisible(false)
                        binding.clReceivedCoupon.isVisible(true)

                        val rvEbookCoupon = binding.rvEbookCoupon
                        val couponAdapter = EbookActivityCouponAdapter()
                        // At most the first two held coupons are previewed; the label below shows
                        // the full count, e.g. 5 coupons show two cards and a total of 5.
                        if (success.myCouponList.size > 2) {
                            couponAdapter.setList(success.myCouponList.subList(0,2))
                        } else {
                            couponAdapter.setList(success.myCouponList)
                        }
                        rvEbookCoupon.adapter = couponAdapter
                        binding.tvLookAllCoupon.text = "全部共" + success.myCouponList.size +"张"
                        // The 4 dp spacing is converted to pixels with the screen density before
                        // truncation to int.
                        rvEbookCoupon.addItemDecoration(
                            GridLayoutSpaceItemDecoration(
                                (4 * resources.displayMetrics.density).toInt(), spanCount = 2
                            )
                        )

                    }
                } else {
                    binding.clEquities.isVisible(false)
                }

                //完成任务
                if (success.taskDone == 0) {
                    // Only an unfinished task (taskDone 0) starts the 10-second browse countdown.
                    doFinishTask(success.taskId, success.taskPoints)
                }
            }

            model.tipErrorMsg?.let {
                toast(it)
            }

            model.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }
        }

        // Result of the replace-a-batch button; only the hot-book adapter changes.
        vm.hotData.observe(this) { model ->
            model.success?.let {
                hotRecommendAdapter.setNewInstance(it.hotBookList as MutableList<EbookListItemBean>)
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "换一批热门电子书接口详情失败$it")
            }
        }

        vm.equitiesData.observe(this) { model ->
            model.success?.let {
                toast("领取权益成功")
                haveEquities = true
                // Starts a countdown to the equities end time; the timer's callbacks are empty.
                startTimer(it.endTimeStr)
                Log.e(vm.TAG, "权益截止时间:${it.endTime} ")
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("领取权益出错,请稍后重试")
                Log.e(vm.TAG, "领取权益失败$it")
            }
        }

        vm.finishTaskData.observe(this) { model ->
            model.success?.let {
                // Records the completion time under a key built from the e-book task id.
                KVManager.put(
                    "finishIntegralTaskFlag" + TaskEnum.EBOOK.taskId,
                    System.currentTimeMillis()
                )
                //完成任务成功展示Dialog
                if (it.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context, it.pointsNum, it.pointsTitle)
                    taskDialog?.apply {
                        setOnDismissListener {
                            // Reuses the dialog timer's finish logic, which does nothing when the
                            // dialog is no longer showing.
                            dialogTimer.onFinish()
                        }
                    }
                    taskDialog?.show()
                    // Starts the 3-second auto-dismiss; the timer fires onFinish even if the user
                    // closes the dialog first.
                    dialogTimer.start()
                }
            }

            model.tipErrorMsg?.let {
                toast(it)
            }

            model.errorMsg?.let {
                toast("完成当前任务失败,请稍后重试")
                Log.e(vm.TAG, "完成当前任务失败$it")
            }
        }

        vm.getEbookCouponsData.observe(this){model ->
            model.success?.let {
                toast("领取成功")
                // Reloading the index makes the data observer switch the coupon area from the
                // claim view to the received list.
                vm.loadIndexData()
            }
            model.tipErrorMsg?.let {
                toast(it)
            }
            model.errorMsg?.let {
                toast("请稍后重试")
            }
        }
    }

    /** 开始计时器 */
    private fun startTimer(endTime: String) {
        // The result is used as the timer's length in milliseconds.
        val day = DataKTUtils.dateDiffNow(endTime)

        timer?.run {
            cancel()
            timer = null
        }

        // Ticks once per minute (1000 × 60 ms) until the end time is reached.
        timer = object : CountDownTimer(day, 1000 * 60.toLong()) {
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    /**
     * All three timers are cancelled here so none fires callbacks that touch views after the
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        dialogTimer.cancel()
        finishTaskTimer?.cancel()
    }

    /**倒计时任务*/
    private var finishTaskTimer:CountDownTimer?=null

    /**
     * 进入该activity,10s后显示任务完成
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Shows the task bar with the reward points before the countdown begins.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = taskPoints.toString()
        // Cancelling any earlier countdown stops a reload of the index from running two timers and
        // reporting the task twice.
        finishTaskTimer?.cancel()
        finishTaskTimer = object :CountDownTimer(10000,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left by integer division, e.g. 9400 ms remaining displays 9.
                binding.tvBrowseTime.text =
                    resources.getString(R.string.browse_finish_time,(millisUntilFinished/1000).toInt())
            }

            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                // Reports the task after 10 seconds on screen; the reply is handled by the
                // finishTaskData observer.
                vm.finishBrowseEbookTask(taskId)
            }

        }.start()
    }
}
