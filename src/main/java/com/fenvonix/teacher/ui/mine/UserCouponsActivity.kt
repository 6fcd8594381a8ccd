/*
 * Shows the user's coupons in a pull-to-refresh list, either the valid ones (type 1) or the
 * invalid ones (any other type), chosen by the type that start() packs into the launch intent.
 * mOnCreate reads that type, builds the adapter and top bar, and then asks UserCouponsViewModel
 * for data. startObserve sends each result from vm.data either into the adapter or into a toast.
 */
package com.fenvonix.teacher.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserCouponsBinding
import com.fenvonix.teacher.adapter.CouponsAdapter
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class UserCouponsActivity : Hilt_UserCouponsActivity<ActivityUserCouponsBinding>() {
    private val vm: UserCouponsViewModel by viewModels()
    private lateinit var couponsAdapter: CouponsAdapter
    /**
     * Stays at 1 unless the launch bundle says otherwise, and every reload reuses it, so a refresh
     * stays on the same list.
     */
    private var type: Int = 1

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        // The type comes from the "openBundle" extra that start() sends; a missing extra or type
        // defaults to 1.
        intent?.getBundleExtra("openBundle")?.let { bundle ->
            type = bundle.getInt(USER_COUPON_OPEN_TYPE, 1)
            couponsAdapter = CouponsAdapter(type)
            binding.topBar.apply {
                // 1 为有效券，其余为无效券
                if (type == 1) {
                    setTitle("优惠券")
                    val rightText = addRightTextView(R.id.top_bar_right_ok, "查看无效券")
                    rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    rightText.setOnClickListener {
                        // Launches a new instance of this screen with type 2 on top; the
                        // valid-coupon screen stays in the back stack.
                        start(it.context, 2)
                    }
                } else {
                    setTitle("无效券")
                }
            }
        }
        // Covers a launch with no openBundle extra: the let block never ran, so the adapter is
        // built with type 1 and the top bar gets no title or right text.
        if (!::couponsAdapter.isInitialized) couponsAdapter = CouponsAdapter(type)
        val emptyView = layoutInflater.inflate(R.layout.view_empty_view_coupon, null)
        couponsAdapter.setEmptyView(emptyView)
        binding.rvCoupons.adapter = couponsAdapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setOnRefreshListener {
            // The refresh repeats the first request with goodId and goodType as 0, so the list is
            // not tied to one product.
            vm.loadCouponsData(type, 0, 0)
        }
        vm.loadCouponsData(type, 0, 0)
    }

    override fun startObserve() {
        vm.data.observe(this@UserCouponsActivity) {
            // The refresh header is closed on every result, success or error, so a failed reload
            // does not leave it spinning.
            binding.refreshLayout.finishRefresh()
            // Replaces the whole adapter list with this result's records instead of appending a
            // page.
            it.success?.let { data ->
                couponsAdapter.setNewInstance(data.records)
            }
            it.tipErrorMsg?.let { msg ->
                toast(msg)
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
        }
    }

    companion object {
        const val USER_COUPON_OPEN_TYPE = "userCouponsOpenType"

        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, UserCouponsActivity::class.java).apply {
                // The type is wrapped in a Bundle under the key openBundle, which is the only
                // place mOnCreate looks for it.
                putExtra("openBundle", bundleOf(USER_COUPON_OPEN_TYPE to type))
            })
        }
    }
}
