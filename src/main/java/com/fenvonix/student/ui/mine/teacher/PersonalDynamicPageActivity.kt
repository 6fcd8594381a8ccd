/*
 * Shows the signed-in user's own page of posted dynamics under a collapsing profile header. The
 * name, avatar and certification badge come from values stored in KVManager. The list is filled
 * page by page from getMyAllDynamic. refresh() resets the shared page counter to 1 and replaces
 * the list; loadMore() requests whatever page the counter holds and appends to the list. After
 * each successful response the counter moves one page ahead. Scrolling the app bar blends the
 * header colours, and returning to the screen re-reads the name and avatar.
 */
package com.fenvonix.student.ui.mine.teacher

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
import com.fenvonix.teacher.adapter.help.RecycleViewDivider
import com.fenvonix.teacher.adapter.mine.UserDynamicAdapter
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseObjectBean
import com.drarero.model.PagingBean
import com.fenvonix.teacher.enums.SGSType
import com.drarero.network.data.UserUploadDynamicItemBean
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.student.databinding.ActivityPersonalDynamicPageBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.teacher.network.api.RetrofitClient
import com.fenvonix.teacher.ui.dynamic.TeacherSendDynamicActivity
import com.fenvonix.student.ui.homepage.teacher.dynamic.TeacherVideoShowActivity
import com.fenvonix.teacher.ui.mine.address.EditProfileActivity
import com.drarero.base.utils.GlideUtil
import com.fenvonix.teacher.widget.AppBarSlidingDistanceListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 个人动态主页
 */
class PersonalDynamicPageActivity : BaseBindingActivity<ActivityPersonalDynamicPageBinding>() {
    /**
     * The same adapter serves both paths: refresh() replaces its items, and loadMore() appends to
     * them.
     */
    private val dynamicAdapter: UserDynamicAdapter = UserDynamicAdapter()
    /**
     * Next page number to request. For example, after refresh() loads page 1 this becomes 2, so
     * the next loadMore() asks for page 2.
     */
    private var page = 1
    override fun activityName(): String {
        return "个人主页"
    }

    /**
     * initView() attaches the adapter and refresh listeners before refresh() starts the first
     * request that fills the list.
     */
    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()
        initView()
        setSGS()
        refresh()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvEdit.setOnClickListener { startActivity(Intent(this, EditProfileActivity::class.java)) }
        // Falls back to the stored userName when the nickname is null or empty.
        var nickName = KVManager.getString("userNickname", "")
        if (nickName.isNullOrEmpty()) {
            nickName = KVManager.getString("userName", "")
        }
        binding.tvTitle.text = nickName
        binding.tvUserName.text = nickName
        setHeadImg()

        // The callback's v is used as the ArgbEvaluator fraction. At 0 the edit text and back icon
        // are white and the title is transparent. At 1 all three are black. Values in between
        // blend the colours.
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarSlidingDistanceListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, v: Float) {
                val eval = ArgbEvaluator()
                val currentTextColor = eval.evaluate(v, Color.WHITE, Color.BLACK) as Int
                val currentTitleColor = eval.evaluate(v, Color.TRANSPARENT, Color.BLACK) as Int

                binding.tvTitle.setTextColor(currentTitleColor)
                binding.tvEdit.setTextColor(currentTextColor)
                // The back icon is tinted with the same colour as the edit label, so the two
                // change together while scrolling.
                var backDrawable = ResUtils.getDrawable(context, R.mipmap.ic_back_white)
                backDrawable = DrawableCompat.wrap(backDrawable)
                DrawableCompat.setTint(backDrawable, currentTextColor)
                binding.ivBack.setImageDrawable(backDrawable)
            }
        })

        //下拉刷新
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(binding.refreshLayout.context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(binding.refreshLayout.context))
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }


        //列表
        val viewNoData = layoutInflater.inflate(R.layout.layout_user_no_dynamic, null)
        viewNoData.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            val intent = Intent(viewNoData.context, TeacherSendDynamicActivity::class.java)
            startActivity(intent)
        }
        dynamicAdapter.setEmptyView(viewNoData)
        // Opens the tapped record's video using its storageUri and its id passed as a string.
        dynamicAdapter.setOnItemClickListener { _, _, position ->
            val item = dynamicAdapter.getItem(position)
            val id = item.id

            TeacherVideoShowActivity.startAct(dynamicAdapter.context, item.storageUri, id.toString())
        }
        binding.rvDynamic.adapter = dynamicAdapter
        // Divider height is 8dp converted to pixels; at density 3.0 that is 24 px.
        binding.rvDynamic.addItemDecoration(
            RecycleViewDivider(
                binding.rvDynamic.context,
                ContextCompat.getDrawable(binding.rvDynamic.context, R.drawable.white_divider),
                (8 * resources.displayMetrics.density).toInt()
            )
        )

    }

    private fun setSGS() {
        // The stored SGSType defaults to 0 when nothing has been saved.
        val sgsType =
            SGSType.getSGSType(KVManager.getInt("SGSType", 0))
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_round_corner_sgs_16dp
        ) as GradientDrawable?
        if (drawable != null) {
            drawable.setColor(ContextCompat.getColor(context, sgsType.bgColorId))
            binding.tvCertificationStake.background = drawable
            binding.tvCertificationStake.text = sgsType.getTip()
            binding.tvCertificationStake.setTextColor(
                ContextCompat.getColor(
                    context,
                    sgsType.textColorId
                )
            )
        }
    }

    private fun refresh() {
        page = 1
        // Always requests page 1 because page was just reset.
        RetrofitClient.getInStance().service.getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseObjectBean<PagingBean<UserUploadDynamicItemBean>> ->
                if (bean.error == 200) {
                    // page is increased before the comparison, so it now names the next page. For
                    // example, with pageCount 1, page becomes 2 and the footer is marked as having
                    // no more data. With pageCount 3, page becomes 2 and the refresh finishes
                    // normally.
                    page += 1
                    // The header is finished only when a pull put the layout into Refreshing. The
                    // first call from mOnCreate does not set that state, so this step is skipped
                    // then.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        if (page <= bean.data.pageCount)
                            binding.refreshLayout.finishRefresh(true)
                        else
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                    }
                    // Replaces every item, discarding pages loaded earlier.
                    dynamicAdapter.setNewInstance(bean.data.records)
                } else toast(bean.errMsg)
            }, { e: Throwable ->
                Log.e(TAG, "refresh: " + e.message)
                // A failed request still ends the refresh animation, marked as unsuccessful.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false)
                }
            }, {
                // On completion, ends the refresh if the success branch did not already do so.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun loadMore() {
        // Requests the page counter as it stands, with no reset, so it continues from the last
        // successful load.
        RetrofitClient.getInStance().service.getMyAllDynamic(page, userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe({ bean: BaseObjectBean<PagingBean<UserUploadDynamicItemBean>> ->
                if (bean.error == 200) {
                    // Same counter rule as refresh(): when the new page value exceeds pageCount,
                    // loading stops for good.
                    page += 1
                    if (binding.refreshLayout.state == RefreshState.Loading) {
                        if (page <= bean.data.pageCount)
                            binding.refreshLayout.finishLoadMore(true)
                        else
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Appends the new page after the existing items. records is asserted non-null
                    // here, while refresh() passes it through unchecked.
                    dynamicAdapter.addData(bean.data.records!!)
                } else toast(bean.errMsg)
            }, { e: Throwable ->
                Log.e(TAG, "loadMore: " + e.message)
                // A failed request ends the loading footer, marked as unsuccessful.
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
     * Re-reads the stored avatar and name each time the screen comes back, so values changed while
     * it was stopped are shown.
     */
    override fun onRestart() {
        super.onRestart()
        setHeadImg()
        var nickName = KVManager.getString("userNickname", "")
        if (nickName.isNullOrEmpty()) {
            nickName = KVManager.getString("userName", "")
        }
        binding.tvTitle.text = nickName
        binding.tvUserName.text = nickName
    }

    /**
     * Passes the stored avatar URL to GlideUtil; when none is stored, an empty default is passed.
     */
    private fun setHeadImg() {
        val headImg = KVManager.getString("userHeadImg", "")
        GlideUtil.loadUserHeadImg(headImg, binding.ivUserHeadImg)
    }
}
