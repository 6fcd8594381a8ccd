/*
 * Lets a user redeem a points goods item. The goods id passed to start is read back from the
 * intent, and its details are requested on create. Observing the result fills the cover, name,
 * needed and usable points, and the address card. addressId is shared state: it is set from the
 * details response or from the UserAddressActivity result, and it is sent as is when the exchange
 * button is pressed. A successful exchange opens a dialog, and cancelling that dialog closes the
 * page.
 */
package com.fenvonix.student.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.databinding.ActivityIntegralPlaceOrderBinding
import com.fenvonix.student.widget.dialog.ExchangeIntegralGoodsSuccessDialog
import com.cyronia.base.ext.getSafeParcelableExtra
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class IntegralPlaceOrderActivity : Hilt_IntegralPlaceOrderActivity<ActivityIntegralPlaceOrderBinding>() {

    private val goodsId: Int by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra, or one that is not an Int, gives 0, and 0 is still passed to
        // getGoodsDetails.
        intent?.extras?.get(KEY_GOODS_ID) as? Int ?: 0
    }
    private val vm: IntegralPlaceOrderViewModel by viewModels()
    /**
     * Stays 0 until a details response or an address pick sets it.
     */
    private var addressId = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }

        vm.getGoodsDetails(goodsId)

        binding.clAddress.setOnClickListener {
            // The chosen address comes back through onActivityResult.
            UserAddressActivity.startActivityForResult(context, "1")
        }

        binding.btnExchange.setOnClickListener {
            //兑换商品
            vm.exchangeGoods(goodsId, addressId)
        }
    }

    override fun startObserve() {
        vm.goodsDetails.observe(this) {
            it.success?.apply {
                // The observer runs each branch separately, so one emission could show data and
                // toast an error at once.
                Log.e(vm.TAG, "startObserve: $this")
                binding.goodsCover = banner
                binding.goodsName = this.name
                binding.goodsNeedIntegral = pointsNum
                binding.userHaveIntegral = usablePoints

                // Each details emission overwrites addressId, even with 0. The card is only
                // refreshed when the id is positive, so with 0 it keeps its previous content.
                this@IntegralPlaceOrderActivity.addressId = addressId
                if (this@IntegralPlaceOrderActivity.addressId > 0) {
                    // Passes 0 in the slot where the picker path passes is_default.
                    val currentAddressBean = CurrentAddressBean(
                        addressId, userName, mobile,
                        provinceName, cityName, districtName, address, 0
                    )
                    binding.userAddress = currentAddressBean
                }
            }

            it.tipErrorMsg?.apply {
                // The server tip text is shown verbatim. errorMsg below is only logged, and a
                // fixed message is toasted instead.
                toast(this)
                Log.e(vm.TAG, "startObserve: $this")
            }

            it.errorMsg?.apply {
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $this")
            }
        }

        vm.exchangeGoods.observe(this) {
            it.success?.apply {
                Log.e(vm.TAG, "订单id为$orderId")
                showSuccessDialog(orderId, confirmMsg)
            }

            it.tipErrorMsg?.apply {
                toast(this)
                Log.e(vm.TAG, "startObserve: $this")
            }

            it.errorMsg?.apply {
                toast("兑换积分商品失败")
                Log.e(vm.TAG, "startObserve: $this")
            }
        }
    }

    /**
     * 活动返回：UserAddressActivity 选址回调
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1002 is handled, and requestCode is not checked.
        if (resultCode == 1002) { //选址后继续下单 数据回显
            data?.getSafeParcelableExtra("address_data", AddressBean::class.java)?.also {
                addressId = it.id

                //选中后的数据回显
                val currentAddressBean = CurrentAddressBean(
                    it.id, it.name, it.mobile, it.province_name, it.city_name, it.district_name,
                    it.address, it.is_default
                )
                binding.userAddress = currentAddressBean
            }
        }
    }

    // 显示兑换成功弹框
    private fun showSuccessDialog(orderId: Int, tipMsg: String?) {
        val dialog = ExchangeIntegralGoodsSuccessDialog(
            context,
            orderId,
            tipMsg
        )
        // Dismissing the dialog by cancelling it leaves the order page.
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }

    // region companion
    companion object {
        private const val KEY_GOODS_ID = "goodsId"

        @JvmStatic
        fun start(context: Context, goodsId: Int) =
            context.startActivity<IntegralPlaceOrderActivity>(KEY_GOODS_ID to goodsId)
    }
    // endregion
}
