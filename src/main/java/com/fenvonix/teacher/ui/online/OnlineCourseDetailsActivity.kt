/*
 * Shows one online course's details screen: a two-page ViewPager2 (introduction and catalog) with
 * tab labels, a cover image, a collect toggle and one action button. mOnCreate wires the pager and
 * tabs, then asks OnlineDetailsViewModel for details and catalog. startObserve copies the details
 * result into fields such as goodsId, buyStake, isLink, videoType and openStake, which the click
 * handlers read later. The action button opens the course through a web page or one of three
 * players chosen by videoType, or starts payment through toBuy, which a "buyOnlineCourse"
 * LiveDataBus event also triggers.
 */
package com.fenvonix.teacher.ui.online

import com.drarero.online.ui.PlayPolyvVideoActivity
import com.drarero.online.ui.OnlineDetailsViewModel
import com.drarero.online.ui.OnlineCourseDetailsIntroductionFragment
import com.drarero.online.ui.OnlineCourseDetailsCatalogFragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityOnlineCourseDetailsBinding
import com.fenvonix.teacher.adapter.FragmentPagerAdapter
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.ui.common.WebPageActivity
import com.fenvonix.teacher.ui.login.LoginActivity
import com.fenvonix.teacher.ui.pay.CxPayActivity
import com.fenvonix.teacher.util.CxPolyvUtils
import com.dylanc.longan.intentExtras
import com.cyronia.base.binding.BaseBindingFragment
import com.cyronia.base.ext.isVisible
import com.cyronia.base.ext.setTopDrawable
import com.cyronia.base.utils.GlideUtil
import com.cyronia.base.utils.LiveDataBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineCourseDetailsActivity:
    Hilt_OnlineCourseDetailsActivity<ActivityOnlineCourseDetailsBinding>() {

    companion object {
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_NAME = "courseName"

        /**
         * Puts courseId and courseName into the intent extras under the two keys that the
         * intentExtras delegates below read back.
         */
        @JvmStatic
        fun start(context: Context, courseId: Int, courseName: String){

            val bundle = bundleOf(
                KEY_COURSE_ID to courseId,
                KEY_COURSE_NAME to courseName)

            val intent = Intent(context, OnlineCourseDetailsActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra falls back to 0, and that 0 is still passed to loadDetailsData, getCatalog
     * and the catalog fragment.
     */
    private val courseId:Int by intentExtras(KEY_COURSE_ID, 0)
    private val courseName:String by intentExtras(KEY_COURSE_NAME, "在线课程")

    /**
     * Index 0 must stay the introduction page and index 1 the catalog page, because the tab clicks
     * and setSelectedFragment use those positions. The list is lazy, so courseId is read from the
     * intent only on first use.
     */
    private val fragments:ArrayList<BaseBindingFragment<out ViewBinding>> by lazy{
        arrayListOf(
            OnlineCourseDetailsIntroductionFragment.newInstance(),
            OnlineCourseDetailsCatalogFragment.newInstance(courseId)
        )
    }

    private val fragmentAdapter:FragmentPagerAdapter by lazy { FragmentPagerAdapter(this, fragments) }

    /**
     * True when the user has bought or entered the course; it picks the button state and is passed
     * on to every player.
     */
    private var buyStake = false

    //订单编号
    private var goodsId = 0
    private var courseTitle = ""
    private var courseCover = ""
    private var coursePrice = ""
    private var linkUrl = ""
    private var isLink = false
    private var isFree = true
    /**
     * Button mode: 0 means details not loaded yet and a click does nothing, 1 means enrolled, 2
     * means free but not enrolled, and 3 means paid and not enrolled, which routes to toBuy.
     */
    private var openStake = 0
    private var videoType = 0

    private val vm: OnlineDetailsViewModel by viewModels()

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick{ finish() }
        binding.topBar.setTitle(courseName)
        binding.viewPage.adapter = fragmentAdapter
        binding.viewPage.currentItem = 0
        // Setting the limit to the item count, two here, keeps both pages created while the other
        // is shown.
        binding.viewPage.offscreenPageLimit = fragmentAdapter.itemCount
        binding.viewPage.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedFragment(position)
            }
        })

        binding.tvDetails.setOnClickListener {
            binding.viewPage.setCurrentItem(0, true)
            // Styles the tabs directly as well; onPageSelected also calls setSelectedFragment when
            // the page changes, and running it twice gives the same result.
            setSelectedFragment(0)
        }

        binding.tvCatalog.setOnClickListener {
            binding.viewPage.setCurrentItem(1, true)
            setSelectedFragment(1)
        }

        initView()

        vm.loadDetailsData(courseId)
        vm.getCatalog(courseId)

        // The payload string is ignored; any post on this key while the activity is at least
        // started runs toBuy.
        LiveDataBus.with("buyOnlineCourse", String::class.java).observe(this) {
            Log.e(TAG, "请求购买在线课程")
            toBuy()
        }
    }

    override fun startObserve() {
        vm.detailsData.observe(this) { res ->
            res.success?.let { resp ->
                goodsId = resp.goodsId
                courseTitle = resp.title
                courseCover = resp.cover
                coursePrice = resp.price
                // Free means the exact string "0.00", so a price sent as "0" or "0.0" counts as
                // paid.
                isFree = resp.price == "0.00"
                buyStake = resp.buyStake == 1 || resp.enteredStake == 1

                GlideUtil.loadImg(resp.cover, binding.ivCourseBg)
                if(resp.collectStake == 1){
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                }
                videoType = resp.videoType
                isLink = resp.linkType == 1
                // A null linkUrl leaves the previous value in place.
                resp.linkUrl?.let { link ->
                    linkUrl = link
                }

                // Example: buyStake false and price "19.90" gives "立即购买" and openStake 3. Price
                // "0.00" gives "查看课程" and openStake 2.
                if(buyStake){ //报名了该在线课程
                    binding.tvJoinStake.text = "查看课程"
                    openStake = 1
                }else{//没报名
                    if(resp.price == "0.00"){
                        binding.tvJoinStake.text = "查看课程"
                        openStake = 2
                    }else{
                        binding.tvJoinStake.text = "立即购买"
                        openStake = 3
                    }
                }
            }
            res.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            // Tip messages and request errors are reported separately. An error only shows a
            // generic toast and logs, and the fields keep their earlier values.
            res.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "获取在线课程详情失败:$err")
            }
        }

        vm.collectionData.observe(this){
            it.success?.let { resp ->
                if(resp.collectionStake == 1){
                    toast("收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_select)
                }else{
                    toast("取消收藏成功")
                    binding.tvCollection.setTopDrawable(R.mipmap.ic_collect_normal)
                }
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { err ->
                toast("请求出错,请稍后重试")
                Log.e(vm.TAG, "更改收藏状态失败:$err")
            }
        }
    }

    private fun initView() {
        binding.tvCollection.setOnClickListener {
            // Without the "login_state" flag the user goes to LoginActivity and no request is
            // sent.
            if(!KVManager.getBoolean("login_state", false)){
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            vm.collectionCourse(courseId)
        }

        binding.tvJoinStake.setOnClickListener {
            if(!KVManager.getBoolean("login_state", false)){
                startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Modes 1 and 2 both open the content: isLink sends the user to linkUrl in a web page,
            // otherwise openOnlineCourse picks a player.
            when(openStake){
                0 -> return@setOnClickListener
                1, 2 -> {
                    if(isLink){
                        WebPageActivity.startActivity(context, "", linkUrl, false)
                    }else{
                        openOnlineCourse()
                    }
                }
                3 -> {
                    toBuy()
                }
            }
        }
    }

    private fun openOnlineCourse(){
        when(videoType){
            1 -> {
                PlayMP4VideoActivity.start(context, courseTitle, courseId, isFree, buyStake)
            }
            4 -> {//播放bilibili视频
                PlayBilibiliVideoActivity.start(context, courseId, isFree, buyStake)
            }
            else -> {
                // The player id joins the stored school and user ids, for example school 12 and
                // user 345 give "cxgl_teacher_12_345". CxPolyvUtils.init runs before the Polyv
                // player starts.
                val playerId = "cxgl_teacher_${KVManager.getInt("userSchoolId")}_${KVManager.getInt(
                    "userId")}"
                CxPolyvUtils.init(playerId)
                // Every videoType other than 1 and 4, including the default 0, goes to the Polyv
                // player.
                PlayPolyvVideoActivity.start(context, courseId, courseCover, isFree, buyStake, 0, 0)
            }
        }
    }

    private fun toBuy() {
        // goodsId stays 0 until details arrive with a positive id, so an early LiveDataBus
        // purchase request only shows the toast.
        if (goodsId > 0) {
            CxPayActivity.startWithGoodsId(context, goodsId)
        } else {
            toast("当前课程暂无订单号,请联系管理员")
        }
    }

    private fun setSelectedFragment(pos: Int){
        // Only one underline view is visible: vDetails for position 0, vCatalog for any other
        // position.
        binding.vCatalog.isVisible(pos != 0)
        binding.vDetails.isVisible(pos == 0)
        // The selected tab gets bold 18sp text in the theme color, and the other tab gets normal
        // 16sp text in black_99.
        when(pos){
            0 -> {
                binding.tvDetails.typeface = Typeface.DEFAULT_BOLD
                binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.tvDetails.setTextColor(ContextCompat.getColor(binding.tvDetails.context, R.color.app_color_main_theme))

                binding.tvCatalog.typeface = Typeface.DEFAULT
                binding.tvCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvCatalog.setTextColor(ContextCompat.getColor(binding.tvCatalog.context, R.color.black_99))
            }

            else -> {
                binding.tvCatalog.typeface = Typeface.DEFAULT_BOLD
                binding.tvCatalog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                binding.tvCatalog.setTextColor(ContextCompat.getColor(binding.tvCatalog.context, R.color.app_color_main_theme))

                binding.tvDetails.typeface = Typeface.DEFAULT
                binding.tvDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvDetails.setTextColor(ContextCompat.getColor(binding.tvDetails.context, R.color.black_99))
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads only the details, not the catalog, so buyStake, openStake and the button text
        // are refetched when the activity comes back, for example from the payment screen.
        vm.loadDetailsData(courseId)
    }
}
