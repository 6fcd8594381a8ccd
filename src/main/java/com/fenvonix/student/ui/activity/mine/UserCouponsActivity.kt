/*
 * Lists the user's coupons in a pull-to-refresh list, either valid ones (type 1, with a link to
 * the invalid list) or invalid ones (type 2). The type arrives in a bundle under openBundle, picks
 * the adapter and title, and is passed to UserCouponsViewModel on first load and on each refresh.
 * Results come back through the view model's data, which fills the list.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue

import androidx.activity.viewModels
import androidx.core.os.bundleOf

import com.fenvonix.student.R
import com.fenvonix.student.adapter.CouponsAdapter
import com.fenvonix.student.base.activity.BaseViewBindingAc
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.databinding.ActivityUserCouponsBinding
import com.scwang.smart.refresh.header.ClassicsHeader

import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description    个人 优惠券页
 */
@AndroidEntryPoint
class UserCouponsActivity : Hilt_UserCouponsActivity<ActivityUserCouponsBinding>() {

    companion object {
        const val USER_COUPON_OPEN_TYPE = "userCouponsOpenType"

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UserCouponsActivity::class.java)
            intent.putExtra("openBundle", bundleOf(USER_COUPON_OPEN_TYPE to type))
            context.startActivity(intent)
        }
    }

    private var type = 1

    private val vm: UserCouponsViewModel by viewModels()

    private lateinit var couponsAdapter: CouponsAdapter

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.run {
            intent?.run {
                getBundleExtra("openBundle")?.run {
                    // start() always supplies this bundle, so this branch assigns type and
                    // couponsAdapter before they are used below; a missing value falls back to 1.
                    val openType = getInt(USER_COUPON_OPEN_TYPE, 1)
                    this@UserCouponsActivity.type = openType
                    couponsAdapter = CouponsAdapter(openType)
                    addLeftBackImgButton().setOnClickListener { finish() }
                    if (openType == 1) {
                        setTitle("优惠券")
                        addRightTextView(R.id.top_bar_right_ok, "查看无效券").apply {
                            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setOnClickListener {
                                // Opens a second instance of this screen with type 2 on top of the
                                // current one.
                                start(this.context, 2)
                            }
                        }
                    } else {
                        setTitle("无效券")
                    }
                }
            }
        }
        val emptyView = layoutInflater.inflate(R.layout.view_empty_view_coupon, null)
        couponsAdapter.setEmptyView(emptyView)

        binding.rvCoupons.adapter = couponsAdapter

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setOnRefreshListener {
            // Reloads with the same type; both other arguments are always 0 here.
            vm.loadCouponsData(type, 0, 0)
        }

        vm.loadCouponsData(type, 0, 0)
    }

    override fun startObserve() {
        vm.run {
            data.observe(this@UserCouponsActivity) {
                // Ends the refresh animation for every result, success or failure, including the
                // first load.
                binding.refreshLayout.finishRefresh()
                it.success?.run {
                    // Every result replaces the current list, so an empty result shows the empty
                    // view.
                    couponsAdapter.setNewInstance(data as MutableList<CxCoupons>)
                }
                it.tipErrorMsg?.run {
                    //TODO - 错误信息
                }
                it.errorMsg?.run {
                    Log.e(TAG, "获取可用优惠券失败:$this")
                }
            }
        }
    }
}
