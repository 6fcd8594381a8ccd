/*
 * Settings screen. On creation it wires the back button and row taps, then starts two independent
 * requests: one for the latest version info and one for the user's personalisation switch. The
 * version result goes to checkUp, which fills the version row text and sets isNeedUp; a later tap
 * on that row reads isNeedUp and, when it is true, opens a dialog built from the stored
 * versionInfoBean. The personalisation result shows or hides the switch row and only then attaches
 * the switch listener. Switch changes are posted to the server and, on success, announced on
 * LiveDataBus under userPersonaliseFlagChange.
 */
package com.fenvonix.student.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.UserPersonalise;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.drarero.model.VersionInfoBean;
import com.fenvonix.student.config.KtSettings;
import com.fenvonix.student.databinding.ActivitySettingBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.WebPageActivity;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.util.VersionUtils;
import com.drarero.ui.widget.dialog.VersionUpdateDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 系统设置界面
 */
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {

    // 记录获取到的版本信息
    private VersionInfoBean versionInfoBean;
    // 看是否需要升级版本
    private boolean isNeedUp = false;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initClick();
        // The two requests are not ordered against each other. Each one updates only its own rows
        // when it answers, and both pass through bindAutoDispose.
        getVersionInfo();
        getUserPersonalizedSwitch();
    }

    @Override
    protected String activityName() {
        return "设置页面";
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * None of these listeners issues a request; they navigate or read isNeedUp. That is why they
     * can be set before any data has arrived.
     */
    private void initClick() {
        // 地址管理
        binding.addressLayout.setListener(layout ->
                UserAddressActivity.startActivity(context,"2"));
        // 用户协议
        binding.userAgreementsLayout.setListener(layout ->
                WebPageActivity.startActivity(context,"畅想谷粒用户协议", KtSettings.INSTANCE.getUserAgreementsUrl(),false));
        // 隐私政策
        binding.privacyAgreementLayout.setListener(layout ->
                WebPageActivity.startActivity(context,"畅想谷粒隐私政策",KtSettings.INSTANCE.getPrivacyPoliciesUrl(),false));
        // 检查版本更新
        binding.versionCheckLayout.setListener(layout->{
            // isNeedUp only turns true inside checkUp, after versionInfoBean has been assigned, so
            // showVersionDialog never runs with a null versionInfoBean. Before the version request
            // answers, or if it fails, a tap just shows the up-to-date toast.
            if (isNeedUp){
                showVersionDialog();
            }else{
                toast("当前是最新的版本了");
            }
        });
        // 关于畅想谷
        binding.aboutCxgLayout.setListener(layout->
                WebPageActivity.startActivity(context,"畅想谷","http://www.about-page.example",false));
    }
    /**
     * 获取最新的版本信息
     */
    private void getVersionInfo() {
        RetrofitManager.getInstance()
                .getApi().getVersionInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionInfoBean> bean) {
                        // Kept for showVersionDialog, which reads the download link from it when
                        // the user taps the version row.
                        versionInfoBean = bean.getData();
                        checkUp();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed version request leaves isNeedUp false and the row text
                        // unchanged, so a tap on the version row reports the current version as
                        // the latest.
                        Log.e(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取用户个性化开关
     */
    private void getUserPersonalizedSwitch(){
        RetrofitClient.getInStance().getService()
                .getUserPersonalise(userId,roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserPersonalise>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<UserPersonalise> bean) {
                        // An error value of 200 marks success and is the only case that shows the
                        // switch row; any other value hides it.
                        if (bean.getError() == 200){
                            binding.clPersonalizedService.setVisibility(View.VISIBLE);
                            // 返回0为开启，返回1为关闭
                            binding.switchOpenPersonalizedService.setChecked(bean.getData().getPersonaliseFlag() == 0);
                            // The listener is attached after setChecked, so setting the initial
                            // state from the server does not send a change request. A second
                            // response would replace this listener rather than add another.
                            binding.switchOpenPersonalizedService.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {//开
                                    changeUserPersonalizedSwitch(1);
                                } else {//关
                                    changeUserPersonalizedSwitch(0);
                                }
                            });
                        }else{
                            toast("获取你的设置信息失败,请稍后");
                            binding.clPersonalizedService.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows the toast and leaves the row's visibility
                        // as it was; only a non-200 reply hides it.
                        toast("获取你的设置信息失败,请稍后");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置用户个性化开关
     */
    private void changeUserPersonalizedSwitch(int stake){
        // By the time this runs, the switch has already flipped on screen. A failed or rejected
        // request only shows a toast and does not flip the switch back.
        RetrofitClient.getInStance().getService()
                .switchUserPersonalise(userId,roleType,stake)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        if (bean.getError() == 200){
                            toast("操作成功");
                            // Observers of userPersonaliseFlagChange receive the fixed string
                            // change, not the new flag value.
                            LiveDataBus.INSTANCE.with("userPersonaliseFlagChange",String.class)
                                    .postValue("change");
                        }else{
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("操作失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 检测是要进行版本升级
     */
    private void checkUp() {
        // Compares the server's Android version string against the fixed 5.2.0 used here as the
        // local version, and only a result of 1 counts as newer. For example, if compareVersion
        // ranks a server value of 5.3.0 above 5.2.0, the row shows 发现新版本 and taps open the dialog.
        // An equal or lower server version leaves the row showing 5.2.0 and isNeedUp false.
        String androidVersion = versionInfoBean.getAndroidVersion();
        if (VersionUtils.INSTANCE.compareVersion(androidVersion, "5.2.0") == 1) {
            // 远程的版本高于本地版本需要升级
            binding.versionCheckLayout.setContentText("发现新版本");
            isNeedUp = true;
        } else {
            // 远程的版本不高于本地版本
            binding.versionCheckLayout.setContentText("5.2.0");
        }
    }

    /**
     * 显示升级版本弹窗
     */
    private void showVersionDialog() {
        // 记录下安卓端的链接
        String androidUrl = versionInfoBean.getAndroidUrl();
        // androidUrl is captured before the dialog is built. The confirm listener dismisses the
        // dialog and then hands that URI to whichever app handles ACTION_VIEW.
        new VersionUpdateDialog(context)
                .setListener(dialog -> {
                    // 点击了立即升级，关掉弹窗
                    dialog.dismiss();
                    // 打开链接进行跳转
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(androidUrl));
                    startActivity(intent);
                })
                .show();
    }
}
