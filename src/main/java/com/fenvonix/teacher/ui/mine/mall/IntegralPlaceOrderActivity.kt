/*
 * Runs the points-mall order screen: it loads the goods details for the goods id passed at launch,
 * shows them, and sends an exchange request when the button is tapped. The address id is state
 * shared by three paths: the details response sets it, the address picker result updates it, and
 * the exchange click reads it. Whichever of the details response or the picker result arrives last
 * decides the id sent. Both results come back as LiveData observed in startObserve, and a
 * successful exchange opens a dialog that closes the screen when cancelled.
 */
package com.fenvonix.teacher.ui.mine.mall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityIntegralPlaceOrderBinding
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.fenvonix.teacher.widget.dialog.ExchangeGoodsSuccessDialog
import com.drarero.base.ext.isVisible
import com.drarero.base.utils.GlideUtil
import com.drarero.model.UserAddressBean
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

/**
 * 积分商品下单
 */
@AndroidEntryPoint
class IntegralPlaceOrderActivity : Hilt_IntegralPlaceOrderActivity<ActivityIntegralPlaceOrderBinding>() {

    private val vm: IntegralPlaceOrderViewModel by viewModels()

    /**
     * Read from the launch extras under KEY_GOODS_ID; it is 0 when the activity is started without
     * that extra.
     */
    private val goodsId by intentExtras(KEY_GOODS_ID, 0)
    /**
     * Stays 0 until the details response or the picker sets it, and exchangeGoods sends whatever
     * value it holds at click time.
     */
    private var addressId = 0

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "积分商城下单"
        binding.topBar.setLeftBackImgClick {
            finish()
        }

        // The response is delivered to the goodsDetails observer registered in startObserve, not
        // returned here.
        vm.getGoodsDetails(goodsId)

        binding.clAddress.setOnClickListener {
            // The result of this launch is handled by the callback of the launcher declared below,
            // which passes it to changeAddress.
            registerForActivityResult.launch(1)
        }
        binding.btnExchange.setOnClickListener {
            vm.exchangeGoods(goodsId, addressId)
        }
    }

    override fun startObserve() {
        vm.goodsDetails.observe(this) {
            it.success?.let { details ->
                details.banner?.let { pic ->
                    GlideUtil.loadImg(pic, binding.ivIntegralGoodsCover)
                }
                binding.tvIntegralGoodsName.text = details.name
                binding.tvIntegralGoodNeedCount.text = details.pointsNum.toString()
                binding.tvGoodsPoints.text = details.pointsNum.toString()

                // This is assigned even when the response id is 0 or less. In that case it
                // replaces an address picked earlier, and the address views are left unchanged.
                addressId = details.addressId
                if (addressId > 0) {
                    // Province, city and area codes are 0 and defaultAddress is 1, so the default
                    // tag is always shown for an address that comes from the details.
                    val addressBean = UserAddressBean(
                        id = details.addressId,
                        name = details.userName,
                        mobile = details.mobile,
                        provincesCode = 0,
                        provincesName = details.provinceName,
                        cityCode = 0,
                        cityName = details.cityName,
                        areaCode = 0,
                        areaName = details.districtName,
                        address = details.address,
                        defaultAddress = 1
                    )
                    changeAddress(addressBean)
                }
            }
            // The success, tipErrorMsg and errorWithCode fields are checked one after another, so
            // any that are non-null in a result are all handled.
            it.tipErrorMsg?.let { err ->
                toast(err)
                Log.e(vm.TAG, "startObserve: $err")
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
        }

        vm.exchangeGoods.observe(this) {
            it.success?.let { success ->
                Log.e(vm.TAG, "订单id为${success.orderId}")
                showSuccessDialog(success.orderId, success.confirmMsg)
            }
            it.tipErrorMsg?.let { err ->
                toast(err)
                Log.e(vm.TAG, "startObserve: $err")
            }
            it.errorWithCode?.let { err ->
                toast(err.msg)
            }
        }
    }

    /**
     * This is registered as a property initializer, so the launcher exists before the activity
     * starts, as the Activity Result API requires.
     */
    private val registerForActivityResult =
        registerForActivityResult(UserAddressActivity.SelectAddressContracts()) {
            changeAddress(it)
        }

    /**
     * A null bean changes nothing. For a bean with id 12, the selected panel is shown and the
     * unchosen one hidden. For id 0, the reverse happens, but addressId still becomes 0.
     */
    private fun changeAddress(addressBean: UserAddressBean?) {
        addressBean?.let {
            addressId = addressBean.id
            binding.tvConsigneeAddress.text = addressBean.addressText
            binding.clUnChooseAddress.isVisible(addressBean.id <= 0)
            binding.clSelectedAddress.isVisible(addressBean.id > 0)
            binding.tvAddressIsDefault.isVisible(addressBean.defaultAddress == 1)

            binding.tvConsignee.text = addressBean.name
            binding.tvConsigneePhone.text = addressBean.mobile
        }
    }

    /**
     * Cancelling the dialog finishes the activity, which ends the order flow.
     */
    private fun showSuccessDialog(orderId: Int, tipMsg: String) {
        ExchangeGoodsSuccessDialog(context)
            .setTipMsg(tipMsg)
            .setLinkOrderId(orderId)
            .apply {
                setOnCancelListener { finish() }
            }
            .show()
    }

    companion object {
        private const val KEY_GOODS_ID = "goodsId"

        @JvmStatic
        fun start(context: Context, goodsId: Int) {
            val bundle = bundleOf(KEY_GOODS_ID to goodsId)
            val starter = Intent(context, IntegralPlaceOrderActivity::class.java)
                .putExtras(bundle)
            context.startActivity(starter)
        }
    }
}
