/*
 * Shows a paged list of points-shop goods with pull-to-refresh and automatic load-more, plus links
 * to the points records, sign-in and task screens. Refresh and load-more both ask the view model
 * for the current `page`. The one goodsList observer handles every response: it replaces the list
 * on page 1, appends on later pages, then advances `page`. A refresh is held back while a
 * load-more request is running, so the two never share the page counter mid-flight.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityIntegralMallBinding
import com.fenvonix.teacher.adapter.IntegralMallGoodsItemAdapter
import com.fenvonix.teacher.ui.mine.TaskCenterActivity
import com.fenvonix.teacher.ui.mine.UserSignInActivity
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralMallActivity : Hilt_IntegralMallActivity<ActivityIntegralMallBinding>() {
    private val vm: IntegralMallViewModel by viewModels()
    /**
     * Next page to request. refresh() resets it to 1, and only a successful response increments
     * it, so a failed page is requested again on the next load-more.
     */
    private var page = 1

    // A refresh asked for while a load-more request is in flight waits for that response.
    private var refreshPending = false
    private val goodsAdapter by lazy {
        IntegralMallGoodsItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                IntegralGoodsDetailActivity.start(
                    this.context,
                    getItem(position).goodsId,
                    getItem(position).goodsName
                )
            }
            animationEnable = true
            loadMoreModule.run {
                setOnLoadMoreListener {
                    vm.getIntegralMallGoods(page)
                }
                isAutoLoadMore = true
                // Lets load-more fire even when the first page does not fill the screen.
                isEnableLoadMoreIfNotFullPage = true
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0f)
        immersionBar.fitsSystemWindows(false)
        immersionBar.transparentBar()
        immersionBar.init()
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.run {
            setColorSchemeColors(Color.rgb(47, 223, 189))
            setOnRefreshListener {
                refresh()
            }
        }
        binding.rvIntegralGoods.run {
            adapter = goodsAdapter
        }
        binding.tvIntegralCount.setOnClickListener {
            startActivity(Intent(context, UserIntegralChangeRecordActivity::class.java))
        }
        binding.ivSignIn.setOnClickListener {
            startActivity(Intent(context, UserSignInActivity::class.java))
        }
        binding.tvForRecord.setOnClickListener {
            startActivity(Intent(context, UserIntegralExchangeRecordActivity::class.java))
        }
        binding.ivGetIntegral.setOnClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }
        // Setting isRefreshing only shows the spinner; refresh() must still be called to load
        // data.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }

    override fun startObserve() {
        vm.goodsList.observe(this) {
            val success = it.success
            if (success != null) {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.isEnableLoadMore = true
                binding.tvIntegralCount.text = success.usablePoints.toString()
                // Page 1 replaces the list; any later page is appended.
                if (page == 1) {
                    goodsAdapter.setNewInstance(success.list)
                } else {
                    goodsAdapter.addData(success.list)
                }
                // A short page means there is nothing more to load
                if (success.list.size < success.pageSize) {
                    // For example, a pageSize of 10 with 7 items returned marks the end, so no
                    // further load-more is triggered.
                    goodsAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }
                // After page 1 loads, page becomes 2, which the load-more listener requests next.
                page++
            }
            // Both error cases stop the spinner and show the load-more failure, leaving page
            // unchanged.
            it.tipErrorMsg?.apply {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
            it.errorWithCode?.apply {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
            // Checked after every response, success or error, so a deferred refresh starts as soon
            // as the running load-more finishes.
            if (refreshPending) {
                refreshPending = false
                binding.refreshLayout.isRefreshing = true
                refresh()
            }
        }
    }

    private fun refresh() {
        if (goodsAdapter.loadMoreModule.isLoading) {
            refreshPending = true
            return
        }
        // Load-more is disabled so scrolling cannot request another page before the page-1
        // response re-enables it.
        goodsAdapter.loadMoreModule.isEnableLoadMore = false
        page = 1
        vm.getIntegralMallGoods(page)
    }

    /**
     * Each return to this screen reloads from page 1, which also updates the points count.
     */
    override fun onRestart() {
        super.onRestart()
        binding.refreshLayout.isRefreshing = true
        refresh()
    }
}
