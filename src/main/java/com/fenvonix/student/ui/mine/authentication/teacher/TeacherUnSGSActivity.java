/*
 * Runs a teacher verification form that collects identity, school, faculty, major, post, title,
 * courses and a certificate photo, then submits them for review. Launch extras can preload the
 * school, or lock the school fields and fill the form from a user lookup. Pickers, code-table
 * dialogs and the photo upload write into shared fields such as school_id, sex, position and
 * imgUrl, and commitAuthentication reads them back. The position and title lists stay empty until
 * the info request returns. A notice dialog sets the agreement flag, and a submit waits for that
 * flag. A successful submit stores local flags, posts events and closes the page, after an
 * optional reward dialog.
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
import android.content.Context;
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
import com.fenvonix.student.bean.mine.SearchUserDetailsBean;
import com.fenvonix.student.bean.personal.TeacherInfoBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityTeacherUnSgsBinding;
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
import retrofit2.Retrofit;

/**
 * Screen state lives in plain fields, not in a view model, so every callback below reads and
 * writes the same instance fields on the main thread.
 */
public class TeacherUnSGSActivity extends BaseBindingActivity<ActivityTeacherUnSgsBinding> {

    /**
     * The school, faculty and major pickers answer through their result contracts.
     */
    private final ActivityResultLauncher<Integer> selectSchool = registerForActivityResult(
            new SelectSchoolActivity.SelectSchoolContracts(), school -> {
                // A null result is ignored, so the school already shown stays selected.
                if (school != null) onSelectSchool(school);
            });
    private final ActivityResultLauncher<Integer> selectFaculty = registerForActivityResult(
            new SelectFacultyActivity.SelectFacultyContracts(), faculty -> {
                // Like the school picker, a null faculty result leaves the current faculty
                // untouched.
                if (faculty != null) onSelectFaculty(faculty);
            });
    /**
     * The major picker takes a Bundle rather than an Integer, because its input carries the school
     * id under the key "school_id".
     */
    private final ActivityResultLauncher<Bundle> selectMajor = registerForActivityResult(
            new SelectMajorActivity.SelectFacultyContracts(), major -> {
                if (major != null) onSelectMajor(major);
            });

    /**
     * Labels for the photo source dialog. Index 0 opens the camera, index 1 opens the gallery, and
     * index 2 is handled by nothing in getOptions, so it only closes the dialog.
     */
    private List<String> list;
    /**
     * Filled from the info response in getPositionAndProfessors and shown by choosePositions. The
     * list is created in initView.
     */
    private List<CodeTableItemBean> positions;
    /**
     * Filled alongside positions from the same response and shown by chooseProfessors.
     */
    private List<CodeTableItemBean> professors;
    /**
     * The position code sent on submit. It is seeded from the teacher's current value and replaced
     * when the user picks from the dialog.
     */
    private String position;
    private String professor;
    /**
     * The sex code "1" or "2" that goes into the submit params. Validation checks the sex row's
     * text, not this field.
     */
    private String sex;

    /**
     * When this is 2, a certificate photo is required on submit and the tip carries a star. It
     * becomes 2 through either of the two school-carrying launch bundles, or when a picked school
     * reports status 2.
     */
    private int schoolType;
    /**
     * Kept as a String and parsed back to int for the faculty and major pickers and after a
     * successful submit. Switching school resets it through onSelectSchool.
     */
    private String school_id;
    private String school_name;
    private String faculty_id;
    private String faculty_name;
    private String gb_major_id;

    /**
     * The reward dialog shown after a successful submit. The timer reads it to close the dialog
     * before the page finishes.
     */
    private CompleteTaskDialog taskDialog;


    /**
     * A 3000 ms countdown with 1000 ms ticks. The ticks do nothing, so the timer only acts as a 3
     * second delay before the page closes once the reward dialog is up.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The dismiss listener is cleared before dismiss(). Otherwise that listener would call
            // onFinish again from inside onFinish.
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.setOnDismissListener(null);
                taskDialog.dismiss();
            }
            onCurrentFinish();
        }
    };

    /**
     * 0 means no user to look up. A non-zero id from startActivityById makes mOnCreate fetch that
     * user's details.
     */
    private int selectTeacherId = 0;
    /**
     * The three launch methods each use their own bundle key, and mOnCreate checks for each one to
     * pick a setup path.
     */
    protected static final String EXTRA_BUNDLE = "extraBundle";
    protected static final String KEY_ID = "keyId";
    protected static final String KEY_NAME = "keyName";

    protected static final String EXTRA_ID_BUNDLE = "extraIdBundle";
    protected static final String KEY_TEACHER_ID = "keyTeacherId";

    protected static final String EXTRA_NO_RESULT_BUNDLE = "extraNoResultBundle";
    protected static final String KEY_CODE = "keyCode";
    protected static final String KEY_USER_NAME = "keyUserName";

    /**
     * Cleared only by the id launch path. While false, taps on the school, faculty and major rows
     * are ignored, which keeps the looked-up values.
     */
    private boolean isCanReChoose = true;

    /**
     * Preloads the school and makes the photo required, because mOnCreate sets schoolType to 2 for
     * this bundle.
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
     * Opens the form for an existing user id. The school, faculty and major rows are locked and
     * the fields are filled from the lookup.
     */
    public static void startActivityById(Context context, int id) {
        Intent intent = new Intent(context, TeacherUnSGSActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEACHER_ID, id);
        intent.putExtra(EXTRA_ID_BUNDLE, bundle);
        context.startActivity(intent);
    }

    /**
     * Used when a search found no match. It carries the school, the typed job number and the name
     * so the form opens already filled in.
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

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // The starred tip is set first, and the id and no-result paths below may overwrite it with
        // plain text.
        setTeacherNeedUpPic();


        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundle != null) {
            // Coming in with a school marks it as type 2, so a photo is needed before submitting.
            schoolType = 2;
            // Both values fall back to "", and an empty name leaves the school row blank.
            school_id = bundle.getString(KEY_ID, "");
            school_name = bundle.getString(KEY_NAME, "");
            if (!TextUtils.isEmpty(school_name)) {
                binding.schoolLayout.setItemDetails(school_name);
            }
        }
        Bundle idBundle = getIntent().getBundleExtra(EXTRA_ID_BUNDLE);
        if (idBundle != null) {
            selectTeacherId = idBundle.getInt(KEY_TEACHER_ID, 0);
            // Locking the pickers keeps the looked-up school, faculty and major from being
            // swapped. The arrow type of 0 is set on the same three rows.
            isCanReChoose = false;
            binding.schoolLayout.setArrowType(0);
            binding.facultyLayout.setArrowType(0);
            binding.majorLayout.setArrowType(0);

            binding.nameLayout.setIsEdit(false);
            binding.jobMumLayout.setIsEdit(false);

            binding.nameLayout.setIsEdit(false);
            binding.tvTeacherCarTip.setText("教师证");
        }

        Bundle noResultBundle = getIntent().getBundleExtra(EXTRA_NO_RESULT_BUNDLE);
        if (noResultBundle != null) {
            // Here schoolType is 2 even though the tip text is reset to plain text, so the photo
            // check in checkCanSave still applies.
            schoolType = 2;
            binding.tvTeacherCarTip.setText("教师证");
            school_id = noResultBundle.getString(KEY_ID, "");
            school_name = noResultBundle.getString(KEY_NAME, "");
            binding.schoolLayout.setItemDetails(school_name);
            binding.nameLayout.setItemDetails(noResultBundle.getString(KEY_USER_NAME, ""));
            binding.jobMumLayout.setItemDetails(noResultBundle.getString(KEY_CODE, ""));
            // The phone comes from the local settings store under "mobileNum", with "" when it is
            // absent.
            binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
        }

        // initView must run before getPositionAndProfessors, because that request's success
        // callback adds into the lists initView creates.
        initTopBar();
        initView();
        initClick();
        getPositionAndProfessors();
        // 表示要显示信息
        if (selectTeacherId != 0) {
            // The lookup's non-empty fields overwrite anything the info request or the bundles put
            // in the same rows, whichever reply lands last.
            getSelectStudentInfo();
        }
        // The notice request always runs, and it may pop up the agreement dialog right after the
        // page opens.
        getCreTipInfo();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Lists are recreated here, so anything added before this call would be lost, which is why
     * mOnCreate calls it before any request.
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
     * For "教师证 *" of length 5, the first span colours indices 0 to 4 and the second colours only
     * index 4, the star, with its own colour.
     */
    private void setTeacherNeedUpPic() {
        String picNeedTips = "教师证 *";
        SpannableString spannableString = new SpannableString(picNeedTips);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), 0, spannableString.length() - 1
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d93131")), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTeacherCarTip.setText(spannableString);
    }

    /**
     * Wires every row. The school, faculty and major rows honour isCanReChoose, while sex,
     * position and title can still be changed on a locked form.
     */
    private void initClick() {
        binding.sexLayout.setClick(info -> chooseSex());
        binding.schoolLayout.setClick(info -> {
            if (isCanReChoose) {
                selectSchool.launch(1);

            }

        });
        binding.facultyLayout.setClick(info -> {
            if (!isCanReChoose) {
                return;
            }
            // Only a null id blocks the pickers. After a school change the id is a number, and the
            // faculty picker receives it parsed to int.
            if (school_id == null) {
                toast("请先选择所属学校");
            } else {
                selectFaculty.launch(Integer.parseInt(school_id));
            }
        });
        binding.majorLayout.setClick(info -> {
            if (!isCanReChoose) {
                return;
            }
            if (school_id == null) {
                toast("请先选择所属学校");
            } else {
                // The school id goes in as an int under "school_id" through a Kotlin Pair and
                // BundleKt.bundleOf.
                selectMajor.launch(BundleKt.bundleOf(new Pair<>("school_id", Integer.parseInt(school_id))));
            }

        });
        binding.positionLayout.setClick(info -> choosePositions());
        binding.professorLayout.setClick(info -> chooseProfessors());
        // The list dialog is dismissed before getOptions starts a permission request or a picker.
        binding.ivAdd.setOnClickListener(v -> new ListDialog(context)
                .setDataList(list)
                .setItemClickListener((pos, dialog) -> {
                    dialog.dismiss();
                    getOptions(pos);
                })
                .show());
        binding.btnCommit.setOnClickListener(view -> checkCanSave());
        // Shows the third course field and hides its own link, so it can be used once per page.
        binding.tvShowCourse3.setOnClickListener(view -> {
            binding.courseName2Layout.setVisibility(View.VISIBLE);
            binding.tvShowCourse3.setVisibility(View.GONE);
        });

    }

    /**
     * Fills the form from a looked-up user, but only when error is 200; a network failure shows a
     * message. Each field is written only when the response has a value, so any prefilled text
     * stays. Sex 1 maps to 男 and 2 to 女; any other value leaves sex unset. The phone falls back
     * to the locally stored "mobileNum".
     */
    private void getSelectStudentInfo() {
        RetrofitClient.getInStance().getService().getSearcherUserDetailsInfo(userId, roleType, selectTeacherId)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SearchUserDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SearchUserDetailsBean> searchUserDetailsBeanBaseObjectBean) {
                        if (searchUserDetailsBeanBaseObjectBean.getError() == 200) {
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getSchoolName())) {
                                // The school id is built by prefixing the numeric id with "", so
                                // for example 42 becomes "42".
                                binding.schoolLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getSchoolName());
                                school_name = searchUserDetailsBeanBaseObjectBean.getData().getSchoolName();
                                school_id = "" + searchUserDetailsBeanBaseObjectBean.getData().getSchoolId();
                            }
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getCode())) {
                                binding.jobMumLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getCode());
                            }
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getName())) {
                                binding.nameLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getName());
                            }
                            if (searchUserDetailsBeanBaseObjectBean.getData().getSex() == 1) {
                                sex = "1";
                                binding.sexLayout.setItemDetails("男");
                            } else if (searchUserDetailsBeanBaseObjectBean.getData().getSex() == 2) {
                                sex = "2";
                                binding.sexLayout.setItemDetails("女");
                            }
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getMobile())) {
                                binding.phoneNumLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getMobile());
                            } else {
                                binding.phoneNumLayout.setItemDetails(KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "mobileNum", ""));
                            }
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getEmail())) {
                                binding.emailLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getEmail());
                            }

                            // The faculty id is taken only when a faculty name comes back, so an
                            // id without a name leaves the faculty unset.
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getFacultyName())) {
                                faculty_id = "" + searchUserDetailsBeanBaseObjectBean.getData().getFacultyId();
                                faculty_name = searchUserDetailsBeanBaseObjectBean.getData().getFacultyName();
                                binding.facultyLayout.setItemDetails(faculty_name);
                            }

                            // The major id is likewise stored only alongside a non-empty major
                            // name. Without it, the submit omits gb_major_id.
                            if (!TextUtils.isEmpty(searchUserDetailsBeanBaseObjectBean.getData().getMajorName())) {
                                gb_major_id = "" + searchUserDetailsBeanBaseObjectBean.getData().getMajorId();
                                binding.majorLayout.setItemDetails(searchUserDetailsBeanBaseObjectBean.getData().getMajorName());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup only shows a message and logs, and the form keeps
                        // whatever it had.
                        toast("获取信息失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取职务和职称
     */
    private void getPositionAndProfessors() {
        // Uses the Call-based manager rather than the Rx client. The three failure callbacks are
        // empty, so a failed request leaves both dialogs with no entries and shows nothing.
        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        PersonalHomepageService retrofitService = retrofit.create(PersonalHomepageService.class);
        Call<BaseObjectBean<TeacherInfoBean>> call = retrofitService.getInfo(userId, roleType);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<TeacherInfoBean>() {

            @Override
            public void success(Call<BaseObjectBean<TeacherInfoBean>> call, TeacherInfoBean data) {
                // Both codes are stored through String.valueOf, so a submit sends the teacher's
                // existing post and title even if the user never opens those dialogs.
                position = String.valueOf(data.getTeacher().getPosition());
                professor = String.valueOf(data.getTeacher().getProfessor());


                // Name and phone are overwritten only by non-empty values, so bundle data stays
                // when the response lacks them.
                if (!TextUtils.isEmpty(data.getTeacher().getTeacher_name())) {
                    binding.nameLayout.setItemDetails(data.getTeacher().getTeacher_name());
                }
                if (!TextUtils.isEmpty(data.getTeacher().getMobile())) {
                    binding.phoneNumLayout.setItemDetails(data.getTeacher().getMobile());
                }

                if (!TextUtils.isEmpty(data.getTeacher().getPositionName())) {
                    binding.positionLayout.setItemDetails(data.getTeacher().getPositionName());
                }
                if (!TextUtils.isEmpty(data.getTeacher().getProfessorName())) {
                    binding.professorLayout.setItemDetails(data.getTeacher().getProfessorName());
                }

                for (TeacherInfoBean.PositionEntity p : data.getPosition()) {
                    // CodeTableItemBean takes the label first and the code second, the same order
                    // chooseSex uses. Until this response arrives, the position and professor
                    // dialogs open with empty lists.
                    positions.add(new CodeTableItemBean(p.getValue(), String.valueOf(p.getKey())));
                }

                // Professors are added the same way as positions. Appending means a second call
                // would duplicate entries, and mOnCreate makes only one call.
                for (TeacherInfoBean.ProfessorEntity p : data.getProfessor()) {
                    professors.add(new CodeTableItemBean(p.getValue(), String.valueOf(p.getKey())));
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
     * pos 0 goes to the camera path and pos 1 to the gallery path. Any other index, such as 2,
     * does nothing.
     */
    private void getOptions(int pos) {
        if (pos == 0) {
            // 去拍摄
            checkHasCameraPermission();
        } else if (pos == 1) {
            // 从相册选择
            checkHasIOPermission();
        }
    }


    /**
     * If the permission is already granted the camera opens at once. Otherwise PermissionX asks,
     * explains, or points to settings, and a denial toasts the denied list.
     */
    private void checkHasCameraPermission() {
        //先判断有没有权限
        if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
            start2TakePhoto();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason((scope, list) -> scope.showRequestReasonDialog(list, "您必须授予应用程序相应的权限才可以进行上传头像哦!", "确定", "取消"))
                    .onForwardToSettings((scope, list) -> scope.showForwardToSettingsDialog(list, "您需要去应用程序设置当中手动开启权限", "确定", "取消"))
                    .request((allGranted, grantedList, deniedList) -> {
                        if (!allGranted) {
                            toast("您拒绝权限" + deniedList);
                        } else {
                            start2TakePhoto();
                        }
                    });
        }
    }

    private void checkHasIOPermission() {
        // From API 33 the gallery needs READ_MEDIA_IMAGES. Older versions ask for
        // READ_EXTERNAL_STORAGE, and both branches open the same picker on success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionX.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                start2SelectPic();
            } else {
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                        .onExplainRequestReason((scope, list) ->
                                scope.showRequestReasonDialog(list, "您必须授予应用程序相应的权限才可以进行上传教师证哦!", "确定", "取消"))
                        .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (!allGranted) {
                                toast("您拒绝权限" + deniedList);
                            } else {
                                start2SelectPic();
                            }
                        });
            }

        } else if (PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            start2SelectPic();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, list) ->
                            scope.showRequestReasonDialog(list, "您必须授予应用程序相应的权限才可以进行上传教师证哦!", "确定", "取消"))
                    .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "确定", "取消"))
                    .request((allGranted, grantedList, deniedList) -> {
                        if (!allGranted) {
                            toast("您拒绝权限" + deniedList);
                        } else {
                            start2SelectPic();
                        }
                    });
        }

    }

    /**
     * Camera and gallery share callbackListener, so both sources take the same upload path.
     */
    private void start2TakePhoto() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(callbackListener);
    }

    /**
     * The gallery is limited to images, excludes GIFs and loads thumbnails through the Glide
     * engine. Only the first returned item is used.
     */
    private void start2SelectPic() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .isGif(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .forResult(callbackListener);
    }

    //选择照片结果回调
    private final OnResultCallbackListener<LocalMedia> callbackListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Only the first picked item is uploaded. Any extra items are ignored.
            LocalMedia media = result.get(0);
            String androidQToPath = media.getPath();
            String path;
            //判断是否是Android 10以上手机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = FileUtils.INSTANCE.getPath(context, Uri.parse(androidQToPath));
            } else {
                path = media.getPath();
            }

            // The progress indicator turns on before the upload and turns off in each of the three
            // callbacks.
            showProgress(true);
            AliyunUpLoadService.INSTANCE.upLoadFile(context, AliyunUpLoadService.FileType.IMAGE,
                    path, new AliyunUpLoadService.UploadCallBack() {
                        @Override
                        public void onUpProgress(int current) {

                            showProgress(false);

                        }

                        @Override
                        public void onSuccess(String netUrl) {
                            showProgress(false);
                            // The stored URL is what checkCanSave tests for type 2 schools and
                            // what the submit sends as image_url.
                            imgUrl = netUrl;
                            // The upload callback is not assumed to run on the main thread, so the
                            // preview load is posted to the UI thread.
                            runOnUiThread(() ->
                                    GlideUtil.INSTANCE.loadImg(netUrl, binding.ivAdd)

                            );
                        }

                        @Override
                        public void onFailure(String msg) {
                            // On failure imgUrl keeps its previous value, so an earlier successful
                            // upload still counts.
                            toast(msg);
                            showProgress(false);
                        }
                    });
        }

        @Override
        public void onCancel() {
            // Cancelling the picker only shows a message and leaves imgUrl as it was.
            toast("你取消了操作");
        }
    };

    /**
     * "" means no photo has been uploaded yet. Both the required-photo check and the optional
     * image_url param test for that.
     */
    private String imgUrl = "";

    /**
     * The list is rebuilt on each open. The label goes to the row and the code ("1" or "2") goes
     * to the sex field.
     */
    private void chooseSex() {
        List<CodeTableItemBean> sexLists = new ArrayList<>();
        sexLists.add(new CodeTableItemBean("男", "1"));
        sexLists.add(new CodeTableItemBean("女", "2"));
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择性别", sexLists, (info, code) -> {
            binding.sexLayout.setItemDetails(info);
            this.sex = code;
        }).show();
    }

    /**
     * The dialog shows whatever professors holds at that moment, which is an empty list before the
     * info response arrives.
     */
    private void chooseProfessors() {
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职称", professors, (info, code) -> {
            professor = code;
            binding.professorLayout.setItemDetails(info);
        }).show();
    }

    /**
     * Picking a post replaces the seeded position code with the chosen entry's code.
     */
    private void choosePositions() {
        CodeTableDialogManager.INSTANCE.codeTableDialog(context, "选择职务", positions, (info, code) -> {
            position = code;
            binding.positionLayout.setItemDetails(info);
        }).show();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops, so only one
     * problem is reported per tap.
     */
    private void checkCanSave() {
        String name = binding.nameLayout.getDetailsText();
        // This local reads the row's text and shadows the sex field, so a row filled from the
        // lookup passes even though the code comes from the field.
        String sex = binding.sexLayout.getDetailsText();
        String phone = binding.phoneNumLayout.getDetailsText();
        String schoolTxt = binding.schoolLayout.getDetailsText();
        String faculty = binding.facultyLayout.getDetailsText();
        String jobNum = binding.jobMumLayout.getDetailsText();
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(schoolTxt)) {
            toast("请选择所属院校");
            return;
        }
        if (TextUtils.isEmpty(faculty)) {
            toast("请选择所属院系");
            return;
        }
        if (TextUtils.isEmpty(jobNum)) {
            toast("请输入工号");
            return;
        }
        // The photo is required only when schoolType is 2. Any other type lets the form submit
        // without image_url.
        if (schoolType == 2 && TextUtils.isEmpty(imgUrl)) {
            toast("请上传和教师相关的证件照片");
            return;
        }

        // Only the first course name is required. The second and third go out as whatever text
        // their rows hold.
        if (TextUtils.isEmpty(binding.courseNameLayout.getDetailsText())) {
            toast("请输入授课课程名");
            return;
        }
        // A flag of 0 means the notice has not been agreed to. Agreeing here records it on the
        // server and submits right away, while declining just closes the dialog.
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
                    })
                    .show();
        } else {
            commitAuthentication();
        }


    }

    /**
     * Builds the request from the shared fields and row texts. The school, faculty, post and title
     * come from the fields, not the row labels.
     */
    private void commitAuthentication() {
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
        // An empty major id, whether never set or cleared by a school change, leaves gb_major_id
        // out of the request.
        if (!TextUtils.isEmpty(gb_major_id)) {
            params.put("gb_major_id", gb_major_id);
        }

        params.put("position", position);
        params.put("professor", professor);
        params.put("course_name", binding.courseNameLayout.getDetailsText());
        params.put("course_name1", binding.courseName1Layout.getDetailsText());
        params.put("course_name2", binding.courseName2Layout.getDetailsText());
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("image_url", imgUrl);
        }

        Retrofit retrofit = RetrofitManager.getInstance().getRetrofit();
        PersonalHomepageService retrofitService = retrofit.create(PersonalHomepageService.class);
        Call<BaseObjectBean<FinishTaskBean>> call = retrofitService.commitAuthentication(params);

        // The four callbacks split the outcomes. No body gives a generic failure, a server message
        // goes to failWithMsg, data goes to success, and an exception goes to fail.
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {

            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("提交失败,请稍后重试");
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errCode) {

                // Error 203 gets a dismissible dialog; any other code gets a toast plus the inline
                // error text. Both paths post CommitSuccessData(false).
                if (errCode == 203) {
                    new TipKnowDialog(context, "提示", errMsg, "知道了", true, null).show();
                } else {
                    toast(errMsg);
                    binding.tvHintErr.setText(errMsg);
                }
                // This false event is posted only on a server-reported failure. The no-body and
                // exception paths just show a toast.
                EventBus.getDefault().post(new CommitSuccessData(false));
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("认证已经提交成功,请等待审核");
                // Stores SGSType 1 and the school id as an int. Parsing school_id here assumes it
                // holds a number at success time.
                KVManager.INSTANCE.put("SGSType", Integer.valueOf(1));
                KVManager.INSTANCE.put("userSchoolId", Integer.valueOf(Integer.parseInt(school_id)));

                // Other screens watching "submitSgsAction" get "success" before this page closes.
                LiveDataBus.INSTANCE.with("submitSgsAction", String.class).postValue("success");
                // The reward dialog appears only when points are above 0 and a title is present.
                // Otherwise the page closes at once.
                if (data != null && data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                    taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                    // Closing the dialog early calls the timer's onFinish directly, so the page
                    // finishes without waiting the full 3 seconds.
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
        });
    }

    /**
     * Every success route ends here. It posts CommitSuccessData(true) before closing, so listeners
     * hear of the result even as the page goes away.
     */
    private void onCurrentFinish() {
        EventBus.getDefault().post(new CommitSuccessData(true));

        finish();
    }

    /**
     * 0 blocks a direct submit behind the agreement dialog. getCreTipInfo seeds it from the
     * server's clickType, and agreeing sets it to 1.
     */
    private int userAgreementLinkFlag = 0;
    /**
     * The notice text shown as the title of both agreement dialogs. It stays null until
     * getCreTipInfo receives data.
     */
    private String userLinkUrl = null;

    /**
     * Fetches the notice and agreement state. Errors are ignored, which leaves the flag at 0 and
     * userLinkUrl at null.
     */
    private void getCreTipInfo() {
        RetrofitClient.getInStance().getService().getCerTips(userId, roleType)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<CxResponseBean<UserSgsTipBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CxResponseBean<UserSgsTipBean> userSgsTipBeanCxResponseBean) {
                        // The notice pops up as soon as a 200 response carries data, with
                        // clickType seeding the flag. Agreeing in this dialog sets the local flag
                        // and tells the server, as the submit-time dialog does.
                        if (userSgsTipBeanCxResponseBean.getCode() == 200 && userSgsTipBeanCxResponseBean.getData() != null) {
                            userAgreementLinkFlag = userSgsTipBeanCxResponseBean.getData().getClickType();
                            userLinkUrl = userSgsTipBeanCxResponseBean.getData().getContent();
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
                                        }
                                    })
                                    .show();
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
     * Sends confirmation value 1 and ignores the reply. Only an error is logged, and the local
     * flag is already 1 whether or not this call succeeds.
     */
    private void saveUserAgree() {
        RetrofitClient.getInStance().getService().confirmCertTips(1)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(bean -> {
                }, e -> Log.e(TAG, "saveUserAgree: " + e.getMessage()));
    }

    /**
     * 选择学校
     *
     * @param dataEntity
     */
    public void onSelectSchool(SchoolItemBean dataEntity) {

        // A new school resets everything that depends on it, so a faculty or major from the old
        // school cannot be submitted.
        binding.schoolLayout.setItemDetails(dataEntity.getSchoolName());
        school_id = String.valueOf(dataEntity.getSchoolId());
        // The school's status becomes schoolType, and that alone decides whether the photo is
        // required.
        schoolType = dataEntity.getStatus();
        binding.facultyLayout.clearText();
        // The faculty fields are cleared to "" rather than null, so the faculty and major pickers
        // still open with the new school id.
        faculty_name = "";
        faculty_id = "";

        binding.majorLayout.clearText();
        // An empty major id makes the submit leave gb_major_id out.
        gb_major_id = "";

        // The starred tip goes with type 2, and the plain tip goes with every other status.
        if (schoolType == 2) {
            setTeacherNeedUpPic();
        } else {
            binding.tvTeacherCarTip.setText("教师证");
        }
    }


    public void onSelectFaculty(SchoolFacultyItemBean dataEntity) {
        // The faculty name and id both come from the picked item, and both are sent on submit.
        binding.facultyLayout.setItemDetails(dataEntity.getFacultyName());
        faculty_name = dataEntity.getFacultyName();
        faculty_id = String.valueOf(dataEntity.getFacultyId());

    }

    public void onSelectMajor(SchoolMajorItemBean dataEntity) {
        // Only the major id is kept in a field. The name lives in the row for display.
        binding.majorLayout.setItemDetails(dataEntity.getMajorName());
        gb_major_id = String.valueOf(dataEntity.getId());
    }

    /**
     * Returns the display name of this screen for the base activity.
     */
    @Override
    protected String activityName() {
        return "教师认证页面";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from closing the page after it has been destroyed.
        timer.cancel();
    }

}
