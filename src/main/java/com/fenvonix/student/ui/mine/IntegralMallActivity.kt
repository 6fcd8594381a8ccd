/*
 * Shows the points-mall goods as a paged two-column list with pull-to-refresh and automatic
 * load-more, plus links to related points screens. Both refresh and load-more ask the view model
 * for the page number held in `page`. The single observer on `goodsList` handles every response:
 * it replaces or extends the list, ends or completes load-more, and advances `page` only on
 * success. `refreshPending` lets a refresh that arrives during a load-more run once that response
 * is handled, so two requests never race over `page`.
 */
package com.fenvonix.student.ui.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.fenvonix.student.adapter.IntegralMallGoodsItemAdapter
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean
import com.fenvonix.student.databinding.ActivityIntegralMallBinding
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * 积分商品商城
 *
 *
 *  1. 获取积分商品列表
 *
 * */
@AndroidEntryPoint
class IntegralMallActivity : Hilt_IntegralMallActivity<ActivityIntegralMallBinding>() {

    private val vm by viewModels<IntegralMallViewModel>()

    /**
     * Holds the next page to request. The observer increments it only after a successful response,
     * so after an error the same page is requested again.
     */
    private var page = 1 // 积分商品进入默认加载第一页数据

    // A refresh asked for while a load-more request is in flight waits for that response.
    private var refreshPending = false

    /**
     * 商品列表适配器
     * */
    private val goodsAdapter by lazy {
        IntegralMallGoodsItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                IntegralGoodsDetailActivity.start(context, getItem(position).goodsId, getItem(position).goodsName)
            }
            animationEnable = true
            loadMoreModule.setOnLoadMoreListener {
                // `page` has already been advanced by the previous successful response, so this
                // asks for the following page.
                vm.getIntegralMallGoods(page)
            }
            loadMoreModule.isAutoLoadMore = true
            // Lets load-more fire even when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .fitsSystemWindows(false)
            .transparentBar()
            .init()

//      返回
        binding.ivBack.setOnClickListener { finish() }

//        初始化列表
        binding.refreshLayout.run {
            setColorSchemeColors(Color.rgb(47, 223, 189))
            setOnRefreshListener {
                refresh()
            }
        }
        binding.rvIntegralGoods.run {
            addItemDecoration(SpaceTwoColumnDecoration(this@IntegralMallActivity.context, 8, 8))
            adapter = goodsAdapter
        }

//        积分记录页
        binding.tvIntegralCount.setOnClickListener {
            startActivity(Intent(context, UserIntegralChangeRecordActivity::class.java))
        }

//        签到
        binding.ivSignIn.setOnClickListener {
            startActivity(Intent(context, UserSignInActivity::class.java))
        }

//      兑换记录
        binding.tvForRecord.setOnClickListener {
            startActivity(Intent(context, UserIntegralExchangeRecordActivity::class.java))
        }

//      赚取积分
        binding.ivGetIntegral.setOnClickListener {
            startActivity(Intent(context, TaskCenterActivity::class.java))
        }


        // `refresh()` does not show the spinner itself, so callers set it first.
        binding.refreshLayout.isRefreshing = true
        refresh()//获取列表
    }


    override fun startObserve() {
        vm.goodsList.observe(this) {
//            正常获取到了数据
            it.success?.run {
                binding.refreshLayout.isRefreshing = false
                // Turns load-more back on after `refresh()` switched it off.
                goodsAdapter.loadMoreModule.isEnableLoadMore = true
                binding.tvIntegralCount.text = this.usablePoints.toString()//设置可用积分

                // A value of 1 means this response answers a refresh, so it replaces the whole
                // list.
                if (page == 1) {
                    goodsAdapter.setNewInstance(this.list as MutableList<IntegralMallGoodsItemBean>)//1.列表替换
                } else {
                    goodsAdapter.addData(this.list)//2.列表增长
                }

                // A short page is treated as the last one. For example, with a pageSize of 10 and
                // 7 items, load-more ends. With exactly 10 items, another request is allowed and
                // may come back empty.
                if (this@run.list.size < this.pageSize) {
                    goodsAdapter.loadMoreModule.loadMoreEnd() //3.到底了/没有更多了
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete() //3.列表加载结束了
                }
                // Example: after page 1 arrives, `page` becomes 2, so the next load-more asks for
                // page 2.
                page++
            }
//          数据错误
            it.tipErrorMsg?.run {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
//              网络错误崩溃
            it.errorMsg?.run {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
            // Runs after every response, whether success or error, to start a refresh that was
            // deferred.
            if (refreshPending) {
                refreshPending = false
                binding.refreshLayout.isRefreshing = true
                refresh()
            }
        }
    }

    /**
     * 刷新列表
     * */
    private fun refresh() {
        // If `page` were reset to 1 while another page was still loading, that page's response
        // would be taken as page 1 and would replace the list.
        if (goodsAdapter.loadMoreModule.isLoading) {
            refreshPending = true
            return
        }
        // Stops scrolling during the refresh from starting a load-more request.
        goodsAdapter.loadMoreModule.isEnableLoadMore = false
        page = 1
        vm.getIntegralMallGoods(page)
    }

    /**
     * Reloads the list and the usable points each time the activity comes back from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        binding.refreshLayout.isRefreshing = true
        refresh()
    }

}
