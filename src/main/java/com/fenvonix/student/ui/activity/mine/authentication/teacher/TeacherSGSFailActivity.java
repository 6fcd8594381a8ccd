/*
 * Loads a teacher's earlier identity-verification record, lets the user correct it, and resubmits
 * it. getInfo fetches the record, and setInfo fills both the on-screen rows and the id fields
 * (school, faculty, major, position, professor) that the submit request sends. Picker screens
 * return their choices as EventBus events, and the onSelect methods write them into those same
 * fields. A certificate photo goes from the camera or gallery through onActivityResult into
 * uploadPath, then through an OSS token request and upload, and the handler stores the returned
 * name in imgUrl. checkCanSave validates the displayed text and commitAuthentication sends the
 * fields; on success the page either shows a reward dialog closed by the timer, or posts
 * CommitSuccessData and finishes.
 */
package com.fenvonix.student.ui.activity.mine.authentication.teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.fenvonix.student.databinding.ActivityTeacherSgsFailBinding;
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
 * 教师身份认证失败界面
 */
public class TeacherSGSFailActivity extends BaseBindingActivity<ActivityTeacherSgsFailBinding> implements EasyPermissions.PermissionCallbacks {
    //选择学校的类型  为2时必须上传教师证
    private int schoolType;
    //当前选中的性别
    private String sex;
    //当前选中的学校id
    private String currentSchoolId;
    //当前选中的院系名称
    private String currentFacultyName;
    //当前选中的院系id
    private String currentFacultyId;
    //当前选中的学科门类id
    private String gbMajorId;
    //当前选中的职务id
    private String position;
    //当前选中的职称id
    private String professor;
    //添加图片弹窗的选项数组
    private List<String> list;
    //职务列表
    private List<CodeTableItemBean> positions;
    //职称列表
    private List<CodeTableItemBean> professors;

    //任务完成弹窗
    private CompleteTaskDialog taskDialog;

    //用户上传图片的本地沙盒路径
    private String uploadPath = "";
    //用于保存用户上传图片的oss地址
    private String imgUrl = "";

    /**
     * Closes the reward dialog three seconds after it appears; the one-second ticks do nothing.
     * Trace: when onFinish runs with the dialog still showing, it only dismisses it. The dismiss
     * listener set in commitAuthentication then cancels the timer and calls onFinish again, and
     * because the dialog is no longer showing, that second call reaches onCurrentFinish. If the
     * user dismisses the dialog early, the same listener path finishes the page at once.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Branching on whether the dialog is visible lets the same method serve both the
            // timeout and the follow-up call made from the dismiss listener.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
            } else {
                onCurrentFinish();
            }
        }
    };

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Registering first lets the school, faculty and major selections posted by the picker
        // activities reach the onSelect handlers; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initTopBar();
        initView();
        initClick();
        // getInfo must run after initView, because setInfo appends to the positions and professors
        // lists that initView creates; in the reverse order those lists would still be null.
        getInfo();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        //相册选择选项
        list = new ArrayList<>();
        list.add("拍一张");
        list.add("从相册选择");
        list.add("取消");

        //职务
        positions = new ArrayList<>();
        //职称
        professors = new ArrayList<>();

        // Colours every character of the certificate label grey except the last, which is red. For
        // the five-character label "教师证 *" used in onSelectSchool, indices 0 to 3 are grey and
        // index 4, the asterisk, is red. The label text needs at least one character, since an
        // empty string would give a span end of -1.
        String teacherCarTipStrs = binding.tvTeacherCarTip.getText().toString();
        SpannableString spannableString = new SpannableString(teacherCarTipStrs);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#66000000"));
        spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#d93131"));
        spannableString.setSpan(span2, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvTeacherCarTip.setText(spannableString);
    }

    private void initClick() {
        //性别选择
        binding.sexLayout.setClick(layout -> chooseSex());
        //选择学校
        binding.schoolLayout.setClick(layout -> {
            Intent selectSchool = new Intent(context, SelectSchoolActivity.class);
            startActivity(selectSchool);
        });
        //选择院系
        binding.facultyLayout.setClick(layout -> {
            // Faculties and majors are fetched per school, so both pickers need a school id first;
            // it is null only until setInfo or onSelectSchool assigns it.
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                SelectFacultyActivity.start(context, currentSchoolId);
            }
        });
        //选择所属门类
        binding.majorLayout.setClick(layout -> {
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                SelectMajorActivity.start(context, currentSchoolId);
            }
        });
        //选择职务
        binding.positionLayout.setClick(layout -> choosePositions());
        //选择职称
        binding.professorLayout.setClick(layout -> chooseProfessors());
        //添加图片
        binding.ivAdd.setOnClickListener(v -> new ListDialog(context).setDataList(list).setItemClickListener((position, dialog) -> {
            // The clicked index follows the list built in initView: 0 opens the camera, 1 the
            // gallery, and 2 (cancel) falls to the empty default in getOptions.
            dialog.dismiss();
            getOptions(position);
        }).show());
        //完成提交
        binding.btnCommit.setOnClickListener(v -> checkCanSave());
        // Reveals the third course row and hides its own trigger, so the extra row can be opened
        // but not hidden again on this screen.
        binding.tvShowCourse3.setOnClickListener(view -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });
    }

    private void getInfo() {
        PersonalHomepageService apiService = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class);
        Call<BaseObjectBean<TeacherSGSSuccessBean>> teacherSuccessInfo = apiService.getTeacherSGSSuccessInfo(userId, roleType);
        // Only the success callback fills the form; every failure path shows a toast and leaves
        // the rows as laid out.
        NetWorkRequestManager.getInstance().fetchObjectData(context, teacherSuccessInfo, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherSGSSuccessBean>> call) {
                toast("获取信息失败");
            }

            @Override
            public void success(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, TeacherSGSSuccessBean response) {
                setInfo(response);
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
     * Copies each returned id into the fields that commitAuthentication sends, so a resubmission
     * with no changes repeats the stored values; String.valueOf turns each returned value into its
     * text form.
     */
    private void setInfo(TeacherSGSSuccessBean bean) {
        if (!TextUtils.isEmpty(bean.getTeacher_name())) {
            binding.nameLayout.setItemDetails(bean.getTeacher_name());
        }
        //用户性别
        sex = String.valueOf(bean.getSex());
        //所属学校id
        currentSchoolId = String.valueOf(bean.getSchool_id());
        //所属院系名称
        currentFacultyName = String.valueOf(bean.getFaculty_name());
        //所属院系id
        currentFacultyId = String.valueOf(bean.getFaculty_id());
        //职位
        position = String.valueOf(bean.getPosition());
        //职称
        professor = String.valueOf(bean.getProfessor());
        //学科门类
        gbMajorId = String.valueOf(bean.getGb_major_id());
        //图片
        imgUrl = bean.getImage_url();
        // Any sex value other than 1 or 2 is shown as male on screen, while the sex field keeps
        // the raw value that was returned.
        if (bean.getSex() == 1) {
            //用户性别 1男 2 女
            binding.sexLayout.setItemDetails("男");
        } else if (bean.getSex() == 2) {
            binding.sexLayout.setItemDetails("女");
        } else {
            binding.sexLayout.setItemDetails("男");
        }
        //电话
        if (!TextUtils.isEmpty(bean.getMobile())) {
            binding.phoneNumLayout.setItemDetails(bean.getMobile());
        }
        //邮箱
        if (!TextUtils.isEmpty(bean.getEmail())) {
            binding.emailLayout.setItemDetails(bean.getEmail());
        }
        //所属学校
        if (!TextUtils.isEmpty(bean.getSchool_name())) {
            binding.schoolLayout.setItemDetails(bean.getSchool_name());
        }
        //所属院系
        if (!TextUtils.isEmpty(bean.getFaculty_name())) {
            binding.facultyLayout.setItemDetails(bean.getFaculty_name());
        }
        //学科门类
        if (!TextUtils.isEmpty(bean.getGb_major_name())) {
            binding.majorLayout.setItemDetails(bean.getGb_major_name());
        }
        //工号
        if (!TextUtils.isEmpty(bean.getCode())) {
            binding.jobMumLayout.setItemDetails(bean.getCode());
        }
        //职务
        Map<String, String> positionMap = new HashMap<>(10);
        // Each returned option fills both a key-to-label map, used just below to show the current
        // choice, and the positions list the picker dialog shows. The label goes first in
        // CodeTableItemBean and the key second, matching the (value, code) order of the picker
        // callback. A null option array leaves the list empty and the row blank.
        if (bean.getPosition_arr() != null) {
            for (TeacherSGSSuccessBean.Position_arrEntity entity : bean.getPosition_arr()) {
                positionMap.put(entity.getKey(), entity.getValue());
                positions.add(new CodeTableItemBean(entity.getValue(), entity.getKey()));
            }
        }
        // The row shows a label only when the stored position key is among the returned options;
        // otherwise it stays blank while the position field still holds the stored value.
        if (positionMap.containsKey(bean.getPosition())) {
            binding.positionLayout.setItemDetails(positionMap.get(bean.getPosition()));
        }
        //职称
        Map<String, String> professorMap = new HashMap<>(10);
        if (bean.getProfessor_arr() != null) {
            for (TeacherSGSSuccessBean.Professor_arrEntity entity : bean.getProfessor_arr()) {
                professorMap.put(entity.getKey(), entity.getValue());
                professors.add(new CodeTableItemBean(entity.getValue(), entity.getKey()));
            }
        }
        if (professorMap.containsKey(bean.getProfessor())) {
            binding.professorLayout.setItemDetails(professorMap.get(bean.getProfessor()));
        }
        //图片
        if (!TextUtils.isEmpty(bean.getImage_url())) {
            // A saved certificate image is shown in the add button itself. Because imgUrl was set
            // above, the certificate check in checkCanSave passes without a new upload.
            GlideUtil.loadImg(context, bean.getImage_url(), binding.ivAdd);
        }
        //授课课程
        if (!TextUtils.isEmpty(bean.getCourse_name())) {
            binding.courseNameLayout.setItemDetails(bean.getCourse_name());
        }
        if (!TextUtils.isEmpty(bean.getCourse_name1())) {
            binding.courseName1Layout.setItemDetails(bean.getCourse_name1());
        }
        if (!TextUtils.isEmpty(bean.getCourse_name2())) {
            binding.courseName2Layout.setItemDetails(bean.getCourse_name2());
        }
    }


    /**
     * Bound to the main looper, so the upload result updates imgUrl and the image view on the UI
     * thread whatever thread the upload callback runs on. Message 1 carries the uploaded file name
     * under "fileUrl"; other message codes are ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                String filename = bundle.getString("fileUrl");
                imgUrl = filename;
                GlideUtil.loadImg(context, filename, binding.ivAdd);
            }
        }
    };

    private void getOptions(int position) {
        switch (position) {
            case 0:
                //调用相机拍照
                newTakePhoto();
                break;
            case 1:
                //调用相册选择图片
                newSelectPic();
                break;
            default:
        }
    }

    /**
     * 打开照相机
     */
    private void newTakePhoto() {
        // With camera permission the camera opens at once and reports back with request code 909.
        // Without it, EasyPermissions asks for the permission with request 1021, and
        // onPermissionsGranted then opens the camera with the same options.
        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PictureSelector.create(TeacherSGSFailActivity.this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())// Please refer to the Demo GlideEngine.java
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)//裁剪框可拖动
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .forResult(909);//结果回调onActivityResult code
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1021, Manifest.permission.CAMERA).setRationale("您使用的功能需要您提供APP使用设备的相机权限").setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    /**
     * 从相册选择图片
     */
    private void newSelectPic() {
        // The gallery result comes back with request code 188 and is capped at one image, so
        // onActivityResult starts at most one upload per pick.
        PictureSelector.create(TeacherSGSFailActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())// Please refer to the Demo GlideEngine.java
                .isEnableCrop(false)// 是否裁剪 true or false
                .maxSelectNum(1)// 最大图片选择数量 int
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)//裁剪框可拖动
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 选择性别
     */
    private void chooseSex() {
        List<CodeTableItemBean> sexList = new ArrayList<>();
        CodeTableItemBean maleData = new CodeTableItemBean("男", "1");
        sexList.add(maleData);
        CodeTableItemBean femaleData = new CodeTableItemBean("女", "2");
        sexList.add(femaleData);

        // Stores the code ("1" or "2") in the sex field for submission and the label for display;
        // setInfo reads the same 1 and 2 codes.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", sexList, (value, code) -> {
            binding.sexLayout.setItemDetails(value);
            sex = code;
        }).show();
    }

    /**
     * 选择职称
     */
    private void chooseProfessors() {
        // The options come from professors as filled by setInfo; if the record had no options, the
        // dialog has nothing to offer.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职称", professors, (value, code) -> {
            professor = code;
            binding.professorLayout.setItemDetails(value);
        }).show();
    }

    /**
     * 选择职务
     */
    private void choosePositions() {
        // Same pattern as chooseProfessors, using the positions list and the position field.
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职务", positions, (value, code) -> {
            position = code;
            binding.positionLayout.setItemDetails(value);
        }).show();
    }


    /**
     * Checks the displayed text of the required rows in order and stops at the first empty one
     * with a toast. Email, major, position, professor and the second and third course rows are not
     * checked.
     */
    private void checkCanSave() {
        String name = binding.nameLayout.getDetailsText();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }

        // This local string is only the on-screen label; commitAuthentication sends the sex field,
        // which holds the code.
        String sex = binding.sexLayout.getDetailsText();
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }

        String phoneStr = binding.phoneNumLayout.getDetailsText();
        if (TextUtils.isEmpty(phoneStr)) {
            toast("请输入手机号");
            return;
        }

        String school = binding.schoolLayout.getDetailsText();
        if (TextUtils.isEmpty(school)) {
            toast("请选择所属院校");
            return;
        }

        String faculty = binding.facultyLayout.getDetailsText();
        if (TextUtils.isEmpty(faculty)) {
            toast("请选择所属院系");
            return;
        }

        String workStr = binding.jobMumLayout.getDetailsText();
        if (TextUtils.isEmpty(workStr)) {
            toast("请输入工号");
            return;
        }

        // schoolType changes only in onSelectSchool, so the certificate requirement applies only
        // after a school with status 2 is chosen on this page. The image comes from setInfo or
        // from a finished upload.
        if (schoolType == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片");
            return;
        }
        //授课课程名字
        String courseName = binding.courseNameLayout.getDetailsText();
        if (TextUtils.isEmpty(courseName)) {
            toast("请输入授课课程名");
            return;
        }
        commitAuthentication();
    }

    /**
     * 提交认证信息
     */
    private void commitAuthentication() {
        // Ids come from the fields filled by setInfo and the pickers, while name, phone, email,
        // job number and courses are read from the rows at submit time.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("teacher_name", binding.nameLayout.getDetailsText());
        params.put("sex", sex);
        params.put("mobile", binding.phoneNumLayout.getDetailsText());
        params.put("email", binding.emailLayout.getDetailsText());
        params.put("code", binding.jobMumLayout.getDetailsText());
        params.put("school_id", currentSchoolId);
        params.put("faculty_id", currentFacultyId);
        params.put("faculty_name", currentFacultyName);
        // The major id and image are left out when empty, for example after onSelectSchool clears
        // gbMajorId; every other key is always present, even when its value is empty.
        if (!TextUtils.isEmpty(gbMajorId)) {
            params.put("gb_major_id", gbMajorId);
        }
        params.put("position", position);
        params.put("professor", professor);
        params.put("course_name", binding.courseNameLayout.getDetailsText());
        params.put("course_name1", binding.courseName1Layout.getDetailsText());
        params.put("course_name2", binding.courseName2Layout.getDetailsText());
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("image_url", imgUrl);
        }
        PersonalHomepageService apiService = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class);
        Call<BaseObjectBean<FinishTaskBean>> call = apiService.commitAuthentication(params);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean response) {
                toast("认证已经提交成功,请等待审核");

                // After a successful submit the verification state is stored and the school id is
                // saved as an integer, so currentSchoolId has to hold digits at this point.
                KVManager.INSTANCE.put("SGSType", 1);
                KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(currentSchoolId));


                //通知认证信息已提交
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");

                //提交成功后代表完成任务  后台会返回完成任务后需要给的积分  和完成后弹窗样式对应的标题
                if (response.getPointsNum() > 0 && response.getPointsTitle() != null) {
                    //弹窗展示完成任务的奖励信息
                    taskDialog = new CompleteTaskDialog(TeacherSGSFailActivity.this.context, response.getPointsNum(), response.getPointsTitle());
                    // Dismissing the dialog, whether by the user or by the timer, cancels the
                    // countdown and runs onFinish directly. That call finishes the page because
                    // the dialog is no longer showing.
                    taskDialog.setOnDismissListener(dialog -> {
                        timer.cancel();
                        timer.onFinish();
                    });
                    taskDialog.show();
                    // Starting after show makes the three seconds count from when the dialog is
                    // visible.
                    timer.start();
                } else {
                    // Without a reward (points of zero or less, or no title) the page finishes
                    // right away.
                    onCurrentFinish();
                }
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                // Error code 203 shows the server message in a dialog the user must acknowledge;
                // other codes show it as a toast and in the error line on the form.
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, null).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                EventBus.getDefault().post(new CommitSuccessData(true));
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    @Override
    protected String activityName() {
        return "教师认证状态页面";
    }

    /**
     * Posts CommitSuccessData before finishing so subscribers elsewhere learn of the submission;
     * reached from the timer path or directly when there is no reward.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * Runs on the main thread for each school chosen in the picker. The school's status becomes
     * schoolType, which decides whether the certificate photo is required.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSchool(SelectSchoolBean.ListEntity.DataEntity dataEntity) {
        binding.schoolLayout.setItemDetails(dataEntity.getSchool_name());
        currentSchoolId = String.valueOf(dataEntity.getSchool_id());
        schoolType = dataEntity.getStatus();
        //选择了不同学校  需要清除之前选择的所属院系信息和所属学科门类信息
        binding.facultyLayout.clearText();
        // Faculty and major belong to a school, so a new school clears both the rows and their
        // ids, and the faculty must be picked again before checkCanSave passes.
        currentFacultyName = "";
        currentFacultyId = "";
        binding.majorLayout.clearText();
        gbMajorId = "";
        // For status 2 the label gets a red asterisk, using the same colouring as initView; for
        // any other status it is plain text.
        if (schoolType == 2) {
            String teacherCarTipStrs = "教师证 *";
            SpannableString spannableString = new SpannableString(teacherCarTipStrs);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#66000000"));
            spannableString.setSpan(span1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#d93131"));
            spannableString.setSpan(span2, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTeacherCarTip.setText(spannableString);
        } else {
            binding.tvTeacherCarTip.setText("教师证");
        }
    }

    /**
     * Faculty name and id are stored together because the submit request sends both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFaculty(SelectFacultyBean.DataEntity dataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.getFaculty_name());
        currentFacultyName = dataEntity.getFaculty_name();
        currentFacultyId = String.valueOf(dataEntity.getId());
    }

    /**
     * Setting gbMajorId here is the only way to send a major again after onSelectSchool cleared
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectMajor(SelectMajorBean.DataEntity dataEntity) {
        binding.majorLayout.setItemDetails(dataEntity.getGb_major_name());
        gbMajorId = String.valueOf(dataEntity.getId());
    }

    /**
     * Only successful results are handled; a cancelled camera or gallery leaves uploadPath and
     * imgUrl unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A null entry, or one without a path, stops handling of the whole result, so no
                // upload starts for it or for any entry after it.
                for (LocalMedia media : selectList) {
                    if (media == null || TextUtils.isEmpty(media.getPath())) {
                        return;
                    }
                    // Picks the file to upload by what the picker did. A cropped-only image uses
                    // the crop path, a compressed one uses the compressed path, and an untouched
                    // one uses the copied path if the picker made one, else the original path.
                    if (media.isCut() && !media.isCompressed()) {// 裁剪过
                        uploadPath = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {// 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        uploadPath = media.getCompressPath();
                    } else {// 原图
                        if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                            uploadPath = media.getPath();
                        } else {
                            uploadPath = media.getAndroidQToPath();
                        }
                    }
                    // Each chosen image starts its own token request and upload. With the gallery
                    // limit of one this is a single upload, and uploadPath is read when that
                    // upload begins.
                    geAliOssToken();
                }
            } else if (requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectList) {
                    if (media == null || TextUtils.isEmpty(media.getPath())) {
                        return;
                    }
                    // On API 29 and later a copied path is preferred when present; otherwise the
                    // camera path string is parsed as a Uri and passed to FileUtils.getPath.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                            uploadPath = FileUtils.getPath(context, Uri.parse(media.getPath()));
                        } else {
                            uploadPath = media.getAndroidQToPath();
                        }
                    } else {
                        uploadPath = FileUtils.getPath(context, Uri.parse(media.getPath()));
                    }

                    geAliOssToken();

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The camera permission is the only one this class requests, so any grant opens the camera
     * with the same settings as newTakePhoto, reporting back with code 909.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PictureSelector.create(TeacherSGSFailActivity.this).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())// Please refer to the Demo GlideEngine.java
                .isEnableCrop(false)// 是否裁剪
                .isGif(false)// 是否显示GIF
                .freeStyleCropEnabled(true)//裁剪框可拖动
                .circleDimmedLayer(false)
                .showCropFrame(false)// 是否显示裁剪框
                .showCropGrid(false)// 是否显示裁剪网格
                .forResult(909);//结果回调onActivityResult code
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        toast("您使用的功能需要您提供APP使用设备的相机权限,您已经拒绝,无法继续");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending onFinish from dismissing a dialog or finishing an
        // activity that is already destroyed.
        timer.cancel();
        // The check makes unregister run only for a subscriber that is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //请求阿里Oss地址
    private void geAliOssToken() {
        // bindAutoDispose ties the request to this page's lifecycle. A network error shows a toast;
        // an error code other than 200 ends silently without uploading.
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
                        // Only a response whose error field is 200 starts the upload, using the
                        // temporary credentials in its data; any other value ends here.
                        if (aliOSSTokenBeanBaseObjectBean.getError() == 200) {
                            AliOSSTokenBean data = aliOSSTokenBeanBaseObjectBean.getData();
                            upLoadUserImg(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("图片上传失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传图片到阿里oss服务器
     */
    private void upLoadUserImg(AliOSSTokenBean aliOSSTokenBean) {
        // Uploads the file at uploadPath with the temporary key, secret and security token from
        // the token response; the success callback returns the stored file name.
        AliyunUpload.getInstance().upLoadFile(context, aliOSSTokenBean.getAccessKeyId(), aliOSSTokenBean.getAccessKeySecret(), aliOSSTokenBean.getSecurityToken(), uploadPath, new UploadCallBack() {
            @Override
            public void onSuccess(String fileName) {
                showProgress(false);
                // The name goes to the main-thread handler as message 1, rather than updating
                // imgUrl and the view from inside this callback.
                Message message = new Message();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl", fileName);
                message.setData(bundle);
                handler.sendMessage(message);
            }

            @Override
            public void onFail() {
                showProgress(false);
                // Posted through the handler so the toast is shown on the main thread.
                handler.post(() -> toast("图片上传失败,请稍后重试"));
            }
        });
    }

}
