/*
 * Lets a teacher whose verification was rejected review and resubmit their details. On create it
 * loads the earlier record into the form and separately fetches the agreement text. The pickers
 * for school, faculty, major, sex, position and title write server codes into shared fields.
 * commitAuthentication later sends those codes together with the text it reads from the layouts at
 * that moment. The certificate photo comes from the camera or gallery after a permission check, is
 * uploaded, and its URL is kept in imgUrl. checkCanSave gates submission on required fields and
 * agreement; on success the screen stores state, broadcasts, and closes, either at once or after a
 * points dialog.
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
import android.text.SpannableString;
import android.text.Spanned;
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
import com.fenvonix.student.databinding.ActivityTeacherSgsFailBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.SelectFacultyActivity;
import com.fenvonix.teacher.ui.common.SelectMajorActivity;
import com.fenvonix.teacher.ui.common.SelectSchoolActivity;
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
 * Each choice lives in two places: a code in a field, which is what gets sent, and the displayed
 * label in a layout, which is what checkCanSave validates. So every picker callback has to update
 * both.
 */
public class TeacherSGSFailActivity extends BaseBindingActivity<ActivityTeacherSgsFailBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null picker result leaves the current school and every dependent field
                // untouched.
                if (school != null) onSelectSchool(school);
            });
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * Unlike the other two pickers, this contract takes a Bundle, so initClick passes the school
     * id under the school_id key.
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });
    /**
     * sex, position and professor hold the id half of a CodeTableItemBean pair, not the label
     * shown to the user.
     */
    private String sex;
    private String position;
    private String professor;
    /**
     * Kept as a decimal string because the faculty and major launches and the success handler each
     * turn it back into an int with Integer.parseInt.
     */
    private String currentSchoolId;
    private String currentFacultyName;
    private String currentFacultyId;
    private String gbMajorId;
    /**
     * Both lists start empty in initView and are filled by setInfo from the server's option
     * arrays. Until getInfo succeeds, the position and title pickers have nothing to offer.
     */
    private List<CodeTableItemBean> positions;
    private List<CodeTableItemBean> professors;
    /**
     * Set only when a submission earns points; the timer checks it to decide between dismissing
     * the dialog and closing the screen.
     */
    private CompleteTaskDialog taskDialog;
    private int userAgreementLinkFlag = 0; // 用户协议是否勾选（0：不勾选，1：勾选）
    /**
     * Assigned only in onSelectSchool, so it stays 0 until a school is picked on this screen.
     */
    private int schoolType; // 所在学校的状态，为 2 时必须上传教师证
    /**
     * Null until getCreTipInfo succeeds; it is shown as the agreement dialog's title in both
     * places that dialog is built.
     */
    private String userLinkUrl = null;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Back closes the screen without posting CommitSuccessData, unlike onCurrentFinish.
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // initView must run before getInfo, because setInfo appends to the lists that initView
        // creates.
        initView();
        initClick();
        getInfo();
        // Runs alongside getInfo and does not depend on its result; it only sets the agreement
        // flag and text.
        getCreTipInfo();
    }

    private void initView() {
        positions = new ArrayList<>();
        professors = new ArrayList<>();
        String hint = binding.tvTeacherCarTip.getText().toString();
        SpannableString spannableString = new SpannableString(hint);
        // Every character but the last is grey and the last is red, so a trailing asterisk stands
        // out. onSelectSchool applies the same split to "教师证 *", where the first four characters
        // are grey and the * is red.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTeacherCarTip.setText(spannableString);
    }

    private void initClick() {
        binding.sexLayout.setClick(v -> chooseSex());
        binding.schoolLayout.setClick(v -> selectSchool.launch(1));
        binding.facultyLayout.setClick(v -> {
            // Faculties and majors belong to a school, so both pickers wait for a school. setInfo
            // assigns currentSchoolId a non-null string, so after a successful load this check
            // passes.
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                selectFaculty.launch(Integer.parseInt(currentSchoolId));
            }
        });
        binding.majorLayout.setClick(v -> {
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(currentSchoolId))));
            }
        });
        binding.positionLayout.setClick(v -> choosePositions());
        binding.professorLayout.setClick(v -> chooseProfessors());
        binding.ivAdd.setOnClickListener(v -> {
            List<String> data = new ArrayList<>();
            data.add("拍一张");
            data.add("从相册选择");
            data.add("取消");
            // Items are indexed 0 to 2 in the order added; getOptions maps 0 to the camera, 1 to
            // the gallery and 2 (cancel) to nothing.
            new ListDialog(context)
                    .setDataList(data)
                    .setItemClickListener((position, dialog) -> {
                        // The list is dismissed first so the permission tip dialog does not stack
                        // on top of it.
                        dialog.dismiss();
                        getOptions(position);
                    })
                    .show();
        });
        binding.btnCommit.setOnClickListener(v -> checkCanSave());
        // The third course field starts hidden; tapping reveals it and hides the trigger, and
        // nothing hides the field again.
        binding.tvShowCourse3.setOnClickListener(v -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });
    }

    private void getInfo() {
        // userId and roleType are not declared here, so they come from BaseBindingActivity; the
        // request fetches the record previously submitted for that user.
        Call<BaseObjectBean<TeacherSGSSuccessBean>> informationCall = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).getTeacherSGSSuccessInfo(userId, roleType);
        NetWorkRequestManager.getInstance().fetchObjectData(context, informationCall, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherSGSSuccessBean>> call) {
                toast("获取信息失败");
            }

            @Override
            public void success(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, TeacherSGSSuccessBean data) {
                // This is the only branch that touches the form; the other three only report the
                // failure.
                setInfo(data);
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, String errMsg, int errCode) {
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, Throwable t) {
                toast("获取信息失败");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    /**
     * Copies the record into the code fields and the visible layouts. Text layouts are overwritten
     * only when the server value is non-empty, so a blank value keeps the layout's existing
     * content.
     */
    private void setInfo(TeacherSGSSuccessBean data) {
        Map<String, String> map;
        if (!TextUtils.isEmpty(data.getTeacher_name())) {
            binding.nameLayout.setItemDetails(data.getTeacher_name());
        }
        // If a getter returns a null object, String.valueOf yields the text "null" rather than a
        // Java null, so these fields are not null after a load.
        sex = String.valueOf(data.getSex());
        currentSchoolId = String.valueOf(data.getSchool_id());
        currentFacultyName = String.valueOf(data.getFaculty_name());
        currentFacultyId = String.valueOf(data.getFaculty_id());
        position = String.valueOf(data.getPosition());
        professor = String.valueOf(data.getProfessor());
        gbMajorId = String.valueOf(data.getGb_major_id());
        // Keeping the earlier certificate URL means a resubmission without a new photo still sends
        // image_url.
        imgUrl = data.getImage_url();
        // Codes 1 and 2 match the ids used in chooseSex. Any other code is shown and sent as 男.
        switch (data.getSex()) {
            case 1:
                binding.sexLayout.setItemDetails("男");
                break;
            case 2:
                binding.sexLayout.setItemDetails("女");
                break;
            default:
                binding.sexLayout.setItemDetails("男");
                sex = "1";
                break;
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
        // Builds a key-to-label map to find the label for the saved position code, and fills
        // positions with label/key pairs for the picker. For example, an array entry with key "3"
        // and value "X", together with a saved position of "3", shows X.
        map = new HashMap<>(10);
        if (data.getPosition_arr() != null) {
            for (int i = 0, len = data.getPosition_arr().size(); i < len; i++) {
                map.put(data.getPosition_arr().get(i).getKey(), data.getPosition_arr().get(i).getValue());
                positions.add(new CodeTableItemBean(data.getPosition_arr().get(i).getValue(), data.getPosition_arr().get(i).getKey()));
            }
        }
        // If the saved code is missing from the array, the layout keeps its default text even
        // though position still holds the code.
        if (map.containsKey(data.getPosition())) {
            binding.positionLayout.setItemDetails(map.get(data.getPosition()));
        }
        // A fresh map so that title lookups cannot match keys from the position array.
        map = new HashMap<>(10);
        if (data.getProfessor_arr() != null) {
            for (int i = 0, len = data.getProfessor_arr().size(); i < len; i++) {
                map.put(data.getProfessor_arr().get(i).getKey(), data.getProfessor_arr().get(i).getValue());
                professors.add(new CodeTableItemBean(data.getProfessor_arr().get(i).getValue(), data.getProfessor_arr().get(i).getKey()));
            }
        }
        if (map.containsKey(data.getProfessor())) {
            binding.professorLayout.setItemDetails(map.get(data.getProfessor()));
        }
        if (!TextUtils.isEmpty(data.getImage_url())) {
            // The thumbnail doubles as the upload button; picking a new photo replaces both the
            // image and imgUrl.
            GlideUtil.INSTANCE.loadImg(data.getImage_url(), binding.ivAdd);
        }
        if (!TextUtils.isEmpty(data.getCourse_name())) {
            binding.courseNameLayout.setItemDetails(data.getCourse_name());
        }
        if (!TextUtils.isEmpty(data.getCourse_name1())) {
            binding.courseName1Layout.setItemDetails(data.getCourse_name1());
        }
        if (!TextUtils.isEmpty(data.getCourse_name2())) {
            binding.courseName2Layout.setItemDetails(data.getCourse_name2());
        }

    }

    /**
     * 选择获取方式
     */
    private void getOptions(int position) {
        switch (position) {
            case 0:
                checkHasCameraPermission();
                break;
            case 1:
                checkHasIoPermission();
                break;
            // Cancel and any unexpected index do nothing.
            case 2:
            default:
                break;
        }
    }

    private void checkHasCameraPermission() {
        // With the camera already granted it goes straight to capture. Otherwise an explanation
        // dialog comes first, and the PermissionX request starts only from that dialog's callback.
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            start2TakePhoto();
        } else {
            new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取相机权限才可以进行上传", "知道了", true, dialog ->
                    PermissionX.init(TeacherSGSFailActivity.this).permissions(Manifest.permission.CAMERA)
                            .onExplainRequestReason((scope, deniedList) -> {
                                // PermissionX calls this when the user denied but can still be
                                // asked, re-asking with a reason. onForwardToSettings handles
                                // permanent denial by pointing to system settings.
                                scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传头像哦!", "确定", "取消");
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定");
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                // Only a full grant opens the camera; the toast lists the
                                // permissions that were denied.
                                if (!allGranted) {
                                    toast("您拒绝权限" + deniedList);
                                } else {
                                    start2TakePhoto();
                                }
                            })).show();
        }
    }

    private void checkHasIoPermission() {
        // From Android 13 (TIRAMISU) image access is requested as READ_MEDIA_IMAGES; older
        // versions ask for READ_EXTERNAL_STORAGE. Both branches end in start2SelectPic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                start2SelectPic();
            } else {
                new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取读取相册媒体权限才可以进行上传", "知道了", true, dialog ->
                        PermissionX.init(TeacherSGSFailActivity.this).permissions(Manifest.permission.READ_MEDIA_IMAGES)
                                .onExplainRequestReason((scope, deniedList) -> {
                                    scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传教师证哦!", "确定", "取消");
                                })
                                .onForwardToSettings((scope, deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消");
                                })
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (!allGranted) {
                                        toast("您拒绝权限" + deniedList);
                                    } else {
                                        start2SelectPic();
                                    }
                                })).show();
            }
        } else {
            if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                start2SelectPic();
            } else {
                new TipKnowDialog(context, "提示", "上传教师资格证需要给与应用程序需要获取读写内存权限才可以进行上传", "知道了", true, dialog ->
                        PermissionX.init(TeacherSGSFailActivity.this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onExplainRequestReason((scope, deniedList) -> {
                                    scope.showRequestReasonDialog(deniedList, "您必须授予应用程序相应的权限才可以进行上传教师证哦!", "确定", "取消");
                                })
                                .onForwardToSettings((scope, deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消");
                                })
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (!allGranted) {
                                        toast("您拒绝权限" + deniedList);
                                    } else {
                                        start2SelectPic();
                                    }
                                })).show();
            }
        }
    }

    private void start2TakePhoto() {
        // Camera and gallery deliver to the same callbackListener, so a new photo is uploaded the
        // same way whichever source it came from.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(callbackListener);
    }

    private void start2SelectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(callbackListener);
    }

    /**
     * A field so that start2TakePhoto and start2SelectPic can share one listener.
     */
    private final OnResultCallbackListener<LocalMedia> callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LocalMedia localMedia = result.get(0);
            // On API 29 and above the media path is treated as a URI string and resolved to a file
            // path through FileUtils; below that the path is used as is.
            String realPath = Build.VERSION.SDK_INT >= 29 ? FileUtils.INSTANCE.getPath(context, Uri.parse(localMedia.getPath())) : localMedia.getPath();
            // The progress indicator is shown before the upload starts, and each upload callback
            // hides it again.
            showProgress(true);
            AliyunUpLoadService.INSTANCE.upLoadFile(context, AliyunUpLoadService.FileType.IMAGE, realPath, new AliyunUpLoadService.UploadCallBack() {
                @Override
                public void onUpProgress(int percent) {
                    showProgress(false);
                }

                @Override
                public void onSuccess(String imgUrl) {
                    showProgress(false);
                    // Qualified with the outer class because the parameter shadows the field;
                    // checkCanSave and commitAuthentication read the field.
                    TeacherSGSFailActivity.this.imgUrl = imgUrl;
                    // The image load is posted to the UI thread because the upload callback is not
                    // assumed to run on it.
                    runOnUiThread(() -> GlideUtil.INSTANCE.loadImg(imgUrl, binding.ivAdd));
                }

                @Override
                public void onFailure(String error) {
                    showProgress(false);
                    toast(error);
                }
            });
        }

        @Override
        public void onCancel() {
            toast("你取消了操作");
        }
    };

    /**
     * 选择性别
     */
    private void chooseSex() {
        List<CodeTableItemBean> sexList = new ArrayList<>();
        sexList.add(new CodeTableItemBean("男", "1"));
        sexList.add(new CodeTableItemBean("女", "2"));
        // The callback gives the label to display and the id to store in sex.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", sexList, (desc, id) -> {
            binding.sexLayout.setItemDetails(desc);
            sex = id;
        }).show();
    }

    /**
     * 选择职称
     */
    private void chooseProfessors() {
        // Offers the list that setInfo filled; the picked id goes to professor and the label to
        // the layout.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职称", professors, (desc, id) -> {
            professor = id;
            binding.professorLayout.setItemDetails(desc);
        }).show();
    }

    /**
     * 选择职务
     */
    private void choosePositions() {
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职务", positions, (desc, id) -> {
            position = id;
            binding.positionLayout.setItemDetails(desc);
        }).show();
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees one message at a time.
     * Only schoolType 2 makes the photo required. Agreement is checked last, so its dialog appears
     * only once every field is filled.
     */
    private void checkCanSave() {
        if (TextUtils.isEmpty(binding.nameLayout.getDetailsText())) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(binding.sexLayout.getDetailsText())) {
            toast("请选择性别");
        } else if (TextUtils.isEmpty(binding.phoneNumLayout.getDetailsText())) {
            toast("请输入手机号");
        } else if (TextUtils.isEmpty(binding.schoolLayout.getDetailsText())) {
            toast("请选择所属院校");
        } else if (TextUtils.isEmpty(binding.facultyLayout.getDetailsText())) {
            toast("请选择所属院系");
        } else if (TextUtils.isEmpty(binding.jobMumLayout.getDetailsText())) {
            toast("请输入工号");
        } else if (schoolType == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片");
        } else if (TextUtils.isEmpty(binding.courseNameLayout.getDetailsText())) {
            toast("请输入授课课程名");
        } else if (userAgreementLinkFlag == 0) {
            // 尚未同意用户协议，先弹出协议内容
            new MultipleChoiceDialog(context)
                    .setHeaderText("提示").setTitleText(userLinkUrl).setRightText("同意")
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            userAgreementLinkFlag = 1;
                            // Agreement is recorded on the server here and also when agreeing in
                            // the dialog from getCreTipInfo.
                            saveUserAgree();
                            commitAuthentication();
                        }
                    }).show();
        } else {
            commitAuthentication();
        }
    }

    private void commitAuthentication() {
        // Codes come from the fields and free text from the layouts, read at send time.
        // gb_major_id and image_url are omitted when empty, so the server receives no key for
        // them.
        Map<String, Object> map = new HashMap<>(14);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("teacher_name", binding.nameLayout.getDetailsText());
        map.put("sex", sex);
        map.put("mobile", binding.phoneNumLayout.getDetailsText());
        map.put("email", binding.emailLayout.getDetailsText());
        map.put("code", binding.jobMumLayout.getDetailsText());
        map.put("school_id", currentSchoolId);
        map.put("faculty_id", currentFacultyId);
        map.put("faculty_name", currentFacultyName);
        // onSelectSchool resets gbMajorId to an empty string, so changing school without picking a
        // major leaves gb_major_id out.
        if (!TextUtils.isEmpty(gbMajorId)) {
            map.put("gb_major_id", gbMajorId);
        }
        map.put("position", position);
        map.put("professor", professor);
        map.put("course_name", binding.courseNameLayout.getDetailsText());
        map.put("course_name1", binding.courseName1Layout.getDetailsText());
        map.put("course_name2", binding.courseName2Layout.getDetailsText());
        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("image_url", imgUrl);
        }
        Call<BaseObjectBean<FinishTaskBean>> commitCall = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, commitCall, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("认证已经提交成功,请等待审核");
                // Stores status 1 and the school id, parsed back to an int, in KVManager for other
                // screens to read.
                KVManager.INSTANCE.put("SGSType", 1);
                KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(currentSchoolId));
                // Notifies any observers of the submitSgsAction channel that a submission went
                // through.
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // The points dialog appears only when the response has a positive count and a
                // title; otherwise the screen closes at once.
                if (data != null && data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                    taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                    // Whether the user or the timer dismisses the dialog, this cancels the timer
                    // and calls onFinish directly. With the dialog no longer showing, onFinish
                    // takes its else branch and closes the screen.
                    taskDialog.setOnDismissListener(dialog -> {
                        timer.cancel();
                        timer.onFinish();
                    });
                    taskDialog.show();
                    timer.start();
                } else {
                    onCurrentFinish();
                }
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                // Code 203 gets a tip dialog with the server message; any other code shows a toast
                // and keeps the message in tvHintErr. In both cases CommitSuccessData(false) is
                // posted and the screen stays open, whereas fail only shows a toast.
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, null).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                EventBus.getDefault().post(new CommitSuccessData(false));
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    /**
     * Runs 3000 ms with 1000 ms ticks. The ticks do nothing, so only the finish three seconds
     * after the success handler starts it matters.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Both branches end in onCurrentFinish: dismissing fires the listener set in
            // commitAuthentication, which calls onFinish again with the dialog gone.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
            } else {
                onCurrentFinish();
            }
        }
    };

    private void onCurrentFinish() {
        // true tells listeners the submission succeeded; it is posted before finish closes the
        // screen.
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * 获取教师认证填写提示
     */
    private void getCreTipInfo() {
        RetrofitClient.getInStance().getService().getCerTips(userId, roleType).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<CxResponseBean<UserSgsTipBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CxResponseBean<UserSgsTipBean> cxResponseBean) {
                        // Only code 200 with data updates the flag and text. Any other response
                        // and onError leave the flag at 0 and userLinkUrl null, so checkCanSave
                        // still asks for agreement, with a null title.
                        if (cxResponseBean.getCode() == 200 && cxResponseBean.getData() != null) {
                            // clickType is stored as the flag unchanged, and checkCanSave treats
                            // only 0 as not yet agreed.
                            userAgreementLinkFlag = cxResponseBean.getData().getClickType();
                            userLinkUrl = cxResponseBean.getData().getContent();
                            // The dialog is shown whenever the server returns data, whatever
                            // clickType says. Agreeing sets the local flag and records it.
                            new MultipleChoiceDialog(context)
                                    .setHeaderText("提示").setTitleText(userLinkUrl).setRightText("同意")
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

    /**
     * 提交用户已同意协议
     */
    private void saveUserAgree() {
        // Sends 1 to record agreement. The response is ignored and a failure is only logged, so
        // the local flag stays 1 either way.
        RetrofitClient.getInStance().getService().confirmCertTips(1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(bean -> {
                }, e -> Log.e(TAG, "saveUserAgree: " + e.getMessage()));
    }

    /**
     * Starts empty rather than null; setInfo and a successful upload set it, and image_url is sent
     * only when it is non-empty.
     */
    private String imgUrl = "";

    // 以下为选择数据之后的回调（学校、院系、专业）
    public void onSelectSchool(SchoolItemBean data) {
        // A new school invalidates the faculty and major, so their layouts and ids are cleared.
        // The faculty ids become empty strings and are still sent, but the cleared faculty layout
        // makes checkCanSave require a new pick.
        binding.schoolLayout.setItemDetails(data.getSchoolName());
        currentSchoolId = String.valueOf(data.getSchoolId());
        schoolType = data.getStatus();
        binding.facultyLayout.clearText();
        currentFacultyName = "";
        currentFacultyId = "";

        binding.majorLayout.clearText();
        gbMajorId = "";
        // Status 2 makes the certificate mandatory, matching the photo check in checkCanSave.
        if (schoolType == 2) {
            // 教师证为必填项，标出红色星号
            String hint = "教师证 *";
            SpannableString spannableString = new SpannableString(hint);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTeacherCarTip.setText(spannableString);
        } else {
            // Any other status shows the label without the red marker, since the photo is then
            // optional.
            binding.tvTeacherCarTip.setText("教师证");
        }
    }

    public void onSelectFaculty(SchoolFacultyItemBean dataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.getFacultyName());
        // Both the name and the id are kept because commitAuthentication sends faculty_name and
        // faculty_id.
        currentFacultyName = dataEntity.getFacultyName();
        currentFacultyId = String.valueOf(dataEntity.getFacultyId());
    }

    public void onSelectMajor(SchoolMajorItemBean data) {
        binding.majorLayout.setItemDetails(data.getMajorName());
        // Only the id is kept; the major's name exists only in the layout.
        gbMajorId = String.valueOf(data.getId());
    }

    @Override
    protected String activityName() {
        return "教师认证状态页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending onFinish from dismissing the dialog or finishing an
        // activity that is already destroyed.
        timer.cancel();
    }
}
