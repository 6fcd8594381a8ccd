/*
 * Shows the details of one order fetched by id. start puts the id in the Intent, and mOnCreate
 * reads it and asks the view model for details. startObserve then binds each successful result to
 * the layout and keeps it in item. Both click handlers check item first, so they do nothing until
 * a successful result has arrived.
 */
package com.fenvonix.student.ui.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.fenvonix.student.data.bean.IntegralGoodsOrderDetailsBean
import com.fenvonix.student.databinding.ActivityIntegralGoodsOrderDetailsBinding
import com.fenvonix.student.ui.ebook.EBookHomepageActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class IntegralGoodsOrderDetailsActivity : Hilt_IntegralGoodsOrderDetailsActivity<ActivityIntegralGoodsOrderDetailsBinding>() {
    private val vm by viewModels<IntegralGoodsOrderDetailsViewModel>()

    // Falls back to 0 when the extra is missing or not an Int
    private val orderId by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_ORDER_ID) as? Int ?: 0
    }
    lateinit var item: IntegralGoodsOrderDetailsBean

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick { finish() }
        // A missing id still triggers a request, with id 0.
        vm.getDetails(orderId)
        binding.tv2Look.setOnClickListener {
            if (this::item.isInitialized) {
                // goodsType 1 opens UserCouponsActivity with 1, 2 opens EBookHomepageActivity, and
                // any other value does nothing.
                if (item.goodsType == 1) {
                    UserCouponsActivity.start(context, 1)
                } else if (item.goodsType == 2) {
                    startActivity(Intent(context, EBookHomepageActivity::class.java))
                }
            }
        }
        binding.tvCopyOrder.setOnClickListener {
            if (!this::item.isInitialized) return@setOnClickListener
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies logisticsSn, not the order id.
            val clipData = ClipData.newPlainText("text", item.logisticsSn)
            clipboardManager.setPrimaryClip(clipData)
            toast("复制成功")
        }
    }

    override fun startObserve() {
        // Each of success, tipErrorMsg and errorMsg is handled on its own when non-null, so one
        // emission could both bind data and show a toast.
        vm.detailsData.observe(this) {
            it.success?.let {
                Log.e(vm.TAG, "startObserve: $it")
                binding.item = it
                // This assignment is what enables the two click handlers.
                item = it
            }
            it.tipErrorMsg?.let {
                toast(it)
                Log.e(vm.TAG, "startObserve: $it")
            }
            it.errorMsg?.let {
                toast("获取详情失败")
                Log.e(vm.TAG, "startObserve: $it")
            }
        }
    }

    companion object {
        private const val KEY_ORDER_ID = "orderId"

        @JvmStatic
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, IntegralGoodsOrderDetailsActivity::class.java)
            // Stored as an Int, so the as? Int cast in orderId reads it back instead of falling
            // back to 0.
            intent.putExtra(KEY_ORDER_ID, orderId)
            context.startActivity(intent)
        }
    }
}
