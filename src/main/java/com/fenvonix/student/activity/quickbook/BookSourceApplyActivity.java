/*
 * Collects and submits a request for a textbook's supporting resources. startAct passes a
 * prefilled course, classification, press, book name, ISBN and two classification ids. initTitle
 * puts these into the form along with the last email remembered in settings, and keeps the ids in
 * fields. The classification can be picked in ResourceClassifyActivity only when none was
 * prefilled or after an earlier pick, and the picker's result updates the ids. submitApply checks
 * the required fields in order, posts everything as a map, and on success shows a dialog that
 * leads to the new application's detail page.
 */
package com.fenvonix.student.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fenvonix.student.activity.courseware.ApplyDetailActivity;
import com.fenvonix.student.activity.courseware.ResourceClassifyActivity;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ApplyResourceBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityBookSourceApplyBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.ApplyResourceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * @description 申请教材配套资源
 */
public class BookSourceApplyActivity extends BaseBindingActivity<ActivityBookSourceApplyBinding> {
    /**
     * Request code for the classification picker, checked in onActivityResult.
     */
    public static final int SELECT_CLASSIFY_REQUEST_CODE = 10003;

    public static final String SUIT_COURSE = "suitCourse";
    public static final String BOOK_CLASSIFY = "bookClassify";
    public static final String PRESS_ID = "pressId";
    public static final String PRESS_NAME = "pressName";
    public static final String BOOK_NAME = "bookName";
    public static final String BOOK_ISBN = "bookISBN";
    public static final String SUIT_OBJ_ID = "suitObjId";
    public static final String DISCIPLINE_ID = "disciplineId";

    /**
     * Sent with the submission. suitObjId must be non-empty and not "0" before submitApply will
     * send anything.
     */
    private String pressId, suitObjId, disciplineId, bookIsbn;

    /**
     * Selection values returned by the picker are handed back to it on its next launch. Before any
     * pick they are -1, -1 and 0.
     */
    private int leftSelect = -1;
    private int rightSelect = -1;
    private int hasSelect = 0;

    /**
     * Gates opening the picker. It stays false when a classification arrived with the launch
     * extras.
     */
    private boolean canSelectSuit = false;

    public BookSourceApplyActivity() {
    }

    public static void startAct(Context context, String suitCourse, String bookClassify, String pressId, String pressName, String bookName, String bookIsbn, String suitObjId, String disciplineId) {
        Intent intent = new Intent(context, BookSourceApplyActivity.class);
        Bundle extras = new Bundle();
        extras.putString(SUIT_COURSE, suitCourse);
        extras.putString(BOOK_CLASSIFY, bookClassify);
        extras.putString(PRESS_ID, pressId);
        extras.putString(PRESS_NAME, pressName);
        extras.putString(BOOK_NAME, bookName);
        extras.putString(BOOK_ISBN, bookIsbn);
        extras.putString(SUIT_OBJ_ID, suitObjId);
        extras.putString(DISCIPLINE_ID, disciplineId);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> {
            finish();
        });
        initTitle();
        initClick();
    }

    private void initTitle() {
        // Each required field's title is passed with a red color and a pattern matching its
        // asterisk.
        binding.titleClassify.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "分类 *", "[*]"));
        binding.titleSuitCourse.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "适用课程 *", "[*]"));
        binding.titleContent.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "资源内容 *", "[*]"));
        binding.titleEmail.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "邮箱 *", "[*]"));

        // Prefills the email with the value stored under "lastInputEmail" in the settings store,
        // or empty when none is stored.
        String lastInputEmail = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", "");
        String suitCourse = getStringExtras(SUIT_COURSE, "");
        String bookClassify = getStringExtras(BOOK_CLASSIFY, "");
        pressId = getStringExtras(PRESS_ID, "");
        String pressName = getStringExtras(PRESS_NAME, "");
        String bookName = getStringExtras(BOOK_NAME, "");
        bookIsbn = getStringExtras(BOOK_ISBN, "");
        suitObjId = getStringExtras(SUIT_OBJ_ID, "");
        disciplineId = getStringExtras(DISCIPLINE_ID, "");

        binding.pickPress.setText(pressName);
        binding.tvClassify.setText(bookClassify);
        binding.inputSuitCourse.setText(suitCourse);
        binding.inputContent.setText(bookName);
        binding.inputEmail.setText(lastInputEmail);
        // An empty prefilled classification lets the user pick one.
        if (bookClassify.isEmpty()) {
            canSelectSuit = true;
        }
    }

    private void initClick() {
        binding.submit.setOnClickListener(v -> {
            submitApply();
        });
        binding.tvClassify.setOnClickListener(v -> {
            if (canSelectSuit) {
                ResourceClassifyActivity.startActForResult(context, leftSelect, rightSelect, hasSelect, SELECT_CLASSIFY_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1111 for request 1111 clears the ids and every form field. The next submit
        // then stops at the classification check until a new pick is made.
        if (requestCode == 1111) {
            if (resultCode == 1111) {
                // reset the form
                suitObjId = "";
                disciplineId = "";
                pressId = "";
                binding.tvClassify.setText("");
                binding.inputSuitCourse.setText("");
                binding.inputContent.setText("");
                binding.inputEmail.setText("");
                binding.inputRemark.setText("");
                binding.pickPress.setText("");
            }
        } else if (requestCode == SELECT_CLASSIFY_REQUEST_CODE) {
            // Only result 8889 applies the pick; any other code keeps the previous selection.
            if (resultCode == 8889) {
                suitObjId = data.getStringExtra("suit_obj_id");
                disciplineId = data.getStringExtra("discipline_id");
                String disciplineName = data.getStringExtra("discipline_name");
                binding.tvClassify.setText(disciplineName);

                leftSelect = data.getIntExtra("left_select", -1);
                rightSelect = data.getIntExtra("right_select", -1);
                hasSelect = data.getIntExtra("has_select", 0);
                // After a pick, the classification stays changeable even if it was prefilled.
                canSelectSuit = true;
            }
        }
    }

    private void submitApply() {
        String suitCourse = binding.inputSuitCourse.getText().toString().trim();
        String content = binding.inputContent.getText().toString().trim();
        String email = binding.inputEmail.getText().toString().trim();
        String remark = binding.inputRemark.getText().toString().trim();

        // Checks run in order and stop at the first missing value. With both course and email
        // empty, only the course message appears; "0" counts as no classification.
        if (suitObjId.isEmpty() || "0".equals(suitObjId)) {
            toast("请选择分类");
            return;
        }
        if (suitCourse.isEmpty()) {
            toast("请输入适用课程");
            return;
        }
        if (content.isEmpty()) {
            toast("请输入资源内容");
            return;
        }
        if (email.isEmpty()) {
            toast("请输入邮箱");
            return;
        }
        // Eleven fields are sent. The remark is not validated and may be empty.
        HashMap<String, Object> map = new HashMap<>(11);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("model", "1");
        map.put("email", email);
        map.put("suit_obj_id", suitObjId);
        map.put("discipline_id", disciplineId);
        map.put("suit_course", suitCourse);
        map.put("content", content);
        map.put("press_id", pressId);
        map.put("remark", remark);
        map.put("isbn", bookIsbn);
        RetrofitClient.getInStance().getService().applyBookResource(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ApplyResourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ApplyResourceBean> applyResourceBean) {
                        // A 200 code opens the confirmation dialog; any other code shows the
                        // server's message.
                        if (applyResourceBean.getError() == 200) {
                            ApplyResourceBean data = applyResourceBean.getData();
                            ApplyResourceDialog dialog = new ApplyResourceDialog(context, 2);
                            dialog.setOnClickKnow(dialog1 -> {
                                dialog1.dismiss();
                                // The dialog is dismissed before the detail page opens for the
                                // returned apply id.
                                ApplyDetailActivity.startAct(context, String.valueOf(data.getApply_id()));
                            }).show();
                        } else {
                            toast(applyResourceBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the form as entered, so the user can submit
                        // again.
                        toast("提交失败，请稍后重试");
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
