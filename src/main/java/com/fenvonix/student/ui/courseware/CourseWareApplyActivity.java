/*
 * Collects a resource application form, covering classification, course, content, email, remark
 * and optional presses, then submits it. Classification and press choices come back through
 * onActivityResult and are kept as ids and positions. A request-1111 result, the code pair
 * ApplyDetailActivity uses, clears the whole form. submit checks the required fields in order,
 * stores the email for prefill next time, posts the application and, on success, shows a dialog
 * whose button opens the new application's details.
 */
package com.fenvonix.student.ui.courseware;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.teacher.bean.ApplyResourceBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.ActivityCourseWareApplyBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.teacher.widget.dialog.ApplyResourceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 申请资源
 */
public class CourseWareApplyActivity extends BaseBindingActivity<ActivityCourseWareApplyBinding> {
    /**
     * Press ids actually sent with the application; set from pressIds only when at least one press
     * was chosen, otherwise empty.
     */
    private String pressId = "";
    private String suitObjId = "";
    private String disciplineId = "";
    /**
     * Classification list positions returned by the classify screen and sent back to it so it can
     * redisplay the last choice; -1 and 0 mean nothing chosen.
     */
    private int leftSelect = -1;
    private int rightSelect = -1;
    private int hasSelect = 0;
    public final static int SELECT_CLASSIFY_REQUEST_CODE = 10003; //选择分类requestCode
    /**
     * Last press id string returned by the picker, passed back to it on each open; unlike pressId
     * it is kept even when the count is zero.
     */
    private String pressIds = "";

    public static void startAct(Context context) {
        Intent intent = new Intent(context, CourseWareApplyActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        // Prefills the email saved by the last submit attempt, empty if none was stored.
        String email = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", "");
        binding.inputEmail.setText(email);
        init();
        binding.pickPress.setOnClickListener(v -> {
            CourseWarePressActivity.startAct(context, pressIds);
        });
        binding.submit.setOnClickListener(v -> submit());
        // Passes the stored positions so the classify screen can show the current selection.
        binding.tvClassify.setOnClickListener(v -> ResourceClassifyActivity.startActForResult(context, leftSelect,rightSelect,hasSelect,SELECT_CLASSIFY_REQUEST_CODE));
    }

    private void init() {
        // The "[*]" pattern matches the literal asterisk, so only the required-field marker is
        // drawn in the given colour.
        binding.titleClassify.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "分类 *", "[*]"));
        binding.titleSuitCourse.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "适用课程 *", "[*]"));
        binding.titleContent.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "资源内容 *", "[*]"));
        binding.titleEmail.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "邮箱 *", "[*]"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 8888){
            if (resultCode == 8888) {//出版社
                // Press selection result: count decides whether the ids are used; for example, a
                // count of 3 sets pressId and the label "已选3个出版社", while 0 clears both.
                int count = data.getIntExtra("count", 0);
                pressIds = data.getStringExtra("press_ids");
                if (count > 0) {
                    pressId = pressIds;
                    binding.pickPress.setText("已选" + count + "个出版社");
                } else {
                    pressId = "";
                    binding.pickPress.setText("");
                }
            }
        }else if(requestCode == SELECT_CLASSIFY_REQUEST_CODE){
            if(resultCode == 8889){
                // Classification result carries both ids, the display name and the list positions
                // for redisplay.
                suitObjId = data.getStringExtra("suit_obj_id");
                disciplineId = data.getStringExtra("discipline_id");
                String disciplineName = data.getStringExtra("discipline_name");
                binding.tvClassify.setText(disciplineName);
                leftSelect = data.getIntExtra("left_select",-1);
                rightSelect =data.getIntExtra("right_select",-1);
                hasSelect = data.getIntExtra("has_select",0);//回显
            }
        }else if(requestCode == 1111){
            // Returning from the detail screen resets every field, including the email, plus all
            // stored ids and positions.
            if(resultCode == 1111){
                suitObjId = "";
                disciplineId = "";
                pressId = "";
                pressIds = "";
                hasSelect = 0;
                leftSelect = -1;
                rightSelect = -1;
                binding.tvClassify.setText("");
                binding.inputSuitCourse.setText("");
                binding.inputContent.setText("");
                binding.inputEmail.setText("");
                binding.inputRemark.setText("");
                binding.pickPress.setText("");
            }
        }
    }

    private void submit() {
        String course = binding.inputSuitCourse.getText().toString().trim();
        String name = binding.inputContent.getText().toString().trim();
        String email = binding.inputEmail.getText().toString().trim();
        String remark = binding.inputRemark.getText().toString().trim();
        //验证非空
        if (suitObjId.isEmpty()) {
            toast("请选择分类");
            return;
        }
        if (course.isEmpty()) {
            toast("请输入适用课程");
            return;
        }
        if (name.isEmpty()) {
            toast("请输入资源内容");
            return;
        }
        if (email.isEmpty()) {
            toast("请输入邮箱");
            return;
        }
        // The email is stored before the request, so it is remembered even if the submission then
        // fails.
        KVManager.INSTANCE.put(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", email);
        // pressId may be empty when no press was chosen; the fixed "1" and "" arguments are passed
        // as they stand.
        RetrofitClient.getInStance().getService().applyRescource(userId, roleType,"1","",email,course, suitObjId,disciplineId,name, pressId,remark)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ApplyResourceBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ApplyResourceBean> bean) {
                        if (bean.getError() == 200) {
                            ApplyResourceBean data = bean.getData();
                            // Dialog type 2 is shown on success; its button dismisses it and opens
                            // the details for the returned application id.
                            runOnUiThread(() -> new ApplyResourceDialog(context, 2)
                                    .setOnClickKnow(dialog -> {
                                        dialog.dismiss();
                                        ApplyDetailActivity.startAct(context,String.valueOf(data.getApplyId()));
                                    })
                                    .show());
                        }else {
                            // A non-200 code only shows the server message; the form keeps its
                            // input for another try.
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network failure also leaves the form intact.
                        toast("提交失败，请检查网络");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "申请资源页面";
    }
}
