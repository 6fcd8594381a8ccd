/*
 * Lists the user's coupons, either usable or invalid, chosen by an int that the start helper puts
 * in the launching Intent. mOnCreate reads that type, builds the adapter and title bar, and makes
 * the first load. Pull-to-refresh repeats the same request. Each result stops the refresh
 * animation and, on success, replaces the whole list. The type is fixed for the life of the
 * activity, so viewing invalid coupons opens a second instance instead of switching in place.
 */
package com.fenvonix.student.mvvm.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserCouponsBinding
import com.fenvonix.student.mvvm.adapter.CouponsAdapter
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.vm.mine.UserCouponsViewModel
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserCouponsActivity : Hilt_UserCouponsActivity<ActivityUserCouponsBinding>() {
    private val vm: UserCouponsViewModel by viewModels()
    private lateinit var couponsAdapter: CouponsAdapter

    /**
     * The default of 1 applies when the activity is opened without the "openBundle" extra.
     */
    private var type = 1 //加载类型 1为可用优惠券 2为无效优惠券

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // With no bundle this whole block is skipped: no title or back button is added, type stays
        // 1, and the adapter is created by the fallback below.
        intent?.getBundleExtra("openBundle")?.let { bundle ->
            val openType = bundle.getInt(USER_COUPON_OPEN_TYPE, 1)
            type = openType

            //初始化适配器
            couponsAdapter = CouponsAdapter(openType)

            binding.topBar.apply {
                //添加标题栏左侧返回键
                addLeftBackImgButton().setOnClickListener {
                    finish()
                }

                //根据不同打开类型做不同的显示
                if (openType == 1) {
                    setTitle("优惠券")

                    val butProblem = addRightTextView(
                        R.id.top_bar_right_ok,
                        "查看无效券",
                    )
                    butProblem.apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        // Opens a new instance with type 2 on top of this one, so back returns to
                        // the usable list.
                        setOnClickListener { start(context, 2) }
                    }
                } else {
                    setTitle("无效券")
                }

            }
        }

        //优惠券空布局
        if (!::couponsAdapter.isInitialized) couponsAdapter = CouponsAdapter(type)
        val emptyViewCoupon = layoutInflater.inflate(R.layout.view_empty_view_coupon, null)
        // The empty view shows whenever the adapter's list is empty, including after a successful
        // result that holds no coupons.
        couponsAdapter.setEmptyView(emptyViewCoupon)

        //优惠券列表适配器
        binding.rvCoupons.adapter = couponsAdapter
        //下拉刷新 做初始化
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@UserCouponsActivity.context))
            // A refresh reloads with the same type and the same two zero arguments as the first
            // load.
            setOnRefreshListener {
                //加载优惠券信息
                vm.loadCouponsData(userId, roleType, type, 0, 0)
            }
        }

        //第一次运行加载优惠券信息
        vm.loadCouponsData(userId, roleType, type, 0, 0)
    }

    override fun startObserve() {
        vm.data.observe(this) {
            // The animation is stopped before the branches below, so it ends on error results too.
            binding.refreshLayout.finishRefresh()
            // Every result replaces the current list, so an empty result shows the empty view.
            it.success?.let { s ->
                //提交适配器新数据并刷新
                couponsAdapter.setNewInstance(s.data as MutableList<CxCoupons>)
            }

            // A tip message is shown as a toast, while errorMsg below is only logged and the user
            // sees nothing.
            it.tipErrorMsg?.let { t ->
                Toast.makeText(this@UserCouponsActivity, t.toString(), Toast.LENGTH_SHORT).show()
            }
            it.errorMsg?.let { e ->
                Log.e(vm.TAG, "获取可用优惠券失败:${e}")
            }
        }
    }

    companion object {
        /**
         * mOnCreate reads this key from the nested bundle, so start and mOnCreate must use the
         * same constant.
         */
        const val USER_COUPON_OPEN_TYPE = "userCouponsOpenType"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UserCouponsActivity::class.java)
            // The type is wrapped in a nested bundle under "openBundle" because mOnCreate reads it
            // with getBundleExtra, not directly from the Intent.
            intent.putExtra("openBundle", bundleOf(USER_COUPON_OPEN_TYPE to type))
            context.startActivity(intent)
        }
    }
}
