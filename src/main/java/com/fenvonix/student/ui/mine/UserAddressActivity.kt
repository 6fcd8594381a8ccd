/*
 * Lists the user's shipping addresses fetched from the server. When opened with the selection flag
 * "1", it also returns the tapped address to the caller. The edit icon on a row opens
 * EditAddressActivity with that row's id, and the top bar's add button opens it with an empty id.
 * loadData runs in mOnCreate and again in onRestart, so the list is refetched after returning from
 * the editor. A caller that uses startActivityForResult gets REQUEST_CODE, and reads
 * "address_data" when the result code is RESULT_CODE.
 */
package com.fenvonix.student.ui.mine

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

class UserAddressActivity : BaseBindingActivity<ActivityUserAddressBinding>() {
    /**
     * Built in the property initializer, but the click lambdas read isSelectedAddress only on a
     * tap, after mOnCreate has set it from the intent.
     */
    private var userAddressAdapter: UserAddressAdapter = UserAddressAdapter().apply {
        setEmptyView(R.layout.view_empty_view)
        addChildClickViewIds(R.id.address_user_edit)
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.address_user_edit) {
                // 编辑按钮
                var addressBean = getItem(position)
                // The address id is passed as a string, while the add button passes "" instead.
                EditAddressActivity.startActivity(this@UserAddressActivity, addressBean.id.toString())
            }
        }
        setOnItemClickListener { _, _, position ->
            var addressBean = getItem(position)
            // 选择地址模式下返回所选地址
            if (isSelectedAddress == "1") {
                // 传递选择结果
                val intent = Intent()
                intent.putExtra("address_data", addressBean)
                setResult(RESULT_CODE, intent)
                finish()
            }
        }
    }
    private var isSelectedAddress = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        isSelectedAddress = getStringExtras(IS_SELECTED_ADDRESS, "")

        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.addRightImageButton(R.mipmap.ic_add_address, R.id.top_bar_right_commit).setOnClickListener{
            EditAddressActivity.startActivity(this, "")
        }

        // 列表分割线
        binding.addressRecycler.addItemDecoration(RecycleViewDivider(binding.addressRecycler.context, (8 * binding.addressRecycler.context.resources.displayMetrics.density).toInt()))
        binding.addressRecycler.adapter = userAddressAdapter

        loadData()
    }

    private fun loadData() {
        RetrofitClient.getInStance().service.getMyAddress(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe {
                // Only code 200 replaces the list, and any other response leaves the rows already
                // shown unchanged.
                if (it.error == 200) {
                    userAddressAdapter.setNewInstance(it.data)
                }
            }
    }



    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back to the front, e.g. after the editor opened from here
        // finishes.
        loadData()
    }

    override fun activityName(): String {
        return "我的收货地址页面"
    }

    companion object {
        const val IS_SELECTED_ADDRESS = "is_selected_address"
        const val REQUEST_CODE = 1001
        const val RESULT_CODE = 1002

        @JvmStatic
        fun startActivity(context: Context, isSelectedAddress: String) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS, isSelectedAddress)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivityForResult(context: Context, isSelectedAddress: String) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS, isSelectedAddress)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
