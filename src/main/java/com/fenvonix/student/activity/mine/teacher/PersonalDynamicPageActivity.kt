/*
 * Displays a profile page: a header with the name and head image stored in KVManager, a
 * certification badge, and a paged list of dynamics fetched through RetrofitClient for userId and
 * roleType. mOnCreate builds the views, styles the badge, then calls refresh. After that, the
 * refresh layout's pull and load-more gestures call refresh and loadMore, which share page as the
 * number of the next page to request. Scrolling the app bar blends the header text and back icon
 * colours. While the activity is alive it is registered with EventBus, so sticky name and
 * head-image change events update the header.
 */
package com.fenvonix.student.activity.mine.teacher

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenvonix.cxui.utils.ResUtils
import com.fenvonix.student.R
import com.fenvonix.student.activity.homepage.teacher.dynamic.TeacherSendDynamicActivity
import com.fenvonix.student.activity.homepage.teacher.dynamic.TeacherVideoShowActivity
import com.fenvonix.student.activity.mine.EditProfileActivity
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.adapter.mine.UserDynamicAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.enums.SGSType
import com.fenvonix.student.bean.eventbus.ChangeUserHeadImgData
import com.fenvonix.student.bean.eventbus.ChangeUserNameData
import com.fenvonix.student.config.KVManager
import com.fenvonix.student.databinding.ActivityPersonalDynamicPageBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import com.fenvonix.student.util.GlideUtil
import com.fenvonix.student.widget.AppBarSlidingDistanceListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @classname: PersonalDynamicPageActivity
 * @description: 个人主页动态页
 */
class PersonalDynamicPageActivity :
    BaseBindingActivity<ActivityPersonalDynamicPageBinding>() {
    override fun activityName() = "个人主页"

    /**
     * Tapping a row opens TeacherVideoShowActivity with that item's storage_uri and its id
     * converted to a string.
     */
    private val dynamicAdapter = UserDynamicAdapter().apply {
        setOnItemClickListener { _, _, position ->
            TeacherVideoShowActivity.startAct(
                context,
                getItem(position).storage_uri,
                getItem(position).id.toString()
            )
        }
    }
    /**
     * Next page to request: refresh resets it to 1 and each successful response adds one, so after
     * page 1 loads it holds 2, which loadMore then asks for.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        // Sticky events that were already posted are delivered as soon as this registers;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this)
        initView()
        setSGS()
        refresh()

    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            EditProfileActivity.start(
                context,
                KVManager.getString("userHeadImg", null),
                KVManager.getString("userNickname", null)
            )
        }
        //初始化姓名
        val name = KVManager.getString("userNickname", "")
        // Falls back to the stored userName when the nickname is null or empty.
        val nickName =
            if (name.isNullOrEmpty()) KVManager.getString("userName", "") else name

        binding.tvTitle.text = nickName
        binding.tvUserName.text = nickName
        //头像
        val headHttpUrl = KVManager.getString("userHeadImg", "")
        GlideUtil.loadCircleHead(context, headHttpUrl, binding.ivUserHeadImg)
        //调整字体颜色
        binding.appbarLayout.addOnOffsetChangedListener(object :
            AppBarSlidingDistanceListener() {
            // distance is used as the ArgbEvaluator fraction. At 0 the edit text and back icon are
            // white and the title is transparent; at 1 all three are black; at 0.5 the icon is mid
            // grey and the title is half-transparent black.
            override fun onStateChanged(appBarLayout: AppBarLayout, distance: Float) {
                //根据滑动距离控制标题颜色
                val white = Color.WHITE
                val black = Color.BLACK
                val whiteEvaluator =
                    ArgbEvaluator().evaluate(distance, white, black) as Int
                val blackEvaluator =
                    ArgbEvaluator().evaluate(distance, Color.TRANSPARENT, black) as Int
                val wrap: Drawable
                binding.tvTitle.setTextColor(blackEvaluator)
                binding.tvEdit.setTextColor(whiteEvaluator)
                // Each call wraps a fresh copy of the white back icon and tints it with the
                // blended colour.
                wrap = DrawableCompat.wrap(ResUtils.getDrawable(context, R.mipmap.ic_back_white))
                    .apply {
                        DrawableCompat.setTint(this, whiteEvaluator)
                    }
                binding.ivBack.setImageDrawable(wrap)

            }
        })
        //下拉刷新
        val refreshLayout = binding.refreshLayout
        refreshLayout.setRefreshHeader(ClassicsHeader(refreshLayout.context))
        refreshLayout.setRefreshFooter(ClassicsFooter(refreshLayout.context))
        // Pulling down reloads from page 1, while reaching the bottom appends the page held in
        // page.
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { loadMore() }

        // The adapter shows this view while its list is empty; its button opens
        // TeacherSendDynamicActivity.
        val noCommentView = layoutInflater.inflate(R.layout.layout_user_no_dynamic, null)
        noCommentView.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            startActivity(
                Intent(
                    noCommentView.context,
                    TeacherSendDynamicActivity::class.java
                )
            )
        }
        //初始化列表
        dynamicAdapter.setEmptyView(noCommentView)
        val rvDynamic = binding.rvDynamic
        rvDynamic.adapter = dynamicAdapter
        val dividerDrawable =
            ContextCompat.getDrawable(rvDynamic.context, R.drawable.white_divider)
        // Converts 8dp to pixels, for example 24px at density 3.
        val dividerHeight = (8 * rvDynamic.context.resources.displayMetrics.density).toInt()
        rvDynamic.addItemDecoration(
            RecycleViewDivider(rvDynamic.context, dividerDrawable, dividerHeight)
        )

    }


    private fun setSGS() {
        // When no SGSType has been saved, 0 is used for the lookup.
        val type = SGSType.getSGSType(KVManager.getInt("SGSType", 0))

        // If the drawable cannot be loaded as a GradientDrawable, the run block is skipped and the
        // badge keeps its layout styling.
        val sDrawable =
            ContextCompat.getDrawable(context, R.drawable.bg_round_corner_sgs_16dp) as GradientDrawable?
        sDrawable?.run {
            setColor(ContextCompat.getColor(context, type.bgColorId))
            binding.tvCertificationStake.background = this
            binding.tvCertificationStake.text = type.tip
            binding.tvCertificationStake.setTextColor(
                ContextCompat.getColor(context, type.textColorId)
            )
        }
    }

    private fun refresh() {
        page = 1
        RetrofitClient.getInStance().service
            .getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                // 200 marks success. Any other code shows errMsg and leaves page unchanged.
                if (it.error == 200) {
                    ++page
                    // mOnCreate calls refresh without a pull gesture, so the header is only
                    // finished when a refresh is actually showing.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // page now names the next page. With last_page 3, loading page 1 leaves 2
                        // ≤ 3, so loading continues normally; with last_page 1 it leaves 2 > 1, so
                        // no more data is reported.
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }
                    // Replaces the whole list, dropping rows from earlier load-more calls.
                    dynamicAdapter.setNewInstance(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                // On failure, page stays at the 1 set above and the header is closed as failed.
                Log.e(TAG, "refresh: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                // Completion also closes a refresh that a non-200 response left running.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // Requests the current value of page without resetting it, so results continue from the
        // last successful load.
        RetrofitClient.getInStance().service
            .getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    ++page
                    // The footer is only finished while it is in the Loading state.
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends the new page after the rows already shown.
                    dynamicAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                // On failure page is not incremented, so the next load-more asks for the same page
                // again.
                Log.e(TAG, "loadMore: ${it.message}")
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }, {
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Only the user name below the head image changes; the toolbar title keeps the name read in
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSearch(data: ChangeUserNameData) {
        binding.tvUserName.text = data.newName

    }

    /**
     * Runs on the main thread, so Glide can load the new URL straight into the head image view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changeHeadImg(data: ChangeUserHeadImgData){
        //加载头像
        GlideUtil.loadCircleHead(context, data.newImgUrl, binding.ivUserHeadImg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep delivering events to the destroyed activity and its
        // binding.
        EventBus.getDefault().unregister(this)
    }
}
