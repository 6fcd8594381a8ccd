/*
 * Lists the user's saved delivery addresses. When the screen is opened with is_selected_address
 * set to "1", tapping a row returns the chosen address to the caller. Editing or adding an address
 * opens EditAddressActivity with the address id or an empty id. onRestart reloads the list so
 * changes made there appear on return. Callers that want a result use startActivityForResult with
 * REQUEST_CODE and receive RESULT_CODE with the address under "address_data".
 */
package com.fenvonix.student.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserAddressAdapter
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.databinding.ActivityUserAddressBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient

class UserAddressActivity: BaseBindingActivity<ActivityUserAddressBinding>() {

    /**
     * mOnCreate reads this value from the intent. The adapter's click lambdas read it only when a
     * row is tapped, so they see the value set there even though the adapter is built first.
     */
    private var isSelectedAddress:String = ""
    private var userAddressAdapter = UserAddressAdapter().apply {
        setEmptyView(R.layout.view_empty_view)
        addChildClickViewIds(R.id.address_user_edit)
        setOnItemChildClickListener { _, view, position ->
            when(view.id) {
                R.id.address_user_edit -> {
                    val dataBean = getItem(position)
                    val addressId = "${dataBean.id}"
                    EditAddressActivity.startActivity(this@UserAddressActivity, addressId)
                }
            }
        }
        // Outside selection mode, tapping a row does nothing.
        setOnItemClickListener { _, _, position ->
            val userBean = getItem(position)
            // 选择地址模式下返回所选地址
            if (isSelectedAddress == "1") {
                val data = Intent()
                data.putExtra("address_data",userBean)
                setResult(RESULT_CODE,data)
                finish()
            }
        }
    }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        // A missing extra yields an empty string, which leaves selection mode off.
        isSelectedAddress = getStringExtras(IS_SELECTED_ADDRESS,"")



        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_add_address,R.id.top_bar_right_commit).setOnClickListener {
            EditAddressActivity.startActivity(this, "")
        }
        // The divider is 8 times the screen density in pixels; for example, a density of 3.0 gives
        // 8 × 3.0 = 24 px.
        binding.addressRecycler.addItemDecoration(RecycleViewDivider(binding.addressRecycler.context, binding.addressRecycler.context.resources.displayMetrics.density.times(8).toInt()))
        binding.addressRecycler.adapter = userAddressAdapter
        loadData()
    }

    private fun loadData() {
        RetrofitClient.getInStance().service.getMyAddress(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe {
                // Only a response with error 200 replaces the list. An empty result shows the
                // empty view set on the adapter.
                if (it.error == 200) {
                    userAddressAdapter.setNewInstance(it.data)
                }
            }
    }

    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    override fun activityName(): String {
        return "我的收货地址页面"
    }

    companion object{
        const val REQUEST_CODE = 1001

        const val RESULT_CODE = 1002

        const val IS_SELECTED_ADDRESS = "is_selected_address"

        @JvmStatic
        fun startActivity(context: Context, isSelectedAddress:String) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS,isSelectedAddress)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(context: Context, isSelectedAddress:String) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS,isSelectedAddress)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent,REQUEST_CODE)
        }
    }
}
