/*
 * Shows a paged, two-column list of points-mall goods with the user's usable points, and opens the
 * detail, points-record, sign-in, exchange-record and task screens. Swipe-to-refresh, first
 * creation, restart and load-more all request goods through the view model using the shared page
 * counter. The goodsList observer replaces the list when page is 1 and appends otherwise, then
 * advances page after each success. A refresh asked for during a load-more is postponed through
 * refreshPending and replayed after the next response.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.databinding.ActivityIntegralMallBinding
import com.fenvonix.student.mvvm.adapter.IntegralMallGoodsItemAdapter
import com.fenvonix.teacher.data.bean.IntegralMallGoodsItemBean
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.mvvm.vm.mine.IntegralMallViewModel
import com.fenvonix.student.widget.recyclerview.SpaceTwoColumnDecoration
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntegralMallActivity : Hilt_IntegralMallActivity<ActivityIntegralMallBinding>() {

    private val vm: IntegralMallViewModel by viewModels()
    /**
     * Next page to request: refresh resets it to 1, and each successful response increments it.
     */
    private var page = 1

    // A refresh asked for while a load-more request is in flight waits for that response.
    private var refreshPending = false

    private val goodsAdapter: IntegralMallGoodsItemAdapter by lazy {
        IntegralMallGoodsItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                Log.e(TAG, "点击了第${position} 个积分商品")
                IntegralGoodsDetailActivity.start(
                    context,
                    getItem(position).goodsId,
                    getItem(position).goodsName
                )


            }
            animationEnable = true

            loadMoreModule.setOnLoadMoreListener {
                // Uses page as it stands, which the observer has already moved past the last page
                // it loaded.
                vm.getIntegralMallGoods(userId, roleType, page)
            }
            loadMoreModule.isAutoLoadMore = true // 设置自动加载
            // Lets load-more fire even when the first page doesn't fill the screen, so short lists
            // still reach loadMoreEnd.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = true // 如果没有填充满页面，还是可以自动加载
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {


        ImmersionBar.with(this).apply {
            statusBarDarkFont(true, 0f)
            fitsSystemWindows(false)
            transparentBar()
            init()
        }

        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 刷新控件
        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.rvIntegralGoods.addItemDecoration(
            SpaceTwoColumnDecoration(
                context, 8, 8
            )
        )
        binding.rvIntegralGoods.adapter = goodsAdapter

        // 查看积分明细
        binding.tvIntegralCount.setOnClickListener {
            startActivity(Intent(context,UserIntegralChangeRecordActivity::class.java))
        }
        // 签到
        binding.ivSignIn.setOnClickListener {
            startActivity(Intent(context,UserSignInActivity::class.java))
        }
        // 兑换记录
        binding.tvForRecord.setOnClickListener {
            startActivity(Intent(context,UserIntegralExchangeRecordActivity::class.java))
        }
        // 进入任务中心
        binding.ivGetIntegral.setOnClickListener {
            startActivity(Intent(context,TaskCenterActivity::class.java))
        }


        // 开始请求数据
        binding.refreshLayout.isRefreshing = true
        refresh()
    }

    override fun startObserve() {
        vm.goodsList.observe(this) {
            // success 为空说明获取失败
            it.success?.apply {
                binding.refreshLayout.isRefreshing = false
                // Load-more is turned back on here because refresh turns it off before asking for
                // page 1.
                goodsAdapter.loadMoreModule.isEnableLoadMore = true
                // 刷新剩余积分
                binding.tvIntegralCount.text = this.usablePoints.toString()

                // Here page still holds the page just loaded, because it is only incremented
                // below.
                if (page == 1) {
                    goodsAdapter.setNewInstance(this.list as MutableList<IntegralMallGoodsItemBean>)
                } else {
                    goodsAdapter.addData(this.list)
                }

                // Example: with pageSize 10, a list of 10 completes this load and page becomes 2;
                // a list of 4 ends loading for good.
                if (this.list.size < this.pageSize) {
                    // 这里表示全部加载完毕
                    goodsAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }
                // 页数 +1
                page++

            }

            // 提示类错误信息，在 tipErrorMsg 里面
            it.tipErrorMsg?.apply {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }

            // 其他错误信息在 errorMsg 里面
            it.errorMsg?.apply {
                binding.refreshLayout.isRefreshing = false
                goodsAdapter.loadMoreModule.loadMoreFail()
            }
            // Checked after every response, whether success or error, so a postponed refresh is
            // never dropped.
            if (refreshPending) {
                refreshPending = false
                binding.refreshLayout.isRefreshing = true
                refresh()
            }

        }
    }

    private fun refresh() {
        // If page were reset to 1 here, the in-flight load-more response would be read as page 1
        // and would replace the list. So the refresh is postponed instead.
        if (goodsAdapter.loadMoreModule.isLoading) {
            refreshPending = true
            return
        }
        // 重新刷新的话，先禁止掉加载更多的控件
        goodsAdapter.loadMoreModule.isEnableLoadMore = false
        page = 1
        vm.getIntegralMallGoods(userId, roleType, page)
    }

    /**
     * 重新启动刷新，比如从其他地方点击返回进来的时候，就会重新刷新
     */
    override fun onRestart() {
        super.onRestart()
        // Runs each time the activity returns after being stopped, reloading from page 1 with the
        // spinner shown.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }
}
