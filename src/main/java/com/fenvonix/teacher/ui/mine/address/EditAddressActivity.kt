/*
 * Shows a form for adding or editing one shipping address. An addressId of 0 means add mode; any
 * other value loads that address through the view model. The observers in startObserve fill the
 * form from the loaded address and build a three-level province/city/district picker from the area
 * data. The activity then closes after a successful save or delete. The selected area is kept in
 * provinceId, cityId and districtId, and the default-address switch keeps its state as an Int tag
 * on its image; saving reads both.
 */
package com.fenvonix.teacher.ui.mine.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.fenvonix.student.databinding.ActivityEditAddressBinding
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.binding.PageName
import com.drarero.base.ext.hideSoftInput
import com.drarero.base.ext.isVisible
import com.drarero.feature.epub.R
import com.drarero.model.AreaListBean
import com.drarero.model.ChinaCityBean
import com.drarero.model.CityListBean
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder
import com.drarero.ui.pickerview.view.OptionsPickerView
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.dylanc.longan.intentExtras
import dagger.hilt.android.AndroidEntryPoint

@PageName("编辑地址")
@AndroidEntryPoint
class EditAddressActivity : Hilt_EditAddressActivity<ActivityEditAddressBinding>() {

    companion object {
        private const val KEY_ADDRESS_ID: String = "keyAddressId"

        /**
         * @param addressId id==0添加地址 否则编辑地址
         */
        @JvmStatic
        fun start(context: Context, addressId: Int) {
            // The id travels as an Int extra under KEY_ADDRESS_ID, which the activity reads back
            // through intentExtras.
            val bundle = bundleOf(KEY_ADDRESS_ID to addressId);
            val intent = Intent(context, EditAddressActivity::class.java)
                .putExtras(bundle)
            context.startActivity(intent)
        }


    }

    /**
     * A missing extra falls back to 0, so the page opens in add mode.
     */
    private val  addressId:Int by intentExtras(KEY_ADDRESS_ID,0)
    private val vm: EditAddressViewModel by viewModels()
    /**
     * A value of 0 means no area has been chosen yet; addOrEditAddress refuses to save while
     * provinceId is 0.
     */
    private var provinceId=0
    private var cityId=0
    private var districtId=0
    //所在地区
    private var pickerArea: OptionsPickerView<Any>? = null


    override fun mOnCreate(savedInstanceState: Bundle?) {
        binding.topBar.setLeftBackImgClick {
            finish()
        }
        binding.topBar.setTitle(if (addressId==0) "添加收货地址" else"编辑收货地址" )
        //右侧保存按钮
        binding.topBar.addRightTextView(R.id.top_bar_left_back, "保存").setOnClickListener {
            addOrEditAddress()
        }



        //点击展示所在地区
        binding.tvAddressUserArea.setOnClickListener {
            it.hideSoftInput()
            // pickerArea stays null until the area data arrives, so a tap before then only hides
            // the keyboard.
            pickerArea?.show()
        }

         //默认地址开关
        binding.ivDefaultImgState.tag = 0
        // The tag (0 or 1) is the switch's only state; every branch sets the image and the tag
        // together so they cannot drift apart.
        binding.ivDefaultImgState.setOnClickListener {
            if (binding.ivDefaultImgState.tag != null) {
                if (binding.ivDefaultImgState.tag == 1) {
                    binding.ivDefaultImgState.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_0)
                    binding.ivDefaultImgState.tag = 0
                } else {
                    binding.ivDefaultImgState.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_1)
                    binding.ivDefaultImgState.tag = 1
                }
            }
        }

        //删除收货地址
        binding.tvAddressDelBtn.setOnClickListener {
            showDelAddressDialog()
        }

        // The delete button shows only in edit mode, so any delete request carries a nonzero id.
        if (addressId==0){//添加地址
            binding.tvAddressDelBtn.isVisible(false)
        }else{//编辑地址
            binding.tvAddressDelBtn.isVisible(true)
            // The request sends the shared default parameters plus my_address_id.
            vm.getMyAddress(AppSettings.getDefaultParamMap()+mapOf("my_address_id" to addressId))
        }
        //获取城市列表数据
        vm.getCxAreaData()
    }

    override fun startObserve() {
        vm.addressList.observe(this){
            it.success?.let { mData->
                if (mData.isNotEmpty()){
                    // Only the first element is used; an empty list leaves the form blank.
                    val bean = mData[0]
                    binding.edAddressUserName.setText(bean.name)
                    binding.edAddressUserPhone.setText(bean.mobile)
                    binding.edAddressUserDetailArea.setText(bean.address)
                    binding.tvAddressUserArea.text = bean.provinceName + " " + bean.cityName + " " + bean.districtName + " "
                    if (bean.defaultAddress==1) {
                        binding.ivDefaultImgState.tag = 1
                        binding.ivDefaultImgState.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_1)
                    } else {
                        binding.ivDefaultImgState.tag = 0
                        binding.ivDefaultImgState.setImageResource(com.drarero.core.ui.R.mipmap.ic_menu_switch_0)
                    }
                    // Keeping the loaded ids lets the user save an edit without reopening the
                    // picker.
                    this.provinceId=bean.provinceId
                    this.cityId=bean.cityId
                    this.districtId=bean.districtId
                }

            }
            // The error toast is checked separately from success, so one result can trigger
            // either, both or neither.
            it.tipErrorMsg?.let {  tip->
                toast(tip)
            }
        }

        vm.cxAreaDataList.observe(this){
            it.success?.let { areaBean->
                val cityList = arrayListOf<List<CityListBean>>()
                val areaList =arrayListOf<List<List<AreaListBean>>>()
                for (item in areaBean) {
                    val cityAreaLists = ArrayList<List<AreaListBean>>()
                    //添加城市
                    cityList.add(item.cityList)
                    for (areaItem in item.cityList) {
                        //添加地区列表
                        cityAreaLists.add(areaItem.areaList)
                    }
                    //地区集合
                    areaList.add(cityAreaLists)
                }
                // The callback receives the selected index of each column and looks up the ids and
                // names in the same parallel lists, so their order must match areaBean.
                pickerArea = OptionsPickerBuilder(context
                ) { options1: Int, options2: Int, options3: Int, _ ->
                    provinceId=areaBean[options1].id
                    cityId=cityList[options1][options2].id
                    districtId=areaList[options1][options2][options3].id
                    binding.tvAddressUserArea.text =
                        areaBean[options1].name + " " + cityList[options1][options2].name + " " + areaList[options1][options2][options3].name
                }
                    .setTitleText("选择收货地址")
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSubmitColor(ContextCompat.getColor(context, com.fenvonix.student.R.color.app_color_main_theme))
                    .build()
                //三级联动效果
                pickerArea?.setPicker(areaBean, cityList as List<List<Any>>, areaList as List<List<List<Any>>>)

            }
        }
        vm.addOrEditAddress.observe(this){
            // Any non-null success counts as done; the page closes straight away.
            if (it.success!=null){
                toast("操作成功")
                finish()
            }
            it.tipErrorMsg?.let { tip->
                toast(tip)
            }
        }
        vm.delAddress.observe(this){
            if (it.success!=null){
                toast("操作成功")
                finish()
            }
            it.tipErrorMsg?.let { tip->
                toast(tip)
            }
        }
    }

    //删除地址确认弹窗
    private fun showDelAddressDialog() {
        MultipleChoiceDialog(context)
            .setContentText("确定删除当前地址吗?")
            .setOnRightClick{
                it.dismiss()
                // The confirm button dismisses the dialog before requesting deletion of the
                // current addressId.
                vm.delAddressByAddressId(AppSettings.getDefaultParamMap()+mapOf("my_address_id" to addressId))
            }
            .show()
    }

    private fun addOrEditAddress(){
         val name=binding.edAddressUserName.text.toString().trim()
        val  phone=binding.edAddressUserPhone.text.toString().trim()
        val  address=binding.edAddressUserDetailArea.text.toString().trim()
        // The phone must be exactly 11 characters after trimming; "1380013800" (10 characters) is
        // rejected. cityId and districtId are not checked here.
        if (name.isEmpty() || phone.isEmpty() || phone.length!=11 || address.isEmpty() || provinceId == 0 ){
            toast("请完善地址信息或检查手机号")
            return
        }
        // The tag is checked as Int first, so a missing or non-Int tag counts as not default.
        val isDefault = if (binding.ivDefaultImgState.tag is Int && binding.ivDefaultImgState.tag == 1) 1 else 0
        val params = mutableMapOf(
            "name" to name,
            "tel" to phone,
            "address" to address,
            "is_default" to isDefault,
            "province_id" to provinceId,
            "city_id" to cityId,
            "district_id" to districtId
        )
        // Only a positive id adds my_address_id, so add mode sends no id field.
        if (addressId>0){
            params["my_address_id"]=addressId
        }
        // With Kotlin's map plus, entries from the default map replace any same-named keys in
        // params.
        vm.addOrEditAddress(addressId,params+AppSettings.getDefaultParamMap())
    }
}
