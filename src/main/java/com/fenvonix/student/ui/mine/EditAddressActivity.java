/*
 * Form screen for adding or editing a delivery address; whether an address id arrives in the
 * launching intent picks the mode. mOnCreate reads that id and fetches the existing address when
 * there is one. It also fetches the province/city/district tree for the area picker in both modes.
 * Picking an area, or loading an existing address, sets provinceId, cityId and districtId, and the
 * default toggle sets hasDefault and isDefaultAddress. Save checks the fields and then sends
 * either an add or an edit request. Delete sends a removal after a confirmation dialog, and each
 * successful response closes the screen.
 */
package com.fenvonix.student.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.mine.AddressInfo;
import com.drarero.model.ChinaCityBean;
import com.fenvonix.student.databinding.ActivityEditAddressBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseBindingActivity<ActivityEditAddressBinding> {
    /**
     * Province level of the picker data, replaced by the server list on load. The two lists below
     * are filled in step with it, so index p in all three refers to the same province.
     */
    private List<ChinaCityBean> options1Items = new ArrayList<>();
    /**
     * For each province, its city list: options2Items.get(p).get(c) is city c of province p.
     */
    private final List<List<ChinaCityBean.CityListBean>> options2Items = new ArrayList<>();
    /**
     * For each province and city, its district list: options3Items.get(p).get(c).get(d) is
     * district d.
     */
    private final List<List<List<ChinaCityBean.CityListBean.AreaListBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView pickerArea;
    /**
     * Kept in step with isDefaultAddress: true goes with "1" and false with "0". The toggle flips
     * it and loadAddress sets it from the server.
     */
    private boolean hasDefault = false;
    /**
     * Empty until an area is picked or an existing address loads. Both of those set all three ids
     * together, and an empty provinceId blocks saving.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Sent as the default flag in add and edit requests: "1" when the toggle is on, "0" otherwise.
     */
    private String isDefaultAddress = "0";
    /**
     * Intent extra key: startActivity writes the id under it and mOnCreate reads it back.
     */
    public static final String ADDRESS_ID = "address_id";
    /**
     * Empty means add mode and non-empty means edit mode. It selects the title, whether the delete
     * button shows, which save request runs, and activityName's result.
     */
    private String addressId = "";//地址Id

    /**
     * Passing an empty id opens the screen in add mode.
     */
    public static void startActivity(Context context, String addressId) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ADDRESS_ID, addressId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The save listener checks addressId when it is clicked, which is after mOnCreate has read
        // the extra below.
        binding.topBar
                .addRightTextView(R.id.top_bar_right_ok, "保存")
                .setOnClickListener(v -> {
                    //保存地址
                    CommonUtil.hideSoftKeyboard(EditAddressActivity.this);
                    if (addressId.isEmpty()) {
                        //表示添加新地址
                        addAddress();
                    } else {
                        //已存在地址,编辑地址
                        editAddress();
                    }
                });

        // Read before the title and delete button are set, because both depend on whether it is
        // empty.
        addressId = getStringExtras(ADDRESS_ID, "");
        if (addressId.isEmpty()) {
            binding.topBar.setTitle("添加收货地址");
            binding.addressDelBtn.setVisibility(View.GONE);
        } else {
            binding.topBar.setTitle("编辑收货地址");
            binding.addressDelBtn.setVisibility(View.VISIBLE);
            // Runs alongside initJsonData; the two requests are independent and may finish in
            // either order.
            loadAddress();
        }
        initJsonData();
        //点击选择地区省市区
        binding.addressUserArea.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(EditAddressActivity.this);
            // the picker only exists once the area list has loaded
            if (pickerArea != null) {
                pickerArea.show();
            }
        });
        // Each tap flips the flag and updates isDefaultAddress and the icon to match.
        binding.isDefaultImg.setOnClickListener(v -> {
            hasDefault = !hasDefault;
            if (hasDefault) {
                isDefaultAddress = "1";
                binding.isDefaultImg.setImageResource(R.mipmap.ic_address_set_selected);
            } else {
                isDefaultAddress = "0";
                binding.isDefaultImg.setImageResource(R.mipmap.ic_address_set_normal);
            }
        });

        // Only reachable in edit mode, because the button is hidden when addressId is empty.
        binding.addressDelBtn.setOnClickListener(v -> showDelAddressDialog());
    }

    /**
     * Builds the three picker levels from the area response. For each province the code appends
     * its city list to options2Items and its per-city district lists to options3Items, so the
     * indexes line up. A non-200 response leaves pickerArea null, and tapping the area field then
     * does nothing.
     */
    private void initJsonData() {
        RetrofitClient.getInStance().getService()
                .getArea()
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<ChinaCityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseArrayBean<ChinaCityBean> chinaCityBeanBaseArrayBean) {
                        if (chinaCityBeanBaseArrayBean.getError() == 200) {
                            // Kept so that the picker callback can look up names and ids by the
                            // selected indexes.
                            options1Items = chinaCityBeanBaseArrayBean.getData();
                            for (ChinaCityBean cityListBean : chinaCityBeanBaseArrayBean.getData()) {
                                List<ChinaCityBean.CityListBean> cityList = cityListBean.getCityList();
                                List<List<ChinaCityBean.CityListBean.AreaListBean>> children = new ArrayList<>();
                                options2Items.add(cityList);
                                for (ChinaCityBean.CityListBean child : cityList) {
                                    children.add(child.getAreaList());
                                }
                                options3Items.add(children);
                            }

                            // The callback gets the selected index at each level. For example, (2,
                            // 0, 5) means district 5 of city 0 of province 2. The three names are
                            // joined with no separator for display, and the three ids are stored
                            // for saving.
                            pickerArea = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
                                //返回的分别是三个级别的选中位置
                                String tx = options1Items.get(options1).getName()
                                        + options2Items.get(options1).get(option2).getName()
                                        + options3Items.get(options1).get(option2).get(options3).getName();

                                provinceId = String.valueOf(options1Items.get(options1).getId());
                                cityId = String.valueOf(options2Items.get(options1).get(option2).getId());
                                districtId = String.valueOf(options3Items.get(options1).get(option2).get(options3).getId());

                                binding.addressUserArea.setText(tx);

                            })
                                    .setTitleText("选择收货地址")
                                    .setCancelText("取消")
                                    .setSubmitText("确定")
                                    .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                                    .build();
                            // Hands the picker the three aligned lists, each holding one entry per
                            // province.
                            pickerArea.setPicker(options1Items, options2Items, options3Items);
                        } else {
                            toast(chinaCityBeanBaseArrayBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取地址信息失败,请联系管理员");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 弹框,是否删除地址
     */
    private void showDelAddressDialog() {
        // The right button closes the dialog and then sends the delete request; the left button
        // only closes it.
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("确定删除当前地址吗?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        delAddress();
                    }
                }).show();
    }

    /**
     * 重新加载地址
     */
    private void loadAddress() {
        // Fetches the address by addressId and fills the form from the response.
        RetrofitClient.getInStance().getService()
                .getEditMyAddress(userId, roleType, addressId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<AddressInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<AddressInfo>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            // Only the first entry of the returned list is shown.
                            AddressInfo addressInfo = listBaseObjectBean.getData().get(0);
                            binding.addressUserName.setText(addressInfo.getName());
                            binding.addressUserPhone.setText(addressInfo.getMobile());
                            binding.addressUserDetailArea.setText(addressInfo.getAddress());
                            // This text joins the names with spaces, while the picker callback
                            // joins them with no separator.
                            String address = addressInfo.getProvince_name()
                                    + " "
                                    + addressInfo.getCity_name()
                                    + " "
                                    + addressInfo.getDistrict_name();

                            binding.addressUserArea.setText(address);

                            // The ids are kept so that saving without reopening the picker still
                            // sends the stored area.
                            provinceId = String.valueOf(addressInfo.getProvince_id());
                            cityId = String.valueOf(addressInfo.getCity_id());
                            districtId = String.valueOf(addressInfo.getDistrict_id());

                            // Only the exact string "1" counts as default; any other value,
                            // including null, switches the toggle off.
                            if ("1".equals(addressInfo.getIs_default())) {
                                hasDefault = true;
                                isDefaultAddress = "1";
                                binding.isDefaultImg.setImageResource(R.mipmap.ic_address_set_selected);
                            } else {
                                hasDefault = false;
                                isDefaultAddress = "0";
                                binding.isDefaultImg.setImageResource(R.mipmap.ic_address_set_normal);
                            }

                        } else {
                            toast(listBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取地址信息失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加收货地址
     */
    private void addAddress() {
        // Text is trimmed, so a field holding only spaces counts as empty.
        String name = binding.addressUserName.getText().toString().trim();
        String mobile = binding.addressUserPhone.getText().toString().trim();
        String addressDetail = binding.addressUserDetailArea.getText().toString().trim();
        // provinceId is the only area id checked, because it is set together with cityId and
        // districtId.
        if (name.isEmpty() || mobile.isEmpty() || addressDetail.isEmpty() || provinceId.isEmpty()) {
            toast("请完善地址信息");
            return;
        }

        // Success closes the screen. A non-200 response shows the server message and leaves the
        // form open for another try.
        RetrofitClient.getInStance().getService()
                .addMyAddress(userId, roleType, name, mobile, addressDetail, isDefaultAddress, provinceId, cityId, districtId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("保存失败,请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 编辑收货地址
     */
    private void editAddress() {
        // Same checks as addAddress; this request differs by also sending addressId.
        String name = binding.addressUserName.getText().toString().trim();
        String mobile = binding.addressUserPhone.getText().toString().trim();
        String addressDetail = binding.addressUserDetailArea.getText().toString().trim();
        if (name.isEmpty() || mobile.isEmpty() || addressDetail.isEmpty() || provinceId.isEmpty()) {
            toast("请完善地址信息");
            return;
        }

        // As with adding, only a 200 response closes the screen.
        RetrofitClient.getInStance().getService()
                .editMyAddress(userId, roleType, name, mobile, addressDetail, isDefaultAddress, provinceId, cityId, districtId, addressId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("保存失败,请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除地址
     */
    private void delAddress() {
        // Deletes by addressId. Success closes the screen; other responses keep it open and show
        // the server message.
        RetrofitClient.getInStance().getService()
                .deleteMyAddress(userId, roleType, addressId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 200) {
                            toast("删除成功");
                            finish();
                        } else {
                            toast(noBodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("删除失败,请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        // Follows the current addressId: the add-mode name while it is empty, the edit-mode name
        // otherwise.
        return addressId.isEmpty() ? "添加收货地址页面" : "编辑收货地址页面";
    }
}
