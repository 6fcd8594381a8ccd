/*
 * Shows the signed-in user's profile header and a paged list of their uploaded dynamics, and
 * tapping an item opens video playback. The name, head image and SGS badge are read from
 * KVManager, while list pages arrive through the view model's LiveData, which startObserve
 * watches. The `page` counter is set to 1 on first load, pull-to-refresh and restart, and goes up
 * only after a successful response, so each load-more asks for the next page. As the app bar
 * collapses, an offset listener fades the title in and tints the back and edit controls from white
 * to black.
 */
package com.fenvonix.teacher.ui.mine

import android.animation.ArgbEvaluator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenvonix.cxui.utils.ResUtils
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserDynamicPageBinding
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.mine.UserDynamicAdapter
import com.fenvonix.teacher.bean.enums.SGSType
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.KtSettings
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity
import com.fenvonix.teacher.ui.mine.address.EditProfileActivity
import com.fenvonix.teacher.widget.AppBarSlidingDistanceListener
import com.drarero.interface1.PageName
import com.fenvonix.teacher.ui.file.VideoShowActivity
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.cyronia.base.ext.dp8
import com.cyronia.base.utils.GlideUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import dagger.hilt.android.AndroidEntryPoint

@PageName("个人中心")
@AndroidEntryPoint
class UserDynamicPageActivity : Hilt_UserDynamicPageActivity<ActivityUserDynamicPageBinding>() {
    private val vm: UserDynamicPageViewModel by viewModels()
    /**
     * Tapping a row plays that item by passing its storageUri to VideoShowActivity.
     */
    private val dynamicAdapter = UserDynamicAdapter().apply {
        setOnItemClickListener { _, _, position ->
            VideoShowActivity.startAct(context, getItem(position).storageUri)
        }
    }

    /**
     * The 1-based page sent with the next request. Because only a success advances it, a failed
     * load retries the same page.
     */
    private var page = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

        initView()
        setSGS()
        loadData()
    }

    override fun startObserve() {
        vm.userUploadDynamicListData.observe(this) {
            it.success?.run {

                // Page 1 replaces the whole list, as on first load, refresh or restart. Later
                // pages are appended.
                if (page == 1) {
                    dynamicAdapter.setNewInstance(records)

                    // Only closes a pull-to-refresh that is running, so the initial load from
                    // mOnCreate does not touch the refresh state.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        // Reaching the last page turns off further loading; for example,
                        // currentPage 3 with pageCount 3 gives no more data.
                        if (currentPage >= pageCount) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh(true)
                        }
                    }
                } else {
                    records?.let { newRecords -> dynamicAdapter.addData(newRecords) }

                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (currentPage >= pageCount) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }
                }

                // Runs after both branches, so the next load-more requests the page after the one
                // just shown.
                page++
            }

            // On a coded error, shows its message and closes any running refresh or load as
            // failed, leaving `page` unchanged.
            it.errorWithCode?.run {
                toast(msg)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }


            // Same handling as above for a plain error string.
            it.tipErrorMsg?.run {
                toast(this)
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore(false)
                }
            }

        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvEdit.setOnClickListener {
            startActivity(Intent(this@UserDynamicPageActivity, EditProfileActivity::class.java))
        }

        // Prefer the nickname, fall back to the account name
        val nickname = KVManager.getString("userNickname", "")
        val userName = if (nickname.isNullOrEmpty()) KVManager.getString("userName", "") else nickname
        binding.tvTitle.text = userName
        binding.tvUserName.text = userName
        setHeadImg()

        // Uses slidingDistance as the interpolation fraction. At 0 the title is transparent and
        // the edit and back controls are white, and at 1 all are black; for example, 0.5 gives a
        // mid grey for the edit text.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarSlidingDistanceListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, slidingDistance: Float) {
                val startColor = Color.WHITE
                val endColor = Color.BLACK

                val evaluator = ArgbEvaluator()


                val textEndColor = evaluator.evaluate(
                    slidingDistance,
                    Color.TRANSPARENT,
                    endColor
                ) as Int

                val tvEndColor = evaluator.evaluate(
                    slidingDistance,
                    startColor,
                    endColor
                ) as Int

                // Reloads and tints the back icon on every offset change, so its colour tracks
                // tvEndColor.
                val leftDrawable =
                    ResUtils.getDrawable(context, com.drarero.ui.R.mipmap.ic_back_white)!!

                val drawable: Drawable = DrawableCompat.wrap(leftDrawable)
                DrawableCompat.setTint(drawable, tvEndColor)

                binding.apply {
                    tvTitle.setTextColor(textEndColor)
                    tvEdit.setTextColor(tvEndColor)
                    ivBack.setImageDrawable(drawable)

                }
            }
        })

        binding.refreshLayout.let {
            it.setOnRefreshListener {
                // Refresh restarts from page 1. Load-more leaves `page` as the observer last
                // advanced it.
                page = 1
                loadData()
            }
            it.setOnLoadMoreListener {

                loadData()
            }
        }

        // Shown by the adapter when there are no items, with a button that opens the screen for
        // posting a new dynamic.
        val emptyView = layoutInflater.inflate(R.layout.layout_user_no_dynamic, null)
        emptyView.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            startActivity(Intent(emptyView.context, TeacherSendDynamicActivity::class.java))
        }

        dynamicAdapter.setEmptyView(emptyView)
        binding.rvDynamic.apply {
            adapter = dynamicAdapter
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    ContextCompat.getDrawable(context, R.drawable.white_divider),
                    dp8.toInt()
                )
            )
        }
    }

    private fun setSGS() {
        // The stored badge type defaults to 0 when unset and supplies the badge colours and tip
        // text.
        val sgsType = SGSType.getSGSType(KVManager.getInt("SGSType", 0))

        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_round_corner_sgs_16dp
        ) as GradientDrawable?
        drawable?.run {
            setColor(ContextCompat.getColor(context, sgsType.bgColorId))
            binding.tvCertificationStake.background = drawable
            binding.tvCertificationStake.text = sgsType.tip
            binding.tvCertificationStake.setTextColor(
                ContextCompat.getColor(
                    context,
                    sgsType.textColorId
                )
            )
        }
    }

    private fun loadData() {
        // Adds the current page to the default parameters. With Map plus, the right-hand "page"
        // entry wins over any key of the same name in the defaults.
        vm.getUserUploadDynamicListData(KtSettings.defaultParamMap + mapOf("page" to page))
    }

    /**
     * Re-reads the profile on return, for example after EditProfileActivity, and reloads from page
     * 1 so the list is fresh.
     */
    override fun onRestart() {
        super.onRestart()
        setHeadImg()
        val nickname = KVManager.getString("userNickname", "")
        val userName = if (nickname.isNullOrEmpty()) KVManager.getString("userName", "") else nickname
        binding.tvTitle.text = userName
        binding.tvUserName.text = userName

        page = 1
        loadData()
    }

    private fun setHeadImg() {
        // Falls back to an empty string when no head image is stored and passes it unchanged to
        // GlideUtil.
        val headImg = KVManager.getString("userHeadImg", "")
        GlideUtil.loadUserHeadImg(headImg, binding.ivUserHeadImg)
    }

}
