/*
 * Shows the student's mailing address, lets them pick another and confirm or delete it on the
 * server. mOnCreate wires the buttons and starts the first load, and the picker screen's result
 * comes back through onActivityResult. Three view-model streams are watched in startObserve, and
 * each one switches between two panels. All of them share addressId, which the load, the picker
 * result and delete set, and which save and delete send.
 */
package com.fenvonix.student.ui.activity.student

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.fenvonix.student.R
import com.fenvonix.student.bean.quickbook.AddressBean
import com.fenvonix.student.data.bean.CurrentAddressBean
import com.fenvonix.student.databinding.ActivityStudentPostAddressBinding
import com.fenvonix.student.ext.clickWithTrigger
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.ui.activity.mine.UserAddressActivity
import com.drarero.ui.widget.dialog.MultipleChoiceDialog

import dagger.hilt.android.AndroidEntryPoint

/**
 * 邮寄地址
 */
@AndroidEntryPoint
class StudentPostAddressActivity :
    Hilt_StudentPostAddressActivity<ActivityStudentPostAddressBinding>() {

    /**
     * Holds the load, save and delete requests; each one reports through its own observable with
     * success, tipErrorMsg and errorMsg fields.
     */
    private val vm : StudentPostAddressViewModel by viewModels()

    /**
     * Each handler checks the three result fields one after another, so a single result can show
     * more than one toast.
     */
    override fun startObserve() {
        vm.apply {
            getPostAddress.observe(this@StudentPostAddressActivity) {
                it.success?.let { it ->
                    if(it.addressId == 0){
                        binding.clUnSubmitAddress.isVisible(true)
                        binding.clChooseAddress.isVisible(false)
                    }else{
                        // Keeps the loaded id so a later submit or delete sends it without a new
                        // pick.
                        addressId = it.addressId
                        binding.tvUserNameAndPhone.text = "${it.userName}  ${it.mobile}"
                        binding.tvUserAddress.text = it.addressText
                    }

                }

                it.tipErrorMsg?.let {
                    toast(it)
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG,"请求电子书首页接口详情失败$it")
                }
            }

            // Closes the screen only when success is non-null; on either error the user stays and
            // can retry.
            savePostAddress.observe(this@StudentPostAddressActivity) {
                if(it.success!=null){
                    toast("保存成功")
                    finish()
                }
                it.tipErrorMsg?.let {error->
                    toast(error)
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG,"请求电子书首页接口详情失败$it")
                }
            }

            deletePostAddress.observe(this@StudentPostAddressActivity) {
                if(it.success != null){
                    toast("已成功删除邮寄地址")
                    // Going back to 0 makes the submit button ignore taps until a new address is
                    // picked.
                    addressId = 0
                    binding.clChooseAddress.isVisible(false)
                    binding.clUnSubmitAddress.isVisible(true)
                    binding.tvUserAddress.text = ""
                    binding.tvUserNameAndPhone.text = ""
                }
                it.tipErrorMsg?.let {error->
                    toast(error)
                }
                it.errorMsg?.let {
                    toast("请求出错,请稍后重试")
                    Log.e(TAG,"请求电子书首页接口详情失败$it")
                }
            }
        }

    }

    private val getPostPath = "https://www.bookpost.example/studentapp/v1.order/getMyMailAddress" //查看邮寄地址
    val savePostPath = "https://www.bookpost.example/studentapp/v1.order/appendMailAddress" //保存邮寄地址

    val deletePostPath = "https://www.bookpost.example/studentapp/v1.order/deleteMailAddress" //删除邮寄地址

    /**
     * 0 stands for "no address". It is written by the load, by a picker result and by delete, and
     * read by submit and delete.
     */
    var addressId : Int = 0 //保存获取到的地址ID
    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImgButton().setOnClickListener {
            finish()
        }

        // Request "1" opens the address picker, and its answer arrives in onActivityResult.
        binding.clUnSubmitAddress.setOnClickListener {
            UserAddressActivity.startActivityForResult(context,"1")
        }

        binding.tvDeleteAddress.clickWithTrigger {
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context,R.color.black))
                .setRightColor(ContextCompat.getColor(context,R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除当前地址?").setListener(object : MultipleChoiceDialog.OnChooseClickListener{
                    override fun onLeftClick(dialog: Dialog?) {
                        dialog?.dismiss()
                    }

                    // Sends whatever addressId holds at the moment of the tap.
                    override fun onRightClick(dialog: Dialog?) {
                        dialog?.dismiss()
                        vm.deletePostAddress(deletePostPath,addressId)
                    }
                })
                .show()
        }

        binding.tvUserNameAndPhone.setOnClickListener {
            UserAddressActivity.startActivityForResult(context,"1")
        }

        binding.btnSubmitAddress.clickWithTrigger {
            // With no address (id 0), tapping submit does nothing and shows no dialog.
            if(addressId == 0){
                return@clickWithTrigger
            }
            MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context,R.color.black))
                .setRightColor(ContextCompat.getColor(context,R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("确认使用该地址进行邮寄?").setListener(object : MultipleChoiceDialog.OnChooseClickListener{
                override fun onLeftClick(dialog: Dialog) {
                    dialog.dismiss()
                }

                override fun onRightClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The id goes to the server only now. Picking an address alone only changes
                    // the local state.
                    vm.savePostAddress(savePostPath,addressId)
                }
            })
                .show()
        }

        // Runs after all click listeners are set, and the observers in startObserve fill the views
        // from its result.
        vm.getPostAddress(getPostPath)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1002 is handled, and any other result leaves the screen as it was.
        if(resultCode == 1002){
            // The panels are swapped only when no address was held. An example is the first pick
            // after a delete, when addressId is 0.
            if (addressId == 0){
                binding.clUnSubmitAddress.isVisible(false)
                binding.clChooseAddress.isVisible(true)
            }
            // If the extra is missing, mAdInfo is null, so the id and the texts below stay
            // unchanged.
            val mAdInfo = data?.getParcelableExtra<AddressBean>("address_data")

            val bean = mAdInfo?.let {
                CurrentAddressBean(
                    it.id,
                    it.name,
                    it.mobile,
                    mAdInfo.province_name,
                    mAdInfo.city_name,
                    mAdInfo.district_name,
                    mAdInfo.address,
                    mAdInfo.is_default
                )
            }

            mAdInfo?.let {
                // The picked id replaces the loaded one, so submit then confirms this address
                // instead.
                addressId = it.id
            }

            bean?.let {
                binding.tvUserNameAndPhone.text = "${it.userName}  ${it.mobile}"
                binding.tvUserAddress.text = it.addressText
            }

        }

    }
}
