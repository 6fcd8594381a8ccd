/*
 * Shows an order for redeeming goods with points. On create it asks the view model for the goods
 * details, using the goods id from the launch intent, and the observers fill the binding with the
 * goods and points values. The address id starts at zero and is taken from the details. It is
 * replaced when the address picker returns result code 1002. The exchange button sends the current
 * goods id and address id, and a successful exchange opens a dialog.
 */
package com.fenvonix.student.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.databinding.ActivityIntegralPlaceOrderBinding
import com.fenvonix.student.widget.dialog.ExchangeIntegralGoodsSuccessDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

/**
 * 兑换积分商品订单
 */
@AndroidEntryPoint
class IntegralPlaceOrderActivity : Hilt_IntegralPlaceOrderActivity<ActivityIntegralPlaceOrderBinding>() {
    private val vm by viewModels<IntegralPlaceOrderViewModel>()

    companion object {
        private const val KEY_GOODS_ID = "goodsId"

        @JvmStatic
        fun start(context: Context, goodsId: Int) {
            val intent = Intent(context, IntegralPlaceOrderActivity::class.java)
            intent.putExtra(KEY_GOODS_ID, goodsId)
            context.startActivity(intent)
        }
    }

    private val goodsId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra or a non-Int value gives 0, which is still passed to both view model
        // calls.
        intent?.extras?.get(KEY_GOODS_ID) as? Int ?: 0
    }

    /**
     * Stays 0 until the details or the picker supply an id, and the exchange button sends it as
     * is.
     */
    private var addressId: Int = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        vm.getGoodsDetails(goodsId)
        binding.clAddress.setOnClickListener {
            // The chosen address comes back through onActivityResult rather than a callback here.
            UserAddressActivity.startActivityForResult(context, "1")
        }
        binding.btnExchange.setOnClickListener {
            vm.exchangeGoods(goodsId, addressId)
        }

    }

    override fun startObserve() {
        vm.goodsDetails.observe(this) { model ->
            model.success?.run {
                Log.e(vm.TAG, "startObserve: $this")

                binding.goodsCover = banner
                binding.goodsName = name
                binding.goodsNeedIntegral = pointsNum
                binding.userHaveIntegral = usablePoints

                // Stores the details' address id in the activity field, so exchanging without
                // opening the picker uses this address.
                this@IntegralPlaceOrderActivity.addressId = this.addressId
                // 已有收货地址时直接显示
                if (addressId > 0) {
                    // The last argument is fixed at 0 here, while the picker path passes
                    // is_default.
                    val addressData = CurrentAddressBean(
                        this.addressId, userName, mobile, provinceName, cityName, districtName, address, 0
                    )
                    binding.userAddress = addressData
                }
            }

            model.tipErrorMsg?.run {
                toast(this)
                Log.e(vm.TAG, "startObserve: $this")
            }

            model.errorMsg?.run {
                // Shows a generic message; the raw error is only logged.
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $this")
            }
        }

        vm.exchangeGoods.observe(this) { model ->
            model.success?.run {
                Log.e(vm.TAG, "订单id为${this.orderId}")

                showSuccessDialog(this.orderId, this.confirmMsg)
            }

            model.tipErrorMsg?.run {
                toast(this)
                Log.e(vm.TAG, "startObserve: $this")
            }

            model.errorMsg?.run {
                toast("兑换积分商品失败")
                Log.e(vm.TAG, "startObserve: $this")
            }
        }
    }

    /**
     * 处理地址选择页面的返回地址
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is ignored, so any result with code 1002 and an "address_data" extra
        // updates the address.
        when (resultCode) {
            1002 -> {
                val address = data?.getParcelableExtra<AddressBean>("address_data")
                address?.run {
                    // Overrides the id taken from the details, so the next exchange uses the
                    // picked address.
                    addressId = id
                    val currentAddress = CurrentAddressBean(
                        id, name, mobile, province_name, city_name,
                        district_name, this.address, is_default
                    )

                    binding.userAddress = currentAddress
                }
            }
        }
    }


    fun showSuccessDialog(orderId: Int, tipMsg: String?) {
        val dialog = ExchangeIntegralGoodsSuccessDialog(context, orderId, tipMsg)
        // Cancelling the dialog also closes this order screen.
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }
}
