/*
 * Shows one live course: a header with cover, title and live status, and a two-tab pager holding a
 * basic-info fragment and a catalog fragment. mOnCreate builds the tabs, wires the clicks and asks
 * LiveViewModel for details. The liveDetailsData observer copies the response into the activity's
 * fields, which the click handlers read later to choose between a login prompt, free sign-up,
 * payment, replay or live playback. A successful sign-up and every onRestart request the details
 * again, so the fields and labels are rebuilt after the user returns from other pages.
 */
package com.fenvonix.teacher.ui.liveroom

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityLiveDetailBinding
import com.fenvonix.teacher.config.AppSettings
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ext.showLoginDialog
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color
import com.drarero.base.ext.loadImg
import com.drarero.base.general.recycle.FragmentPagerAdapter
import com.drarero.base.utils.CountDownController
import com.drarero.base.utils.DateUtils
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

/**
 * 直播详情页面
 *
 */
@AndroidEntryPoint
@PageName("直播详情")
class LiveDetailActivity : Hilt_LiveDetailActivity<ActivityLiveDetailBinding>() {
    private val vm by viewModels<LiveViewModel>()
    /**
     * Created on first use and bound to lifecycleScope; it is cancelled before each restart and in
     * onDestroy.
     */
    private val countDownController by lazy { CountDownController(lifecycleScope) }
    /**
     * Countdown tick interval in milliseconds, so the pre-start label updates once per second.
     */
    private val timeUnit = 1000L

    private var liveTitle: String? = null
    private var liveImage: String? = null
    /**
     * Seconds, not milliseconds; taken from data.endTime and multiplied by 1000 wherever it is
     * compared with the clock.
     */
    private var endTime = 0L
    /**
     * 1 means replay is allowed; no other value is treated as allowed.
     */
    private var isBackSee = 0
    private var linkUrl: String? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private var livePlayUrl: String? = null
    private var goodsId = 0
    /**
     * isEntered and haveBuy are checked together: either one equal to 1 grants access to playback.
     */
    private var isEntered = 0
    private var haveBuy = 0
    private var price: String = ""
    /**
     * 1 = not started, PLAY_TYPE_PLAYING (2) = live now, 3 = ended; only the live-now value is
     * tested, in the rlLiveParent click.
     */
    private var playType = 1
    /**
     * A value of 1 lets the bottom button play directly; any other value sends the user to the
     * catalog to pick a chapter.
     */
    private var totalChildCount = 0
    private var recordedUrl: String? = null


    private lateinit var liveDetailFragment: LiveDetailFragment //基础信息
    private lateinit var liveCatalogFragment: LiveCatalogFragment //课程目录


    override fun startObserve() {

        vm.run {
            // The three result fields are checked independently, so one response could raise more
            // than one toast; an errorWithCode carrying code 200 is also treated as a successful
            // sign-up.
            freeSignLiveData.observe(this@LiveDetailActivity) {
                if (it.success != null) {
                    toast("报名成功")
                    refreshData()
                }

                val tipErrorMsg = it.tipErrorMsg
                if (tipErrorMsg != null) {
                    toast(tipErrorMsg)
                }

                val errorWithCode = it.errorWithCode
                if (errorWithCode != null) {
                    if (errorWithCode.code == 200) {
                        toast("报名成功")
                        refreshData()
                    } else {
                        toast(errorWithCode.msg)
                    }
                }

            }

            // Only a non-null success updates state; error results from this call are ignored
            // here.
            liveDetailsData.observe(this@LiveDetailActivity) {
                val data = it.success
                if (data != null) {
                    isEntered = data.enteredStatus
                    price = data.price
                    liveImage = data.cover
                    liveTitle = data.title
                    goodsId = data.goodsId
                    haveBuy = data.buyStatus
                    livePlayUrl = data.livePlayerUrl
                    linkUrl = data.linkUrl
                    endTime = data.endTime
                    isBackSee = data.backSeeStatus
                    totalChildCount = data.totalChildCount
                    recordedUrl = data.recordedUrl
                    binding.tvLiveTitle.text = liveTitle

                    // The related-resources row depends only on linkUrl being non-null, not on
                    // whether it is empty.
                    if (linkUrl != null) {
                        binding.rlAboutSource.visibility = View.VISIBLE
                    } else {
                        binding.rlAboutSource.visibility = View.GONE
                    }


                    // Bottom label example: endTime 1700000000 s becomes 1700000000000 ms; if that
                    // moment has passed and isBackSee is 1, the label reads "观看回放", otherwise
                    // "开始上课".
                    if (isEntered == 1 || haveBuy == 1) {
                        if (DateUtils.timeIsPast(data.endTime * 1000) && isBackSee == 1) {
                            binding.tvLiveBottomStatus.text = "观看回放"
                        } else {
                            binding.tvLiveBottomStatus.text = "开始上课"
                        }
                        binding.tvSignStatus.visibility = View.VISIBLE
                    } else {
                        // The price is compared as the exact string "0.00", so any other spelling
                        // of zero is treated as a paid course.
                        if ("0.00" == price)
                            binding.tvLiveBottomStatus.text = "免费报名"
                        else binding.tvLiveBottomStatus.text = "立即抢购"

                        binding.tvSignStatus.visibility = View.GONE
                    }


                    binding.ivLiveCover.loadImg(data.cover)
                    // The status block uses liveStartTime/liveEndTime, while the click handler
                    // uses the endTime field; the local endTime shadows that field only inside
                    // this block.
                    val startTime = data.liveStartTime * 1000L
                    val endTime = data.liveEndTime * 1000L
                    val currentTime = System.currentTimeMillis()

                    // Example: a start 120 s in the future gives a 120000 ms countdown whose first
                    // tick shows "00:02:00"; when it finishes, the header switches to the live-now
                    // layout.
                    if (startTime - currentTime > 0) {
                        playType = 1
                        binding.llLiveNoStartStatus.visibility = View.VISIBLE
                        binding.tvLiveEnd.visibility = View.GONE
                        binding.llLivePlayingStatus.visibility = View.GONE
                        // Cancel first, so that a refresh does not leave an older countdown
                        // writing to the same label.
                        countDownController.cancel()
                        countDownController.start(
                            startTime - currentTime,
                            timeUnit,
                            onTick = { millisUntilFinished ->
                                binding.tvBeforeStartTime.text = formatTime(millisUntilFinished)
                            },
                            onFinish = {
                                playType = PLAY_TYPE_PLAYING
                                binding.llLivePlayingStatus.visibility = View.VISIBLE
                                binding.llLiveNoStartStatus.visibility = View.GONE
                                binding.tvLiveEnd.visibility = View.GONE
                            }
                        )
                    } else if (currentTime >= startTime + 1 && currentTime < endTime) {
                        playType = PLAY_TYPE_PLAYING
                        binding.llLivePlayingStatus.visibility = View.VISIBLE
                        binding.llLiveNoStartStatus.visibility = View.GONE
                        binding.tvLiveEnd.visibility = View.GONE
                    } else {
                        // Any other timing case, including a time past liveEndTime, shows the
                        // ended banner.
                        playType = 3
                        binding.llLivePlayingStatus.visibility = View.GONE
                        binding.llLiveNoStartStatus.visibility = View.GONE
                        binding.tvLiveEnd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "直播详情"
        binding.topBar.setLeftBackImgClick { finish() }
        // initViewPage must run before anything touches liveCatalogFragment, which is lateinit and
        // is used again in onRestart.
        initViewPage()
        initClick()
        refreshData()
    }

    private fun initViewPage() {
        liveDetailFragment = LiveDetailFragment()
        // The catalog fragment is given liveId from the launching intent; the detail fragment is
        // given no arguments.
        liveCatalogFragment = LiveCatalogFragment.newInstance(liveId)
        fragments.add(liveDetailFragment)
        fragments.add(liveCatalogFragment)
        val pagerAdapter = FragmentPagerAdapter(this, fragments)
        binding.viewPager.adapter = pagerAdapter
        // Keeps the tab highlight in sync when the user swipes; the tab clicks call
        // selectedPosition themselves as well.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedPosition(position)
            }
        })
        // The limit equals the number of pages (2), so both fragments stay created while the user
        // switches tabs.
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    private fun initClick() {
        binding.run {
            rlLiveBaseInfo.setOnClickListener {
                viewPager.currentItem = 0
                selectedPosition(0)
            }
            rlLiveCatalog.setOnClickListener {
                viewPager.currentItem = 1
                selectedPosition(1)
            }
            tvLiveBottomStatus.setOnClickListener {
                // Guests are stopped here before any purchase or playback step.
                if (!KVManager.getBoolean("login_state", false)) {
                    showLoginDialog()
                    return@setOnClickListener
                }

                // With access: play or replay when there is a single chapter, otherwise go to the
                // catalog. Without access: free sign-up for "0.00", payment for anything else.
                if (isEntered == 1 || haveBuy == 1) {
                    if (totalChildCount == 1) {
                        // 直播或回放

                        if (DateUtils.timeIsPast(endTime * 1000)) {
                            // 直播已结束，观看回放
                            if (isBackSee == 1) {
                                // An empty recordedUrl is taken to mean the replay is not
                                // available yet, so a toast is shown instead of opening the page.
                                if (recordedUrl!!.isEmpty()) {
                                    toast("回放视频正在上传")
                                    return@setOnClickListener
                                }
                                // 观看回放
                                WebPageActivity.startActivity(
                                    context, liveTitle!!, recordedUrl!!, false
                                )
                            } else {
                                //直播结束，不支持回放
                                toast("暂不支持回放")
                                return@setOnClickListener
                            }
                        } else {
                            // 直播中，跳转到直播页面
                            WebPageActivity.startActivity(
                                context, liveTitle!!, livePlayUrl!!, false
                            )
                        }
                    } else {
                        // 多个章节时需要先选择章节
                        if (viewPager.currentItem == 0) {
                            // With several chapters, the first press moves to the catalog tab; a
                            // press while already on the catalog only shows a hint.
                            viewPager.currentItem = 1
                            selectedPosition(1)
                        } else {
                            toast("请选择课程章节进行学习")
                        }

                    }
                } else {
                    if ("0.00" == price) {
                        freeSignUp()
                    } else {
                        // The payment page is keyed by goodsId from the last details response;
                        // onRestart then refreshes buyStatus.
                        CxPayActivity.startWithGoodsId(context, goodsId)
                    }
                }

            }

            // A tap on the cover plays the live stream only while playType is live now; otherwise
            // it switches to the catalog, and users without access get a sign-up or purchase hint.
            rlLiveParent.setOnClickListener {

                if (isEntered == 1 || haveBuy == 1) {
                    // 直播或回放
                    if (playType == PLAY_TYPE_PLAYING) {
                        WebPageActivity.startActivity(
                            context, liveTitle!!, livePlayUrl!!, false
                        )
                    } else {
                        // 未在直播中时切换到目录页
                        if (viewPager.currentItem == 0) {
                            viewPager.currentItem = 1
                            selectedPosition(1)
                        }

                    }

                } else if ("0.00" == price) {
                    toast("请先报名")
                } else {
                    toast("请先购买")
                }
            }

            rlAboutSource.setOnClickListener {
                // Nothing happens when linkUrl is null, although the row is hidden in that case
                // anyway.
                linkUrl?.let {
                    WebPageActivity.startActivity(
                        context, "相关资源", it,
                        false
                    )
                }
            }
        }
    }

    private fun freeSignUp() {
        // Map plus creates a new map in which the right-hand live_id replaces any same key in the
        // defaults; the result arrives in freeSignLiveData.
        vm.freeSignLive(
            AppSettings.defaultParamMap + mapOf("live_id" to liveId)
        )
    }


    /**
     * Position 0 highlights the basic-info tab and 1 the catalog tab, resetting the other to grey
     * and normal weight; other positions change nothing.
     */
    private fun selectedPosition(position: Int) {
        when (position) {
            0 -> {
                binding.tvLiveBaseInfo.setTextColor(color(R.color.app_color_main_theme))
                binding.tvLiveBaseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.vLiveBaseInfo.setBackgroundColor(color(R.color.app_color_main_theme))

                binding.tvLiveCatalog.setTextColor(color(com.drarero.core.ui.R.color.black_99))
                binding.tvLiveCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.vLiveCatalog.setBackgroundColor(color(com.just.agentweb.R.color.white))
            }

            1 -> {
                binding.tvLiveCatalog.setTextColor(color(R.color.app_color_main_theme))
                binding.tvLiveCatalog.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.vLiveCatalog.setBackgroundColor(color(R.color.app_color_main_theme))

                binding.tvLiveBaseInfo.setTextColor(color(com.drarero.core.ui.R.color.black_99))
                binding.tvLiveBaseInfo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.vLiveBaseInfo.setBackgroundColor(color(com.just.agentweb.R.color.white))

            }

            else -> {}
        }
    }


    @Suppress("MemberVisibilityCanBePrivate")
    fun refreshData() {
        // The response is delivered through liveDetailsData, whose observer rewrites all cached
        // fields and status views.
        vm.getLiveDetails(
            AppSettings.defaultParamMap + mapOf("live_id" to liveId)
        )
    }

    override fun onDestroy() {
        // Stops the ticks so that no callback updates binding after the activity is destroyed.
        countDownController.cancel()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the details and the catalog whenever the activity returns to the foreground, for
        // example after payment, so access flags and chapter states are current.
        refreshData()
        liveCatalogFragment.refreshData()
    }

    private fun formatTime(millisUntilFinished: Long): String {
        // Example: 3725000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so "01:02:05"; hours
        // are not wrapped, so 100 h prints as "100".
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        return String.format("%02d", hours) + ":" +
                String.format("%02d", minutes) + ":" +
                String.format("%02d", seconds)
    }

    companion object {
        private const val LIVE_ID = "live_id"
        /**
         * The playType value for a live session in progress, shared by the observer and the cover
         * click.
         */
        private const val PLAY_TYPE_PLAYING = 2

        /**
         * @param liveId 直播ID
         */
        @JvmStatic
        fun startActivity(context: Context, liveId: String) {
            val intent = Intent(context, LiveDetailActivity::class.java)
            val bundle = Bundle()
            // The ID is stored under LIVE_ID, the same key the liveId delegate reads back.
            bundle.putString(LIVE_ID, liveId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to an empty string when the intent carries no ID, and that value is then sent as
     * live_id in every request.
     */
    private val liveId: String by intentExtras(LIVE_ID, "")

}
