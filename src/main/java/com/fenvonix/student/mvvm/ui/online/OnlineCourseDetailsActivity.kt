/*
 * Shows one online course in a two-page pager (details, then catalog) and drives a single bottom
 * action button from the course details the view model loads. At creation it asks the view model
 * for the details and the catalog. The details observer then copies price, goods id, link, video
 * type and purchase flags into the activity's fields. The button handler and the "buyOnlineCourse"
 * bus observer read those fields later, so until the first details result arrives they act on the
 * defaults. Joining a course, or coming back to the screen, reloads the details so the button
 * state follows.
 */
package com.fenvonix.student.mvvm.ui.online

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.activity.WebPageActivity
import com.fenvonix.student.activity.login.LoginActivity
import com.fenvonix.student.activity.online.PolyvPlayerActivity
import com.fenvonix.student.bean.course.CourseChangeData
import com.fenvonix.student.databinding.ActivityOnlineCourseDetailsBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setTopDrawable
import com.fenvonix.student.mvvm.adapter.FragmentPagerAdapter
import com.fenvonix.student.mvvm.data.bean.PayType
import com.fenvonix.student.mvvm.ui.pay.CxPayActivity
import com.fenvonix.student.mvvm.vm.online.OnlineCourseDetailsViewModel
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class OnlineCourseDetailsActivity : Hilt_OnlineCourseDetailsActivity<ActivityOnlineCourseDetailsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, courseId: Int, courseName: String) {
            context.startActivity(Intent(context, OnlineCourseDetailsActivity::class.java).apply {
                putExtra(KEY_COURSE_ID, courseId)
                putExtra(KEY_COURSE_NAME, courseName)
            })
        }

        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_NAME = "courseName"
    }

    /** 当前课程的ID */
    private val courseId by lazy(LazyThreadSafetyMode.NONE) { intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0 }

    /**
     * List order fixes the page positions: index 0 is details and index 1 is catalog, which the
     * tab click handlers and setSelectedFragment rely on. Because courseId is lazy, it is first
     * read when the adapter builds this list in mOnCreate.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>(
            OnlineDetailsFragment.newInstance(),
            OnlineCatalogFragment.newInstance(courseId)
        )
    }
    private val fragmentAdapter by lazy { FragmentPagerAdapter(this, fragments) }

    private val courseName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: "在线课程"
    }
    /**
     * Stays 0 until details load; toBuy treats any value of 0 or below as having no order.
     */
    private var goodsId: Int = 0
    private var courseTitle = ""
    private var courseCover = ""
    private var coursePrice = ""
    /**
     * Only the exact string "0.00" counts as free, so a price of "0" or "0.0" is treated as paid.
     */
    private var isFree = true
    private var videoType = 0
    private var isLink = false
    private var linkUrl = ""
    private var buyStake = false
    /**
     * 0 until details load, then 1 for bought or entered, 2 for free and 3 for paid. The button
     * handler matches only 1 to 3, so a tap before the first result does nothing.
     */
    private var openStake = 0

    private val vm by viewModels<OnlineCourseDetailsViewModel>()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(courseName)
        binding.viewPage.adapter = fragmentAdapter
        binding.viewPage.setCurrentItem(0)
        // With the limit equal to the page count (2), both pages stay attached while the user
        // switches between them.
        binding.viewPage.offscreenPageLimit = fragmentAdapter.itemCount
        // Swipes reach setSelectedFragment through this callback, so tab styling follows the page
        // the user drags to.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })
        // Tab taps also restyle directly; when the page-change callback then fires, it applies the
        // same styles a second time.
        binding.tvDetails.setOnClickListener {
            binding.viewPage.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvCatalog.setOnClickListener {
            binding.viewPage.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        initView()
        // Both requests start together, and their results come back through the observers
        // registered in startObserve.
        vm.loadDetailsData(userId, roleType, courseId)
        vm.getCatalog(userId, roleType, courseId)

        // Any String posted on this channel starts a purchase; the payload is ignored. The
        // observer is tied to this activity's lifecycle.
        val dataOb = LiveDataBus.with("buyOnlineCourse", String::class.java)
        dataOb.observe(this) {
            Log.e(TAG, "请求购买在线课程")
            toBuy()
        }
    }

    override fun startObserve() {
        vm.apply {
            detailsData.observe(this@OnlineCourseDetailsActivity) {
                it.success?.let { data ->
                    goodsId = data.goodsId
                    courseTitle = data.title
                    courseCover = data.cover
                    coursePrice = data.price
                    // For example, a price of "0.00" gives isFree = true, and "9.90" gives false.
                    isFree = data.price == "0.00"
                    // Entering a course counts the same as buying it for playback and for the
                    // button state.
                    buyStake = data.buyStake == 1 || data.enteredStake == 1
                    GlideUtil.loadImg(context, data.cover, binding.ivCourseBg)
                    if (data.collectStake == 1) {
                        binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                    }
                    videoType = data.videoType
                    isLink = data.linkType == 1
                    data.linkUrl?.let { linkUrl = it }
                    // buyStake is checked first, so a free course that was already entered (price
                    // "0.00", enteredStake 1) gets 1 (view) rather than 2 (join).
                    openStake = when {
                        buyStake -> 1
                        data.price == "0.00" -> 2
                        else -> 3
                    }
                    // The button text only changes once the course is owned; otherwise it keeps
                    // the layout's text.
                    if (buyStake) {
                        binding.tvJoinStake.text = "查看课程"
                    }
                }
                // success, tipErrorMsg and errorMsg are each checked on their own, so one result
                // can trigger more than one of these branches.
                it.tipErrorMsg?.let { tipErrorMsg -> toast(tipErrorMsg) }
                it.errorMsg?.let { errorMsg ->
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "获取在线课程详情失败:$errorMsg")
                }
            }
            //收藏课程
            collectionData.observe(this@OnlineCourseDetailsActivity) {
                it.success?.let { data ->
                    if (data.collectionStake == 1) {
                        toast("收藏成功")
                        binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                    } else {
                        toast("取消收藏成功")
                        binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_normal)
                    }
                }
                it.tipErrorMsg?.let { tipErrorMsg -> toast(tipErrorMsg) }
                it.errorMsg?.let { errorMsg ->
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "更改收藏状态失败:$errorMsg")
                }
            }
            //加入课程
            joinCourseData.observe(this@OnlineCourseDetailsActivity) {
                it.success?.let {
                    toast("已加入课程空间")
                    // Reloading the details turns openStake into 1 and changes the button to view
                    // mode. The sticky event is also delivered to EventBus subscribers that
                    // register later.
                    vm.loadDetailsData(userId, roleType, courseId)
                    EventBus.getDefault().postSticky(CourseChangeData(true))
                }
                it.tipErrorMsg?.let { tipErrorMsg -> toast(tipErrorMsg) }
                it.errorMsg?.let { errorMsg ->
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "加入课程:$errorMsg")
                }
            }
        }
    }

    private fun initView() {
        binding.tvCollection.setOnClickListener {
            vm.collectionCourse(userId, roleType, courseId)
        }
        binding.tvJoinStake.setOnClickListener {
            // The login check runs before openStake is read, so a logged-out user always goes to
            // login, whatever the course state.
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            when (openStake) {
                1 -> {
                    // Linked courses open linkUrl in a web page instead of a player; if the
                    // details gave no link, linkUrl keeps its previous value.
                    if (isLink) {
                        //跳转外链接
                        WebPageActivity.startActivity(context,"",linkUrl,false)
                    } else {
                        //播放课程
                        openOnlineCourse()
                    }
                }
                2 -> {
                    joinCourseSpace()
                }
                3 -> {
                    //购买课程,直接购买课程
                    toBuy()
                }
            }
        }
    }

    /** 播放课程 **/
    private fun openOnlineCourse() {
        // Every branch passes the same title, id, isFree and buyStake; the Polyv branch also
        // passes the cover.
        when (videoType) {
            //MP4
            1 -> {
                PlayMP4VideoActivity.start(context, courseTitle, courseId, isFree, buyStake)
            }
            //B站
            4 -> {
                PlayBilibiliVideoActivity.start(context, courseTitle, courseId, isFree, buyStake)
            }
            //其他类型使用保利威
            else -> {
                PolyvPlayerActivity.start(context, courseTitle, courseId, courseCover, isFree, buyStake, 0, 0)
            }
        }
    }

    //加入课程空间
    private fun joinCourseSpace() {
        vm.joinCourse(userId, roleType, courseId)
    }

    private fun toBuy() {
        // Before the details load, goodsId is 0, so a bus purchase request or a button tap shows
        // this toast instead of opening payment.
        if (goodsId > 0) {
            CxPayActivity.start(context, goodsId, PayType.ONLINE, courseTitle, courseCover, coursePrice)
        } else {
            toast("当前课程暂无订单号,请联系管理员")
        }
    }

    private fun setSelectedFragment(pos: Int) {
        // Any position other than 0 shows the catalog indicator, so only position 0 counts as
        // details.
        binding.vCatalog.isVisible(pos != 0)
        binding.vDetails.isVisible(pos == 0)
        //详情
        if (pos == 0) {
            // The selected tab gets bold, 18sp and the theme colour; the other tab gets regular
            // weight, 16sp and black_99.
            binding.tvDetails.typeface = Typeface.DEFAULT_BOLD
            binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.tvDetails.setTextColor(
                ContextCompat.getColor(
                    binding.tvDetails.context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvCatalog.typeface = Typeface.DEFAULT
            binding.tvCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.tvCatalog.setTextColor(ContextCompat.getColor(binding.tvCatalog.context, R.color.black_99))
        } else {
            binding.tvCatalog.typeface = Typeface.DEFAULT_BOLD
            binding.tvCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            binding.tvCatalog.setTextColor(
                ContextCompat.getColor(
                    binding.tvCatalog.context,
                    R.color.app_color_main_theme
                )
            )
            binding.tvDetails.typeface = Typeface.DEFAULT
            binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.tvDetails.setTextColor(ContextCompat.getColor(binding.tvDetails.context, R.color.black_99))
        }

    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from a stopped state, such as returning from payment or a player, reloads
        // only the details (not the catalog), which refreshes the purchase flags and the button.
        vm.loadDetailsData(userId, roleType, courseId)
    }

}
