/*
 * Shows a paged two-column grid of points-mall goods with pull-to-refresh and automatic load-more,
 * plus shortcuts to other points screens. Refresh and load-more both ask the view model for the
 * current page, and one observer applies each result: it replaces the list on page 1, appends on
 * later pages, then advances page. The page counter, the load-more enabled flag and refreshPending
 * are shared by refresh and the observer. So refresh turns load-more off and resets page before it
 * requests, and a refresh that arrives during a load-more waits for that response.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.adapter.IntegralMallGoodsItemAdapter
import com.fenvonix.student.base.BaseViewBindingActivity
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean
import com.fenvonix.student.databinding.ActivityIntegralMallBinding
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 积分商城
 */
@AndroidEntryPoint
class IntegralMallActivity : Hilt_IntegralMallActivity<ActivityIntegralMallBinding>() {

    private val vm: IntegralMallViewModel by viewModels()

    //当前页码
    private var page = 1

    // A refresh asked for while a load-more request is in flight waits for that response.
    private var refreshPending = false


    private val goodsAdapter by lazy {
        IntegralMallGoodsItemAdapter().apply {

            setOnItemClickListener { _, _, position ->
                IntegralGoodsDetailActivity.start(
                    context,
                    goodsId = getItem(position).goodsId,
                    goodsName = getItem(position).goodsName
                )
            }

            animationEnable = true
            loadMoreModule.apply {
                setOnLoadMoreListener {
                    // Requests whatever page the observer last advanced to; after page 1 arrives,
                    // page is 2, so the first scroll to the end asks for page 2.
                    vm.getIntegralMallGoods(page)
                }
                isAutoLoadMore = true
                // Lets load-more fire even when the first page does not fill the screen, so a
                // short page 1 still pulls the next one.
                isEnableLoadMoreIfNotFullPage = true
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0f)
            fitsSystemWindows(false)
            transparentBar()
        }.init()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.refreshLayout.apply {
            setColorSchemeColors(Color.rgb(47, 223, 189))
            setOnRefreshListener {
                refresh()
            }
        }


        binding.rvIntegralGoods.apply {
            addItemDecoration(
                SpaceTwoColumnDecoration(
                    this@IntegralMallActivity.context,
                    8,
                    8
                )
            )
            adapter = goodsAdapter
        }



        binding.tvIntegralCount.setOnClickListener {
            startActivity(
                Intent(context, UserIntegralChangeRecordActivity::class.java)
            )
        }

        binding.ivSignIn.setOnClickListener {
            startActivity(
                Intent(context, UserSignInActivity::class.java)
            )
        }

        binding.tvForRecord.setOnClickListener {
            startActivity(
                Intent(context, UserIntegralExchangeRecordActivity::class.java)
            )
        }

        binding.ivGetIntegral.setOnClickListener {
            startActivity(
                Intent(context, TaskCenterActivity::class.java)
            )
        }

        // Shows the spinner for the first load here because refresh itself never sets it.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }

    override fun startObserve() {
        vm.goodsList.observe(this) {

            it.success?.let {
                binding.refreshLayout.isRefreshing = false
                // Turns load-more back on; refresh disabled it so the user could not scroll-load
                // while page 1 was in flight.
                goodsAdapter.loadMoreModule.isEnableLoadMore = true
                binding.tvIntegralCount.text = it.usablePoints.toString()

                // page still holds the number of the page just received, because it is incremented
                // only after this branch.
                if (page == 1) {
                    goodsAdapter.setNewInstance(it.list as MutableList<IntegralMallGoodsItemBean>)
                } else {
                    goodsAdapter.addData(it.list)
                }

                //如果返回数据不足当前请求数量
                if (it.list.size < it.pageSize) {
                    // Fewer items than pageSize marks the last page; loadMoreEnd stops further
                    // load-more calls until the next refresh.
                    goodsAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }

                // Advances only on success, so a failed page is requested again with the same
                // number on retry.
                page++
            }

            it.tipErrorMsg?.let { _ ->
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }

            it.errorMsg?.let { _ ->
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs after every response, success or error, so a deferred refresh starts as soon as
            // the in-flight load-more has been handled.
            if (refreshPending) {
                refreshPending = false
                binding.refreshLayout.isRefreshing = true
                refresh()
            }
        }
    }

    private fun refresh() {
        // Starting page 1 now would overlap the in-flight request, and its reply would then be
        // read as if it were page 1.
        if (goodsAdapter.loadMoreModule.isLoading) {
            refreshPending = true
            return
        }
        goodsAdapter.loadMoreModule.isEnableLoadMore = false
        page = 1
        vm.getIntegralMallGoods(page)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads from page 1 each time the screen returns from the background, such as after an
        // exchange or a sign-in screen.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }

}
