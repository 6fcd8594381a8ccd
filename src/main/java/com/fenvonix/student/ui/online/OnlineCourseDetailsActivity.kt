/*
 * Shows an online course's page with a details tab and a catalog tab in a ViewPager2, and routes
 * its bottom action button to a web page, a video player or the payment screen. The course id and
 * name come from the start intent, and the view model loads the details and the catalog from that
 * id. The details observer in startObserve fills the private fields below and works out openStake.
 * The click handlers and toBuy only read those fields, so until details arrive they see the
 * defaults. The details are reloaded on every restart, and a "buyOnlineCourse" bus event can also
 * open payment.
 */
package com.fenvonix.student.ui.online

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.databinding.ActivityOnlineCourseDetailsBinding
import com.fenvonix.student.ui.WebPageActivity
import com.fenvonix.student.ui.login.LoginActivity
import com.fenvonix.student.ui.pay.CxPayActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setTopDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseDetailsActivity :
    Hilt_OnlineCourseDetailsActivity<ActivityOnlineCourseDetailsBinding>() {

    companion object {

        /**
         * Intent extra keys written by start and read back by the lazy courseId and courseName.
         */
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_NAME = "courseName"

        @JvmStatic
        fun start(context: Context, courseId: Int, courseName: String) {
            context.startActivity(Intent(context, OnlineCourseDetailsActivity::class.java).apply {
                putExtra(KEY_COURSE_ID, courseId)
                putExtra(KEY_COURSE_NAME, courseName)
            })
        }
    }

    /**
     * 打开方式
     *  1 已购买, 直接打开课程
     *  2 免费课程, 直接打开
     *  3 需要购买
     *
     *  */
    private var openStake = 0

    /**
     * 订单商品id
     */
    private var goodsId = 0

    /**
     *  1=点播 4=比利比利 其他类型使用 Polyv 播放
     */
    private var videoType = 0

    /**
     * 是否链接跳转
     * 0=不跳转 1=跳转
     */
    private var isLink = false
    private var linkUrl = ""

    private var courseTitle = ""
    private var courseCover = ""
    private var coursePrice = ""
    private var isFree = true

    /**
     * 是否购买
     */
    private var buyStake = false

    /**
     * A missing extra, or one that is not an Int, gives 0, and that 0 is still sent to both loads.
     * Lazy with no locking, so it is read from the main-thread lifecycle and click callbacks shown
     * here.
     */
    private val courseId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }

    /**
     * Page order matters: index 0 is details and index 1 is catalog, which the tab clicks and
     * setSelectedFragment assume.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(OnlineDetailsFragment.newInstance(), OnlineCatalogFragment.newInstance(courseId))
    }

    private val fragmentAdapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter(this, fragments)
    }

    /**
     * Falls back to a fixed title when no name was passed.
     */
    private val courseName by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: "在线课程"
    }

    private val vm: OnlineCourseDetailsViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(courseName)

        with(binding) {
            viewPage.adapter = fragmentAdapter
            viewPage.setCurrentItem(0)
            // The limit equals the page count (2), so both fragments stay created when switching
            // tabs.
            viewPage.offscreenPageLimit = fragmentAdapter.itemCount
            // Swipes restyle the tabs through this callback. The tab clicks below also restyle
            // them directly.
            viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setSelectedFragment(position)
                }
            })

            tvDetails.setOnClickListener {
                viewPage.setCurrentItem(0, true)
                setSelectedFragment(0)
            }

            tvCatalog.setOnClickListener {
                viewPage.setCurrentItem(1, true)
                setSelectedFragment(1)
            }
        }

        initView()

        // Both requests start here, and their results reach the observers registered in
        // startObserve.
        vm.loadDetailsData(courseId)
        vm.getCatalog(courseId)

        // A "buyOnlineCourse" event posted on the bus runs the same purchase path as the join
        // button. The observer is tied to this activity's lifecycle.
        LiveDataBus.with("buyOnlineCourse", String::class.java).observe(this, {
            Log.e(TAG, "请求购买在线课程")
            toBuy()
        })
    }

    override fun startObserve() {

        vm.detailsData.observe(this, {
            it.success?.let { success ->
                goodsId = success.goodsId
                courseTitle = success.title
                courseCover = success.cover
                coursePrice = success.price
                // Only the exact string "0.00" counts as free, so "0" or "0.0" would be treated as
                // paid.
                isFree = success.price == "0.00"
                // A course counts as owned if it was either bought or entered.
                buyStake = success.buyStake == 1 || success.enteredStake == 1
                GlideUtil.loadImg(context, success.cover, binding.ivCourseBg)
                // Only the collected case sets an icon here. Otherwise the icon keeps whatever it
                // last showed.
                if (success.collectStake == 1) {
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                }

                videoType = success.videoType
                isLink = success.linkType == 1
                // A null linkUrl keeps the previous value.
                success.linkUrl?.let { linkUrl = it }

                // Example: if buyStake is true, the result is 1 whatever the price. Not bought
                // with price "0.00" gives 2. Not bought with "19.90" gives 3. The button label
                // changes only in case 1.
                openStake = if (buyStake) {
                    binding.tvJoinStake.text = "查看课程"
                    1
                } else if (success.price == "0.00") {
                    2
                } else {
                    3
                }
            }

            // A tip message is shown as is. A raw error is logged and the user sees a generic
            // message.
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }

            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "获取在线课程详情失败:$error")
            }
        })

        // The result of the collect toggle: collectionStake 1 means the course is now collected,
        // and any other value means it was removed.
        vm.collectionData.observe(this, {
            it.success?.let { success ->
                if (success.collectionStake == 1) {
                    toast("收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                } else {
                    toast("取消收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_normal)
                }
            }

            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }

            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "更改收藏状态失败:$error")
            }
        })
    }

    private fun initView() {


        // Without login, this opens the login screen and sends no request.
        binding.tvCollection.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }

            vm.collectionCourse(courseId)
        }

        binding.tvJoinStake.setOnClickListener {
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }

            // openStake is still 0 until details load, which matches no branch, so a tap then does
            // nothing.
            when (openStake) {
                1, 2 -> {
                    // For owned or free courses, a link takes priority over the player chosen by
                    // videoType.
                    if (isLink) {
                        WebPageActivity.startActivity(context, "", linkUrl, false)
                    } else {
                        openOnlineCourse()
                    }
                }
                3 -> {
                    toBuy()
                }
            }
        }
    }

    private fun openOnlineCourse() {

        // Picks the player from videoType, as listed on the field. Every player gets the title,
        // id, free flag and bought flag.
        when (videoType) {
            //点播
            1 -> {
                PlayMP4VideoActivity.start(
                    context,
                    courseTitle,
                    courseId,
                    isFree,
                    buyStake
                )
            }
            //比利比利
            4 -> {
                PlayBilibiliVideoActivity.start(
                    context,
                    courseTitle,
                    courseId,
                    isFree,
                    buyStake
                )
            }
            //其他类型使用 Polyv 播放
            else -> {
                PolyvPlayerActivity.start(
                    context,
                    courseTitle,
                    courseId,
                    courseCover,
                    isFree,
                    buyStake,
                    0,
                    0
                )
            }
        }

    }

    private fun toBuy() {
        // goodsId stays 0 until details load, and a value of 0 or less shows a toast instead of
        // opening payment.
        if (goodsId > 0) {
            CxPayActivity.start(
                context,
                goodsId,
                PayType.ONLINE,
                courseTitle,
                courseCover,
                coursePrice
            )
        } else {
            toast("当前课程暂无订单号,请联系管理员")
        }
    }

    /**
     * Returning to this screen, for example after payment or login, reloads details, so buyStake,
     * openStake and the button label are refreshed.
     */
    override fun onRestart() {
        super.onRestart()
        vm.loadDetailsData(courseId)
    }

    /**
     * Position 0 highlights details. Any other position highlights catalog by swapping bold or
     * plain text, 18 or 16 size, theme or grey color, and which underline view is visible.
     */
    private fun setSelectedFragment(pos: Int) {
        binding.vCatalog.isVisible(pos != 0)
        binding.vDetails.isVisible(pos == 0)
        if (pos == 0) {
            binding.tvDetails.apply {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 18F
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            binding.tvCatalog.apply {
                typeface = Typeface.DEFAULT
                textSize = 16F
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
        } else {
            binding.tvCatalog.apply {
                typeface = Typeface.DEFAULT_BOLD
                textSize = 18F
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            }
            binding.tvDetails.apply {
                typeface = Typeface.DEFAULT
                textSize = 16F
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black_99
                    )
                )
            }
        }
    }
}
