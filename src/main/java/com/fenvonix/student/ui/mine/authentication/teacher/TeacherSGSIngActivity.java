/*
 * Runs the teacher certification form: it loads the user's current certification record into the
 * form, lets the user pick sex, school, faculty, major, position and title and upload a
 * certificate photo, then checks the form and submits it. mOnCreate builds the views and click
 * handlers, then starts two independent requests: getInfo fills the form through setInfo, and
 * getCreTipInfo loads the terms text and whether they were already accepted. The id fields,
 * imgUrl, schoolStake, is_modify and userAgreementLinkFlag are shared state written by the
 * loaders, pickers and upload callback and read by checkCanSave and commitAuthentication. A submit
 * passes checkCanSave, may stop at the terms dialog, and on success stores flags, notifies
 * listeners and finishes, possibly after a points dialog and a three-second timer.
 */
package com.fenvonix.student.ui.mine.authentication.teacher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import com.drarero.model.SchoolFacultyItemBean;
import com.drarero.model.SchoolItemBean;
import com.drarero.model.SchoolMajorItemBean;
import kotlin.Pair;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityTeacherSgsIngBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.SelectFacultyActivity;
import com.fenvonix.teacher.ui.common.SelectMajorActivity;
import com.fenvonix.teacher.ui.common.SelectSchoolActivity;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.base.utils.FileUtils;
import com.fenvonix.teacher.util.GlideEngine;
import com.drarero.base.utils.GlideUtil;
import com.drarero.base.utils.LiveDataBus;
import com.drarero.ui.widget.dialog.CodeTableDialogManager;
import com.drarero.ui.widget.dialog.CompleteTaskDialog;
import com.fenvonix.teacher.widget.dialog.ListDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.drarero.model.CxResponseBean;
import com.drarero.model.UserSgsTipBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.drarero.base.utils.AliyunUpLoadService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Form screen whose values live partly in the bound views (names, phone, job number, courses) and
 * partly in the string id fields below; submission reads both.
 */
public class TeacherSGSIngActivity extends BaseBindingActivity<ActivityTeacherSgsIngBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null result means the picker closed without a choice, so the current school
                // and everything derived from it stay as they were.
                if (school != null) onSelectSchool(school);
            });
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                // Same rule as for the school: only a non-null faculty replaces the stored faculty
                // name and id.
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * The major picker takes a Bundle rather than an int, so the school id is packed under the key
     * "school_id" before launching.
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });

    /**
     * 0 means the terms are not yet accepted, so checkCanSave shows the terms dialog before
     * submitting; getCreTipInfo sets it from the server's clickType and both agree buttons set it
     * to 1.
     */
    private int userAgreementLinkFlag = 0;
    /**
     * Terms text shown as the dialog body; it stays null until getCreTipInfo gets a 200 response
     * with data.
     */
    private String userLinkUrl = null;

    /**
     * Ids are kept as strings: setInfo fills them with String.valueOf and the picker callbacks
     * overwrite them; commitAuthentication sends them unchanged. school_id stays null until one of
     * those runs, which the faculty and major click handlers test for.
     */
    private String sex, school_id, faculty_name, faculty_id, gb_major_id, position, professor;
    /**
     * Chosen by setInfo from the server record: 0 shows the course as read-only text (courseText),
     * any other value shows the editable field (courseEdit); validation and submission read
     * whichever one this selects.
     */
    private int is_modify;
    /**
     * Option lists for the position and title dialogs; they stay empty until getInfo succeeds, so
     * those dialogs offer nothing before that.
     */
    private List<CodeTableItemBean> positions, professors;

    /**
     * School status value that makes the certificate photo mandatory; status 1 keeps the photo
     * optional, and both statuses let the user open the photo picker.
     */
    private final static int SGS_STAKE_STILL_NO = 2;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        // Falls back to status 1 when nothing is stored, so before a school is picked the photo
        // can be uploaded but is not required.
        schoolStake = KVManager.INSTANCE.getInt("school_stake", 1);
        // Styles the asterisk in the course title (matched by the "[*]" pattern) with the given
        // red so it reads as a required marker.
        binding.courseTitle.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "教授课程1 *", "[*]"));

        // initView must run before getInfo: setInfo appends to positions and professors, which
        // initView creates. getInfo and getCreTipInfo run concurrently and may finish in either
        // order.
        initView();
        initClick();
        getInfo();
        getCreTipInfo();
    }

    private void initView() {
        positions = new ArrayList<>();
        professors = new ArrayList<>();

        // The layout's label text is recoloured so every character but the last is grey and the
        // last is red; with "教师证 *" (length 5) indices 0 to 3 are grey and the asterisk at index 4
        // is red.
        String name = binding.tvTeacherCarTip.getText().toString();
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1,
                spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTeacherCarTip.setText(spannableString);

        binding.btnCommit.setOnClickListener(view -> checkCanSave());
    }

    private void initClick() {
        binding.sexLayout.setClick(tv -> chooseSex());
        binding.schoolLayout.setClick(tv -> {
            // School picking needs no precondition, unlike faculty and major below.
            selectSchool.launch(1);
        });
        binding.facultyLayout.setClick(tv -> {
            // Faculties and majors are listed per school, so both pickers need a school id; it is
            // parsed to an int because the contracts take numeric ids.
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            selectFaculty.launch(Integer.parseInt(school_id));
        });
        binding.majorLayout.setClick(tv -> {
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(school_id))));
        });
        binding.positionLayout.setClick(tv -> choosePositions());
        binding.professorLayout.setClick(tv -> chooseProfessors());
        binding.ivTeacherCardBg.setOnClickListener(view -> {
            // The photo picker opens while schoolStake is 1 or 2 (2 requires the photo); any other
            // school status ignores the tap.
            if (schoolStake != 1 && schoolStake != SGS_STAKE_STILL_NO) return;
            // The order matters: getOptions maps index 0 to the camera and 1 to the gallery, and
            // index 2 ("cancel") falls through to its default branch.
            List<String> list = new ArrayList<>();
            list.add("拍一张");
            list.add("从相册选择");
            list.add("取消");
            new ListDialog(context)
                    .setDataList(list)
                    .setItemClickListener((position, dialog) -> {
                        // The list dialog is closed before the permission flow starts, so the
                        // permission explanation dialog is not stacked over it.
                        dialog.dismiss();
                        getOptions(position);
                    })
                    .show();

        });

        binding.btnCommit.setOnClickListener(v -> checkCanSave());

        // The extra course field starts hidden; tapping the link reveals courseName2Layout once
        // and hides the link, and nothing hides the field again.
        binding.tvShowCourse3.setOnClickListener(v -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });
    }

    /**
     * Shared result handler for both the camera and the gallery; only the first item is used,
     * matching single selection in start2SelectPic.
     */
    private final OnResultCallbackListener<LocalMedia> callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LocalMedia imageBean = result.get(0);
            String realPathFromUri;
            // From Android 10 the picker's path is parsed as a content Uri and converted to a file
            // path through FileUtils; on older versions the path is used as a file path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri parse = Uri.parse(imageBean.getPath());
                realPathFromUri = FileUtils.INSTANCE.getPath(context, parse);
            } else {
                realPathFromUri = imageBean.getPath();
            }
            //上传文件
            showProgress(true);
            // On success the uploaded URL replaces imgUrl, which checkCanSave requires when
            // schoolStake is 2 and commitAuthentication sends as image_url.
            AliyunUpLoadService.INSTANCE.upLoadFile(context, AliyunUpLoadService.FileType.IMAGE, realPathFromUri, new AliyunUpLoadService.UploadCallBack() {
                @Override
                public void onUpProgress(int progress) {
                    showProgress(false);
                }

                @Override
                public void onSuccess(String url) {
                    showProgress(false);
                    imgUrl = url;
                    // The preview is loaded through runOnUiThread so the image view is touched on
                    // the main thread whatever thread delivers the callback.
                    runOnUiThread(() -> GlideUtil.INSTANCE.loadImg(url, (binding.ivTeacherCardBg)));
                }

                @Override
                public void onFailure(String errorMessage) {
                    // A failed upload only hides the progress; imgUrl keeps its earlier value, so
                    // a previously loaded or uploaded certificate still counts.
                    showProgress(false);
                }
            });
        }

        @Override
        public void onCancel() {//你取消了操作
            toast("你取消了操作");
        }
    };

    /**
     * Position is the list index chosen in the photo dialog: 0 takes a picture, 1 picks from the
     * gallery, anything else (the cancel entry) does nothing.
     */
    private void getOptions(int position) {
        switch (position) {
            case 0://0拍照
                checkHasCameraPermission();
                break;
            case 1://1选择图片
                checkHasIOPermission();
                break;
            default:
                break;
        }
    }

    /**
     * With the permission already granted the camera opens at once; otherwise an explanation
     * dialog comes first, and the PermissionX request starts only from that dialog's callback.
     * Denial shows a toast and opens nothing.
     */
    private void checkHasCameraPermission() {
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {//已经拥有权限
            start2TakePhoto();
        } else {//未拥有权限
            new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取相机权限才可以进行上传", "知道了", true,
                    dialog -> PermissionX.init(this)
                            .permissions(Manifest.permission.CAMERA)
                            .onExplainRequestReason((scope, deniedList) ->
                                    scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传头像哦!",
                                            "确定", "取消"))
                            .onForwardToSettings((scope, deniedList) ->
                                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限",
                                            "确定"))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (!allGranted) {
                                    toast("您拒绝权限$deniedList");
                                } else {
                                    start2TakePhoto();
                                }
                            })).show();
        }
    }

    /**
     * The permission depends on the Android version: READ_MEDIA_IMAGES from Android 13,
     * READ_EXTERNAL_STORAGE before it. Both branches otherwise follow the same explain, request
     * and then open flow as the camera check.
     */
    private void checkHasIOPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {//已经拥有权限
                start2SelectPic();
            } else {//未拥有权限
                new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取读取相册媒体权限才可以进行上传",
                        "知道了", true,
                        dialog -> PermissionX.init(this)
                                .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                                .onExplainRequestReason((scope, deniedList) ->
                                        scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传教师证哦!",
                                                "确定", "取消"))
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限",
                                                "确定", "取消"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (!allGranted) {
                                        toast("您拒绝权限$deniedList");
                                    } else {
                                        start2SelectPic();
                                    }
                                })).show();
            }
        } else {
            if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {//已经拥有权限
                start2SelectPic();
            } else {//未拥有权限
                new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取读写内存权限才可以进行上传",
                        "知道了", true,
                        dialog -> PermissionX.init(this)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onExplainRequestReason((scope, deniedList) ->
                                        scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传教师证哦!",
                                                "确定", "取消"))
                                .onForwardToSettings((scope, deniedList) ->
                                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限",
                                                "确定", "取消"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (!allGranted) {
                                        toast("您拒绝权限$deniedList");
                                    } else {
                                        start2SelectPic();
                                    }
                                })).show();
            }

        }
    }

    /**
     * Opens the camera for one image; the shot arrives in callbackListener and goes through the
     * same upload path as a gallery pick.
     */
    private void start2TakePhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(callbackListener);

    }

    /**
     * Gallery picking is limited to one still image (GIFs are excluded) and uses the Glide engine
     * for thumbnails.
     */
    private void start2SelectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(callbackListener);
    }

    //选择性别
    private void chooseSex() {
        // Sex codes sent to the server: "1" for the first entry and "2" for the second, the same
        // codes setInfo turns back into labels.
        ArrayList<CodeTableItemBean> list = new ArrayList<>();
        list.add(new CodeTableItemBean("男", "1"));
        list.add(new CodeTableItemBean("女", "2"));

        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择性别", list, (name, key) -> {
                    binding.sexLayout.setItemDetails(name);
                    sex = key;
                }).show();
    }

    //选择职称
    private void chooseProfessors() {
        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择职称", professors, (name, key) -> {
                    professor = key;
                    binding.professorLayout.setItemDetails(name);
                }).show();
    }

    //选择职务
    private void choosePositions() {
        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择职务", positions, (name, key) -> {
                    position = key;
                    binding.positionLayout.setItemDetails(name);
                }).show();
    }

    private void getInfo() {
        // Loads the existing certification record for this user and role; success hands the record
        // to setInfo, while every failure path only toasts and leaves the form empty.
        Call<BaseObjectBean<TeacherSGSSuccessBean>> call =
                RetrofitManager.getInstance()
                        .getRetrofit()
                        .create(PersonalHomepageService.class)
                        .getTeacherSGSSuccessInfo(userId, roleType);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherSGSSuccessBean>> call) {
                toast("获取信息失败");
            }

            @Override
            public void success(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, TeacherSGSSuccessBean data) {
                setInfo(data);
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, String msgOfNotSuccessCode, int notSuccessCode) {
                // Server-side rejection: the server's own message is shown instead of the generic
                // one.
                toast(msgOfNotSuccessCode);
            }

            @Override
            public void fail(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, Throwable t) {
                toast("获取信息失败");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    private void getCreTipInfo() {
        // Errors and non-200 responses are ignored, so userAgreementLinkFlag stays 0 and the terms
        // are asked for at submit time instead.
        RetrofitClient.getInStance().getService()
                .getCerTips(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<CxResponseBean<UserSgsTipBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // A 200 response with data sets the starting acceptance from getClickType and
                    // shows the terms at once. Agreeing here sets the local flag and records it,
                    // so checkCanSave later submits without asking again.
                    @Override
                    public void onNext(CxResponseBean<UserSgsTipBean> bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getData() == null) return;
                            userAgreementLinkFlag = bean.getData().getClickType();
                            userLinkUrl = bean.getData().getContent();
                            new MultipleChoiceDialog(context)
                                    .setHeaderText("提示")
                                    .setTitleText(userLinkUrl)
                                    .setRightText("同意")
                                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                        @Override
                                        public void onLeftClick(Dialog dialog) {
                                            // Declining only closes the dialog; the flag keeps the
                                            // server's clickType, so a 0 there means checkCanSave
                                            // shows the terms again.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onRightClick(Dialog dialog) {
                                            dialog.dismiss();
                                            userAgreementLinkFlag = 1;
                                            saveUserAgree();
                                        }
                                    }).show();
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

    private void saveUserAgree() {
        // Records acceptance (value 1) with the server without waiting; the reply is ignored and
        // errors are only logged. The local flag is already 1, so a failed call does not bring the
        // dialog back in this session.
        RetrofitClient.getInStance().getService()
                .confirmCertTips(1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                }, e -> Log.e(TAG, "saveUserAgree: " + e.getMessage()));
    }

    private void setInfo(TeacherSGSSuccessBean data) {
        if (!TextUtils.isEmpty(data.getTeacher_name())) {
            binding.nameLayout.setItemDetails(data.getTeacher_name());
        }
        // Every id is turned into a string with String.valueOf, so these fields hold the server
        // values as text exactly as commitAuthentication will send them.
        this.sex = String.valueOf(data.getSex());
        this.school_id = String.valueOf(data.getSchool_id());
        this.faculty_name = String.valueOf(data.getFaculty_name());
        this.faculty_id = String.valueOf(data.getFaculty_id());
        this.position = String.valueOf(data.getPosition());
        this.professor = String.valueOf(data.getProfessor());
        this.gb_major_id = String.valueOf(data.getGb_major_id());
        this.imgUrl = data.getImage_url();

        // Codes other than 1 and 2 (for example 0 for an unset value) are shown as the first label
        // and stored as "1", so the submitted code matches what the row shows.
        if (data.getSex() == 1) {
            binding.sexLayout.setItemDetails("男");
        } else if (data.getSex() == 2) {
            binding.sexLayout.setItemDetails("女");
        } else {
            binding.sexLayout.setItemDetails("男");
            this.sex = "1";
        }

        if (!TextUtils.isEmpty(data.getMobile())) {
            binding.phoneNumLayout.setItemDetails(data.getMobile());
        }

        if (!TextUtils.isEmpty(data.getEmail())) {
            binding.emailLayout.setItemDetails(data.getEmail());
        }

        if (!TextUtils.isEmpty(data.getSchool_name())) {
            binding.schoolLayout.setItemDetails(data.getSchool_name());
        }

        if (!TextUtils.isEmpty(data.getFaculty_name())) {
            binding.facultyLayout.setItemDetails(data.getFaculty_name());
        }
        if (!TextUtils.isEmpty(data.getGb_major_name())) {
            binding.majorLayout.setItemDetails(data.getGb_major_name());
        }
        if (!TextUtils.isEmpty(data.getCode())) {
            binding.jobMumLayout.setItemDetails(data.getCode());
        }

        // Builds a key to label map so the stored position code can be shown by name; if the code
        // is not among the keys, the row keeps its existing text.
        Map<String, String> positionMap = new HashMap<>();
        if (data.getPosition_arr() != null) {
            for (TeacherSGSSuccessBean.Position_arrEntity positionEntity : data.getPosition_arr()) {
                positionMap.put(positionEntity.getKey(), positionEntity.getValue());
            }
        }
        if (positionMap.containsKey(data.getPosition())) {
            binding.positionLayout.setItemDetails(positionMap.get(data.getPosition()));
        }

        // Same lookup for the title: the label is shown only when the record's professor code
        // appears in the professor array.
        Map<String, String> professorMap = new HashMap<>();
        if (data.getProfessor_arr() != null) {
            for (TeacherSGSSuccessBean.Professor_arrEntity professorEntity : data.getProfessor_arr()) {
                professorMap.put(professorEntity.getKey(), professorEntity.getValue());
            }
        }
        if (professorMap.containsKey(data.getProfessor())) {
            binding.professorLayout.setItemDetails(professorMap.get(data.getProfessor()));
        }

        // The same arrays also become the dialog options, label first and key as a string; each
        // call to setInfo appends to the lists.
        if (data.getPosition_arr() != null) {
            for (TeacherSGSSuccessBean.Position_arrEntity entity2 : data.getPosition_arr()) {
                positions.add(new CodeTableItemBean(entity2.getValue(), String.valueOf(entity2.getKey())));
            }
        }
        if (data.getProfessor_arr() != null) {
            for (TeacherSGSSuccessBean.Professor_arrEntity entity2 : data.getProfessor_arr()) {
                professors.add(new CodeTableItemBean(entity2.getValue(), String.valueOf(entity2.getKey())));
            }
        }

        // An existing certificate is shown; imgUrl was set above, so the photo requirement in
        // checkCanSave is already met.
        if (!TextUtils.isEmpty(data.getImage_url())) {
            GlideUtil.INSTANCE.loadImg(data.getImage_url(), binding.ivTeacherCardBg);
        }

        if (!TextUtils.isEmpty(data.getCourse_name1())) {
            binding.courseName1Layout.setItemDetails(data.getCourse_name1());
        }

        if (!TextUtils.isEmpty(data.getCourse_name2())) {
            binding.courseName2Layout.setItemDetails(data.getCourse_name2());
        }

        // Only the first comma-separated course is shown: "Math,Physics" puts "Math" in the field,
        // while a value without a comma is shown whole.
        is_modify = data.getIs_modify();
        String course_name = data.getCourse_name() == null ? "" : data.getCourse_name();
        if (is_modify == 0) {
            binding.courseEditLayout.setVisibility(View.GONE);
            binding.courseTextLayout.setVisibility(View.VISIBLE);
            if (course_name.contains(",")) {
                String[] coursePlan = course_name.split(",");
                binding.courseText.setText(coursePlan[0]);
            } else {
                binding.courseText.setText(data.getCourse_name());
            }
        } else {
            binding.courseTextLayout.setVisibility(View.GONE);
            binding.courseEditLayout.setVisibility(View.VISIBLE);
            if (course_name.contains(",")) {
                String[] coursePlan = course_name.split(",");
                binding.courseEdit.setText(coursePlan[0]);
            } else {
                binding.courseEdit.setText(data.getCourse_name());
            }
        }
    }

    /**
     * Empty means no certificate yet; it is filled by setInfo from the record or by a successful
     * upload, and image_url is sent only when it is not empty.
     */
    private String imgUrl = "";
    /**
     * Status of the current school: read from storage in mOnCreate, then replaced by the picked
     * school's status; it gates the photo picker and the photo requirement.
     */
    private int schoolStake;

    private void checkCanSave() {
        // Checks run in a fixed order and stop at the first problem with a toast: name, sex,
        // phone, school, faculty, job number, then the photo (only for status 2), then the course
        // from the view is_modify selects. Email, major, position and title are not checked.
        if (TextUtils.isEmpty(binding.nameLayout.getDetailsText())) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(binding.sexLayout.getDetailsText())) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(binding.phoneNumLayout.getDetailsText())) {
            toast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(binding.schoolLayout.getDetailsText())) {
            toast("请选择所属院校");
            return;
        }
        if (TextUtils.isEmpty(binding.facultyLayout.getDetailsText())) {
            toast("请选择所属院系");
            return;
        }
        if (TextUtils.isEmpty(binding.jobMumLayout.getDetailsText())) {
            toast("请输入工号");
            return;
        }

        Log.e(TAG, "checkCanSave: " + imgUrl);
        if (schoolStake == SGS_STAKE_STILL_NO) {
            if (TextUtils.isEmpty(imgUrl)) {
                toast("请上传和教师相关的证件照片");
                return;
            }
        }

        if (is_modify == 0) {
            if (TextUtils.isEmpty(binding.courseText.getText().toString().trim())) {
                toast("请输入授课课程名");
                return;
            }
        } else {
            if (TextUtils.isEmpty(binding.courseEdit.getText().toString().trim())) {
                toast("请输入授课课程名");
                return;
            }
        }

        // Without accepted terms the dialog is shown first; agreeing records acceptance and
        // submits in the same tap, declining submits nothing.
        if (userAgreementLinkFlag == 0) {
            new MultipleChoiceDialog(context)
                    .setHeaderText("提示")
                    .setTitleText(userLinkUrl)
                    .setRightText("同意")
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            userAgreementLinkFlag = 1;
                            saveUserAgree();
                            commitAuthentication();
                        }
                    }).show();
        } else {
            commitAuthentication();
        }
    }

    private void commitAuthentication() {
        // The map mixes row texts (name, phone, email, code, courses) with the id fields;
        // gb_major_id is left out when empty, as after a school change clears it to "".
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("teacher_name", binding.nameLayout.getDetailsText());
        params.put("sex", sex);
        params.put("mobile", binding.phoneNumLayout.getDetailsText());
        params.put("email", binding.emailLayout.getDetailsText());
        params.put("code", binding.jobMumLayout.getDetailsText());
        params.put("school_id", school_id);
        params.put("faculty_id", faculty_id);
        params.put("faculty_name", faculty_name);
        if (!TextUtils.isEmpty(gb_major_id)) {
            params.put("gb_major_id", gb_major_id);
        }
        params.put("position", position);
        params.put("professor", professor);

        // The course is read from the same view checkCanSave validated, so the validated text is
        // the one that is sent.
        if (is_modify == 0) {
            params.put("course_name", binding.courseText.getText().toString().trim());
        } else {
            params.put("course_name", binding.courseEdit.getText().toString().trim());
        }
        params.put("course_name1", binding.courseName1Layout.getDetailsText());
        params.put("course_name2", binding.courseName2Layout.getDetailsText());

        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("image_url", imgUrl);
        }
        Log.e(TAG, "commitAuthentication: " + params);
        Call<BaseObjectBean<FinishTaskBean>> call =
                RetrofitManager.getInstance()
                        .getRetrofit()
                        .create(PersonalHomepageService.class)
                        .commitAuthentication(params);

        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
                new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
                    @Override
                    public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                        toast("提交失败,请稍后重试");
                    }

                    @Override
                    public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                        toast("认证已经提交成功,请等待审核");
                        KVManager.INSTANCE.put(KVManager.INSTANCE.getDefaultKv(), "SGSType", 1);//认证信息已提交
                        KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(school_id));
                        LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                        // Points are shown only when pointsNum is above 0 and a title exists;
                        // otherwise the screen finishes at once.
                        if (data != null && data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                            taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                            // Dismissing the dialog calls onFinish directly; the dialog is then no
                            // longer showing, so onFinish takes its else branch and finishes the
                            // screen. E.g. closing it after 1 s finishes then; leaving it open
                            // makes the timer dismiss it at 3 s, which reaches the same path.
                            taskDialog.setOnDismissListener(v -> timer.onFinish());
                            taskDialog.show();
                            timer.start();
                        } else {
                            onCurrentFinish();
                        }
                    }

                    @Override
                    public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String msgOfNotSuccessCode, int notSuccessCode) {
                        // Server rejection is shown twice, as a toast and in tvHintErr, and
                        // CommitSuccessData(false) is posted; network or empty failures only
                        // toast.
                        toast(msgOfNotSuccessCode);
                        binding.tvHintErr.setText(msgOfNotSuccessCode);//接口返回提示信息
                        EventBus.getDefault().post(new CommitSuccessData(false));
                    }

                    @Override
                    public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                        toast("提交失败,请稍后重试");
                        Log.e(TAG, "fail: " + t.getMessage());
                    }
                });
    }

    private CompleteTaskDialog taskDialog;
    /**
     * Counts 3000 ms in 1000 ms steps; the ticks do nothing and only onFinish matters.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // While the points dialog is open, onFinish only dismisses it and the dismiss listener
            // calls onFinish again; when no dialog is showing it closes the screen.
            if (taskDialog != null && taskDialog.isShowing()) taskDialog.dismiss();
            else onCurrentFinish();
        }
    };

    private void onCurrentFinish() {
        // Listeners get CommitSuccessData(true) before the activity finishes.
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    public void onSelectSchool(SchoolItemBean dataEntity) {
        binding.schoolLayout.setItemDetails(dataEntity.getSchoolName());
        school_id = String.valueOf(dataEntity.getSchoolId());
        // The picked school's status replaces schoolStake, so the photo requirement and picker
        // access follow the new school.
        schoolStake = dataEntity.getStatus(); // 状态要在改变学校里面改变

        // Faculty and major belong to the previous school, so both are cleared; the emptied
        // faculty row makes checkCanSave block until a faculty of the new school is picked, and
        // the empty gb_major_id is left out of the request.
        binding.facultyLayout.clearText();
        faculty_name = "";
        faculty_id = "";
        binding.majorLayout.clearText();
        gb_major_id = "";

        // Status 2 labels the certificate with a red asterisk (same colouring as initView); any
        // other status shows the plain label without the marker.
        if (schoolStake == SGS_STAKE_STILL_NO) {
            SpannableString spannableString = new SpannableString("教师证 *");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1,
                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTeacherCarTip.setText(spannableString);
        } else {
            binding.tvTeacherCarTip.setText("教师证");
        }
    }

    public void onSelectFaculty(SchoolFacultyItemBean dataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.getFacultyName());
        faculty_name = dataEntity.getFacultyName();
        // The id is stored as text, like the values setInfo writes, and sent as faculty_id
        // together with the name.
        faculty_id = String.valueOf(dataEntity.getFacultyId());
    }

    public void onSelectMajor(SchoolMajorItemBean dataEntity) {
        binding.majorLayout.setItemDetails(dataEntity.getMajorName());
        // The major id goes into gb_major_id; commitAuthentication sends it only when it is not
        // empty.
        gb_major_id = String.valueOf(dataEntity.getId());
    }

    @Override
    protected String activityName() {
        return "教师认证状态页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from calling onFinish after the activity is
        // destroyed.
        timer.cancel();
    }
}
