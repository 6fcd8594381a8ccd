/*
 * Screen where a teacher fills in and submits a certification form: name, sex, contact details,
 * school, faculty, major, job number, title, position, courses and an optional certificate photo.
 * On creation it registers for EventBus and loads the saved record with getInfo, which fills the
 * form and supplies the position and title choices. The school, faculty and major pickers return
 * their choices as EventBus events, and these update the shared id fields that
 * commitAuthentication later sends. A picked photo goes from the camera or gallery result to an
 * OSS token request, then to the upload, and then to imgUrl via the main-thread handler. A
 * successful submit either leaves at once or shows a points dialog that closes, and leaves the
 * page, after the three-second timer.
 */
package com.fenvonix.student.ui.activity.mine.authentication.teacher;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.fenvonix.student.bean.personal.SelectFacultyBean;
import com.fenvonix.student.bean.personal.SelectMajorBean;
import com.fenvonix.student.bean.personal.SelectSchoolBean;
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.data.bean.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityTeacherSgsIngBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.mine.authentication.SelectFacultyActivity;
import com.fenvonix.student.ui.activity.mine.authentication.SelectMajorActivity;
import com.fenvonix.student.ui.activity.mine.authentication.SelectSchoolActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.FileUtils;
import com.fenvonix.student.util.GlideEngine;
import com.fenvonix.student.util.GlideUtil;
import com.fenvonix.student.util.LiveDataBus;
import com.fenvonix.student.util.upload.AliyunUpload;
import com.fenvonix.student.util.upload.UploadCallBack;
import com.fenvonix.student.widget.dialog.CodeTableDialogManager;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;
import com.fenvonix.student.widget.dialog.ListDialog;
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
 * 教师认证状态
 */
public class TeacherSGSIngActivity extends BaseBindingActivity<ActivityTeacherSgsIngBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Sex code "1" or "2", set by the sex dialog or by setInfo and submitted as is.
     */
    private String sex;
    /**
     * Labels of the photo-source dialog; their indices 0, 1 and 2 are what getOptions switches on.
     */
    private List<String> list;
    /**
     * Codes and names sent on submit; school_id stays null until setInfo or a school pick sets it,
     * which the faculty and major pickers check.
     */
    private String school_id, faculty_name, faculty_id, gb_major_id, position, professor;

    //学校认证状态
    private int schoolStake;
    /**
     * Local file chosen in onActivityResult; upLoadUserImg reads it only once the OSS token
     * arrives.
     */
    private String uploadPath = "";
    /**
     * Choice lists for the position and title dialogs, empty until setInfo appends the server's
     * entries.
     */
    private List<CodeTableItemBean> positions, professors;
    /**
     * 0 shows the course as read-only text, any other value as an editable field; checkCanSave and
     * commitAuthentication read whichever one is shown.
     */
    private int is_modify;
    /**
     * Points dialog shown after a successful submit; the timer checks it before leaving.
     */
    private CompleteTaskDialog taskDialog;

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {
        // Defaults to 1 when nothing is stored; a value of 2 makes the certificate photo required
        // in checkCanSave.
        schoolStake = KVManager.INSTANCE.getInt("school_stake", 1);
        // The helper gets a red colour, the title text and the pattern "[*]", which matches the
        // asterisk.
        binding.courseTitle.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "教授课程1 *", "[*]"));
        // Registered before any picker can open, so school, faculty and major events are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initTopBar();
        initView();
        initClick();
        // Runs last, so the views and the empty choice lists already exist when setInfo fills
        // them.
        getInfo();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initView() {
        list = new ArrayList<>();
        list.add("拍一张");
        list.add("从相册选择");
        list.add("取消");
        positions = new ArrayList<>();
        professors = new ArrayList<>();
        // Greys every character but the last and paints the last one red; for "教师证 *" (length 5)
        // indices 0 to 3 are grey and index 4 is red. The tip text must not be empty, or the span
        // start becomes -1.
        String sgsHint = binding.tvTeacherCarTip.getText().toString();
        SpannableString spannableString = new SpannableString(sgsHint);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTeacherCarTip.setText(spannableString);
        binding.ivTeacherCardBg.setOnClickListener(v -> {
            // This guard only applies while this listener is set; initClick later sets another one
            // on the same view.
            if (schoolStake != 1)
                return;
            new ListDialog(context).setDataList(list).setItemClickListener((position, dialog) -> {
                dialog.dismiss();
                getOptions(position);
            }).show();
        });
        // initClick sets an identical listener on this button, which replaces this one.
        binding.btnCommit.setOnClickListener(v -> checkCanSave());
    }

    private void initClick() {
        binding.sexLayout.setClick(layout -> chooseSex());
        binding.schoolLayout.setClick(layout ->
                startActivity(new Intent(context, SelectSchoolActivity.class)));
        binding.facultyLayout.setClick(layout -> {
            // Faculty and major lists are loaded per school, so a school id must exist before
            // either picker opens.
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            SelectFacultyActivity.start(context, school_id);
        });
        binding.majorLayout.setClick(layout -> {
            if (school_id == null) {
                toast("请先选择所属学校");
                return;
            }
            SelectMajorActivity.start(context, school_id);
        });
        binding.positionLayout.setClick(layout -> choosePositions());
        binding.professorLayout.setClick(layout -> chooseProfessors());
        // A view keeps a single click listener, so this one replaces the guarded one from initView
        // and opens the dialog whatever schoolStake holds.
        binding.ivTeacherCardBg.setOnClickListener(v -> new ListDialog(context).setDataList(list).setItemClickListener((position, dialog) -> {
            dialog.dismiss();
            getOptions(position);
        }).show());
        binding.btnCommit.setOnClickListener(v -> checkCanSave());
        // Reveals the second extra course row and hides its own link, so it can be used only once.
        binding.tvShowCourse3.setOnClickListener(c -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });
    }

    private void getOptions(int position) {
        // Index 2, the cancel item, matches no case and only closes the dialog.
        switch (position) {
            case 0:
                //进行拍照
                newTakePhoto();
                break;
            case 1:
                //从相册中进行选择
                newSelectPic();
                break;
        }
    }

    /**
     * 拍照
     */
    private void newTakePhoto() {
        // With camera permission granted the camera opens at once and returns under request code
        // 909; otherwise EasyPermissions asks under 1021 and onPermissionsGranted opens the
        // camera.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isEnableCrop(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(909);
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1021, Manifest.permission.CAMERA)
                            .setRationale("您使用的功能需要您提供APP使用设备的相机权限")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    /**
     * 调用相册
     */
    private void newSelectPic() {
        // Gallery results come back under request code 188, with at most one image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isEnableCrop(false)// 是否裁剪
                .maxSelectNum(1)    //最大选择数量
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(188);
    }

    private void chooseSex() {
        List<CodeTableItemBean> list = new ArrayList<>();
        list.add(new CodeTableItemBean("男", "1"));
        list.add(new CodeTableItemBean("女", "2"));
        // The dialog shows the label and hands back its code, so sex holds "1" or "2" while the
        // row shows the label.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", list, (chooseName, code) -> {
            binding.sexLayout.setItemDetails(chooseName);
            sex = code;
        }).show();
    }

    private void chooseProfessors() {
        // Uses the list setInfo filled; before the record loads the dialog has no entries.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职称", professors, (chooseName, code) -> {
            professor = code;
            binding.professorLayout.setItemDetails(chooseName);
        }).show();
    }

    private void choosePositions() {
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职务", positions, (chooseName, code) -> {
            position = code;
            binding.positionLayout.setItemDetails(chooseName);
        }).show();
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // The record is looked up by the user id and role type that this activity inherits.
        Call<BaseObjectBean<TeacherSGSSuccessBean>> call = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class)
                .getTeacherSGSSuccessInfo(userId,
                        roleType);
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
     * Copies the loaded record into the fields and rows; text rows are set only when the server
     * value is not empty, so layout defaults stay otherwise.
     */
    private void setInfo(TeacherSGSSuccessBean data) {
        if (!TextUtils.isEmpty(data.getTeacher_name()))
            binding.nameLayout.setItemDetails(data.getTeacher_name());
        // Ids are kept as strings because commitAuthentication sends them back in the same form.
        sex = String.valueOf(data.getSex());
        school_id = String.valueOf(data.getSchool_id());
        faculty_name = String.valueOf(data.getFaculty_name());
        faculty_id = String.valueOf(data.getFaculty_id());
        position = String.valueOf(data.getPosition());
        professor = String.valueOf(data.getProfessor());
        gb_major_id = String.valueOf(data.getGb_major_id());
        imgUrl = data.getImage_url();
        // The label falls back to 男 for any value other than 1 or 2, and sex then becomes "1" so
        // that what gets submitted matches what is shown.
        if (data.getSex() == 1)
            binding.sexLayout.setItemDetails("男");
        else if (data.getSex() == 2)
            binding.sexLayout.setItemDetails("女");
        else {
            binding.sexLayout.setItemDetails("男");
            sex = "1";
        }
        if (!TextUtils.isEmpty(data.getMobile()))
            binding.phoneNumLayout.setItemDetails(data.getMobile());
        if (!TextUtils.isEmpty(data.getEmail()))
            binding.emailLayout.setItemDetails(data.getEmail());
        if (!TextUtils.isEmpty(data.getSchool_name()))
            binding.schoolLayout.setItemDetails(data.getSchool_name());
        if (!TextUtils.isEmpty(data.getFaculty_name()))
            binding.facultyLayout.setItemDetails(data.getFaculty_name());
        if (!TextUtils.isEmpty(data.getGb_major_name()))
            binding.majorLayout.setItemDetails(data.getGb_major_name());
        if (!TextUtils.isEmpty(data.getCode()))
            binding.jobMumLayout.setItemDetails(data.getCode());
        // Maps each position key to its label so the saved code can be shown by name; a code that
        // is not in the list leaves the row as it was.
        Map<Integer, String> positionsMaps = new HashMap<>();
        if (data.getPosition_arr() != null)
            for (TeacherSGSSuccessBean.Position_arrEntity p : data.getPosition_arr()) {
                positionsMaps.put(p.getKey(), p.getValue());
            }
        if (positionsMaps.containsKey(data.getPosition())) {
            binding.positionLayout.setItemDetails(positionsMaps.get(data.getPosition()));
        }
        Map<Integer, String> professorsMaps = new HashMap<>();
        if (data.getProfessor_arr() != null)
            for (TeacherSGSSuccessBean.Professor_arrEntity p : data.getProfessor_arr()) {
                professorsMaps.put(p.getKey(), p.getValue());
            }
        if (professorsMaps.containsKey(data.getProfessor())) {
            binding.professorLayout.setItemDetails(professorsMaps.get(data.getProfessor()));
        }
        // Appended rather than replaced, and setInfo is called once from getInfo, so each entry
        // appears once.
        if (data.getPosition_arr() != null)
            for (TeacherSGSSuccessBean.Position_arrEntity p : data.getPosition_arr()) {
                positions.add(new CodeTableItemBean(p.getValue(), String.valueOf(p.getKey())));
            }
        if (data.getProfessor_arr() != null)
            for (TeacherSGSSuccessBean.Professor_arrEntity p : data.getProfessor_arr()) {
                professors.add(new CodeTableItemBean(p.getValue(), String.valueOf(p.getKey())));
            }
        if (!TextUtils.isEmpty(data.getImage_url()))
            GlideUtil.loadImg(context, data.getImage_url(), binding.ivTeacherCardBg);
        if (!TextUtils.isEmpty(data.getCourse_name1()))
            binding.courseName1Layout.setItemDetails(data.getCourse_name1());
        if (!TextUtils.isEmpty(data.getCourse_name2()))
            binding.courseName2Layout.setItemDetails(data.getCourse_name2());
        is_modify = data.getIs_modify();
        // A null course name is treated as empty; only the part before the first comma is shown,
        // so "数学,物理" shows "数学".
        String course = data.getCourse_name() == null ? "" : data.getCourse_name();
        if (is_modify == 0) {
            binding.courseEditLayout.setVisibility(View.GONE);
            binding.courseTextLayout.setVisibility(View.VISIBLE);
            if (course.contains(",")) {
                String[] split = course.split(",");
                binding.courseText.setText(split[0]);
            } else {
                binding.courseText.setText(data.getCourse_name());
            }
        } else {
            binding.courseTextLayout.setVisibility(View.GONE);
            binding.courseEditLayout.setVisibility(View.VISIBLE);
            if (course.contains(",")) {
                String[] split = course.split(",");
                binding.courseEdit.setText(split[0]);
            } else {
                binding.courseEdit.setText(data.getCourse_name());
            }
        }
    }

    /**
     * 检查是否可以进行认证
     */
    private void checkCanSave() {
        // Checks run in form order and stop at the first empty field with a toast; e-mail, major,
        // title, position and the extra courses are not required.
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
        // The photo is required only when the school status is 2; imgUrl comes from the saved
        // record or from a finished upload.
        if (schoolStake == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片");
            return;
        }
        // Validates the same course view that setInfo made visible.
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
        commitAuthentication();
    }

    /**
     * 提交认证
     */
    private void commitAuthentication() {
        // Field names here are the server's parameter names; unchanged ids from setInfo are sent
        // back as loaded.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("teacher_name", binding.nameLayout.getDetailsText());
        map.put("sex", sex);
        map.put("mobile", binding.phoneNumLayout.getDetailsText());
        map.put("email", binding.emailLayout.getDetailsText());
        map.put("code", binding.jobMumLayout.getDetailsText());
        map.put("school_id", school_id);
        map.put("faculty_id", faculty_id);
        map.put("faculty_name", faculty_name);
        // The major and the photo URL are left out entirely when empty instead of being sent as
        // blank values.
        if (!TextUtils.isEmpty(gb_major_id))
            map.put("gb_major_id", gb_major_id);
        map.put("position", position);
        map.put("professor", professor);
        // Sends the course from whichever view is visible, matching the check in checkCanSave.
        if (is_modify == 0) {
            map.put("course_name", binding.courseText.getText().toString().trim());
        } else {
            map.put("course_name", binding.courseEdit.getText().toString().trim());
        }
        map.put("course_name1", binding.courseName1Layout.getDetailsText());
        map.put("course_name2", binding.courseName2Layout.getDetailsText());
        if (!TextUtils.isEmpty(imgUrl))
            map.put("image_url", imgUrl);
        Call<BaseObjectBean<FinishTaskBean>> call = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class)
                .commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("认证已经提交成功,请等待审核");
                // Stores SGSType 1 and the chosen school id, then tells LiveDataBus listeners on
                // "submitSgsAction" that the submit went through.
                KVManager.INSTANCE.put(KVManager.INSTANCE.getDefaultKv(), "SGSType", 1);
                KVManager.INSTANCE.put("userSchoolId",Integer.parseInt(school_id));
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // A null body counts as zero points, which skips the dialog and leaves at once.
                int points = data == null ? 0 : data.getPointsNum();
                String pointsTitle = data == null ? null : data.getPointsTitle();
                // Example: 10 points with a title shows the dialog and starts the 3000 ms timer;
                // when it runs out, onFinish closes the dialog, whose dismiss listener runs
                // onFinish again and then leaves the page.
                if (points > 0 && pointsTitle != null) {
                    taskDialog = new CompleteTaskDialog(context, points, pointsTitle);
                    // Closing the dialog by hand also goes through onFinish, so the page leaves
                    // without waiting for the timer.
                    taskDialog.setOnDismissListener(dialog -> timer.onFinish());
                    taskDialog.show();
                    timer.start();
                } else {
                    onCurrentFinish();
                }
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                toast(errMsg);
                binding.tvHintErr.setText(errMsg);
                // The page stays open on a server-side rejection and shows the message inline. It
                // posts CommitSuccessData(false).
                EventBus.getDefault().post(new CommitSuccessData(false));
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                // Network and parsing failures only toast; unlike failWithMsg they post no event
                // and show no inline message.
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    /**
     * Tells EventBus subscribers that certification was submitted, then closes the page.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * Delivered on the main thread when a school is picked, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSchool(SelectSchoolBean.ListEntity.DataEntity data) {
        binding.schoolLayout.setItemDetails(data.getSchool_name());
        school_id = String.valueOf(data.getSchool_id());
        // The status of the new school decides whether the photo is required.
        schoolStake = data.getStatus();
        // Faculty and major belong to the old school, so both rows and their ids are cleared and
        // must be picked again.
        binding.facultyLayout.clearText();
        faculty_name = "";
        faculty_id = "";
        binding.majorLayout.clearText();
        gb_major_id = "";
        // Status 2 adds a red asterisk to the photo label, coloured the same way as in initView;
        // any other status shows the plain label.
        if (schoolStake == 2) {
            String sgsHint = "教师证 *";
            SpannableString spannableString = new SpannableString(sgsHint);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTeacherCarTip.setText(spannableString);
        } else {
            binding.tvTeacherCarTip.setText("教师证");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFaculty(SelectFacultyBean.DataEntity data) {
        // Keeps the name as well as the id because both are submitted.
        binding.facultyLayout.setItemDetails(data.getFaculty_name());
        faculty_name = data.getFaculty_name();
        faculty_id = String.valueOf(data.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMajor(SelectMajorBean.DataEntity data) {
        binding.majorLayout.setItemDetails(data.getGb_major_name());
        gb_major_id = String.valueOf(data.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return a result other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The loop stops at the first entry without a path; each valid entry starts its
                // own token request and upload.
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    if (null != localMedia && !TextUtils.isEmpty(localMedia.getPath())) {
                        // Below API 29 the path is resolved from its Uri with FileUtils; from API
                        // 29 on, the copied Android Q path is preferred when present.
                        if (Build.VERSION.SDK_INT < 29) {
                            uploadPath = FileUtils.getPath(context, Uri.parse(localMedia.getPath()));
                        } else {
                            uploadPath = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? FileUtils.getPath(context, Uri.parse(localMedia.getPath())) : localMedia.getAndroidQToPath();
                        }
                        geAliOssToken();
                    } else {
                        break;
                    }
                }
            } else if (requestCode == 909) {
                for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                    if (null != localMedia && !TextUtils.isEmpty(localMedia.getPath())) {
                        // The return value is not used.
                        localMedia.getChooseModel();
                        // Priority is the crop path when cut but not compressed, then the
                        // compressed path, then the Android Q copy or the raw path; the second
                        // condition reduces to isCompressed().
                        if ((localMedia.isCut() && !localMedia.isCompressed())) {
                            uploadPath = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || ((localMedia.isCut() && localMedia.isCompressed()))) {
                            uploadPath = localMedia.getCompressPath();
                        } else {
                            uploadPath = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
                        }
                        geAliOssToken();
                        Log.e(TAG, "onActivityResult: " + Uri.parse(uploadPath));
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fetches temporary OSS credentials on an IO thread and handles them on the main thread, tied
     * to the activity lifecycle through bindAutoDispose.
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
                        // Only code 200 starts the upload; other codes, and stream errors in
                        // onError, end quietly with no message.
                        if (aliOSSTokenBeanBaseObjectBean.getError() == 200) {
                            AliOSSTokenBean aliOSSTokenBean = aliOSSTokenBeanBaseObjectBean.getData();
                            upLoadUserImg(aliOSSTokenBean);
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
     * Uploads the file at uploadPath with the temporary key id, secret and security token; success
     * or failure both hide the progress indicator.
     */
    private void upLoadUserImg(AliOSSTokenBean aliOSSTokenBean) {
        AliyunUpload.getInstance().upLoadFile(context,
                aliOSSTokenBean.getAccessKeyId(),
                aliOSSTokenBean.getAccessKeySecret(),
                aliOSSTokenBean.getSecurityToken(),
                uploadPath,
                new UploadCallBack() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        showProgress(false);
                        // The URL goes through the handler as message 1 under "fileUrl" so that
                        // imgUrl and the preview change on the handler's thread.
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
     * Built with no Looper argument, so it uses the looper of the thread that creates the
     * activity, which is the main thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String fileUrl = msg.getData().getString("fileUrl");
                // From here on checkCanSave accepts the photo and commitAuthentication sends this
                // URL.
                imgUrl = fileUrl;
                GlideUtil.loadImg(context, fileUrl, binding.ivTeacherCardBg);
            }
        }
    };

    /**
     * Empty until setInfo loads a saved URL or an upload finishes.
     */
    private String imgUrl = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the platform result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(909);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("您使用的功能需要您提供APP使用设备的相机权限,您已经拒绝,无法继续");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish does not run after the page is gone, then drops
        // the EventBus registration.
        timer.cancel();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs 3000 ms with 1000 ms ticks that do nothing; only onFinish acts.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // With no dialog, or a dialog already closed, it leaves the page at once.
            if (taskDialog != null) {
                if (taskDialog.isShowing()) {
                    // Its dismiss listener calls onFinish again, which then leaves the page.
                    taskDialog.dismiss();
                    return;
                }
            }
            onCurrentFinish();
        }
    };

    @Override
    protected String activityName() {
        return "教师认证状态页面";
    }
}
