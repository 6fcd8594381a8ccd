/*
 * Shows one online course: a two-page pager (details and catalog) under a tab header, with buttons
 * to collect the course and to join or buy it. On create it sets up the pager and tabs, then asks
 * the view model for the course details and catalog. The details observer copies the response into
 * fields and derives openStake from them. The join button first checks login, then uses openStake
 * to open the web link, a video player chosen by videoType, or the payment screen. A
 * "buyOnlineCourse" bus message also starts buying, and returning to the screen reloads the
 * details.
 */
package com.fenvonix.student.ui.activity.online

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
import com.fenvonix.student.adapter.FragmentPagerAdapter
import com.fenvonix.student.data.bean.PayType
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ext.setTopDrawable
import com.fenvonix.student.ui.activity.WebPageActivity
import com.fenvonix.student.ui.activity.login.LoginActivity
import com.fenvonix.student.ui.activity.pay.CxPayActivity
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.util.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 在线课堂详情
 */
@AndroidEntryPoint
class OnlineCourseDetailsActivity : Hilt_OnlineCourseDetailsActivity() {

    companion object {
        /**
         * start() writes these extra keys and the lazy readers below read them, so both sides must
         * use the same names.
         */
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_NAME = "courseName"

        @JvmStatic
        fun start(context: Context, courseId: Int, courseName: String) {
            val intent = Intent(context, OnlineCourseDetailsActivity::class.java)
            intent.putExtra(KEY_COURSE_ID, courseId)
            // The cast selects the CharSequence overload of putExtra; courseName reads the value
            // back with a safe cast to String and falls back to a default title if that cast
            // fails.
            intent.putExtra(KEY_COURSE_NAME, courseName as CharSequence)
            context.startActivity(intent)
        }
    }

    /**
     * A missing or non-Int extra gives 0, and that 0 is still passed to loadDetailsData,
     * getCatalog and the catalog fragment.
     */
    private val courseId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_ID) as? Int ?: 0
    }
    private val vm: OnlineCourseDetailsViewModel by viewModels()

    //标题
    private var courseTitle: String = ""
    /**
     * Stays 0 until details load; toBuy will not open payment while it is 0 or below.
     */
    private var goodsId: Int = 0

    // 是否购买
    private var buyStake: Boolean = false

    // 封面
    private var courseCover: String = ""

    // 价格
    private var coursePrice: String = ""

    // 视频来源: 0-Polyv云短视频, 1-本地上传的mp4视频, 4-哔哩哔哩短视频
    private var videoType: Int = 0

    /**
     * 打开方式: 1-已经购买,直接学习,2-未购买但是免费,直接观看,3-收费
     */
    private var openStake: Int = 0

    /**
     * Both are filled from the details; when isLink is true, open modes 1 and 2 show linkUrl in a
     * web page instead of a player.
     */
    private var isLink = false // 是否是外链
    private var linkUrl = ""

    // 是否是免费课程
    private var isFree: Boolean = true

    //fragment信息
    private val fragments: ArrayList<Fragment> by lazy {
        // The order is relied on elsewhere: index 0 is details and index 1 is catalog, matching
        // the tab clicks and setSelectedFragment.
        arrayListOf(
            OnlineDetailsFragment.newInstance(),
            OnlineCatalogFragment.newInstance(courseId)
        )
    }

    private val fragmentAdapter: FragmentPagerAdapter by lazy {
        FragmentPagerAdapter(
            this,
            fragments
        )
    }

    /**
     * Falls back to "在线课程" when the extra is missing or is not a String.
     */
    private val courseName: String by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_COURSE_NAME) as? String ?: "在线课程"
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.setTitle(courseName)
        binding.viewPage.adapter = fragmentAdapter
        binding.viewPage.currentItem = 0
        // The limit equals the item count (2), so both pages stay alive while the user switches
        // between them.
        binding.viewPage.offscreenPageLimit = fragmentAdapter.itemCount
        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the tab styling in step with the pager when the user swipes, not only when a
            // tab is tapped.
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        binding.tvDetails.setOnClickListener {
            binding.viewPage.setCurrentItem(0, true)
            setSelectedFragment(0)
        }
        binding.tvCatalog.setOnClickListener {
            binding.viewPage.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        initView()

        // 初始化加载课程详情和目录信息
        vm.loadDetailsData(courseId)
        vm.getCatalog(courseId)

        // ToBuy
        val data = LiveDataBus.with("buyOnlineCourse", String::class.java)
        // The observer is tied to this activity's lifecycle; any string posted on this channel
        // calls toBuy, which still needs goodsId from loaded details.
        data.observe(this) {
            //请求购买在线课程
            Log.e(TAG, "请求购买在线课程")
            toBuy()
        }
    }

    override fun startObserve() {
        // 监听课程详情数据
        vm.detailsData.observe(this) {
            // Fields change only on success; after a failed request they keep their earlier
            // values.
            it.success?.apply {
                this@OnlineCourseDetailsActivity.goodsId = this.goodsId
                courseTitle = this.title
                courseCover = this.cover
                coursePrice = this.price
                // A course counts as free only when the price string is exactly "0.00"; "9.90",
                // for example, counts as paid.
                isFree = this.price == "0.00"
                // Either flag being 1 counts as owned, for example buyStake 0 with enteredStake 1.
                this@OnlineCourseDetailsActivity.buyStake = this.buyStake == 1 || this.enteredStake == 1
                GlideUtil.loadImg(context, this.cover, binding.ivCourseBg)

                // 收藏信息
                if (this.collectStake == 1) {
                    // Only the selected icon is set here; when collectStake is not 1 the icon is
                    // left as it was.
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                }
                this@OnlineCourseDetailsActivity.videoType = this.videoType// 视频来源: 0-Polyv云短视频, 1-本地上传的mp4
                isLink = this.linkType == 1
                // A null linkUrl leaves the earlier value in place.
                this.linkUrl?.let {//跳转链接
                    this@OnlineCourseDetailsActivity.linkUrl = it
                }
                // 开启学习-1,2开启学习
                openStake = if (this@OnlineCourseDetailsActivity.buyStake) {
                    // 已经购买,按钮显示查看课程
                    binding.tvJoinStake.text = "查看课程"
                    // Open mode: owned gives 1 and relabels the button, otherwise price "0.00"
                    // gives 2, and any other price such as "19.90" gives 3.
                    1
                } else {
                    if (this.price == "0.00") {
                        2
                    } else {
                        3
                    }
                }
            }
            // A tip message is shown as sent; a raw error gets a generic toast, and the detail
            // goes only to the log.
            it.tipErrorMsg?.let { tip -> toast(tip) }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "获取在线课程详情失败:$error")
            }
        }

        // 收藏状态改变
        vm.collectionData.observe(this) {
            it.success?.apply {
                // The icon and toast follow the collectionStake that comes back, so the shown
                // state matches the response rather than a local toggle.
                if (this.collectionStake == 1) {
                    toast("收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                } else {
                    toast("取消收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_normal)
                }
            }
            it.tipErrorMsg?.let { tip -> toast(tip) }
            it.errorMsg?.let { error ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "更改收藏状态失败:$error")
            }
        }
    }

    private fun initView() {
        binding.tvCollection.setOnClickListener {
            // 收藏课程
            vm.collectionCourse(courseId)
        }
        binding.tvJoinStake.setOnClickListener {
            // Login is checked before any open mode, so a user who is not logged in never reaches
            // payment or playback.
            if (!isLogin()) {
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // 1-已经购买,直接学习,2-未购买但是免费,直接观看,3-收费
            when (openStake) {
                // Before the details arrive openStake is 0, which matches no branch, so a tap does
                // nothing.
                1 -> {
                    //直接打开进行观看
                    if (isLink) {
                        WebPageActivity.startActivity(context, "", linkUrl, false)
                    } else {
                        openOnlineCourse()
                    }
                }
                // Free courses open exactly like owned ones.
                2 -> {
                    //跳转播放界面
                    if (isLink) {
                        WebPageActivity.startActivity(context, "", linkUrl, false)
                    } else {
                        openOnlineCourse()
                    }
                }
                3 -> {
                    // 未付费-去支付
                    toBuy()
                }
            }
        }
    }

    // 开始观看课程
    private fun openOnlineCourse() {
        // Dispatch by source: 1 opens the MP4 player, 4 opens the Bilibili player, and any other
        // value, 0 included, goes to the Polyv player, which also receives the cover.
        when (videoType) {
            1 -> {
                // 本地MP4视频
                PlayMP4VideoActivity.start(
                    context,
                    courseTitle,
                    courseId,
                    isFree,
                    buyStake
                )
            }

            4 -> {
                // 哔哩哔哩视频
                PlayBilibiliVideoActivity.start(
                    context,
                    courseTitle,
                    courseId,
                    isFree,
                    buyStake
                )
            }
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

    // 购买课程
    private fun toBuy() {
        // A goodsId of 0 means the details are not loaded yet or the course has no goods, so a
        // toast is shown instead of payment.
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

    // 切换选中的文字和指示线
    private fun setSelectedFragment(pos: Int) {
        // Only the indicator line under the selected tab is visible.
        binding.vCatalog.isVisible(pos != 0)
        binding.vDetails.isVisible(pos == 0)
        // The selected tab gets bold 18sp text in the theme color and the other gets 16sp grey;
        // any position other than 0 selects the catalog.
        if (pos == 0) {
            //详情
            binding.tvDetails.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvCatalog.apply {
                typeface = Typeface.DEFAULT
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        } else {
            //目录
            binding.tvCatalog.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTextColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
            }
            binding.tvDetails.apply {
                typeface = Typeface.DEFAULT
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(context, R.color.black_99))
            }
        }
    }

    /**
     * Reloads only the details, for example after coming back from payment or a player, so
     * buyStake, openStake and the button text reflect the latest state; the catalog is not
     * requested again.
     */
    override fun onRestart() {
        super.onRestart()
        //刷新数据
        vm.loadDetailsData(courseId)
    }
}
