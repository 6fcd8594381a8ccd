/*
 * Runs the settings screen. On create it wires the top bar and the row click handlers and fetches
 * version info; for a logged-in user it also loads the personalised-service switch, and otherwise
 * it hides that row. Version data flows from getVersionInfo into versionInfoBean and through
 * checkUp into isNeedUp, which the version row's click handler reads to choose between the update
 * dialog and a toast. The switch row is shown only after a 200 reply, and toggling it calls
 * changeUserPersonalizedSwitch, which on success announces the change on LiveDataBus.
 */
package com.fenvonix.student.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.UserPersonalise;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.drarero.model.VersionInfoBean;
import com.fenvonix.student.config.KtSettings;
import com.fenvonix.student.databinding.ActivitySettingBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.WebPageActivity;
import com.fenvonix.student.ui.login.LoginActivity;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.util.VersionUtils;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.drarero.ui.widget.dialog.VersionUpdateDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 设置界面
 */
public class SettingActivity extends BaseBindingActivity<ActivitySettingBinding> {
    /**
     * Set only by a version reply and checked for null before use. showVersionDialog reads its
     * download URL and is reached only after checkUp has run on this value.
     */
    private VersionInfoBean versionInfoBean;
    /**
     * Stays false until checkUp finds a newer server version, so a failed or empty version request
     * leaves the version row reporting the app as current.
     */
    private boolean isNeedUp = false;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initClick();
        getVersionInfo();
        // The personalised-service request is sent with userId and roleType, so it is skipped for
        // guests and the row is hidden instead.
        if (isLogin()) {
            getUserPersonalizedSwitch();
        } else {
            binding.clPersonalizedService.setVisibility(View.GONE);
        }
    }


    @Override
    protected String activityName() {
        return "设置页面";
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initClick() {
        // Address management requires login; a guest gets the login prompt instead of the address
        // screen.
        binding.addressLayout.setListener(v -> {
            if (isLogin()) {
                UserAddressActivity.startActivity(context, "2");
            } else {
                showLoginDialog();
            }
        });
        binding.userAgreementsLayout.setListener(v ->
                WebPageActivity.startActivity(context, "云帆学堂用户协议", KtSettings.INSTANCE.getUserAgreementsUrl(), false)
        );

        binding.privacyAgreementLayout.setListener(v ->
                WebPageActivity.startActivity(context, "云帆学堂隐私政策", KtSettings.INSTANCE.getPrivacyPoliciesUrl(), false)
        );

        // isNeedUp is read at tap time, so a tap before the version reply arrives falls through to
        // the up-to-date toast.
        binding.versionCheckLayout.setListener(v -> {
            if (isNeedUp) {
                showVersionDialog();
            } else {
                toast("当前是最新的版本了");
            }
        });

        binding.aboutCxgLayout.setListener(v -> WebPageActivity.startActivity(context, "云帆", "http://www.yunfan.example", false));
        // Both personal-information rows share one title but load different URLs from KtSettings.
        // Unlike the agreement rows, they pass true as the last argument.
        binding.cxglCollectUserInfo.setListener(v -> {
            WebPageActivity.startActivity(context, "云帆学堂个人信息收集与使用清单", KtSettings.INSTANCE.getCxglCollectUserInfoUrl(), true);
        });
        binding.cxglShareUserInfo.setListener(v -> {
            WebPageActivity.startActivity(context, "云帆学堂个人信息收集与使用清单", KtSettings.INSTANCE.getCxglShareUserInfoUrl(), true);
        });

    }

    /**
     * 获取版本信息
     */
    private void getVersionInfo() {
        RetrofitManager.getInstance().getApi().getVersionInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionInfoBean> bean) {
                        versionInfoBean = bean.getData();
                        // A reply with no data leaves versionInfoBean null and isNeedUp false, so
                        // the update dialog cannot be opened.
                        if (versionInfoBean != null) {
                            checkUp();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged; the version row keeps its layout text and
                        // isNeedUp stays false.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查询个性化服务开关
     */
    private void getUserPersonalizedSwitch() {
        RetrofitClient.getInStance().getService()
                .getUserPersonalise(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserPersonalise>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<UserPersonalise> bean) {
                        // Only a 200 reply shows the row. Any other code hides it and shows a
                        // toast, while a transport error shows the toast and leaves visibility
                        // unchanged.
                        if (bean.getError() == 200) {
                            binding.clPersonalizedService.setVisibility(View.VISIBLE);
                            // Checked when personaliseFlag is 0. The listener is attached only
                            // after this setChecked, so setting the initial state sends no
                            // request.
                            binding.switchOpenPersonalizedService.setChecked(bean.getData().getPersonaliseFlag() == 0);
                            // Each user toggle sends 1 when turned on and 0 when turned off.
                            binding.switchOpenPersonalizedService.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    changeUserPersonalizedSwitch(1);
                                } else {
                                    changeUserPersonalizedSwitch(0);
                                }
                            });
                        } else {
                            toast("获取你的设置信息失败,请稍后");
                            binding.clPersonalizedService.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取你的设置信息失败,请稍后");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置个性化开关
     */
    private void changeUserPersonalizedSwitch(int stake) {
        RetrofitClient.getInStance().getService().switchUserPersonalise(userId, roleType, stake)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        if (bean.getError() == 200) {
                            toast("操作成功");
                            // Posts "change" under userPersonaliseFlagChange so observers of that
                            // key can react. Nothing is posted on failure, and the switch keeps
                            // the position the user set.
                            LiveDataBus.INSTANCE.with("userPersonaliseFlagChange", String.class).postValue("change");
                        } else {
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
     * 检查版本
     */
    private void checkUp() {
        String serverVersion = versionInfoBean.getAndroidVersion();
        // Compares the server's Android version with the fixed "5.3.9". Only a result of exactly 1
        // sets the new-version text and isNeedUp; any other result shows "5.3.9".
        if (VersionUtils.INSTANCE.compareVersion(serverVersion, "5.3.9") == 1) {
            binding.versionCheckLayout.setContentText("发现新版本");
            isNeedUp = true;
        } else {
            binding.versionCheckLayout.setContentText("5.3.9");
        }
    }

    /**
     * 显示版本更新弹窗
     */
    private void showVersionDialog() {

        String url = versionInfoBean.getAndroidUrl();
        // Confirming dismisses the dialog and hands the download URL to an ACTION_VIEW intent,
        // leaving the download to whichever app handles that URL.
        new VersionUpdateDialog(context).setListener(dialog -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }).show();
    }

    /**
     * 显示未登陆弹窗
     */
    private void showLoginDialog() {
        // The left button only dismisses. The right one dismisses and opens LoginActivity without
        // finishing this screen.
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("否")
                .setRightText("是")
                .setTitleText("是否前去登录？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }).show();
    }

}
