/*
 * Shows the user's addresses and, when launched through SelectAddressContracts with input 1, lets
 * the user pick one to return to the caller. mOnCreate sets up the top bar and the list, then asks
 * the view model to load addresses. startObserve puts each result from vm.addressList into the
 * adapter or shows its error. A picked item goes back under KEY_USER_ADDRESS_DATA with result code
 * 10011, and parseResult checks that code before reading the item.
 */
package com.fenvonix.teacher.ui.mine.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import com.fenvonix.student.R
import com.fenvonix.student.databinding.ActivityUserAddressBinding
import com.fenvonix.teacher.adapter.UserAddressAdapter
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseActivity
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_0d000000
import com.drarero.base.ext.dp8
import com.drarero.base.ext.getSafeParcelableExtra
import com.drarero.model.UserAddressBean
import com.drarero.base.general.recycle.LineRecycleViewDivider
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("我的地址")
@AndroidEntryPoint
class UserAddressActivity : Hilt_UserAddressActivity<ActivityUserAddressBinding>() {

    companion object {
        private const val KEY_SELECT_ADDRESS_STATE = "keySelectedAddressState"
        private const val KEY_USER_ADDRESS_DATA = "keyUserAddressData"
        private const val SELECTED_ADDRESS_RESULT_CODE = 10011
    }

    private val vm: UserAddressViewModel by viewModels()
    /**
     * Defaults to 2 when the extra is absent. Only the value 1 makes a row click return a result,
     * so a plain startActivity launch only browses.
     */
    private val selectedAddress: Int by intentExtras(KEY_SELECT_ADDRESS_STATE, 2)
    private val userAddressAdapter: UserAddressAdapter =
        UserAddressAdapter().apply {
            addChildClickViewIds(R.id.address_user_edit)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.address_user_edit -> {
                        val model = getItem(position)
                        // Reached only for address_user_edit, the single child id registered
                        // above, and opens the editor for that row's id.
                        EditAddressActivity.start(context, model.id)
                    }
                }
            }
            setOnItemClickListener { _, _, position ->
                if (selectedAddress == 1) {
                    val intent = Intent()
                    intent.putExtra(KEY_USER_ADDRESS_DATA, getItem(position))
                    // Uses the custom code 10011 rather than RESULT_OK. parseResult accepts only
                    // this code, so the two must stay in step.
                    setResult(SELECTED_ADDRESS_RESULT_CODE, intent)
                    finish()
                }
            }
        }

    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.title = "我的地址"
        binding.topBar.setLeftBackImgClick { finish() }
        binding.topBar.addRightImageButton(
            R.mipmap.ic_add_address,
            R.id.top_bar_right_commit
        ).setOnClickListener {
            // Opens the editor with no address id, unlike the row edit button.
            startActivity(Intent(context, EditAddressActivity::class.java))
        }

        //地址
        binding.addressRecycler.apply {
            addItemDecoration(LineRecycleViewDivider(dp8.toInt(), 0f, color_0d000000))
            adapter = userAddressAdapter
            userAddressAdapter.setEmptyView(R.layout.view_empty_view)
        }
        vm.loadMyAddress(AppSettings.getDefaultParamMap())
    }

    override fun startObserve() {
        vm.addressList.observe(this) {
            // When success is null the current rows stay and only the error, if any, is toasted. A
            // result carrying both fields updates the list and toasts.
            it.success?.let { list -> userAddressAdapter.setNewInstance(list as MutableList<UserAddressBean>) }
            it.tipErrorMsg?.also(::toast)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Loads the list again whenever the page comes back from being stopped, for example after
        // returning from EditAddressActivity, so the rows are refetched.
        vm.loadMyAddress(AppSettings.getDefaultParamMap())
    }

    /**
     * 选择的地址返回
     */
    class SelectAddressContracts : ActivityResultContract<Int, UserAddressBean?>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(context, UserAddressActivity::class.java).apply {
                // This input becomes selectedAddress in the launched page, so passing 1 enables
                // picking.
                putExtra(KEY_SELECT_ADDRESS_STATE, input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): UserAddressBean? {
            // A back press gives RESULT_CANCELED (0), not 10011, so the caller receives null.
            return if (resultCode == SELECTED_ADDRESS_RESULT_CODE && intent != null) {
                intent.getSafeParcelableExtra(KEY_USER_ADDRESS_DATA, UserAddressBean::class.java)
            } else {
                null
            }
        }
    }
}
