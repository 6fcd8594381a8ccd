/*
 * Shows the user's coupon list in one of two modes, chosen by the type passed in the launch
 * intent: type 1 lists usable coupons and has a top-bar link that opens the type 2 list of invalid
 * coupons. On create it builds the adapter for that type, sets up the top bar and pull-to-refresh,
 * and asks the view model for data. startObserve then puts each result into the adapter and ends
 * the refresh animation. Every load passes 0 for goodId and goodType.
 */
package com.fenvonix.student.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.adapter.CouponsAdapter
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.databinding.ActivityUserCouponsBinding
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.AndroidEntryPoint

/**
 * 用户优惠券列表
 * 可用券
 * 失效券
 */
@AndroidEntryPoint
class UserCouponsActivity : Hilt_UserCouponsActivity<ActivityUserCouponsBinding>() {

    companion object {
        const val USER_COUPON_OPEN_TYPE = "userCouponsOpenType"

        @JvmStatic
        fun start(context: Context, type: Int) {
            // The type is wrapped in a bundle under "openBundle", which is the key mOnCreate reads
            // it back from.
            context.startActivity(Intent(context, UserCouponsActivity::class.java).apply {
                putExtra("openBundle", bundleOf(USER_COUPON_OPEN_TYPE to type))
            })
        }
    }

    private val vm: UserCouponsViewModel by viewModels()
    /**
     * This stays 1 (usable) when the bundle has no type key.
     */
    private var type = 1
    private lateinit var couponsAdapter: CouponsAdapter

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // The activity must be launched with the "openBundle" extra, as start does, because the
        // adapter is only created inside this block.
        intent?.getBundleExtra("openBundle")?.let {
            type = it.getInt(USER_COUPON_OPEN_TYPE, 1)
            couponsAdapter = CouponsAdapter(type)
            binding.topBar.apply {
                addLeftBackImgButton().setOnClickListener { finish() }
                if (type == 1) {
                    setTitle("优惠券")
                    val right = addRightTextView(R.id.top_bar_right_ok, "查看无效券")
                    right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // This opens a second instance of this activity with type 2, and the current
                    // list stays on the back stack.
                    right.setOnClickListener { start(right.context, 2) }
                } else {
                    setTitle("无效券")
                }
            }
        }
        couponsAdapter.setEmptyView(layoutInflater.inflate(R.layout.view_empty_view_coupon,null))
        binding.rvCoupons.adapter = this.couponsAdapter
        binding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(this@UserCouponsActivity.context))
            // A pull reloads the same type, and the observer ends the refresh animation.
            setOnRefreshListener {
                vm.loadCouponsData(type, 0, 0)
            }
        }
        vm.loadCouponsData(type, 0, 0)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // This is called before the success check, so the header stops on both successful and
            // failed results.
            binding.refreshLayout.finishRefresh()
            it.success?.run {
                // Every result replaces the current list, so an empty result shows the empty view.
                couponsAdapter.setNewInstance(data as MutableList<CxCoupons>)
            }
            it.tipErrorMsg
            // An error message is only logged, and the current list is kept.
            it.errorMsg?.let { msg ->
                Log.e(vm.TAG, "获取可用优惠券失败:$msg")
            }
        }
    }
}
