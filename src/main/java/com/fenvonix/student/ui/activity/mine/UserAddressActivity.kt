/*
 * Lists the user's saved delivery addresses and lets the user add or edit them. When the screen is
 * started with the selection flag "1", tapping an address sends that address back to the caller
 * and closes the screen. The adapter's empty view and listeners are set in the init block when the
 * activity is constructed. mOnCreate then reads the flag, sets up the top bar and list, and loads
 * the addresses, which are loaded again on every restart. Two companion helpers launch the screen
 * either plainly or for a result.
 */
package com.fenvonix.student.ui.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenvonix.student.R
import com.fenvonix.student.adapter.UserAddressAdapter
import com.fenvonix.student.adapter.help.RecycleViewDivider
import com.fenvonix.student.base.activity.BaseBindingActivity
import com.fenvonix.student.bean.base.BaseArrayBean
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.databinding.ActivityUserAddressBinding
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.network.api.RetrofitClient
import kotlin.jvm.JvmStatic

/**
 * 我的收货地址页面
 */
class UserAddressActivity : BaseBindingActivity<ActivityUserAddressBinding>() {
    /**
     * Created with the activity so the init block can configure it before mOnCreate attaches it to
     * the RecyclerView.
     */
    private val userAddressAdapter = UserAddressAdapter()
    /**
     * Only "1" turns item taps into selection; any other value, including the default used when
     * the extra is absent, makes item taps do nothing.
     */
    private var isSelectedAddress = ""

    override fun mOnCreate(savedInstanceState: Bundle?) {
        isSelectedAddress = getStringExtras(IS_SELECTED_ADDRESS, "")
        binding.topBar.setLeftBackImgClick { this.finish() }
        // The add button passes an empty id to the editor, while the edit icon passes the item's
        // id.
        binding.topBar.addRightImageButton(R.mipmap.ic_add_address, R.id.top_bar_right_commit)
            .setOnClickListener { v: View? ->
                EditAddressActivity.startActivity(this, "")
            }
        // The second argument is 8 dp converted to pixels and truncated; at density 1.5 it is 12.
        binding.addressRecycler.addItemDecoration(
            RecycleViewDivider(
                binding.addressRecycler.context,
                (binding.addressRecycler.context.resources.displayMetrics.density * 8).toInt()
            )
        )
        binding.addressRecycler.adapter = this.userAddressAdapter
        loadData()
    }

    private fun loadData() {
        // Work is switched to IO and back to the main thread, and the subscription is tied to this
        // screen's lifecycle; only error code 200 replaces the list, so any other code leaves the
        // current list as it was.
        RetrofitClient.getInStance().service.getMyAddress(userId, roleType)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe { myAddressBean: BaseArrayBean<AddressBean> ->
                if (myAddressBean.error == 200) {
                    userAddressAdapter.setNewInstance(myAddressBean.data)
                }
            }
    }

    /**
     * Reloads so that additions or edits made in the editor appear on return.
     */
    protected override fun onRestart() {
        super.onRestart()
        loadData()
    }

    protected override fun activityName(): String {
        return "我的收货地址页面"
    }

    /**
     * Runs during construction, before mOnCreate; the listeners read isSelectedAddress only when
     * tapped, so they see the value set in mOnCreate.
     */
    init {
        userAddressAdapter.setEmptyView(R.layout.view_empty_view)
        userAddressAdapter.addChildClickViewIds(R.id.address_user_edit)
        // Only the edit view is registered as child-clickable, so only its taps reach this
        // listener.
        userAddressAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            if (view.id == R.id.address_user_edit) {
                val item = userAddressAdapter.getItem(position)
                EditAddressActivity.startActivity(this, item.id.toString())
            }
        }
        userAddressAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item = userAddressAdapter.getItem(position)
            // The tapped AddressBean goes back under "address_data" with RESULT_CODE rather than
            // RESULT_OK, so the caller must check for 1002.
            if (isSelectedAddress == "1") {
                val intent = Intent()
                intent.putExtra("address_data", item)
                setResult(RESULT_CODE, intent)
                finish()
            }
        }
    }

    companion object {
        /**
         * Request code paired with RESULT_CODE for callers handling the returned address.
         */
        const val REQUEST_CODE = 1001
        const val RESULT_CODE = 1002
        const val IS_SELECTED_ADDRESS = "is_selected_address"
        /**
         * Launches without requesting a result, so even with "1" the chosen address is not
         * delivered to the caller.
         */
        @JvmStatic
        fun startActivity(context: Context, isSelectedAddress: String?) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS, isSelectedAddress)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The context must be an Activity; the cast throws ClassCastException otherwise.
         */
        @JvmStatic
        fun startActivityForResult(context: Context, isSelectedAddress: String?) {
            val intent = Intent(context, UserAddressActivity::class.java)
            val bundle = Bundle()
            bundle.putString(IS_SELECTED_ADDRESS, isSelectedAddress)
            intent.putExtras(bundle)
            (context as Activity).startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
