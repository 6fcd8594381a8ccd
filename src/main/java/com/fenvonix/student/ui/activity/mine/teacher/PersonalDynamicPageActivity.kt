/*
 * Shows the signed-in user's profile header and a paged list of their posts, and the header
 * colours fade as the app bar collapses. mOnCreate sets a transparent status bar, registers for
 * EventBus, wires the views, styles the SGS badge, then loads the first page. refresh and loadMore
 * share the page counter: refresh restarts at 1 and replaces the list, while loadMore asks for the
 * current page and appends to it. Each successful response moves the counter on by one. Sticky
 * name and head image events update the header while the activity is registered.
 */
package com.fenvonix.student.ui.activity.mine.teacher

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.fenvonix.cxui.utils.ResUtils
import com.fenvonix.student.R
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
import com.fenvonix.student.ui.activity.homepage.teacher.dynamic.TeacherSendDynamicActivity
import com.fenvonix.student.ui.activity.homepage.teacher.dynamic.TeacherVideoShowActivity
import com.fenvonix.student.ui.activity.mine.EditProfileActivity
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
 * @describe 个人主页动态 Activity
 */
class PersonalDynamicPageActivity : BaseBindingActivity<ActivityPersonalDynamicPageBinding>() {
    /**
     * Next page number to request. After a successful load it is one past the page just shown.
     */
    private var page = 1

    /**
     * Tapping an item opens the video viewer with that item's storage_uri and its id as a string.
     */
    private val dynamicAdapter = UserDynamicAdapter().apply {
        setOnItemClickListener { _, _, i ->
            TeacherVideoShowActivity.startAct(context, getItem(i).storage_uri, getItem(i).id.toString())
        }
    }

    override fun activityName(): String = "个人主页"

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true, 0F)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

        // The subscribers are sticky, so a name or head image change posted before this screen
        // opened is still delivered once it registers.
        EventBus.getDefault().register(this)

        initView()
        setSGS()
        refresh()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvEdit.setOnClickListener {
            EditProfileActivity.start(
                context,
                KVManager.getString("userHeadImg", null),
                KVManager.getString("userNickname", null)
            )
        }

        val nickname = KVManager.getString("userNickname", "")
        // Falls back to userName when the nickname is null or empty. For example, a nickname of ""
        // and a userName of "Li" shows "Li".
        val name = if (nickname.isNullOrEmpty()) KVManager.getString("userName", "") else nickname
        binding.tvTitle.text = name
        binding.tvUserName.text = name

        // 设置头像
        val headImg = KVManager.getString("userHeadImg", "")
        GlideUtil.loadCircleHead(context, headImg, binding.ivUserHeadImg)
        // 添加 AppBar 滑动监听
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarSlidingDistanceListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, v: Float) {
                val evaluator = ArgbEvaluator()
                // ArgbEvaluator blends each colour channel by v. At 0 the edit text and back arrow
                // are white and the title is transparent, and at 1 all three are black.
                val whiteColor = evaluator.evaluate(v, Color.WHITE, Color.BLACK) as Int
                val blackColor = evaluator.evaluate(v, Color.TRANSPARENT, Color.BLACK) as Int
                binding.tvTitle.setTextColor(blackColor)
                binding.tvEdit.setTextColor(whiteColor)

                // A new wrapped drawable is tinted on every call, so the back arrow always matches
                // the edit text colour.
                val drawable = DrawableCompat.wrap(
                    ResUtils.getDrawable(context, R.mipmap.ic_back_white)
                )
                DrawableCompat.setTint(drawable, whiteColor)
                binding.ivBack.setImageDrawable(drawable)
            }
        })

        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }

        // The empty state's add button opens the screen for sending a new post.
        val emptyView =
            layoutInflater.inflate(R.layout.layout_user_no_dynamic, null).apply {
                this.findViewById<Button>(R.id.btnAdd).setOnClickListener {
                    startActivity(Intent(context, TeacherSendDynamicActivity::class.java))
                }
            }

        dynamicAdapter.setEmptyView(emptyView)
        binding.rvDynamic.apply {
            adapter = dynamicAdapter
            // The divider thickness is 8dp in pixels, so a density of 3 gives 24px.
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.white_divider
                    ),
                    (this@PersonalDynamicPageActivity.resources.displayMetrics.density * 8).toInt()
                )
            )
        }
    }

    /**
     * 设置 SGS 认证
     */
    private fun setSGS() {
        // A missing SGSType entry is read as 0 before SGSType maps it to a badge style.
        val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType", 0))

        // If the drawable cannot be loaded, the cast yields null and the badge is left as it is.
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_round_corner_sgs_16dp
        ) as GradientDrawable?

        drawable?.let {
            it.setColor(ContextCompat.getColor(context, sgsType.bgColorId))

            binding.tvCertificationStake.background = it
            binding.tvCertificationStake.text = sgsType.tip
            binding.tvCertificationStake.setTextColor(
                ContextCompat.getColor(context, sgsType.textColorId)
            )
        }
    }

    private fun refresh() {
        // A refresh always restarts from the first page. A load-more that runs afterwards
        // continues from the page that follows it.
        page = 1
        RetrofitClient.getInStance().service
            .getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++

                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Example: with last_page 3, page becomes 2 and 2 <= 3, so more pages are
                        // allowed. With last_page 1, page 2 > 1 marks no more data.
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishRefresh(true)
                        } else {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        }
                    }

                    // Replaces the whole list with this page's items.
                    dynamicAdapter.setNewInstance(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "refresh: ${it.message}")
                // Ends the pull with a failed state so the user can pull again.
                binding.refreshLayout.finishRefresh(false)
            }, {
                // When an error code was only shown as a toast, this stops the refresh animation
                // from running on.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // page is not reset here, so this requests the page after the last one loaded.
        RetrofitClient.getInStance().service
            .getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({
                if (it.error == 200) {
                    page++

                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= it.data.last_page) {
                            binding.refreshLayout.finishLoadMore(true)
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    }
                    // Appends the new items below those already shown.
                    dynamicAdapter.addData(it.data.data)
                } else {
                    toast(it.errMsg)
                }
            }, {
                Log.e(TAG, "loadMore: ${it.message}")
                // Ends the footer with a failed state, and page stays unchanged, so the next
                // pull-up asks for the same page again.
                binding.refreshLayout.finishLoadMore(false)
            }, {
                // Stops the footer when a non-200 response left it loading.
                if (binding.refreshLayout.state == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore()
                }
            })
    }

    /**
     * Handles name changes. Only the large name text changes here, and the toolbar title keeps its
     * old value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSearch(data: ChangeUserNameData) {
        binding.tvUserName.text = data.newName
    }

    /**
     * 监听到头像修改时，刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun changeHeadImg(data: ChangeUserHeadImgData) {
        // Loads the new image into the same round avatar view as initView.
        GlideUtil.loadCircleHead(context, data.newImgUrl, binding.ivUserHeadImg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching the binding after the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
