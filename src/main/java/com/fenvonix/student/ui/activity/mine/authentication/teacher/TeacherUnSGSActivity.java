/*
 * Runs the teacher verification form: it fills fields from one of three launch bundles and from
 * two server lookups, collects choices from dialogs and from EventBus selection events, and
 * submits everything as one map. A certificate photo goes from the camera or gallery through
 * onActivityResult, then to an OSS token request, then to an upload, and finally back to the main
 * thread through a Handler that stores imgUrl. checkCanSave must pass before commitAuthentication
 * runs. On success it saves the school and status to KVManager and posts a LiveDataBus event. It
 * then closes either at once or after a points dialog that a three-second timer or a manual
 * dismiss ends.
 */
package com.fenvonix.student.ui.activity.mine.authentication.teacher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AliOSSTokenBean;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.mine.SearchUserDetailsBean;
import com.fenvonix.student.bean.personal.SelectFacultyBean;
import com.fenvonix.student.bean.personal.SelectMajorBean;
import com.fenvonix.student.bean.personal.SelectSchoolBean;
import com.fenvonix.student.bean.personal.TeacherInfoBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.data.bean.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityTeacherUnSgsBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.mine.authentication.SelectFacultyActivity;
import com.fenvonix.student.ui.activity.mine.authentication.SelectMajorActivity;
import com.fenvonix.student.ui.activity.mine.authentication.SelectSchoolActivity;
import com.fenvonix.student.util.FileUtils;
import com.fenvonix.student.util.GlideEngine;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.util.upload.AliyunUpload;
import com.fenvonix.student.util.upload.UploadCallBack;
import com.fenvonix.student.widget.dialog.CodeTableDialogManager;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.fenvonix.student.widget.dialog.ListDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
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
 * Implements EasyPermissions.PermissionCallbacks so that the camera permission request made in
 * newTakePhoto reports back to onPermissionsGranted or onPermissionsDenied here.
 */
public class TeacherUnSGSActivity extends BaseBindingActivity<ActivityTeacherUnSgsBinding> implements EasyPermissions.PermissionCallbacks {
    protected static final String KEY_NAME = "keyName";
    protected static final String KEY_ID = "keyId";
    protected static final String KEY_CODE = "keyCode";
    protected static final String KEY_USER_NAME = "keyUserName";
    /**
     * Each of the three static starters puts its values in a different bundle: EXTRA_BUNDLE,
     * EXTRA_ID_BUNDLE or EXTRA_NO_RESULT_BUNDLE. mOnCreate picks the launch mode by which of these
     * bundles is present.
     */
    protected static final String EXTRA_BUNDLE = "extraBundle";
    protected static final String EXTRA_NO_RESULT_BUNDLE = "extraNoResultBundle";
    protected static final String KEY_TEACHER_ID = "keyTeacherId";
    protected static final String EXTRA_ID_BUNDLE = "extraIdBundle";
    // 选择的教师Id
    private int selectTeacherId = 0;
    /**
     * Stays null until a launch bundle, getSelectStudentInfo or onSelectSchool sets it. The
     * faculty and major clicks test it for null, and after a successful submit it is parsed with
     * Integer.parseInt.
     */
    private String school_id;
    /**
     * Holds the code "1" or "2" from chooseSex or from the looked-up sex, and is sent as-is under
     * the "sex" key.
     */
    private String sex;
    private String faculty_id;
    private String faculty_name;
    /**
     * Set as text from the major id and cleared to "" when the school changes;
     * commitAuthentication sends it only when it is non-empty.
     */
    private String gb_major_id;
    /**
     * The three labels for the photo ListDialog; their indexes 0, 1 and 2 are what getOptions
     * switches on.
     */
    private List<String> list;
    /**
     * Kept as a field so the timer's onFinish can check whether it is still showing and dismiss
     * it.
     */
    private CompleteTaskDialog taskDialog;
    // 学校状态，为2时必须上传教师证
    private int schoolType;
    /**
     * Both codes start as String.valueOf of the server's teacher values and are replaced by the
     * code string of whichever dialog item is picked.
     */
    private String position;
    private String professor;
    /**
     * Stay empty until getPositionAndProfessors succeeds, so a dialog opened before then, or after
     * a failed request, lists nothing.
     */
    private List<CodeTableItemBean> positions;
    private List<CodeTableItemBean> professors;

    /**
     * Set to false only in the teacher-id mode; the school, faculty and major click handlers then
     * do nothing.
     */
    private boolean isCanReChoose = true;
    private String school_name;

    /**
     * EventBus registers first so the selection subscribers are live. initView must run before
     * getPositionAndProfessors because its success callback appends to the lists that initView
     * creates.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The default label marks the certificate as required; the id and no-result modes replace
        // it with the plain text.
        setTeacherNeedUpPic("教师证 *");
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            // A school passed in a bundle is treated as status 2, so checkCanSave will demand an
            // uploaded certificate.
            schoolType = 2;
            school_id = bundle.getString(KEY_ID, "");
            school_name = bundle.getString(KEY_NAME, "");
            if (!TextUtils.isEmpty(school_name)) {
                binding.schoolLayout.setItemDetails(school_name);
            }
        }

        // In teacher-id mode the school, faculty and major arrows are hidden and name and job
        // number are made read-only. The values come from getSelectStudentInfo later in this
        // method.
        Bundle bundle1 = getIntent().getBundleExtra(EXTRA_ID_BUNDLE);
        if (bundle1 != null) {
            selectTeacherId = bundle1.getInt(KEY_TEACHER_ID, 0);
            isCanReChoose = false;
            binding.schoolLayout.setArrowType(0);
            binding.facultyLayout.setArrowType(0);
            binding.majorLayout.setArrowType(0);
            binding.nameLayout.setIsEdit(false);
            binding.jobMumLayout.setIsEdit(false);
            binding.nameLayout.setIsEdit(false);
            binding.tvTeacherCarTip.setText("教师证");
        }
        // No-result mode pre-fills school, name and job number from the bundle, and takes the
        // phone number from the settings store under "mobileNum".
        Bundle noBundle = getIntent().getBundleExtra(EXTRA_NO_RESULT_BUNDLE);
        if (noBundle != null) {
            schoolType = 2;
            binding.tvTeacherCarTip.setText("教师证");
            school_id = noBundle.getString(KEY_ID, "");
            school_name = noBundle.getString(KEY_NAME, "");
            binding.schoolLayout.setItemDetails(school_name);
            binding.nameLayout.setItemDetails(noBundle.getString(KEY_USER_NAME, ""));
            binding.jobMumLayout.setItemDetails(noBundle.getString(KEY_CODE, ""));
            binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
        }

        initTopBar();
        initView();
        initClick();
        getPositionAndProfessors();
        // Only the id bundle can make selectTeacherId non-zero, so only that mode fetches the
        // existing details.
        if (selectTeacherId != 0) {
            getSelectStudentInfo();
        }
    }

    /**
     * Starts the form with a chosen school only, through EXTRA_BUNDLE.
     */
    public static void startActivity(Context context, String schoolName, String school_id) {
        Intent intent = new Intent(context, TeacherUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, school_id);
        bundle.putString(KEY_NAME, schoolName);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the form for an existing teacher id, through EXTRA_ID_BUNDLE, which locks the school,
     * faculty and major choices.
     */
    public static void startActivityById(Context context, int id) {
        Intent intent = new Intent(context, TeacherUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEACHER_ID, id);
        intent.putExtra(EXTRA_ID_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the form with school, job number and name pre-filled, through EXTRA_NO_RESULT_BUNDLE.
     */
    public static void startActivityBySearcherNoData(Context context, String schoolName, String school_id, String code, String name) {
        Intent intent = new Intent(context, TeacherUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, schoolName);
        bundle.putString(KEY_ID, school_id);
        bundle.putString(KEY_CODE, code);
        bundle.putString(KEY_USER_NAME, name);
        intent.putExtra(EXTRA_NO_RESULT_BUNDLE, bundle);
        context.startActivity(intent);
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * positions and professors start empty here and are filled only by the server response.
     */
    private void initView() {
        list = new ArrayList<>();
        list.add("拍一张");
        list.add("从相册选择");
        list.add("取消");
        positions = new ArrayList<>();
        professors = new ArrayList<>();
    }

    /**
     * Gives every character except the last the first color and the last character the second
     * color. For "教师证 *" (length 5) that is span 0–4 for the label and 4–5 for the asterisk, so
     * the text needs at least one character.
     */
    private void setTeacherNeedUpPic(String toString) {
        SpannableString spannableString = new SpannableString(toString);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")),
                0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第二个参数表示开始的位置,第三个参数表示结束的位置（结束的位置不包含在内）
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")),
                spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTeacherCarTip.setText(spannableString);
    }

    private void initClick() {
        binding.sexLayout.setClick(v -> {
            chooseSex();
        });

        // No result is requested from the school picker; the school fields change only in
        // onSelectSchool.
        binding.schoolLayout.setClick(v -> {
            if (isCanReChoose) {
                startActivity(new Intent(context, SelectSchoolActivity.class));
            }
        });
        binding.facultyLayout.setClick(v -> {
            if (!isCanReChoose) return;
            // A faculty list needs a school id to query, so the picker stays closed until some
            // path has set school_id.
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            SelectFacultyActivity.start(context, school_id);
        });
        binding.majorLayout.setClick(v -> {
            if (!isCanReChoose) return;
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            SelectMajorActivity.start(context, school_id);
        });
        binding.positionLayout.setClick(v -> {
            choosePositions();
        });
        binding.professorLayout.setClick(v -> {
            chooseProfessors();
        });
        // The list dialog is dismissed before getOptions runs, so the camera or gallery screen
        // opens over the form and not over the dialog.
        binding.ivAdd.setOnClickListener(v -> new ListDialog(context)
                .setDataList(list)
                .setItemClickListener((currentPosition, dialog) -> {
                    dialog.dismiss();
                    getOptions(currentPosition);
                }).show());
        binding.btnCommit.setOnClickListener(v -> checkCanSave());
        // Reveals the third course field once and hides its own trigger, so it cannot be pressed
        // again.
        binding.tvShowCourse3.setOnClickListener(v -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });
    }

    /**
     * Loads the stored details for selectTeacherId and copies each non-empty value into its field.
     * Ids are turned into strings with "" + so they match the forms that the selection events
     * store.
     */
    private void getSelectStudentInfo() {
        RetrofitClient.getInStance().getService()
                .getSearcherUserDetailsInfo(userId, roleType, selectTeacherId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SearchUserDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SearchUserDetailsBean> studentInfoBeanBaseObjectBean) {
                        // Any error code other than 200, and any failure in onError, leaves the
                        // form as it is without a message.
                        if (studentInfoBeanBaseObjectBean.getError() == 200) {
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getSchool_name())) {
                                binding.schoolLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getSchool_name());
                                school_name = studentInfoBeanBaseObjectBean.getData().getSchool_name();
                                // school_id is taken only together with a non-empty school name,
                                // so the shown name and the stored id are set as a pair.
                                school_id = "" + studentInfoBeanBaseObjectBean.getData().getSchool_id();
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getCode())) {
                                binding.jobMumLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getCode());
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getName())) {
                                binding.nameLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getName());
                            }
                            // Only the values 1 and 2 map to a label; any other value leaves sex
                            // null and the sex field empty, so checkCanSave stops at "请选择性别".
                            if (studentInfoBeanBaseObjectBean.getData().getSex() == 1) {
                                sex = "1";
                                binding.sexLayout.setItemDetails("男");
                            } else if (studentInfoBeanBaseObjectBean.getData().getSex() == 2) {
                                sex = "2";
                                binding.sexLayout.setItemDetails("女");
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getMobile())) {
                                binding.phoneNumLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getMobile());
                            } else {
                                // With no mobile in the response, the phone field falls back to
                                // the number kept in the settings store under "mobileNum".
                                binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getEmail())) {
                                binding.emailLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getEmail());
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getFaculty_name())) {
                                faculty_id = "" + studentInfoBeanBaseObjectBean.getData().getFaculty_id();
                                faculty_name = studentInfoBeanBaseObjectBean.getData().getFaculty_name();
                                binding.facultyLayout.setItemDetails(faculty_name);
                            }
                            if (!TextUtils.isEmpty(studentInfoBeanBaseObjectBean.getData().getMajor_name())) {
                                // Unlike faculty, the major name is only shown and not stored,
                                // because commitAuthentication sends just gb_major_id.
                                gb_major_id = "" + studentInfoBeanBaseObjectBean.getData().getMajor_id();
                                binding.majorLayout.setItemDetails(studentInfoBeanBaseObjectBean.getData().getMajor_name());
                            }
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
     * Fetches the current teacher record plus the position and professor option tables. This runs
     * at the same time as getSelectStudentInfo, so for name and phone whichever response arrives
     * last decides the shown text.
     */
    private void getPositionAndProfessors() {
        Call<BaseObjectBean<TeacherInfoBean>> call = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .getInfo(userId, roleType);

        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherInfoBean>() {
            @Override
            public void success(Call<BaseObjectBean<TeacherInfoBean>> call, TeacherInfoBean teacherInfoBean) {
                // Stored as text so it compares with the code strings that the selection dialogs
                // hand back.
                position = String.valueOf(teacherInfoBean.getTeacher().getPosition());
                professor = String.valueOf(teacherInfoBean.getTeacher().getProfessor());
                if (!TextUtils.isEmpty(teacherInfoBean.getTeacher().getTeacher_name()))
                    binding.nameLayout.setItemDetails(teacherInfoBean.getTeacher().getTeacher_name());
                if (!TextUtils.isEmpty(teacherInfoBean.getTeacher().getMobile()))
                    binding.phoneNumLayout.setItemDetails(teacherInfoBean.getTeacher().getMobile());
                if (!TextUtils.isEmpty(teacherInfoBean.getTeacher().getPositionName()))
                    binding.positionLayout.setItemDetails(teacherInfoBean.getTeacher().getPositionName());
                if (!TextUtils.isEmpty(teacherInfoBean.getTeacher().getProfessorName()))
                    binding.professorLayout.setItemDetails(teacherInfoBean.getTeacher().getProfessorName());
                // Each entry becomes a dialog item with the value as its description and the key
                // as its code. For example, key 3 with value "讲师" is shown as "讲师" and yields the
                // code "3".
                for (TeacherInfoBean.PositionEntity positionEntity : teacherInfoBean.getPosition()) {
                    positions.add(new CodeTableItemBean(positionEntity.getValue(), String.valueOf(positionEntity.getKey())));
                }
                for (TeacherInfoBean.ProfessorEntity professorEntity : teacherInfoBean.getProfessor()) {
                    professors.add(new CodeTableItemBean(professorEntity.getValue(), String.valueOf(professorEntity.getKey())));
                }

            }

            // All three failure callbacks are empty, so a failed lookup leaves the option lists
            // empty and shows nothing.
            @Override
            public void fail(Call<BaseObjectBean<TeacherInfoBean>> call, Throwable t) {

            }

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherInfoBean>> call) {

            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<TeacherInfoBean>> call, String errMsg, int errCode) {

            }
        });
    }

    /**
     * Index 2 ("取消") and any other index fall to default and do nothing.
     */
    private void getOptions(int currentPosition) {

        switch (currentPosition) {
            case 0:
                newTakePhoto();
                break;

            case 1:
                newSelectPic();
                break;
            default:
                break;
        }
    }

    /**
     * With camera permission it opens a cropping camera whose result returns as request code 909.
     * Without it, it asks through EasyPermissions with request code 1021, and the granted callback
     * then opens the same camera.
     */
    private void newTakePhoto() {
        String permission = Manifest.permission.CAMERA;
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(true)// 是否裁剪
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形剪裁
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形剪裁时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形剪裁时建议设为false
                    .forResult(909);
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1021, permission)
                    .setRationale("您使用的功能需要您提供APP使用设备的相机权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    /**
     * Opens the gallery for one still image (GIFs hidden), with cropping; the result returns as
     * request code 188.
     */
    private void newSelectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)// 是否裁剪
                .isGif(false)// 是否显示gif图片
                .maxSelectNum(1)
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形剪裁
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形剪裁时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形剪裁时建议设为false
                .forResult(188);
    }

    /**
     * Offers a fixed two-item table; the chosen description is shown and its code ("1" or "2") is
     * kept in sex.
     */
    private void chooseSex() {
        List<CodeTableItemBean> tableData = new ArrayList<>();
        tableData.add(new CodeTableItemBean("男", "1"));
        tableData.add(new CodeTableItemBean("女", "2"));
        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择性别", tableData, (description, code) -> {
                    binding.sexLayout.setItemDetails(description);
                    sex = code;
                }).show();
    }

    /**
     * Uses the professors table loaded by getPositionAndProfessors; the chosen code replaces
     * professor.
     */
    private void chooseProfessors() {
        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择职称", professors, (description, code) -> {
                    professor = code;
                    binding.professorLayout.setItemDetails(description);
                }).show();
    }

    /**
     * Uses the positions table loaded by getPositionAndProfessors; the chosen code replaces
     * position.
     */
    private void choosePositions() {
        CodeTableDialogManager.INSTANCE
                .codeTableDialog(context, "选择职务", positions, (description, code) -> {
                    position = code;
                    binding.positionLayout.setItemDetails(description);
                }).show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with its own toast.
     * Major, email, position, professor and the second and third courses are not checked.
     */
    private void checkCanSave() {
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
        // The photo is required only when schoolType is 2, which comes from a launch bundle or
        // from the status of a selected school.
        if (schoolType == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片");
            return;
        }
        if (TextUtils.isEmpty(binding.courseNameLayout.getDetailsText())) {
            toast("请输入授课课程名");
            return;
        }
        commitAuthentication();
    }

    /**
     * Builds the request body from the field texts and stored codes. gb_major_id and image_url are
     * added only when non-empty; every other key is always present, even when its value is null.
     */
    private void commitAuthentication() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);//用户id
        map.put("role_type", roleType);//用户角色
        map.put("teacher_name", binding.nameLayout.getDetailsText());//姓名
        map.put("sex", sex);//性别
        map.put("mobile", binding.phoneNumLayout.getDetailsText());//电话
        map.put("email", binding.emailLayout.getDetailsText());//邮箱
        map.put("code", binding.jobMumLayout.getDetailsText());//工号
        map.put("school_id", school_id);//所属院校
        map.put("faculty_id", faculty_id);//所属院系
        map.put("faculty_name", faculty_name);//所属院系名称
        if (!TextUtils.isEmpty(gb_major_id)) {
            map.put("gb_major_id", gb_major_id);//所属专业
        }
        map.put("position", position);//所属职务
        map.put("professor", professor);//所属职称
        map.put("course_name", binding.courseNameLayout.getDetailsText());//所教课程名
        map.put("course_name1", binding.courseName1Layout.getDetailsText());//授课课程名
        map.put("course_name2", binding.courseName2Layout.getDetailsText());//授课课程名
        if (!TextUtils.isEmpty(imgUrl)) {
            map.put("image_url", imgUrl);//实名认证证件照
        }


        Call<BaseObjectBean<FinishTaskBean>> call = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean finishTaskBeanBaseObjectBean) {
                toast("认证已经提交成功,请等待审核");
                KVManager.INSTANCE.put("SGSType", 1);
                // Needs school_id to be a decimal integer string at this point; "12" stores the
                // integer 12.
                KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(school_id));
                // Tells observers on the "submitSgsAction" channel that a submission went through,
                // before the activity closes.
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // A points reward shows the dialog and starts the three-second timer; without a
                // reward the activity closes at once. Dismissing the dialog early calls onFinish
                // directly, so closing does not wait for the timer.
                if (finishTaskBeanBaseObjectBean.getPointsNum() > 0 && finishTaskBeanBaseObjectBean.getPointsTitle() != null) {
                    taskDialog = new CompleteTaskDialog(context, finishTaskBeanBaseObjectBean.getPointsNum(), finishTaskBeanBaseObjectBean.getPointsTitle());
                    taskDialog.setOnDismissListener(dialogInterface -> timer.onFinish());
                    taskDialog.show();
                    timer.start();
                } else {
                    onCurrentFinish();
                }

            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                // Code 203 shows its message in a dialog, while other codes toast it and also put
                // it in the hint line; in both cases CommitSuccessData(true) is posted.
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, null).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                EventBus.getDefault().post(new CommitSuccessData(true));
            }

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });

    }

    /**
     * Posts CommitSuccessData(true) before finishing.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * Runs for 3000 ms and ticks each 1000 ms, but only onFinish does any work. onFinish clears
     * the dismiss listener before dismissing the dialog; otherwise the dismiss would call onFinish
     * again and post and finish twice.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.setOnDismissListener(null);
                taskDialog.dismiss();
            }
            onCurrentFinish();
        }
    };

    /**
     * A new school clears faculty and major, because those were chosen within the old school's
     * lists. The school's status sets schoolType, which decides whether the certificate label
     * carries the asterisk and whether checkCanSave requires a photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSchool(SelectSchoolBean.ListEntity.DataEntity entity) {
        binding.schoolLayout.setItemDetails(entity.getSchool_name());
        school_id = String.valueOf(entity.getSchool_id());
        schoolType = entity.getStatus();

        binding.facultyLayout.clearText();
        faculty_name = "";
        faculty_id = "";
        binding.majorLayout.clearText();
        gb_major_id = "";
        if (schoolType == 2) {
            setTeacherNeedUpPic("教师证 *");
        } else {
            binding.tvTeacherCarTip.setText("教师证");
        }
    }

    /**
     * Stores both the faculty name and its id as text, because commitAuthentication sends both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFaculty(SelectFacultyBean.DataEntity entity) {
        binding.facultyLayout.setItemDetails(entity.getFaculty_name());
        faculty_name = entity.getFaculty_name();
        faculty_id = String.valueOf(entity.getId());
    }

    /**
     * Stores the major id as text; the name is only shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMajor(SelectMajorBean.DataEntity entity) {
        binding.majorLayout.setItemDetails(entity.getGb_major_name());
        gb_major_id = String.valueOf(entity.getId());
    }

    /**
     * Handles only RESULT_OK. Request code 188 is the gallery and 909 is the camera. Each returned
     * item sets uploadPath and starts a token request, and an item with a null or empty path
     * returns from the whole method.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 相册选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        if (media == null || TextUtils.isEmpty(media.getPath())) {
                            return;
                        }
                        // Below API 29 the path is resolved from the media Uri through FileUtils.
                        // From API 29 the androidQToPath copy is preferred when present.
                        if (Build.VERSION.SDK_INT < 29) {
                            uploadPath = FileUtils.getPath(context, Uri.parse(media.getPath()));
                        } else {
                            if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                                uploadPath = FileUtils.getPath(context, Uri.parse(media.getPath()));
                            } else {
                                uploadPath = media.getAndroidQToPath();
                            }
                        }
                        //上传阿里服务器
                        geAliOssToken();
                    }
                    break;
                //手机拍照
                case 909:
                    // 图片选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMediaList) {
                        if (media == null || TextUtils.isEmpty(media.getPath())) {
                            return;
                        }
                        // A cropped but uncompressed photo uses the crop file. An untouched one
                        // uses androidQToPath when set, otherwise path. Any compressed result uses
                        // the compressed file.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            uploadPath = media.getCutPath();
                        } else if (!media.isCompressed()) {
                            uploadPath = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                        } else {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            uploadPath = media.getCompressPath();
                        }
                        geAliOssToken();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for temporary OSS credentials and starts the upload only when the response error is
     * 200; any other response or error ends the chain with no message.
     */
    private void geAliOssToken() {
        RetrofitClient.getInStance().getService()
                .getAliyunOssToken1()
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AliOSSTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AliOSSTokenBean> aliOSSTokenBeanBaseObjectBean) {
                        if (aliOSSTokenBeanBaseObjectBean.getError() == 200) {
                            AliOSSTokenBean bean = aliOSSTokenBeanBaseObjectBean.getData();
                            upLoadUserImg(bean);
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
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * imgUrl and the preview ImageView are updated there, whatever thread the upload callback runs
     * on. Only messages with what equal to 1 are read.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle fileUrl = msg.getData();
                String string = fileUrl.getString("fileUrl");
                imgUrl = string;
                GlideUtil.loadImg(context, imgUrl, binding.ivAdd);
            }
        }
    };
    /**
     * Written in onActivityResult and read later by upLoadUserImg, so a second pick made before
     * the token returns replaces the file that gets uploaded.
     */
    private String uploadPath = "";
    /**
     * Empty until an upload succeeds; checkCanSave and commitAuthentication both test it for
     * emptiness.
     */
    private String imgUrl = "";

    /**
     * Uploads the file at uploadPath with the temporary key pair and security token. On success it
     * passes the returned URL to the handler in a message with what set to 1, under the key
     * "fileUrl". Both outcomes hide the progress view.
     */
    private void upLoadUserImg(AliOSSTokenBean bean) {
        AliyunUpload.getInstance().upLoadFile(context, bean.getAccessKeyId(),
                bean.getAccessKeySecret(), bean.getSecurityToken(), uploadPath, new UploadCallBack() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        showProgress(false);
                        Message message = new Message();
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("fileUrl", fileUrl);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onFail() {
                        showProgress(false);
                    }
                });
    }


    /**
     * Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the same cropping camera as newTakePhoto, so a first-time grant continues straight to
     * the photo and returns as request code 909.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形剪裁
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形剪裁时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形剪裁时建议设为false
                .forResult(909);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("您使用的功能需要您提供APP使用设备的相机权限,您已经拒绝,无法继续");
    }

    /**
     * Cancels the timer so that its onFinish cannot run after the activity is gone, and
     * unregisters from EventBus only if still registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected String activityName() {
        return "教师认证页面";
    }
}
