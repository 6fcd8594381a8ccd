/*
 * Drives the e-book store home screen. Setup wires the banner, category grid, three book lists and
 * coupon controls, then asks the view model for the index data. The observers set up in
 * startObserve fill those views from each response. Swapping the hot-book batch, claiming coupons,
 * claiming equities and finishing the browse task each go through their own view-model LiveData,
 * and every observer toasts that request's errors. couponIds is shared state: the index observer
 * builds it and the coupon-claim click sends it. When the index response reports an unfinished
 * task, a 10-second countdown reports it done, and the result shows a points dialog that closes
 * itself after three seconds.
 */
package com.fenvonix.student.ui.ebook

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.CommonClassifyAdapter
import com.fenvonix.teacher.adapter.EBookHomepageBannerAdapter
import com.fenvonix.teacher.adapter.EBookStyle1Adapter
import com.fenvonix.teacher.adapter.EBookStyle2Adapter
import com.fenvonix.teacher.adapter.EbookActivityCouponAdapter
import com.drarero.base.general.recycle.GridLayoutSpaceItemDecoration
import com.drarero.base.enmus.SearchTypeEnum
import com.fenvonix.student.bean.enums.TaskEnum
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.student.databinding.ActivityEbookHomepageBinding
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.student.ui.homepage.SearchV2Activity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.fenvonix.teacher.widget.dialog.ShowEbookActivityCouponDialogFragment
import com.hi.dhl.ktkit.ui.clickTrigger
import com.cyronia.base.ext.isVisible
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 描述：电子书城首页
 */
@AndroidEntryPoint
class EBookHomepageActivity : Hilt_EBookHomepageActivity<ActivityEbookHomepageBinding>() {
    /**
     * PAGE_CODE is sent to the statistics utility when the page is entered.
     */
    companion object {
        /**
         * 页面编码
         */
        private const val PAGE_CODE = "7c3c5444540447a4abb66f3f64ab9438"
    }

    /**
     * Created lazily through the viewModels delegate and scoped to this activity, so all observers
     * share one instance.
     */
    private val vm by viewModels<EBookIndexViewModel>()

    //顶部轮播图
    private val bannerAdapter = EBookHomepageBannerAdapter(mutableListOf())

    //公共分类
    private val classifyAdapter = CommonClassifyAdapter().apply {
        // Id 0 belongs to the "更多" entry that startObserve appends, and it opens the full category
        // screen. Any other id opens the book list for that category under its title.
        setOnItemClickListener { _, _, position ->
            getItem(position).run {
                if (id == 0) {
                    startActivity(Intent(context, EBookClassifyActivity::class.java))
                } else EBookListByClassifyActivity.start(context, title, id, false)
            }
        }
    }

    //限时特卖
    private val limitTimeSaleAdapter = EBookStyle1Adapter().apply {
        // Each book list opens the details screen with the bookId of the tapped item.
        setOnItemClickListener { _, _, position -> EBookDetailsActivity.start(context, getItem(position).bookId) }
    }

    //新书上架
    private val newBookShelvesAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    //热门推荐
    private val hotRecommendAdapter = EBookStyle2Adapter().apply {
        setOnItemClickListener { _, _, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    //是否已领取权益
    private var haveEquities = false

    /**
     * Replaced on every startTimer call and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null//领取权益倒计时

    /**
     * Held in a field so dialogTimer can close the dialog when its three seconds run out.
     */
    private var taskDialog: CompleteTaskDialog? = null//完成任务后弹出的dialog

    //完成任务dialog自动关闭计时
    private val dialogTimer = object : CountDownTimer(3000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}

        // Also called directly by the dialog's dismiss listener, so the isShowing check stops a
        // dialog the user already closed from being dismissed again.
        override fun onFinish() {
            taskDialog?.apply { if (isShowing) dismiss() }
        }
    }

    /**
     * Comma-joined ids of coupons not yet claimed. Coupons 5 and 8 give "5,8", and it stays empty
     * when the response lists none.
     */
    private var couponIds = ""//拼接待领取的优惠券id


    /**
     * Browse-task countdown, replaced in doFinishTask and cancelled in onDestroy.
     */
    private var finishTaskTimer: CountDownTimer? = null

    /**
     * Read from KVManager on every access, not cached, so a login made while this screen is open
     * counts on the next tap. roleType defaults to 1 when nothing is stored.
     */
    private val isLogin get() = KVManager.getBoolean("login_state", false)
    private val roleType get() = KVManager.getInt("roleType", 1)

    override fun mOnCreate(savedInstanceState: Bundle?) {
        //头部
        binding.topBar.setLeftBackImgClick { finish() }
        with(binding) {
            // Opens the shared search screen with the e-book search type.
            clSearch.setOnClickListener {//搜索按钮
                SearchV2Activity.startSearchResultActivity(
                    context, SearchTypeEnum.EBOOK_SEARCH.typeId
                )
            }

            //顶部图片
            banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this@EBookHomepageActivity)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { _, position ->
                    val data = bannerAdapter.getData(position)
                    // targetType 0 opens a web page. Type 2 treats targetUrl as a book id for the
                    // details screen. Any other type does nothing on tap.
                    when (data.targetType) {
                        0 ->
                            if (data.targetUrl.contains("/app/webView/ebookInviteApp")) {
                                // The invite page needs a login because its URL is built from the
                                // stored userId (0 if absent) and the role type. Without a login
                                // only a toast is shown.
                                if (isLogin) {
                                    WebPageActivity.startActivity(
                                        context,
                                        "",
                                        KtSettings.getEbookInviteAppUrl(KVManager.getInt("userId", 0), roleType),
                                        true,
                                        false
                                    )
                                } else {
                                    toast("请先登录")
                                }
                            } else {
                                WebPageActivity.startActivity(
                                    context, "", data.targetUrl, true, false
                                )
                            }

                        2 -> EBookDetailsActivity.start(context, data.targetUrl)
                    }
                }

            //功能分类列表
            rvClassify.run {
                adapter = classifyAdapter
                // The spacing is 4 dp turned into pixels by truncation. At density 2.75 that gives
                // 11 px.
                addItemDecoration(
                    GridLayoutSpaceItemDecoration(
                        (context.resources.displayMetrics.density * 4).toInt(), 4
                    )
                )
            }

            //限时特卖
            rvLimitTimeSale.adapter = limitTimeSaleAdapter
            //新书上架
            rvNewBookShelves.adapter = newBookShelvesAdapter

            //热门推荐
            rvRecommendBook.adapter = hotRecommendAdapter
            // Only the hot list changes, through the hotData observer. The other sections keep
            // their data.
            btnReplaceABatch.setOnClickListener { vm.loadNewHotBook() }

            //限时特卖 更多
            tvLimitTimeSaleMore.setOnClickListener {
                EBookMoreActivity.start(context, MoreBookSourceType.LIMIT_TIME_SALE)
            }
            //新书上架 更多
            tvNewBookShelvesMore.setOnClickListener {
                EBookMoreActivity.start(context, MoreBookSourceType.NEW_BOOK_SHELVES)
            }
            //热门推荐 更多
            tvPopularRecommendationsMore.setOnClickListener {
                EBookMoreActivity.start(context, MoreBookSourceType.HOT_RECOMMEND)
            }


            //领取优惠券
            vReceiveCoupon.clickTrigger(lifecycleScope) {
                // Sends the ids gathered by the latest index response. On success the coupon
                // observer reloads the index data.
                if (isLogin) vm.getEbookCoupons(couponIds)
                else startActivity(Intent(context, LoginActivity::class.java))
            }
            //查看全部优惠券
            tvLookAllCoupon.setOnClickListener {
                // Uses the last index response that was cached. Nothing opens if no load has
                // succeeded yet or if the claimed list is null or empty.
                vm.data.value?.success?.let { response ->
                    response.myCouponList?.let {
                        if (it.isNotEmpty()) {
                            ShowEbookActivityCouponDialogFragment.newInstance(it).show(
                                supportFragmentManager, "dialog"
                            )
                        }
                    }
                }
            }
        }

        // Results arrive asynchronously through the data observer.
        vm.loadIndexData()
        //页面进入统计
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    override fun startObserve() {
        // Each section is hidden when its list is empty, but its adapter still gets the list.
        vm.data.observe(this) { resp ->
            resp.success?.let { response ->
                //顶部图片
                binding.banner.isVisible(response.bannerList.isNotEmpty())
                bannerAdapter.upDateData(response.bannerList)
                //功能分类列表
                binding.rvClassify.isVisible(response.classifyList.isNotEmpty())
                // The "更多" entry with id 0 is added only when real categories exist. Seven
                // categories give eight items, and the last one opens the category screen.
                if (response.classifyList.isNotEmpty()) {
                    response.classifyList.toMutableList().apply {
                        add(
                            CommonClassifyItemBean(
                                id = 0, title = "更多"
                            )
                        )
                    }.run { classifyAdapter.setNewInstance(this) }
                }
                //限时特卖
                binding.limitTimeSaleCardView.isVisible(response.specialSaleList.isNotEmpty())
                limitTimeSaleAdapter.setNewInstance(response.specialSaleList as MutableList<EbookListItemBean>)
                //新书上架
                binding.newBookShelvesCardView.isVisible(response.newBookList.isNotEmpty())
                newBookShelvesAdapter.setNewInstance(response.newBookList as MutableList<EbookListItemBean>)
                //热门推荐
                binding.hotBookCardView.isVisible(response.hotBookList.isNotEmpty())
                hotRecommendAdapter.setNewInstance(response.hotBookList as MutableList<EbookListItemBean>)
                //头部优惠券领取
                if (response.showCoupon == 1) {
                    binding.clEquities.isVisible(true)
                    //是否拥有优惠券
                    if (!response.myCouponList.isNullOrEmpty()) {
                        // Coupons already claimed replace the unclaimed block.
                        binding.clReceivedCoupon.isVisible(true)
                        binding.clUnReceive.isVisible(false)
                        // A new adapter is built on each response. It shows at most the first two
                        // coupons, so five coupons show two, and the label reads "全部共5张".
                        binding.rvEbookCoupon.adapter = EbookActivityCouponAdapter().apply {
                            if (response.myCouponList.size > 2) {
                                setList(response.myCouponList.subList(0, 2))
                            } else {
                                setList(response.myCouponList)
                            }

                        }
                        binding.tvLookAllCoupon.text = "全部共${response.myCouponList.size}张"
                        binding.rvEbookCoupon.addItemDecoration(
                            GridLayoutSpaceItemDecoration(
                                (resources.displayMetrics.density * 4).toInt(), 2
                            )
                        )
                    } else {
                        //获取优惠券id拼成字符串
                        binding.clUnReceive.isVisible(true)
                        // Reset before rebuilding so ids from an earlier response are not carried
                        // over after a reload.
                        couponIds = ""
                        response.couponList?.forEach {
                            couponIds += "${it.couponId},"
                        }
                        // Drops the trailing comma, turning "5,8," into "5,8". An empty string is
                        // left as it is.
                        couponIds = if (couponIds != "") {
                            couponIds.substring(0, couponIds.length - 1)
                        } else {
                            couponIds
                        }
                    }
                } else {
                    binding.clEquities.isVisible(false)
                }
                //任务是否完成
                if (response.taskDone == 0) {
                    // taskDone 0 means the browse task is open. Its points are displayed and the
                    // countdown starts.
                    doFinishTask(response.taskId, response.taskPoints)
                }
            }

            // tipErrorMsg is shown word for word. errorMsg gets a generic toast and its detail
            // goes only to the log.
            resp.tipErrorMsg?.let { toast(it) }
            resp.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
            }
        }

        // Fills only the hot-recommend list with the new batch.
        vm.hotData.observe(this) { resp ->
            resp.success?.let { success ->
                hotRecommendAdapter.setNewInstance(success.hotBookList as MutableList<EbookListItemBean>)
            }
            resp.tipErrorMsg?.let { toast(it) }
            resp.errorMsg?.let {
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "换一批热门电子书接口详情失败$it")
            }
        }

        // On success the claim is recorded and a countdown runs until the equity end time given in
        // the response.
        vm.equitiesData.observe(this) { resp ->
            resp.success?.let { success ->
                toast("领取权益成功")
                haveEquities = true
                startTimer(success.endTimeStr)
                Log.e(vm.TAG, "权益截止时间:${success.endTime} ")
            }
            resp.tipErrorMsg?.let { toast(it) }
            resp.errorMsg?.let {
                toast("领取权益出错,请稍后重试")
                Log.e(vm.TAG, "领取权益失败$it")
            }
        }

        // Stores the completion time under a key suffixed with the e-book task id.
        vm.finishTaskData.observe(this) { resp ->
            resp.success?.let { finish ->
                KVManager.put(
                    "finishIntegralTaskFlag" + TaskEnum.EBOOK.taskId,
                    System.currentTimeMillis()
                )
                // The points dialog appears only when points were awarded.
                if (finish.pointsNum > 0) {
                    taskDialog = CompleteTaskDialog(context, finish.pointsNum, finish.pointsTitle)
                    taskDialog?.apply {
                        // Any dismissal, including a manual one, goes through
                        // dialogTimer.onFinish. The three-second auto-close starts only after the
                        // dialog is shown.
                        setOnDismissListener { dialogTimer.onFinish() }
                        show()
                        dialogTimer.start()
                    }
                }
            }
            resp.tipErrorMsg?.let { toast(it) }
            resp.errorMsg?.let {
                toast("完成当前任务失败,请稍后重试")
                Log.e(vm.TAG, "完成当前任务失败$it")
            }
        }
        // Reloading the index after a claim moves the screen from the unclaimed coupon block to
        // the claimed one.
        vm.getEbookCouponsData.observe(this) { resp ->
            resp.success?.let {
                toast("领取成功")
                vm.loadIndexData()

            }
            resp.tipErrorMsg?.let { toast(it) }
            resp.errorMsg?.let {
                toast("请稍后重试")
            }
        }
    }

    /**
     * 开启权益倒计时
     */
    private fun startTimer(endTime: String) {
        // Milliseconds from now until endTime, as computed by dateDiffNow. The timer ticks once a
        // minute.
        val diff = DataKTUtils.dateDiffNow(endTime)
        // The previous countdown is cancelled so only one runs after repeated claims.
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(diff, 60000L) {
            override fun onTick(p0: Long) {}

            override fun onFinish() {}
        }.apply { start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three timers are cancelled so none of their callbacks reach the views or the view
        // model after the activity is destroyed.
        timer?.cancel()
        dialogTimer.cancel()
        finishTaskTimer?.cancel()
    }

    /**
     * 完成电子书浏览任务
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        // Shows the countdown panel with the points the task is worth.
        binding.clCountDownTask.isVisible(true)
        binding.tvTaskPoints.text = "$taskPoints"
        // An index reload before the countdown ends restarts it instead of running a second timer
        // that would report the task twice.
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated, so 7400 ms shows as 7, formatted by the
                // browse_finish_time string.
                binding.tvBrowseTime.text =
                    resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            }

            // Hides the panel, then reports the task as finished. The result comes back through
            // finishTaskData.
            override fun onFinish() {
                binding.clCountDownTask.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            }
        }.apply { start() }
    }

}
