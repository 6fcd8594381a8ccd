/*
 * Lets the user review and submit an authentication form of name, sex, phone, email, code, school,
 * faculty and major. On create it requests the saved record, and setInfo fills the form and the id
 * fields from it. The three picker launchers overwrite those ids, and picking a school clears
 * faculty and major. Submitting checks the required fields, posts a map of the form, and on
 * success stores the status locally and broadcasts it. It then either finishes at once or shows a
 * points dialog that a 3-second timer or the user dismisses before finishing.
 */
package com.fenvonix.student.ui.mine.authentication.student;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import com.drarero.model.SchoolFacultyItemBean;
import com.drarero.model.SchoolItemBean;
import com.drarero.model.SchoolMajorItemBean;
import kotlin.Pair;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityStudentSgsIngBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.teacher.ui.common.SelectFacultyActivity;
import com.fenvonix.teacher.ui.common.SelectMajorActivity;
import com.fenvonix.teacher.ui.common.SelectSchoolActivity;
import com.drarero.base.utils.LiveDataBus;
import com.drarero.ui.widget.dialog.CodeTableDialogManager;
import com.drarero.ui.widget.dialog.CompleteTaskDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class StudentSGSIngActivity extends BaseBindingActivity<ActivityStudentSgsIngBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null result is ignored, so backing out of a picker keeps the current choice.
                if (school != null) onSelectSchool(school);
            });
    /**
     * The faculty picker is launched with the numeric school id.
     */
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * The major picker takes a Bundle carrying the school id under the key school_id.
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });

    /**
     * These strings are the values commitAuthentication sends. They start null, which is why the
     * faculty and major clicks test currentSchoolId for null. After a school is picked, the
     * faculty and major values are "" rather than null.
     */
    private String sex, currentSchoolId, currentFacultyId, gbMajorId, currentFacultyName;
    private CompleteTaskDialog taskDialog;
    /**
     * Runs for 3000 ms with 1000 ms ticks that do nothing; only onFinish matters.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // When the time runs out with the dialog open, dismissing it fires the dismiss
            // listener, which calls onFinish again. The dialog is then no longer showing, so that
            // second call reaches onCurrentFinish.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
                return;
            }
            onCurrentFinish();
        }
    };

    @Override
    public void mOnCreate(Bundle savedInstanceState) {


        // Handlers are attached before getInfo, so the form can be used while the saved record is
        // still loading.
        initTopBar();

        initClick();

        getInfo();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
    }

    private void initClick() {
        binding.sexLayout.setClick(layout -> {
            chooseSex();
        });
        binding.schoolLayout.setClick(layout -> {
            selectSchool.launch(1);
        });
        binding.facultyLayout.setClick(layout -> {
            // Faculty lists depend on the school, so a school id must exist first. The id is
            // parsed back to an int for the picker, so "12" becomes 12.
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                selectFaculty.launch(Integer.parseInt(currentSchoolId));
            }
        });
        binding.majorLayout.setClick(layout -> {
            // The major picker needs the same school id, passed inside a Bundle instead of as a
            // plain int.
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(currentSchoolId))));
            }
        });
        binding.btnCommit.setOnClickListener(view -> {
            checkCanSave();
        });
    }

    /**
     * Asks for the saved record of the current userId and roleType. Only success changes the form,
     * through setInfo. Every failure path just shows a toast and leaves the fields as they are.
     */
    private void getInfo() {
        Call<BaseObjectBean<TeacherSGSSuccessBean>> call = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).getTeacherSGSSuccessInfo(userId, roleType);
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
            public void failWithMsg(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, String errMsg, int code) {
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, Throwable t) {
                toast("获取信息失败");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    private void setInfo(TeacherSGSSuccessBean data) {
        // Ids are copied into the fields first, so submitting without picking again sends the
        // saved choices back.
        sex = data.getSex() + "";
        currentSchoolId = data.getSchool_id() + "";
        currentFacultyName = data.getFaculty_name();
        currentFacultyId = data.getFaculty_id() + "";
        gbMajorId = data.getGb_major_id() + "";

        // Each text field is set only when the record has a non-empty value, so an empty value
        // leaves that layout's text unchanged.
        if (!TextUtils.isEmpty(data.getTeacher_name())) binding.nameLayout.setItemDetails(data.getTeacher_name());

        // Any sex value other than 2 is shown as 男, and a value other than 1 or 2 is sent as 男.
        if (data.getSex() == 1) {
            binding.sexLayout.setItemDetails("男");
        } else if (data.getSex() == 2) {
            binding.sexLayout.setItemDetails("女");
        } else {
            binding.sexLayout.setItemDetails("男");
            sex = "1";
        }

        if (!TextUtils.isEmpty(data.getMobile())) binding.phoneNumLayout.setItemDetails(data.getMobile());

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

        if (!TextUtils.isEmpty(data.getCode())) binding.codeLayout.setItemDetails(data.getCode());
    }

    /**
     * Offers two labels with the codes "1" and "2". The callback shows the label and stores the
     * code, using this.sex because the lambda parameter has the same name.
     */
    private void chooseSex() {
        List<CodeTableItemBean> list = new ArrayList<>();
        list.add(new CodeTableItemBean("男", "1"));
        list.add(new CodeTableItemBean("女", "2"));
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", list, (s, sex) -> {
            binding.sexLayout.setItemDetails(s);
            this.sex = sex;
        }).show();
    }

    /**
     * Checks run in form order and stop at the first empty field with its own toast. They read the
     * layouts' shown text, not the id fields. Email and code are optional.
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
        if (TextUtils.isEmpty(binding.majorLayout.getDetailsText())) {
            toast("请选择专业");
            return;
        }
        commitAuthentication();
    }

    private void commitAuthentication() {
        Map<String, Object> map = new HashMap<>();

        // Email and code are sent even when empty, as whatever text the layouts hold.
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("teacher_name", binding.nameLayout.getDetailsText());
        map.put("sex", sex);
        map.put("mobile", binding.phoneNumLayout.getDetailsText());
        map.put("email", binding.emailLayout.getDetailsText());
        map.put("code", binding.codeLayout.getDetailsText());
        map.put("school_id", currentSchoolId);
        map.put("faculty_id", currentFacultyId);
        map.put("faculty_name", currentFacultyName);
        map.put("gb_major_id", gbMajorId);
        // 请求网络认证
        Call<BaseObjectBean<FinishTaskBean>> call = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("认证已经提交成功,请等待审核");

                // Stores the status value 1 and the school id as an int, so "12" is stored as 12.
                KVManager.INSTANCE.put("SGSType", 1);
                KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(currentSchoolId));

                // Tells LiveData observers of submitSgsAction that the submission succeeded.
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // The points dialog appears only when the response has more than zero points and a
                // title. Otherwise the page closes at once through onCurrentFinish.
                if (data != null && data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                    taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                    // The listener cancels the timer so it cannot fire again later, then runs its
                    // finish step at once. Closing the dialog early therefore still ends the page.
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
                // Code 203 shows a notice whose button closes the page. Any other code shows the
                // message both as a toast and in tvHintErr, and the user stays on the form.
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, dialog -> finish()).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                // Posted for every error reported with a message, marked as not successful.
                EventBus.getDefault().post(new CommitSuccessData(false));
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                // A transport failure only shows a toast and posts no CommitSuccessData event.
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    /**
     * Subscribers get a success event before the page closes. The timer's onFinish and the plain
     * success path both end here.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * A faculty or major from the previous school would no longer match, so both texts and ids are
     * cleared. That forces the user to pick them again before the required-field checks pass.
     */
    public void onSelectSchool(SchoolItemBean dataEntity) {
        binding.schoolLayout.setItemDetails(dataEntity.getSchoolName());
        currentSchoolId = String.valueOf(dataEntity.getSchoolId());
        binding.facultyLayout.clearText();
        currentFacultyName = "";
        currentFacultyId = "";
        binding.majorLayout.clearText();
        gbMajorId = "";
    }

    /**
     * Changing the faculty keeps the chosen major, because the major picker depends only on the
     * school id.
     */
    public void onSelectFaculty(SchoolFacultyItemBean dataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.getFacultyName());
        currentFacultyName = dataEntity.getFacultyName();
        currentFacultyId = String.valueOf(dataEntity.getFacultyId());
    }

    public void onSelectMajor(SchoolMajorItemBean dataEntity) {
        binding.majorLayout.setItemDetails(dataEntity.getMajorName());
        // The value sent is the major item's getId, stored as a string.
        gbMajorId = String.valueOf(dataEntity.getId());
    }

    @Override
    protected String activityName() {
        return "学生认证状态页面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from running, and from dismissing the dialog or
        // finishing, after the page is destroyed.
        timer.cancel();
    }
}
