/*
 * Loads a user's earlier verification details into a form, lets the user change sex, school,
 * faculty and major, and submits the form again. mOnCreate wires the clicks and calls getInfo,
 * whose success fills both the form rows and the id fields through setInfo. The picker launchers
 * and chooseSex then update those same fields. The commit button runs checkCanSave, which checks
 * the displayed texts before commitAuthentication builds the request from the rows and the stored
 * ids. On success, the page either ends at once or first shows a points dialog that a 3 second
 * timer closes, and both routes end in onCurrentFinish.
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
import android.view.View;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityStudentSgsFailBinding;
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

/**
 * Form state lives in two places: the displayed row texts, which validation reads, and the id
 * strings below, which are sent to the server.
 */
public class StudentSGSFailActivity extends BaseBindingActivity<ActivityStudentSgsFailBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null result is skipped, so the current selection and its ids stay as they
                // were.
                if (school != null) onSelectSchool(school);
            });
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * The major picker takes a Bundle instead of an int, so the school id is wrapped under the key
     * "school_id" when it is launched.
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });

    /**
     * Holds a code from the chooseSex table ("1" or "2"), stored as a string and sent unchanged as
     * "sex".
     */
    private String sex;
    /**
     * Stays null until getInfo succeeds or a school is picked; while null, the faculty and major
     * pickers refuse to open. It must hold a decimal integer, because it is parsed with parseInt
     * when launching pickers and after a successful commit.
     */
    private String currentSchoolId;

    /**
     * The faculty and major fields are first filled from server data and are reset to empty
     * strings when the school changes.
     */
    private String currentFacultyName;
    private String currentFacultyId;
    private String gbMajorId;

    //提交认证弹窗
    private CompleteTaskDialog taskDialog;
    /**
     * Runs for 3000 ms with 1000 ms ticks, but only onFinish does anything; it closes the points
     * dialog after about three seconds.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                // The dismiss listener calls onFinish again and leaves the page from there.
                taskDialog.dismiss();
                return;
            }
            // Reached when no dialog is showing, for example on the second pass that comes from
            // the dismiss listener.
            onCurrentFinish();
        }
    };

    /**
     * The clicks are live before the network reply arrives, so a faculty or major tap made early
     * gets the school toast.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initClick();
        getInfo();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initClick() {
        //选择性别
        binding.sexLayout.setClick(baseLayout -> chooseSex());
        //选择所属院校
        binding.schoolLayout.setClick(baseLayout -> selectSchool.launch(1));
        //选择所属院系
        binding.facultyLayout.setClick(baseLayout -> {
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                // parseInt throws NumberFormatException for any non-numeric id, so the id must
                // stay numeric.
                selectFaculty.launch(Integer.parseInt(currentSchoolId));
            }
        });
        //选择专业
        binding.majorLayout.setClick(baseLayout -> {
            if (currentSchoolId == null) {
                toast("请先选择所属学校");
            } else {
                selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(currentSchoolId))));
            }
        });
        //提交
        binding.btnCommit.setOnClickListener(this::checkCanSave);
    }

    /**
     * userId and roleType come from the base activity. Only success fills the form; each failure
     * path only shows a toast, which leaves the rows empty and currentSchoolId null.
     */
    private void getInfo() {
        Call<BaseObjectBean<TeacherSGSSuccessBean>> teacherSGSSuccessInfo = RetrofitManager.getInstance().getRetrofit()
                .create(PersonalHomepageService.class).getTeacherSGSSuccessInfo(userId, roleType);
        NetWorkRequestManager.getInstance().fetchObjectData(context, teacherSGSSuccessInfo, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherSGSSuccessBean>() {
            @Override
            public void success(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, TeacherSGSSuccessBean data) {
                setInfo(data);
            }

            @Override
            public void fail(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, Throwable t) {
                toast("获取信息失败");
                Log.e(TAG, "fail: " + t.getMessage());
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<TeacherSGSSuccessBean>> call, String errMsg, int errCode) {
                toast(errMsg);
            }

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherSGSSuccessBean>> call) {
                toast("获取信息失败");
            }
        });
    }

    /**
     * The text rows are overwritten only when the server value is non-empty, but the five state
     * fields are assigned every time.
     */
    private void setInfo(TeacherSGSSuccessBean data) {
        if (!TextUtils.isEmpty(data.getTeacher_name())) {
            binding.nameLayout.setItemDetails(data.getTeacher_name());
        }

        sex = String.valueOf(data.getSex());
        currentSchoolId = String.valueOf(data.getSchool_id());
        currentFacultyName = String.valueOf(data.getFaculty_name());
        currentFacultyId = String.valueOf(data.getFaculty_id());
        gbMajorId = String.valueOf(data.getGb_major_id());
        // Codes match the chooseSex table, 1 and 2; any other value is shown and sent as 男.
        if (data.getSex() == 1) {
            binding.sexLayout.setItemDetails("男");
        } else if (data.getSex() == 2) {
            binding.sexLayout.setItemDetails("女");
        } else {
            binding.sexLayout.setItemDetails("男");
            sex = "1";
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
            binding.codeLayout.setItemDetails(data.getCode());
        }

    }

    /**
     * The dialog callback returns the display name and the code of the chosen row; picking 女 shows
     * 女 and sets sex to "2".
     */
    private void chooseSex() {
        List<CodeTableItemBean> list = new ArrayList<>();
        list.add(new CodeTableItemBean("男", "1"));
        list.add(new CodeTableItemBean("女", "2"));
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", list, (codeName, codeId) -> {
            binding.sexLayout.setItemDetails(codeName);
            sex = codeId;
        }).show();
    }

    @Override
    protected String activityName() {
        return "学生认证状态页面";
    }

    /**
     * Only the row texts are checked, in the order name, sex, phone, school, faculty, major, and
     * the first empty one stops with a toast. Email and code may be empty.
     */
    private void checkCanSave(View v) {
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
        } else if (TextUtils.isEmpty(binding.majorLayout.getDetailsText())) {
            toast("请选择专业");
        } else {
            commitAuthentication();
        }
    }

    /**
     * Text fields are read from the rows at submit time, while sex and the school, faculty and
     * major values come from the stored fields.
     */
    private void commitAuthentication() {
        Map<String, Object> map = new HashMap<>();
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

        Call<BaseObjectBean<FinishTaskBean>> call = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("认证已经提交成功,请等待审核");
                // Records the submitted state and the school id, as an int, in the key-value store
                // before anything reacts to the LiveDataBus post.
                KVManager.INSTANCE.put("SGSType", 1);
                KVManager.INSTANCE.put("userSchoolId", Integer.parseInt(currentSchoolId));
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // The points dialog appears only when data is non-null, points are above zero and
                // a title exists; in every other case the page finishes immediately.
                if (data != null && data.getPointsNum() > 0 && (data.getPointsTitle() != null)) {
                    taskDialog = new CompleteTaskDialog(context, data.getPointsNum(),
                            data.getPointsTitle());
                    // The listener is attached before show, so closing the dialog by hand ends the
                    // page at once, and the timer closes the dialog otherwise.
                    taskDialog.setOnDismissListener(dialog -> timer.onFinish());
                    taskDialog.show();
                    timer.start();
                } else {
                    onCurrentFinish();
                }
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                toast("提交失败,请稍后重试");
                Log.e(TAG, "fail: " + t.getMessage());
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                // Code 203 shows a dialog that closes the page when dismissed. Any other code
                // keeps the page open for a retry and shows the message both as a toast and in
                // tvHintErr.
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, dialog -> finish()).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                // Posted for every message failure, marked as not successful.
                EventBus.getDefault().post(new CommitSuccessData(false));
            }

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

        });
    }

    /**
     * Both success routes end here, so CommitSuccessData(true) is posted before the page finishes.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }

    /**
     * A new school clears the faculty and major rows, because those picks depend on the school.
     * Their ids become empty strings, not null, so validation relies on the cleared row text to
     * force a new pick.
     */
    public void onSelectSchool(SchoolItemBean bean) {
        binding.schoolLayout.setItemDetails(bean.getSchoolName());
        currentSchoolId = String.valueOf(bean.getSchoolId());

        binding.facultyLayout.clearText();
        currentFacultyName = "";
        currentFacultyId = "";

        binding.majorLayout.clearText();
        gbMajorId = "";
    }

    public void onSelectFaculty(SchoolFacultyItemBean bean) {
        binding.facultyLayout.setItemDetails(bean.getFacultyName());
        currentFacultyName = bean.getFacultyName();
        currentFacultyId = String.valueOf(bean.getFacultyId());
    }

    public void onSelectMajor(SchoolMajorItemBean bean) {
        binding.majorLayout.setItemDetails(bean.getMajorName());
        // The major's getId value is what gets sent as gb_major_id.
        gbMajorId = String.valueOf(bean.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending onFinish from running after the activity is
        // destroyed.
        timer.cancel();
    }
}
