/*
 * Collects a student's identity details (number, name, sex, phone, email, school, faculty and
 * major) and submits them as an authentication request. The launching intent picks one of three
 * start modes by which bundle extra it carries: a preselected school; a student id that locks the
 * pickers and name and code fields and prefills the form from a details lookup; or a school plus a
 * number and name carried over from a search with no match. Picker results and lookups write the
 * shared id and name fields that commitAuthentication later sends. After a successful submit,
 * either a points dialog closed by a three-second timer is shown or the screen ends at once, and
 * both paths end in onCurrentFinish.
 */
package com.fenvonix.student.ui.mine.authentication.student;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import com.drarero.model.SchoolFacultyItemBean;
import com.drarero.model.SchoolItemBean;
import com.drarero.model.SchoolMajorItemBean;
import kotlin.Pair;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.CommitSuccessData;
import com.fenvonix.student.bean.mine.SearchUserDetailsBean;
import com.fenvonix.student.bean.personal.TeacherInfoBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityStudentUnSgsBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.teacher.ui.common.SelectFacultyActivity;
import com.fenvonix.teacher.ui.common.SelectMajorActivity;
import com.fenvonix.teacher.ui.common.SelectSchoolActivity;
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity;
import com.drarero.base.utils.LiveDataBus;
import com.drarero.ui.widget.dialog.CodeTableDialogManager;
import com.drarero.ui.widget.dialog.CompleteTaskDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * <p>
 * 学生身份认证界面
 * </p>
 */
public class StudentUnSGSActivity extends BaseBindingActivity<ActivityStudentUnSgsBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null result leaves the current school, faculty and major as they were.
                if (school != null) onSelectSchool(school);
            });
    /**
     * The faculty picker takes the current school id, parsed to an int, as its input.
     */
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * Unlike the other two pickers, the major picker takes a Bundle, filled with a school_id entry
     * when launched.
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });

    /**
     * School-preselected mode: the bundle holds the school name and id, as written by
     * startActivity.
     */
    protected static final String EXTRA_BUNDLE = "extraBundle";
    protected static final String KEY_NAME = "keyName";
    protected static final String KEY_ID = "keyId";

    /**
     * Student-id mode: the bundle holds only the int under KEY_STUDENT_ID.
     */
    protected static final String EXTRA_ID_BUNDLE = "extraIdBundle";
    protected static final String KEY_STUDENT_ID = "keyStudentId";

    /**
     * No-result mode: the bundle holds school name and id plus the searched code and user name.
     */
    protected static final String EXTRA_NO_RESULT_BUNDLE = "extraNoResultBundle";
    protected static final String KEY_CODE = "keyCode";
    protected static final String KEY_USER_NAME = "keyUserName";

    /**
     * Code sent as the sex value, "1" or "2", kept apart from the label shown in sexLayout; null
     * until chosen or prefilled.
     */
    private String sex;
    private String currentSchoolName;
    /**
     * Kept as a string and parsed with Integer.parseInt before the faculty and major pickers open
     * and after a successful submit.
     */
    private String currentSchoolId;

    private String currentFacultyName;
    private String currentFacultyId;
    /**
     * Sent as gb_major_id; set from a picker result or from the student record.
     */
    private String gbMajorId;

    /**
     * Held as a field so the timer's onFinish can check whether the dialog is still showing and
     * dismiss it.
     */
    private CompleteTaskDialog taskDialog;

    /**
     * Opens the form with a school already filled in; mOnCreate reads the name and id back from
     * EXTRA_BUNDLE.
     */
    public static void startActivity(Context mContext, String schoolName, String schoolId) {
        Intent intent = new Intent(mContext, StudentUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, schoolId);
        bundle.putString(KEY_NAME, schoolName);
        intent.putExtra(EXTRA_BUNDLE, bundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens the form for an existing student record; mOnCreate switches to the locked mode and
     * loads details by this id.
     */
    public static void startActivityById(Context mContext, int studentId) {
        Intent intent = new Intent(mContext, StudentUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STUDENT_ID, studentId);
        intent.putExtra(EXTRA_ID_BUNDLE, bundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens the form after a search with no match, carrying the school, the searched code and the
     * name into the fields.
     */
    public static void startActivityBySearcherNoData(Context mContext, String schoolName, String schoolId, String code, String name) {
        Intent intent = new Intent(mContext, StudentUnSGSActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, schoolName);
        bundle.putString(KEY_ID, schoolId);
        bundle.putString(KEY_CODE, code);
        bundle.putString(KEY_USER_NAME, name);

        intent.putExtra(EXTRA_NO_RESULT_BUNDLE, bundle);
        mContext.startActivity(intent);
    }

    /**
     * Zero means no student id was given; mOnCreate uses it to pick which lookup runs.
     */
    private int selectStudentId = 0;
    /**
     * Read inside the school, faculty and major click handlers; set to false only in student-id
     * mode.
     */
    private boolean isCanReChoose = true;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        // The three bundles are checked in this order, so when more than one is present the later
        // school values replace earlier ones.
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            currentSchoolId = bundle.getString(KEY_ID, "");
            currentSchoolName = bundle.getString(KEY_NAME, "");
            if (!TextUtils.isEmpty(currentSchoolName)) {
                binding.schoolLayout.setItemDetails(currentSchoolName);
            }
        }

        // In student-id mode the picker arrows are hidden with arrow type 0 and the text fields
        // are made read-only, since values come from getSelectStudentInfo.
        Bundle idBundle = getIntent().getBundleExtra(EXTRA_ID_BUNDLE);
        if (idBundle != null) {
            selectStudentId = idBundle.getInt(KEY_STUDENT_ID, 0);
            isCanReChoose = false;
            binding.schoolLayout.setArrowType(0);
            binding.facultyLayout.setArrowType(0);
            binding.majorLayout.setArrowType(0);

            binding.nameLayout.setIsEdit(false);
            binding.codeLayout.setIsEdit(false);
            binding.nameLayout.setIsEdit(false);
        }

        // The phone number here comes from the stored settings key mobileNum, with an empty
        // default when nothing is stored.
        Bundle noResultBundle = getIntent().getBundleExtra(EXTRA_NO_RESULT_BUNDLE);
        if (noResultBundle != null) {
            currentSchoolId = noResultBundle.getString(KEY_ID, "");
            currentSchoolName = noResultBundle.getString(KEY_NAME, "");

            binding.schoolLayout.setItemDetails(currentSchoolName);
            binding.nameLayout.setItemDetails(noResultBundle.getString(KEY_USER_NAME, ""));
            binding.codeLayout.setItemDetails(noResultBundle.getString(KEY_CODE, ""));
            binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
        }

        initTopBar();
        initClick();
        // Only one lookup runs: student-id mode fills the whole form from the student record,
        // otherwise only name and phone are taken from the user's own info.
        if (selectStudentId != 0) {
            getSelectStudentInfo();
        } else {
            getPositionAndProfessors();
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
    }

    /**
     * The faculty and major pickers need a school id first, and all three pickers do nothing while
     * isCanReChoose is false.
     */
    private void initClick() {
        binding.sexLayout.setClick(layout -> chooseSex());

        binding.schoolLayout.setClick(layout -> {
            if (isCanReChoose) {
                selectSchool.launch(1);
            }
        });

        binding.facultyLayout.setClick(layout -> {
            if (isCanReChoose) {
                // Only a null id is caught here; a null id gives a toast in place of opening the
                // picker.
                if (currentSchoolId == null) {
                    toast("请先选择所属学校");
                } else {
                    selectFaculty.launch(Integer.parseInt(currentSchoolId));
                }
            }
        });

        binding.majorLayout.setClick(layout -> {
            if (isCanReChoose) {
                if (currentSchoolId == null) {
                    toast("请先选择所属学校");
                } else {
                    selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(currentSchoolId))));
                }
            }
        });

        // The commit button always goes through checkCanSave, which calls commitAuthentication
        // only when every required field has text.
        binding.btnCommit.setOnClickListener(view -> checkCanSave());
    }

    /**
     * Loads the current user's info by userId and roleType and copies a non-empty name and mobile
     * into the form; the three failure callbacks are empty, so any failure leaves the form
     * unchanged without a message.
     */
    private void getPositionAndProfessors() {
        Call<BaseObjectBean<TeacherInfoBean>> call =
                RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).getInfo(userId, roleType);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
                new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherInfoBean>() {
                    @Override
                    public void success(Call<BaseObjectBean<TeacherInfoBean>> call, TeacherInfoBean data) {
                        if (!TextUtils.isEmpty(data.getTeacher().getTeacher_name())) {
                            binding.nameLayout.setItemDetails(data.getTeacher().getTeacher_name());
                        }
                        if (!TextUtils.isEmpty(data.getTeacher().getMobile())) {
                            binding.phoneNumLayout.setItemDetails(data.getTeacher().getMobile());
                        }
                    }

                    @Override
                    public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<TeacherInfoBean>> call) {

                    }

                    @Override
                    public void failWithMsg(Call<BaseObjectBean<TeacherInfoBean>> call, String errMsg, int errCode) {

                    }

                    @Override
                    public void fail(Call<BaseObjectBean<TeacherInfoBean>> call, Throwable t) {

                    }
                });
    }


    /**
     * Loads one student's record by selectStudentId for the locked mode and fills each field whose
     * value is present.
     */
    private void getSelectStudentInfo() {
        RetrofitClient.getInStance().getService().getSearcherUserDetailsInfo(userId, roleType, selectStudentId)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SearchUserDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SearchUserDetailsBean> bean) {
                        // Only error code 200 fills the form. Other codes leave the fields as they
                        // are, with no message; network errors show a toast.
                        if (bean.getError() == 200) {
                            if (!TextUtils.isEmpty(bean.getData().getSchoolName())) {
                                binding.schoolLayout.setItemDetails(bean.getData().getSchoolName());

                                // The school id is kept so a submit sends the record's school;
                                // string concatenation turns an id of 42 into "42".
                                currentSchoolName = bean.getData().getSchoolName();
                                currentSchoolId = "" + bean.getData().getSchoolId();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getCode())) {
                                binding.codeLayout.setItemDetails(bean.getData().getCode());
                            }

                            if (!TextUtils.isEmpty(bean.getData().getName())) {
                                binding.nameLayout.setItemDetails(bean.getData().getName());
                            }

                            // Uses the same codes as chooseSex; any value other than 1 or 2 leaves
                            // sex null and the label empty, so checkCanSave will then ask for a
                            // sex.
                            if (bean.getData().getSex() == 1) {
                                sex = "1";
                                binding.sexLayout.setItemDetails("男");
                            } else if (bean.getData().getSex() == 2) {
                                sex = "2";
                                binding.sexLayout.setItemDetails("女");
                            }

                            if (!TextUtils.isEmpty(bean.getData().getMobile())) {
                                binding.phoneNumLayout.setItemDetails(bean.getData().getMobile());
                            } else {
                                // With no mobile in the record, the phone field falls back to the
                                // stored mobileNum setting.
                                binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getEmail())) {
                                binding.emailLayout.setItemDetails(bean.getData().getEmail());
                            }

                            if (!TextUtils.isEmpty(bean.getData().getFacultyName())) {
                                // The faculty id is taken only when a faculty name is present, so
                                // an id without a name is not stored.
                                currentFacultyId = "" + bean.getData().getFacultyId();
                                currentFacultyName = bean.getData().getFacultyName();
                                binding.facultyLayout.setItemDetails(currentFacultyName);
                            }

                            if (!TextUtils.isEmpty(bean.getData().getMajorName())) {
                                // The major id is likewise taken only when a major name is
                                // present.
                                gbMajorId = "" + bean.getData().getMajorId();
                                binding.majorLayout.setItemDetails(bean.getData().getMajorName());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取信息失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Offers two entries, each a label with a code; the callback writes the label to the field and
     * the code to sex, keeping the two in step.
     */
    private void chooseSex() {
        List<CodeTableItemBean> list = new ArrayList<>();
        list.add(new CodeTableItemBean("男", "1"));
        list.add(new CodeTableItemBean("女", "2"));
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", list, (s, sex1) -> {
            binding.sexLayout.setItemDetails(s);
            sex = sex1;
        }).show();
    }

    /**
     * Checks the visible texts in a fixed order and stops at the first empty one with its own
     * toast; email is not required.
     */
    private void checkCanSave() {
        if (TextUtils.isEmpty(binding.codeLayout.getDetailsText())) {
            toast("请输入学号");
            return;
        }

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
        // Initial capacity 11 matches the eleven entries put below.
        Map<String, Object> map = new HashMap<>(11);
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

        Call<BaseObjectBean<FinishTaskBean>> call =
                RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class)
                        .commitAuthentication(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call,
                new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {

                    @Override
                    public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                        toast("提交失败,请稍后重试");
                    }

                    @Override
                    public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                        toast("认证已经提交成功,请等待审核");
                        // Records the pending state and school locally and posts "success" to
                        // observers of submitSgsAction before any dialog or finish.
                        KVManager.INSTANCE.put("SGSType", Integer.valueOf(1));
                        // Parses the school id string back to an int, so "42" is stored as 42.
                        KVManager.INSTANCE.put("userSchoolId", Integer.valueOf(Integer.parseInt(currentSchoolId)));
                        LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");

                        // A dialog shows only when points are positive and a title exists; for
                        // example pointsNum 5 with a title shows the dialog and starts the timer,
                        // while pointsNum 0 ends the screen at once.
                        if (data != null && data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                            taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                            taskDialog.setOnDismissListener(dialogInterface -> {
                                // Closing the dialog by hand ends the screen at once and stops the
                                // running timer.
                                timer.cancel();
                                timer.onFinish();
                            });
                            taskDialog.show();
                            // The timer starts after show, so when it ends its onFinish finds the
                            // dialog showing and dismisses it.
                            timer.start();
                        } else {
                            onCurrentFinish();
                        }
                    }

                    @Override
                    public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {
                        // Code 203 shows a dialog whose button ends the screen; any other code
                        // keeps the screen open and shows the message both as a toast and in
                        // tvHintErr.
                        if (errCode == 203) {
                            new TipKnowDialog(context, "提示", errMsg, "知道了", true, dialog -> {
                                finish();
                            }).show();
                        } else {
                            toast(errMsg);
                            binding.tvHintErr.setText(errMsg);
                        }
                        // Every server-side rejection posts CommitSuccessData marked as not
                        // successful.
                        EventBus.getDefault().post(new CommitSuccessData(false));
                    }

                    @Override
                    public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                        // A transport failure only toasts and logs; unlike failWithMsg it posts no
                        // CommitSuccessData.
                        toast("提交失败,请稍后重试");
                        Log.e(TAG, "fail: " + t.getMessage());
                    }
                });
    }

    /**
     * Reached only after a successful submit, directly or through the timer; posts a successful
     * CommitSuccessData, then ends the screen.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));
        finish();
    }


    /**
     * Counts down 3000 ms with 1000 ms ticks; onTick is empty, so only the end after three seconds
     * has an effect.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Traced case: the timer ends with the dialog showing, so it dismisses and returns;
            // the dismiss listener then cancels the timer and calls onFinish again, the dialog is
            // no longer showing, and onCurrentFinish runs once.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
                return;
            }
            onCurrentFinish();
        }
    };

    public void onSelectSchool(SchoolItemBean dataEntity) {
        // Status 1 sends the user to the search screen for that school and closes this one; other
        // schools are set here and the faculty and major are cleared, since they belonged to the
        // previous school.
        if (dataEntity.getStatus() == 1) {
            UserUnSGSSearchActivity.startBySchool(context, dataEntity.getSchoolName(),
                    String.valueOf(dataEntity.getSchoolId()));
            this.finish();
        } else {
            binding.schoolLayout.setItemDetails(dataEntity.getSchoolName());
            currentSchoolId = String.valueOf(dataEntity.getSchoolId());

            binding.facultyLayout.clearText();
            currentFacultyName = "";
            currentFacultyId = "";

            binding.majorLayout.clearText();
            gbMajorId = "";
        }
    }

    /**
     * Stores the faculty name and its id as a string for the submit map.
     */
    public void onSelectFaculty(SchoolFacultyItemBean dataEntity) {
        binding.facultyLayout.setItemDetails(dataEntity.getFacultyName());
        currentFacultyName = dataEntity.getFacultyName();
        currentFacultyId = String.valueOf(dataEntity.getFacultyId());
    }

    /**
     * The major id comes from getId and is kept as a string for gb_major_id.
     */
    public void onSelectMajor(SchoolMajorItemBean dataEntity) {
        binding.majorLayout.setItemDetails(dataEntity.getMajorName());
        gbMajorId = String.valueOf(dataEntity.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending countdown so its onFinish, which would dismiss the dialog or end the
        // screen, does not run after destruction.
        timer.cancel();
    }

    @Override
    protected String activityName() {
        return "学生认证页面";
    }
}
