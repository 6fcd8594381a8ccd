/*
 * Drives the e-book home screen: it wires the banner, category grid, three book lists and the
 * coupon and task views to click handlers, then asks the view model for the index data. Results
 * come back through five view-model streams observed in startObserve, and each stream fills
 * adapters, toggles views or shows toasts. Loading the index can start a ten-second browsing
 * countdown, whose end reports the task and may show a points dialog that closes itself after
 * three seconds. Claiming coupons reloads the index so the coupon area switches from the claim
 * button to the claimed list.
 */
package com.fenvonix.student.mvvm.ui.ebook

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.homepage.SearchV2Activity
import com.fenvonix.student.activity.login.LoginActivity
import com.fenvonix.student.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.student.bean.enums.SearchTypeEnum
import com.fenvonix.student.bean.enums.TaskEnum
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.config.KtSettings
import com.fenvonix.student.databinding.ActivityEbookHomepageBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.mvvm.adapter.CommonClassifyAdapter
import com.fenvonix.student.mvvm.adapter.EBookHomepageBannerAdapter
import com.fenvonix.student.mvvm.adapter.EBookStyle1Adapter
import com.fenvonix.student.mvvm.adapter.EBookStyle2Adapter
import com.fenvonix.student.mvvm.adapter.EbookActivityCouponAdapter
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.vm.EBookIndexViewModel
import com.cyronia.base.utils.TimeUtils as DataKTUtils
import com.fenvonix.student.util.DisplayUtil
import com.fenvonix.student.widget.dialog.CompleteTaskDialog
import com.fenvonix.student.widget.dialog.ShowEbookActivityCouponDialogFragment
import com.hi.dhl.ktkit.ui.clickTrigger
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 电子书首页
 */
@AndroidEntryPoint
class EBookHomepageActivity : Hilt_EBookHomepageActivity<ActivityEbookHomepageBinding>() {
    /**
     * Owns the loading calls and the LiveData streams that startObserve subscribes to.
     */
    private val vm: EBookIndexViewModel by viewModels()
    /**
     * Holds the countdown built by startTimer, so it can be cancelled before a new one starts and
     * again in onDestroy.
     */
    private var timer: CountDownTimer? = null

    //电子书首页顶部Banner列表
    private val bannerAdapter = EBookHomepageBannerAdapter(emptyList())

    //电子书首页分类列表
    private val classifyAdapter = CommonClassifyAdapter().apply {
        // An id of 0 is the "更多" entry the index observer appends to the list, so it opens the
        // full category screen; any other id opens that category's book list.
        setOnItemClickListener { adapter, view, position ->
            val item = getItem(position)
            if(item.id == 0) {
                startActivity(Intent(context, EBookClassifyActivity::class.java))
            } else {
                EBookListByClassifyActivity.start(context, item.title, item.id, false)
            }
        }
    }

    //电子书限时特卖列表
    private val limitTimeSaleAdapter : EBookStyle1Adapter = EBookStyle1Adapter().apply {
        // Each book list opens the details screen with the tapped item's book id.
        setOnItemClickListener { adapter, view, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    //电子书新书上架列表
    private val newBookShelvesAdapter : EBookStyle1Adapter = EBookStyle1Adapter().apply {
        // Same handling as the limited-time sale list, on its own adapter instance.
        setOnItemClickListener { adapter, view, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }
    //电子书热门推荐列表
    private val hotRecommendAdapter = EBookStyle2Adapter().apply {
        // Its data is replaced both by the index load and by the "换一批" reload.
        setOnItemClickListener { adapter, view, position ->
            EBookDetailsActivity.start(context, getItem(position).bookId)
        }
    }

    //任务完成对话框
    private lateinit var taskDialog: CompleteTaskDialog
    //任务弹出对话框设置定时器
    private val dialogTimer = object : CountDownTimer(3000, 1000) {
        // Only onFinish matters; with a 3000 ms total and 1000 ms interval it fires three seconds
        // after start.
        override fun onTick(millisUntilFinished: Long) {
        }

        // The dismiss listener also calls onFinish, so this method can run when the dialog is
        // already gone; the isShowing check keeps it from dismissing twice.
        override fun onFinish() {
            // taskDialog is only assigned when a finished task returns points, so the
            // isInitialized check covers the timer firing before any dialog exists.
            if (::taskDialog.isInitialized && taskDialog.isShowing) {
                taskDialog.dismiss()
            }
        }
    }
    //未领取优惠券id拼接
    private var couponIds: String = ""

    // 倒计时任务定时器
    private var finishTaskTimer: CountDownTimer? = null
    /**
     * 用户是否领取过权益
     */
    private var haveEquities = false

    /**
     * Views and adapters are wired before the index request at the end, so the first result always
     * has adapters to fill.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick{
            finish()
        }
        binding.clSearch.setOnClickListener {
            //前往搜索
             SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.EBOOK_SEARCH.typeId)
        }
        // Registering the activity as lifecycle observer lets the banner follow the screen's
        // lifecycle.
        binding.banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(CircleIndicator(context))
        binding.banner.setOnBannerListener { data, position ->
            val dataBean = bannerAdapter.getData(position)
            // Type 0 opens a web page, type 2 treats targetUrl as a book id for the details
            // screen, and any other type does nothing.
            if (dataBean.targetType == 0) {
                // The invite page is not opened from the banner's URL; a URL built from the user
                // id and role is used instead, and only for logged-in users.
                if (dataBean.targetUrl.contains("/app/webView/ebookInviteApp")) {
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
                    WebPageActivity.startActivity(context, "", dataBean.targetUrl, true, false)
                }
            } else if (dataBean.targetType == 2) {
                //跳转到电子书详情
                EBookDetailsActivity.start(context, dataBean.targetUrl)
            }
        }
        binding.rvClassify.apply {
            adapter = classifyAdapter
            // Spacing is given as 4dp converted to pixels for the current screen.
            addItemDecoration(GridLayoutSpaceItemDecoration(DisplayUtil.dp2px(context, 4f), 4))
        }
        binding.rvLimitTimeSale.adapter = limitTimeSaleAdapter
        binding.rvNewBookShelves.adapter = newBookShelvesAdapter
        binding.rvRecommendBook.adapter = hotRecommendAdapter
        binding.btnReplaceABatch.setOnClickListener {
            // Only the hot list is reloaded; its result arrives through hotData.
            vm.loadNewHotBook(userId, roleType)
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
        // couponIds is filled by the index observer, so before any index result arrives this sends
        // an empty string.
        binding.vReceiveCoupon.clickTrigger(lifecycleScope) {
            if (isLogin()) {
                vm.getEbookCoupons(userId, roleType, couponIds)
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }

        binding.tvLookAllCoupon.setOnClickListener {
            // Reads the last index result held by the view model; with no result or an empty
            // coupon list the tap does nothing.
            vm.data.value?.success?.myCouponList?.let {
                if (it.isNotEmpty()) {
                    ShowEbookActivityCouponDialogFragment.newInstance(it)
                        .show(supportFragmentManager, "dialog")
                }
            }
        }
        // The result is delivered to the vm.data observer registered in startObserve.
        vm.loadIndexData(userId, roleType)
    }

    override fun startObserve() {
        //电子书首页详情数据监听
        vm.data.observe(this) { data ->
            data.apply {
                success?.let {

                    // Each section is hidden when its list is null or empty, and its adapter still
                    // receives the list.
                    binding.banner.isVisible(!it.bannerList.isNullOrEmpty())
                    bannerAdapter.upDateData(it.bannerList)
                    binding.rvClassify.isVisible(!it.classifyList.isNullOrEmpty())
                    if (!it.classifyList.isNullOrEmpty()) {
                        // The category list is cast in place and a "更多" entry with id 0 is
                        // appended, which the grid's click listener sends to the full category
                        // screen.
                        val mutableList = it.classifyList as MutableList<CommonClassifyItemBean>
                        mutableList.add(CommonClassifyItemBean(0, "更多"))
                        classifyAdapter.setNewInstance(mutableList)
                    }
                    binding.limitTimeSaleCardView.isVisible(!it.specialSaleList.isNullOrEmpty())
                    limitTimeSaleAdapter.setNewInstance(it.specialSaleList as MutableList<EbookListItemBean>)

                    binding.newBookShelvesCardView.isVisible(!it.newBookList.isNullOrEmpty())
                    newBookShelvesAdapter.setNewInstance(it.newBookList as MutableList<EbookListItemBean>)

                    binding.hotBookCardView.isVisible(!it.hotBookList.isNullOrEmpty())
                    hotRecommendAdapter.setNewInstance(it.hotBookList as MutableList<EbookListItemBean>)
                    // A showCoupon of 1 shows the benefits area, and any other value hides it.
                    if(it.showCoupon == 1 ){
                        binding.clEquities.isVisible(true)
                      // With no claimed coupons, the unclaimed coupon ids are joined for the claim
                      // request, for example ids 5 and 9 give "5,9," and then "5,9" after the
                      // trailing comma is cut.
                      if(it.myCouponList.isNullOrEmpty()){
                          binding.clUnReceive.isVisible(true)
                          couponIds = ""
                          it.couponList?.forEach {
                              couponIds +=  "${it.couponId},"
                          }
                          if (couponIds != ""){
                              couponIds = couponIds.substring(0, couponIds.length -1)
                          }
                      }else{
                          binding.clReceivedCoupon.isVisible(true)
                          binding.clUnReceive.isVisible(false)
                          val adapter = EbookActivityCouponAdapter()
                          binding.rvEbookCoupon.adapter = adapter
                          // At most two claimed coupons are shown here; with five, the first two
                          // are listed and the label reads "全部共5张", and the full list opens from
                          // tvLookAllCoupon.
                          if(it.myCouponList!!.size > 2){
                              adapter.setList(it.myCouponList!!.subList(0,2))
                          }else{
                              adapter.setList(it.myCouponList)
                          }

                          binding.tvLookAllCoupon.text = "全部共${it.myCouponList!!.size}张"


                          // The spacing is 4dp in pixels, for example 11 px at a density of 2.75.
                          binding.rvEbookCoupon.addItemDecoration(
                              GridLayoutSpaceItemDecoration(
                                  (resources.displayMetrics.density * 4).toInt(),
                                  2
                              )
                          )
                      }
                    }else {
                        binding.clEquities.isVisible(false)
                    }
                    // A taskDone of 0 means the browsing task is open, so the ten-second countdown
                    // starts with the points it will award.
                    if (it.taskDone == 0){
                        doFinishTask(it.taskId,it.taskPoints)
                    }
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                // The raw error is only logged, and the user sees a generic retry message.
                errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(vm.TAG, "请求电子书首页接口详情失败$it")
                }
            }
        }
        vm.hotData.observe(this) { data ->
            data.apply {
                success?.let {
                    hotRecommendAdapter.setNewInstance(it.hotBookList as MutableList<EbookListItemBean>)
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(vm.TAG, "换一批热门电子书接口详情失败$it")
                }
            }
        }
        vm.equitiesData.observe(this) { data ->
            data.apply {
                success?.let {
                    toast("领取权益成功")
                    // The returned end time string drives startTimer.
                    haveEquities = true
                    startTimer(it.endTimeStr)
                    Log.e(vm.TAG, "权益截止时间:${it.endTime} ")
                }
                tipErrorMsg?.let {
                    toast(it)
                }
                errorMsg?.let {
                    toast("领取权益出错,请稍后重试")
                    Log.e(vm.TAG, "领取权益失败$it")
                }
            }
        }

        vm.finishTaskData.observe(this) { data ->
            data.let {
                it.success?.run {
                    //保存本地完成积分任务的时间
                    KVManager.put("finishIntegralTaskFlag" + TaskEnum.EBOOK.taskId, System.currentTimeMillis())
                    // The dialog is only created for a positive points count, which is why other
                    // code checks that taskDialog is initialized.
                    if (pointsNum > 0) {
                        // 显示完成任务的Dialog
                        taskDialog = CompleteTaskDialog(context, pointsNum, pointsTitle)
                        taskDialog.setOnDismissListener {
                            // Ending the auto-close step on manual dismiss keeps both paths going
                            // through the same guarded check.
                            dialogTimer.onFinish()
                        }
                        taskDialog.show()
                        // Starts the three-second auto-close after the dialog is shown.
                        dialogTimer.start()

                    }
                }

                it.tipErrorMsg?.let {
                    toast(it)
                }

                it.errorMsg?.let {
                    toast("完成当前任务失败,请稍后重试")
                    Log.e(vm.TAG, "完成当前任务失败$it")
                }

            }
        }
        vm.getEbookCouponsData.observe(this){

            it.success?.let {
                 toast("领取成功")
                 // The index is reloaded so the observer sees the claimed coupons and switches the
                 // coupon area to the claimed list.
                 vm.loadIndexData(userId, roleType)
             }
             it.tipErrorMsg?.let {
                 toast(it)
             }
             it.errorMsg?.let {
                 toast("请稍后重试")
             }

        }

    }
    /**
     * 设置定时器
     */
    private fun startTimer(endTime: String) {
        // The countdown length is the time between now and the given end time string, as worked
        // out by dateDiffNow.
        val diff = DataKTUtils.dateDiffNow(endTime)
        // Any running countdown is cancelled first, so repeated claims never leave two timers
        // running.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        // Ticks once a minute until the end time.
        timer = object : CountDownTimer(diff, 60 * 1000) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
            }
        }
        timer!!.start()
    }

    /**
     * All three timers are cancelled so none of their callbacks touch views after the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.let {
            it.cancel()
        }
        dialogTimer.cancel()
        finishTaskTimer?.cancel()
    }
    /**
     * 浏览完成的定时任务 , 10秒后直接完成
     */
    private fun doFinishTask(taskId: Int, taskPoints: Int = 0) {
        //显示浏览完成任务的提示
        binding.clCountDownTask.isVisible(true)
        //显示任务完成积分
        binding.tvTaskPoints.text = taskPoints.toString()
        // Cancelling first keeps a repeated index result from running two countdowns that would
        // both report the task.
        finishTaskTimer?.cancel()
        finishTaskTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is shown in whole seconds, for example 7400 ms left shows 7.
                binding.tvBrowseTime.text = resources.getString(R.string.browse_finish_time, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                //隐藏浏览完成任务的提示
                binding.clCountDownTask.isVisible(false)
                // The result comes back through finishTaskData, which saves the completion time
                // and may show the points dialog.
                vm.finishBrowseEbookTask(userId, roleType, taskId)
            }
        }.also {
            it.start()
        }
    }
}
