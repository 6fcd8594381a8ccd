/*
 * Builds the e-book home screen. mOnCreate wires the search box, the banner, the category grid,
 * the three book lists and the coupon controls, then asks the view model for the index data.
 * startObserve turns each LiveData result into visible sections, toasts or follow-up screens. When
 * an index result has taskDone 0, a ten-second browse countdown starts and then reports the task
 * to the view model; a positive points reply shows a dialog that a three-second timer closes. A
 * successful coupon claim reloads the whole index, and onDestroy cancels the timers this screen
 * holds.
 */
package com.fenvonix.teacher.ui.epub

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityEpubBookIndexBinding
import com.fenvonix.teacher.adapter.CommonClassifyAdapter
import com.fenvonix.teacher.adapter.EBookHomepageBannerAdapter
import com.fenvonix.teacher.adapter.EBookStyle1Adapter
import com.fenvonix.teacher.adapter.EBookStyle2Adapter
import com.fenvonix.teacher.adapter.EbookActivityCouponAdapter
import com.fenvonix.teacher.adapter.help.GridLayoutSpaceItemDecoration
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.config.CxStatisticsUtils
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.homepage.SearchTempPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.drarero.ui.widget.dialog.CompleteTaskDialog
import com.fenvonix.teacher.widget.dialog.ShowEbookActivityCouponDialogFragment
import com.cyronia.base.enmus.EpubBookMoreBookSourceType
import com.cyronia.base.ext.dp4
import com.cyronia.base.ext.isVisible
import com.cyronia.base.utils.DateUtils
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EpubBookIndexActivity: Hilt_EpubBookIndexActivity<ActivityEpubBookIndexBinding>() {

    /**
     * Source of every LiveData observed in startObserve, scoped to this activity by viewModels().
     */
    private val vm:EpubBookIndexViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding?.run {
            topBar.setLeftBackImgClick { finish() }
            clSearch.setOnClickListener {
                SearchTempPageActivity.startSearchResultActivity(context, SearchTypeEnum.EBOOK_SEARCH.typeId)
            }
            // The item is read from bannerAdapter by position rather than from the data argument.
            // For targetType 0 a web page opens, but an invite-page URL is replaced by one built
            // from userId and roleType and needs a login first. For targetType 2 the targetUrl is
            // passed on as the book id to the details screen. Any other type does nothing.
            banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this@EpubBookIndexActivity)
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, position ->
                    val item = bannerAdapter.getData(position)
                    if (item.targetType == 0) {
                        if (item.targetUrl.contains("/app/webView/ebookInviteApp")) {
                            if (isLogin) {
                                WebPageActivity.startActivity(
                                    context, "",
                                    KtSettings.getEbookInviteAppUrl(userId, roleType),
                                    true, false
                                )
                            } else {
                                toast("请先登录")
                            }
                        } else {
                            WebPageActivity.startActivity(context, "", item.targetUrl, true, false)
                        }
                    } else if (item.targetType == 2) {
                        EpubBookDetailsActivity.start(context, item.targetUrl)
                    }

                }

            rvClassify.adapter = classifyAdapter
            rvClassify.addItemDecoration(
                GridLayoutSpaceItemDecoration(dp4.toInt(), 4)
            )
            rvLimitTimeSale.adapter = limitTimeSaleAdapter
            rvNewBookShelves.adapter = newBookShelvesAdapter
            rvRecommendBook.adapter = hotRecommendAdapter
            btnReplaceABatch.setOnClickListener {
                // Only the hot list is reloaded; its result arrives on vm.hotData, which replaces
                // just the hotRecommendAdapter items.
                vm.loadNewHotBook()
            }
            tvLimitTimeSaleMore.setOnClickListener {
                EpubBookMoreActivity.start(context, EpubBookMoreBookSourceType.LIMIT_TIME_SALE)
            }
            tvNewBookShelvesMore.setOnClickListener {
                EpubBookMoreActivity.start(context, EpubBookMoreBookSourceType.NEW_BOOK_SHELVES)
            }
            tvPopularRecommendationsMore.setOnClickListener {
                EpubBookMoreActivity.start(context, EpubBookMoreBookSourceType.HOT_RECOMMEND)
            }

            //未领取的情况
            vReceiveCoupon.setOnClickListener {
                // couponIds is the comma-joined id string that startObserve builds when the index
                // shows unclaimed coupons, so it stays empty until that data has arrived.
                if (isLogin){
                    vm.getEbookCoupons(couponIds)
                }else{
                    startActivity(Intent(context,LoginActivity::class.java))
                }
            }

            //查看所有享有的
            tvLookAllCoupon.setOnClickListener {
                // The dialog gets the full myCouponList, while the screen itself lists at most two
                // coupons.
                if (vm.data.value != null && vm.data.value?.success != null){
                    val bean = vm.data.value?.success!!
                    if(bean.myCouponList != null && bean.myCouponList.isNotEmpty()){
                        ShowEbookActivityCouponDialogFragment.newInstance(bean.myCouponList)
                            .show(supportFragmentManager, "dialog")
                    }
                }
            }

        }
        // The first load; its result fills every section through vm.data in startObserve.
        vm.loadIndexData()

        // Records the page-enter statistics event with the fixed PAGE_CODE.
        CxStatisticsUtils.sendEnterViewData(PAGE_CODE)
    }

    /**
     * Read from storage on each access, so a login made on another screen is seen.
     */
    private val isLogin: Boolean
        get() = KVManager.getBoolean("login_state", false)
    @get:JvmName("userIdOfKv") // Context has a hidden getUserId() of its own
    private val userId: Int by lazy {
        KVManager.getInt("userId", 0)
    }
    /**
     * Also read once, defaulting to 1; used together with userId only to build the invite URL.
     */
    private val roleType: Int by lazy {
        KVManager.getInt("roleType", 1)
    }
    /**
     * Starts empty; each index result replaces its items through upDateData.
     */
    private val bannerAdapter = EBookHomepageBannerAdapter(mutableListOf())

    private val classifyAdapter = CommonClassifyAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            if (data.id == 0) {//更多
                this@EpubBookIndexActivity.startActivity(
                    Intent(context, EpubBookAllClassifyActivity::class.java)
                )
            } else {
                EpubBookChildClassifyActivity.start(context,data.title,data.id,false)
            }
        }
    }
    /**
     * The three book adapters share one rule: a tap opens the details screen with the item's
     * bookId. The limited-sale and new-shelves lists both use the style-1 adapter.
     */
    private val limitTimeSaleAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            EpubBookDetailsActivity.start(context, data.bookId)
        }
    }
    private val newBookShelvesAdapter = EBookStyle1Adapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            EpubBookDetailsActivity.start(context, data.bookId)
        }
    }
    private val hotRecommendAdapter = EBookStyle2Adapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            EpubBookDetailsActivity.start(context, data.bookId)
        }
    }

    /**
     * Built from couponList by appending each id and a comma, then cutting the last character; ids
     * 3 and 7 give "3,7," and then "3,7".
     */
    private var couponIds: String = ""
    override fun startObserve() {
        vm.data.observe(this) {

            it.success?.apply {
                // Each section is hidden when its list is empty, but its adapter is still given
                // the list.
                binding?.banner?.isVisible(bannerList.isNotEmpty())
                bannerAdapter.upDateData(bannerList)

                binding?.rvClassify?.isVisible(classifyList.isNotEmpty())
                if (classifyList.isNotEmpty()) {
                    // The server list is copied into a mutable list so a trailing "更多" entry with id 0
                    // can be appended; the classify click handler treats id 0 as that entry and
                    // opens the full category screen instead of a child category.
                    val newData = this.classifyList.toMutableList()
                    newData.add(CommonClassifyItemBean(0, "更多"))
                    classifyAdapter.setNewInstance(newData)
                }

                binding?.limitTimeSaleCardView?.isVisible(specialSaleList.isNotEmpty())
                limitTimeSaleAdapter.setNewInstance(specialSaleList as MutableList<EbookListItemBean>)

                binding?.newBookShelvesCardView?.isVisible(newBookList.isNotEmpty())
                newBookShelvesAdapter.setNewInstance(newBookList as MutableList<EbookListItemBean>)

                binding?.hotBookCardView?.isVisible(hotBookList.isNotEmpty())
                hotRecommendAdapter.setNewInstance(hotBookList as MutableList<EbookListItemBean>)

                // showCoupon 1 shows the equities block. A non-empty myCouponList shows the
                // received view; with five coupons, the first two are listed and the label counts
                // 5. Otherwise the unclaimed view is shown and couponIds is built for the claim
                // button.
                if(showCoupon == 1){ //有权益
                    binding?.clEquities?.isVisible(true)
                    //证明已领取
                    if(myCouponList != null && myCouponList.isNotEmpty()){
                        binding?.clReceivedCoupon?.isVisible(true)
                        binding?.clUnReceive?.isVisible(false)
                        val adapter = EbookActivityCouponAdapter()
                        //只显示前两条
                        if(myCouponList.size>2){
                            adapter.setList(myCouponList.subList(0,2))
                        }else{
                            adapter.setList(myCouponList)
                        }
                        binding?.rvEbookCoupon?.adapter = adapter

                        binding?.tvLookAllCoupon?.text = "全部共${myCouponList.size}张"

                        binding?.rvEbookCoupon?.addItemDecoration(
                            GridLayoutSpaceItemDecoration(dp4.toInt(), 2)
                        )
                    }else {
                        binding?.clUnReceive?.isVisible(true)
                        //证明未领取
                        couponList?.forEach {
                            couponIds += it.couponId.toString()+","
                        }
                        //去除末尾的逗号
                        if(couponIds!=""){
                            couponIds = couponIds.substring(0, couponIds.length - 1)
                        }
                    }
                }else{
                    binding?.clEquities?.isVisible(false)
                }

                // taskDone 0 starts the browse countdown with this result's taskId and taskPoints;
                // any other value leaves the countdown block as it was.
                if (taskDone == 0){
                    doFinishTask(taskId,taskPoints)
                }
            }

            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast(this.msg) }
        }

        // Result of the "replace a batch" request; it changes only the hot recommend list.
        vm.hotData.observe(this){
            it.success?.apply {
                hotRecommendAdapter.setNewInstance(hotBookList as MutableList<EbookListItemBean>)
            }

            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast(this.msg) }
        }

        // Result of claiming equities. It shows a toast, sets havaEquities and restarts the
        // countdown from endTimeStr.
        vm.equitiesData.observe(this){
            it.success?.apply {
                toast("领取权益成功")
                havaEquities = true
                //根据截止时间开启倒计时
                startTimer(this.endTimeStr)
                Log.e(vm.TAG, "权益截止时间:"+this.endTime+ " ")
            }

            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast(this.msg) }
        }

        // A dialog appears only when pointsNum is above 0. Whether the user dismisses it or the
        // three-second dialogTimer ends, both paths call dialogTimer.onFinish, which dismisses the
        // dialog only if it is still showing.
        vm.finishTaskData.observe(this){
            it.success?.apply {
                if(this.pointsNum>0){
                    taskDialog = CompleteTaskDialog(context, this.pointsNum, this.pointsTitle)
                    taskDialog.setOnDismissListener {
                        dialogTimer.onFinish()
                    }
                    taskDialog.show()
                    dialogTimer.start()
                }
            }

            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast(this.msg) }
        }

        // After coupons are claimed, the full index is loaded again so the coupon block switches
        // to its received state.
        vm.getEbookCouponsData.observe(this){
            it.success?.apply {
                toast("领取成功")
                //刷新数据
                vm.loadIndexData()
            }

            it.tipErrorMsg?.run { toast(this) }
            it.errorWithCode?.run { toast(this.msg) }
        }
    }

    private var timer : CountDownTimer?=null
    private var havaEquities=false
    /**
     * DateUtils.dateDiffNow supplies the total milliseconds, with one tick per minute. Any earlier
     * timer is cancelled first, so only one runs at a time.
     */
    private fun startTimer(endTime:String){
        val endTime = DateUtils.dateDiffNow(endTime)
        timer?.cancel()
        timer=null
        timer = object : CountDownTimer(endTime, 60000) {
            override fun onTick(time: Long) {
            }

            override fun onFinish() {
            }
        }
        timer?.start()
    }


    /**
     * Cancels the equities timer, the dialog timer and the browse timer, so none of their
     * callbacks run after this activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        dialogTimer.cancel()
        if(finishTaskTimer!=null){
            finishTaskTimer?.cancel()
        }
    }

    /**
     * Assigned only in the finishTaskData observer, which is why dialogTimer checks isInitialized
     * before touching it.
     */
    private lateinit var taskDialog: CompleteTaskDialog
    /**
     * Runs 3000 ms with 1000 ms ticks; only onFinish acts, closing the dialog if it is still
     * showing.
     */
    private val dialogTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(p0: Long) {
        }
        override fun onFinish() {
            if(::taskDialog.isInitialized && taskDialog.isShowing){
                taskDialog.dismiss()
            }
        }
    }

    private var finishTaskTimer : CountDownTimer ?=null
    /**
     * Shows the countdown block with the points and cancels any earlier countdown, so a repeated
     * index result restarts the timer instead of running two. The ten-second timer ticks each
     * second and shows whole seconds left, so 6500 ms shows 6. When it ends, the block is hidden
     * and finishBrowseEbookTask is called, whose reply arrives on finishTaskData.
     */
    private fun doFinishTask(taskId:Int,taskPoints:Int=0){
        binding?.clCountDownTask?.isVisible(true)
        binding?.tvTaskPoints?.text = taskPoints.toString()
        finishTaskTimer?.cancel()
        finishTaskTimer = object: CountDownTimer(1000*10, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                        val str = resources.getString(
                            R.string.browse_finish_time,(millisUntilFinished / 1000).toInt())
                        binding?.tvBrowseTime?.text = str
            }

            override fun onFinish() {
                binding?.clCountDownTask?.isVisible(false)
                vm.finishBrowseEbookTask(taskId)
            }
        }
        finishTaskTimer?.start()
    }

    companion object{
        /**
         * Fixed code sent with the page-enter statistics event in mOnCreate.
         */
        private const val PAGE_CODE = "7c3c5444540447a4abb66f3f64ab9438"
    }
}
