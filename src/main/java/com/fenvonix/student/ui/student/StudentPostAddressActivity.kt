/*
 * Shows the student's mailing address for an order and lets them pick, submit or delete it. On
 * creation, click handlers are wired and the current address is requested from the view model. The
 * observers in startObserve handle three results (fetch, save, delete) by updating the text fields
 * and switching between the empty panel clUnSubmitAddress and the filled panel clChooseAddress.
 * The address picker's result, handled by selectAddress, updates the same fields. The field
 * addressId is the state shared by all these paths: 0 means no address is chosen.
 */
package com.fenvonix.student.ui.student

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenvonix.student.R
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.databinding.ActivityStudentPostAddressBinding
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.cyronia.base.ext.clickWithTrigger
import com.cyronia.base.ext.getSafeParcelableExtra
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StudentPostAddressActivity :
    Hilt_StudentPostAddressActivity<ActivityStudentPostAddressBinding>() {
    /**
     * Each view model call is made with one of the path fields below, and its outcome comes back
     * through the matching LiveData observed in startObserve.
     */
    val vm: StudentPostAddressViewModel by viewModels()
    /**
     * Endpoint path passed to vm.getPostAddress when the activity is created.
     */
    private val getPostPath =
        "https://www.books-portal.example/studentapp/v1.order/getMyMailAddress"
    val savePostPath =
        "https://www.books-portal.example/studentapp/v1.order/appendMailAddress"
    val deletePostPath =
        "https://www.books-portal.example/studentapp/v1.order/deleteMailAddress"

    /**
     * Set from the fetched address or from the picker, and reset to 0 after a successful delete.
     * The submit and delete handlers read it, and the picker callback checks it to decide whether
     * to swap panels.
     */
    var addressId: Int = 0
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener { finish() }
        //默认进行的界面
        binding.clUnSubmitAddress.setOnClickListener {
            // The picked address arrives in the selectAddress callback, not here.
            selectAddress.launch(1)
        }

        //删除邮寄地址
        binding.tvDeleteAddress.clickWithTrigger {
            val dialog =
                    MultipleChoiceDialog(context)
                            .setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消")
                            .setRightText("删除")
                            .setTitleText("确定删除当前地址?")
            dialog.setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // The delete sends whatever addressId holds at that moment. On success, the
                    // deletePostAddress observer clears the shown address.
                    vm.deletePostAddress(deletePostPath, addressId)
                }
            })
            dialog.show()
        }

        binding.tvUserNameAndPhone.setOnClickListener {
            selectAddress.launch(1)
        }

        //提交地址
        binding.btnSubmitAddress.clickWithTrigger {
            // With no fetched or picked address there is nothing to submit, so the click is
            // ignored and no dialog opens.
            if (addressId == 0) return@clickWithTrigger
            val dialog =
                    MultipleChoiceDialog(context)
                            .setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setTitleText("确认使用该地址进行邮寄?")
            dialog.setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // On success, the savePostAddress observer shows a toast and closes the
                    // activity.
                    vm.savePostAddress(savePostPath, addressId)
                }
            })
            dialog.show()
        }

        // Runs once per creation. The result is applied in the getPostAddress observer.
        vm.getPostAddress(getPostPath)
    }

    override fun startObserve() {
        vm.apply {
            getPostAddress.observe(this@StudentPostAddressActivity) {
                // For example, a response with addressId 0 shows the empty panel. A response with
                // addressId 12 stores 12 and fills both text fields, but leaves panel visibility
                // unchanged.
                it.success?.let { success ->
                    if (success.addressId == 0) {
                        binding.clUnSubmitAddress.isVisible(true)
                        binding.clChooseAddress.isVisible(false)
                    } else {
                        addressId = success.addressId
                        // Name and phone are joined by two spaces, the same format the picker
                        // callback uses.
                        binding.tvUserNameAndPhone.text = success.userName + "  " + success.mobile
                        binding.tvUserAddress.text = success.getAddressText()
                    }
                }
                // These three checks are independent, so a single result can trigger both the
                // success branch and one or more toasts. tipErrorMsg is shown as-is, while
                // errorMsg gets a generic toast and a log entry.
                it.tipErrorMsg?.let { toast(it) }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$it")
                }
            }
            savePostAddress.observe(this@StudentPostAddressActivity) {
                it.success?.let {
                    toast("保存成功")
                    finish()
                }
                it.tipErrorMsg?.let { toast(it) }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$it")
                }
            }
            deletePostAddress.observe(this@StudentPostAddressActivity) {
                it.success?.let {
                    toast("已成功删除邮寄地址")
                    // Resetting to 0 makes the submit guard block again and lets the next pick
                    // swap the panels back.
                    addressId = 0
                    binding.clChooseAddress.isVisible(false)
                    binding.clUnSubmitAddress.isVisible(true)
                    binding.tvUserAddress.text = ""
                    binding.tvUserNameAndPhone.text = ""
                }
                it.tipErrorMsg?.let { toast(it) }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG, "请求电子书首页接口详情失败$it")
                }
            }
        }
    }

    // Only a chosen address comes back; leaving the picker with Back leaves the current address
    // and panels unchanged.
    private val selectAddress = registerForActivityResult(UserAddressActivity.SelectAddressContracts()) { addressBean ->
        if (addressBean != null) {
            // The panels are swapped only when no address was shown yet.
            if (addressId == 0) {
                binding.clUnSubmitAddress.isVisible(false)
                binding.clChooseAddress.isVisible(true)
            }
            addressBean?.let {
                addressId = it.id
                // The picked fields are copied into a CurrentAddressBean so getAddressText formats
                // the address the same way as for a fetched one.
                val currentAddressBean = CurrentAddressBean(it.id, it.name, it.mobile, it.provinceName, it.cityName
                        , it.districtName, it.address, it.defaultAddress)
                binding.tvUserNameAndPhone.text = currentAddressBean.userName + "  " + currentAddressBean.mobile
                binding.tvUserAddress.text = currentAddressBean.getAddressText()
            }
        }
    }
}
