/*
 * Lets the user replace the profile head image and shows the current name and authentication tip.
 * Tapping the head image offers camera or gallery, and the cropped path comes back in
 * onActivityResult. The code then fetches a temporary OSS token and uploads the file with it. The
 * returned file name goes to the teacher or student head-image endpoint. On success the server URL
 * is shown, saved in KVManager and posted as a sticky EventBus event, deferred until any points
 * dialog closes or its 3-second timer ends.
 */
package com.fenvonix.student.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AliOSSTokenBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.enums.SGSType;
import com.fenvonix.student.bean.eventbus.ChangeUserHeadImgData;
import com.fenvonix.student.bean.eventbus.ChangeUserNameData;
import com.fenvonix.student.bean.personal.UpLoadImgBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityEditProfileBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.GlideEngine;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.upload.AliyunUpload;
import com.fenvonix.student.util.upload.UploadCallBack;
import com.fenvonix.student.widget.dialog.BottomListDialog;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import retrofit2.Call;

/**
 * Implements the EasyPermissions callbacks so that camera permission results reach
 * onPermissionsGranted and onPermissionsDenied.
 */
public class EditProfileActivity extends BaseBindingActivity<ActivityEditProfileBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Outer extra key: start() nests the name and head image in a Bundle under it, and getBundle()
     * reads that Bundle back.
     */
    private static final String KEY_BUNDLE = "param";
    private static final String KEY_HEAD_IMG = "headImg";
    private static final String KEY_NAME = "name";

    /**
     * Points dialog shown after an upload that awarded points; both the timer and the dialog's own
     * dismiss listener lead to onCurrentFinish.
     */
    private CompleteTaskDialog taskDialog;
    /**
     * Initial head image and name, taken from the launch bundle or otherwise from KVManager; only
     * setBundleData reads them.
     */
    private String headImg;
    private String userName;
    /**
     * Main-looper handler used to delay each picked image's upload by 500 ms.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Local file path to upload, written by the delayed task in onActivityResult and read by
     * upLoadUserImg, so it must be set before geAliOssToken runs.
     */
    private String uploadPath = "";
    /**
     * Runs 3 seconds with 1-second ticks that do nothing; at the end it closes the points dialog
     * if still showing, then saves and broadcasts the new image.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
            onCurrentFinish();
        }
    };
    /**
     * Server URL of the new head image; it stays empty until a head-image request succeeds, and it
     * is what onCurrentFinish saves and posts.
     */
    private String imageUrl = "";

    /**
     * Packs the current head image and name into a nested bundle; either may be null, and
     * setBundleData then leaves that view as it is.
     */
    public static void start(Context context, String headImg, String name) {

        Intent intent = new Intent(context, EditProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_HEAD_IMG, headImg);
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }



    @Override
    protected String activityName() {
        return "编辑资料页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registering here delivers any sticky name or head-image event already posted;
        // setBundleData below runs afterwards and sets the same views from the launch data.
        EventBus.getDefault().register(this);

        getBundle();
        initTopBar();
        initClick();
        // 设置bundle数据
        setBundleData();
    }

    /**
     * Prefers the launch bundle; without one it falls back to the values stored in KVManager, and
     * onCurrentFinish keeps the stored head image current.
     */
    private void getBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            headImg = bundle.getString(KEY_HEAD_IMG, null);
            userName = bundle.getString(KEY_NAME, null);

        } else {
            headImg = KVManager.INSTANCE.getString("userHeadImg", null);
            userName = KVManager.INSTANCE.getString("userNickname", null);

        }
    }

    private void initTopBar() {
        binding.topBar.setTitle("编辑资料");
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * A null or empty image or name leaves its view untouched, while the authentication label is
     * set on every call: a missing stored SGSType reads as 0 and is mapped through
     * SGSType.getSGSType.
     */
    private void setBundleData() {
        if (!TextUtils.isEmpty(headImg)) {
            GlideUtil.loadCircleHead(context, headImg, binding.tvUserHeadImg);
        }
        if (!TextUtils.isEmpty(userName)) {
            binding.tvUserName.setText(userName);

        }
        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
        SGSType sgsTypeEnum = SGSType.getSGSType(sgsType);
        binding.tvAuthenticationStake.setText(sgsTypeEnum.getTip());
    }

    private void initClick() {
        // Opens a two-item bottom sheet and dismisses it first; position 0 starts the camera flow
        // and position 1 the gallery flow.
        binding.userHeadImgLayout.setOnClickListener(v1 -> new BottomListDialog.Builder<String>(context, true)
                .addItem("拍照")
                .addItem("从相册选择")
                .setOnItemClickListener((dialog, view, position) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            newTakePhoto();
                            break;
                        case 1:
                            newSelectPic();
                            break;
                        default:
                            break;
                    }
                })
                .setOnDismissListener(DialogInterface::dismiss)
                .setOutSideCancelable(true)
                .build().show());

        binding.userNameLayout.setOnClickListener(v -> ChangeUserNameActivity.start(context));

        binding.authenticationLayout.setOnClickListener(v -> {

        });
    }

    /**
     * Main-thread sticky subscriber: updates the name label for every ChangeUserNameData,
     * including one posted before this activity registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeName(ChangeUserNameData data) {
        binding.tvUserName.setText(data.getNewName());
    }

    /**
     * Also receives the event this activity posts in onCurrentFinish, so the head image is
     * reloaded from the saved URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void changeHeadImg(ChangeUserHeadImgData data) {
        GlideUtil.loadCircleHead(context, data.getNewImgUrl(), binding.tvUserHeadImg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from dismissing the dialog or saving after
        // destruction; unregistering is guarded by isRegistered.
        timer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 上传头像
     *
     * @param imgUrl 头像url地址
     */
    private void seyChangeHeadImg(String imgUrl) {
        Map<String, Object> params = new HashMap<>(6);
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("token", "111");
        params.put("school_id", schoolId);
        params.put("img_key", imgUrl);
        Call<BaseObjectBean<UpLoadImgBean>> call;
        if (roleType == 1) {
            params.put("teacher_id", userId);
            PersonalHomepageService service = RetrofitManager.getInstance().getTeacherRetrofit()
                    .create(PersonalHomepageService.class);
            call = service.upLoadTeacherHeadImg(params);
        } else {
            params.put("student_id", userId);
            PersonalHomepageService service = RetrofitManager.getInstance().getStudentRetrofit()
                    .create(PersonalHomepageService.class);
            call = service.upLoadStudentHeadImg(params);
        }

        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<UpLoadImgBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<UpLoadImgBean>> call) {
                toast("上传失败");
                showProgress(false);
            }

            @Override
            public void success(Call<BaseObjectBean<UpLoadImgBean>> call, UpLoadImgBean data) {
                GlideUtil.loadCircleHead(context, data.getImg_url(), binding.tvUserHeadImg);
                showProgress(false);

                imageUrl = data.getImg_url();
                if (data.getPoints_title() != null && data.getPoints_num() > 0) {
                    taskDialog = new CompleteTaskDialog(context, data.getPoints_num(), data.getPoints_title());
                    // Closing the dialog early runs the timer's finish step right away instead of
                    // waiting out the countdown.
                    taskDialog.setOnDismissListener(dialogInterface -> timer.onFinish());
                    taskDialog.show();
                    timer.start();
                } else {
                    onCurrentFinish();
                }
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<UpLoadImgBean>> call, String errMsg, int errCode) {
                toast(errMsg);
                Log.e(TAG, "failWithMsg: " + errMsg);
                showProgress(false);

            }

            @Override
            public void fail(Call<BaseObjectBean<UpLoadImgBean>> call, Throwable t) {
                toast("上传失败");
                Log.e(TAG, "fail: " + t.getMessage());
                showProgress(false);
            }

        });
    }

    /**
     * Saves the URL under the key that getBundle falls back to, and posts it sticky so that
     * subscribers registering later also receive it.
     */
    private void onCurrentFinish() {
        KVManager.INSTANCE.put("userHeadImg", imageUrl);
        EventBus.getDefault().postSticky(new ChangeUserHeadImgData(imageUrl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Code 188 is the gallery request and NEW_CHOOSE
        // the camera request, and both choose the file path the same way.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectList) {
                    if (media != null && !TextUtils.isEmpty(media.getPath())) {
                        final String path;
                        // A cropped but uncompressed image uses its crop path; any compressed
                        // image, cropped or not, uses the compress path; otherwise the original
                        // path is used.
                        if (media.isCut() && !media.isCompressed()) {
                            //裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            //原图
                            path = media.getPath();
                        }
                        // Each item overwrites uploadPath and starts its own token fetch 500 ms
                        // later on the main thread; gallery picks are limited to one item.
                        handler.postDelayed(() -> {
                            Log.e("path", path);
                            uploadPath = path;
                            geAliOssToken();
                        }, 500);
                    } else {
                        // A null or pathless entry ends the whole loop, so later items in the list
                        // are not uploaded.
                        return;
                    }
                }
            } else if (requestCode == NEW_CHOOSE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectList) {
                    if (media != null && !TextUtils.isEmpty(media.getPath())) {
                        final String path;
                        if (media.isCut() && !media.isCompressed()) {
                            //裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            //原图
                            path = media.getPath();
                        }
                        Log.e(TAG, "onActivityResult: "+ Uri.parse(path) );
                        handler.postDelayed(() -> {
                            uploadPath = path;
                            geAliOssToken();
                        }, 500);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    // 获取阿里token，临时上传秘钥
    private void geAliOssToken() {
        // Fetches temporary OSS credentials. An error field of 200 is the only success case and
        // hands the data to upLoadUserImg; any other code or a stream error only shows a failure
        // toast, and nothing is uploaded.
        RetrofitClient.getInStance().getService().getAliyunOssToken1()
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AliOSSTokenBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<AliOSSTokenBean> aliOSSTokenBeanBaseObjectBean) {
                        if (aliOSSTokenBeanBaseObjectBean.getError() == 200) {
                            AliOSSTokenBean data = aliOSSTokenBeanBaseObjectBean.getData();
                            upLoadUserImg(data);

                        } else {
                            toast("上传失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        toast("上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Shows progress and uploads the file at uploadPath with the temporary key ID, secret and
     * security token. On success, the returned file name becomes img_key in seyChangeHeadImg.
     */
    private void upLoadUserImg(AliOSSTokenBean bean) {
        showProgress(true);
        AliyunUpload.getInstance().upLoadFile(context, bean.getAccessKeyId(),
                bean.getAccessKeySecret(),
                bean.getSecurityToken(), uploadPath, new UploadCallBack() {
                    @Override
                    public void onSuccess(final String fileName) {
                        showProgress(false);
                        seyChangeHeadImg(fileName);
                    }

                    @Override
                    public void onFail() {
                        showProgress(false);
                        toast("上传失败");
                    }
                });
    }

    /**
     * Request code for camera results, kept apart from the 188 used for gallery picks.
     */
    public static final int NEW_CHOOSE = 909;

    /**
     * With camera permission, opens the camera with cropping enabled. Without it, requests the
     * permission with code 1021, and a grant calls this method again from onPermissionsGranted.
     */
    private void newTakePhoto() {

        boolean tag = EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA);

        if (tag) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(true)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(NEW_CHOOSE);

        } else {
            PermissionRequest request = new PermissionRequest
                    .Builder(this, 1021, Manifest.permission.CAMERA)
                    .setRationale("您使用的功能需要您提供APP使用设备的相机权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").build();
            EasyPermissions.requestPermissions(request);
        }
    }

    /**
     * Picks one still image from the gallery, cropped with a 1:1 aspect setting; the result
     * arrives in onActivityResult with code 188.
     */
    private void newSelectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .isGif(false)
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(188);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1021 retries the camera flow; any other granted code opens the gallery with the
        // crop options newSelectPic uses and returns code 188.
        if (requestCode == 1021) {
            newTakePhoto();
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(188);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows the camera-permission message for every denied request code.
        toast("您使用的功能需要您提供APP使用设备的相机权限,您已经拒绝,无法继续");
    }
}
