/*
 * Lets the user confirm where a prize is mailed for an activity entry. On start it reads two IDs
 * from the extras and fetches the saved address, which the user may replace through the address
 * picker; submitting sends the chosen address ID to the server. myAddressId is the shared state:
 * loadData and the picker result both set it, and the submit button refuses to send while it is
 * null or empty. When the server confirms, an ActivityDataEvent is posted on EventBus and the
 * screen closes.
 */
package com.fenvonix.student.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.event.AwardBean;
import com.fenvonix.teacher.bean.eventbus.ActivityDataEvent;
import com.fenvonix.student.databinding.ActivityReceiveAwardBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.mine.address.UserAddressActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ReceiveAwardActivity extends BaseBindingActivity<ActivityReceiveAwardBinding> {

    /**
     * Extra keys that startAct writes and getBundle reads back.
     */
    public static final String ACTIVITY_PRESS_ID = "activityPressId";
    public static final String SUPPORT_ID = "supportId";
    /**
     * The address chosen in the address list (none when it is left with Back).
     */
    private final ActivityResultLauncher<Integer> selectAddress = registerForActivityResult(
            new UserAddressActivity.SelectAddressContracts(), bean -> {
        // When nothing is chosen the earlier address and myAddressId stay as they were; otherwise
        // the filled address row replaces the empty picker row.
        if (bean != null) {
            binding.receiveAddressLayout.setVisibility(View.VISIBLE);
            binding.pickerAddressLayout.setVisibility(View.GONE);
            // Turns the id into text by string concatenation, and this text is what
            // confirmGetAwards sends.
            myAddressId = bean.getId() + "";
            // Joins the parts with no separator, e.g. province "P", city "C", district "D" and
            // address "12 Road" display as "PCD12 Road".
            binding.receiveUserAddress.setText(String.format("%s%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getDistrictName(), bean.getAddress()));
            binding.receiveUserName.setText(bean.getName());
            binding.receiveUserPhone.setText(bean.getMobile());
        }
    });


    /**
     * 任务编号
     */
    private String activityPressId;

    private String supportId;

    /**
     * Address ID sent on submit; null until an address is loaded or picked, and set back to null
     * when the loaded address has no mobile number.
     */
    private String myAddressId;


    /**
     * Both IDs are passed on to getAwards and confirmGetAwards; getBundle falls back to "" when
     * either is missing.
     */
    public static void startAct(Context context, String activityPressId, String supportId) {
        final Intent intent = new Intent(context, ReceiveAwardActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_PRESS_ID, activityPressId);
        bundle.putString(SUPPORT_ID, supportId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // Runs before the click listeners are set, so both IDs are present before any submit can
        // happen.
        getBundle();
        // Both rows open the same picker, so an address can be chosen for the first time or
        // replaced later; the input 1 is passed as is.
        binding.pickerAddressLayout.setOnClickListener(v -> selectAddress.launch(1));
        binding.receiveAddressLayout.setOnClickListener(v -> selectAddress.launch(1));
        binding.submitBtn.setOnClickListener(v -> {
            // Blocks the request until an address exists and shows a prompt to choose one.
            if (myAddressId == null || myAddressId.isEmpty()) {
                toast("请选择收货地址");
            } else {
                confirmGetAwards();
            }
        });
    }

    /**
     * 确认领取奖品
     */

    private void confirmGetAwards() {
        // Sends the user, the role, both IDs and the chosen address ID in one request.
        RetrofitClient.getInStance().getService().confirmGetAwards(userId, roleType, activityPressId, supportId, myAddressId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        // Error code 200 counts as success: the event tells listeners that
                        // activity data changed, then the screen closes; any other code only shows
                        // the server's message.
                        if (bean.getError() == 200) {
                            EventBus.getDefault().post(new ActivityDataEvent(2));
                            finish();
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a generic retry prompt and leaves the screen
                        // open, so the user can submit again.
                        toast("领取失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载收货地址
     */
    private void loadData() {
        // Called once from getBundle, after both IDs are read, so the request carries them.
        RetrofitClient.getInStance().getService().getAwards(userId, roleType, activityPressId, supportId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AwardBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AwardBean> bean) {
                        if (bean.getError() == 200) {
                            AwardBean.ReceiveAddressBean receive_address = bean.getData().getReceive_address();
                            String address = receive_address.getAddress();
                            String city_name = receive_address.getCity_name();
                            String district_name = receive_address.getDistrict_name();
                            String province_name = receive_address.getProvince_name();
                            String name = receive_address.getName();
                            String mobile = receive_address.getMobile();
                            // Set before the mobile check below, which may clear it again.
                            myAddressId = receive_address.getId() + "";
                            binding.receiveUserAddress.setText(String.format("%s%s%s%s", province_name, city_name, district_name, address));
                            binding.receiveUserPhone.setText(mobile);
                            binding.receiveUserName.setText(name);
                            // An empty mobile number is taken to mean there is no usable saved
                            // address: the ID is cleared and the picker row is shown, so submit
                            // stays blocked until the user picks one.
                            if (receive_address.getMobile().isEmpty()) {
                                myAddressId = null;
                                binding.pickerAddressLayout.setVisibility(View.VISIBLE);
                                binding.receiveAddressLayout.setVisibility(View.GONE);
                            } else {
                                binding.pickerAddressLayout.setVisibility(View.GONE);
                                binding.receiveAddressLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getBundle() {
        // Both fields must be read before loadData runs, because the request uses them.
        activityPressId = getStringExtras(ACTIVITY_PRESS_ID, "");
        supportId = getStringExtras(SUPPORT_ID, "");
        loadData();
    }

    @Override
    protected String activityName() {
        return "任务填写邮寄信息页面";
    }
}
