/*
 * Form for requesting teaching resources for a textbook. startAct passes eight strings as extras.
 * initTitle marks the required titles with a red asterisk and pre-fills the fields from those
 * extras and from the email last stored in settings. The classification field opens
 * ResourceClassifyActivity only while canSelectSuit is true, and the picker's result updates
 * suitObjId, disciplineId and the remembered picker state. submitApply checks the required fields
 * in a fixed order, posts every value as a map, and on success shows a dialog that leads to
 * ApplyDetailActivity.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.ApplyResourceBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityBookSourceApplyBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.courseware.ApplyDetailActivity;
import com.fenvonix.student.ui.activity.courseware.ResourceClassifyActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.ApplyResourceDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

public class BookSourceApplyActivity extends BaseBindingActivity<ActivityBookSourceApplyBinding> {

    /**
     * Extra keys written by startAct and read back in initTitle. Each defaults to "" when absent.
     */
    public static final String SUIT_COURSE = "suitCourse";
    public static final String BOOK_CLASSIFY = "bookClassify";
    public static final String PRESS_ID = "pressId";
    public static final String PRESS_NAME = "pressName";
    public static final String BOOK_NAME = "bookName";
    public static final String BOOK_ISBN = "bookISBN";
    public static final String SUIT_OBJ_ID = "suitObjId";
    public static final String DISCIPLINE_ID = "disciplineId";

    /**
     * Starts as the caller's value and is replaced by whatever the classification picker returns.
     * submitApply refuses to send the form while it is "" or "0".
     */
    private String suitObjId;
    private String disciplineId;
    /**
     * leftSelect, rightSelect and hasSelect hold the picker's last state. They start at -1, -1 and
     * 0 and are handed back to the picker so it reopens where the user left it.
     */
    private int leftSelect = -1;
    private int rightSelect = -1;
    private int hasSelect = 0;
    /**
     * False by default. It becomes true when no classification was passed in, and also after any
     * successful pick.
     */
    private boolean canSelectSuit = false;
    private String pressId;
    /**
     * pressId and bookIsbn come from the extras and are sent unchanged on submit. pressId is also
     * cleared on a reset.
     */
    private String bookIsbn;

    public static void startAct(Context context,
                                String suitCourse,
                                String bookClassify,
                                String pressId,
                                String pressName,
                                String bookName,
                                String bookIsbn,
                                String suitObjId,
                                String disciplineId) {
        Intent intent = new Intent(context, BookSourceApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SUIT_COURSE, suitCourse);
        bundle.putString(BOOK_CLASSIFY, bookClassify);
        bundle.putString(PRESS_ID, pressId);
        bundle.putString(PRESS_NAME, pressName);
        bundle.putString(BOOK_NAME, bookName);
        bundle.putString(BOOK_ISBN, bookIsbn);
        bundle.putString(SUIT_OBJ_ID, suitObjId);
        bundle.putString(DISCIPLINE_ID, disciplineId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        initTitle();
        initClick();
    }

    private void initTitle() {
        // Each required title goes through matcherSearchTitle with the regex [*], which matches a
        // literal asterisk, and the red color.
        binding.titleClassify.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "分类 *", "[*]"));
        binding.titleSuitCourse.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "适用课程 *", "[*]"));
        binding.titleContent.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "资源内容 *", "[*]"));
        binding.titleEmail.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "邮箱 *", "[*]"));

        // Reads the last email from the settings store, falling back to "" when none is saved.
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
        // For example, an empty bookClassify (including a missing extra) lets the user pick one. A
        // non-empty value leaves the field unclickable until something sets canSelectSuit.
        if (bookClassify.isEmpty()) {
            canSelectSuit = true;
        }
    }

    private void initClick() {
        binding.submit.setOnClickListener(view -> submitApply());
        binding.tvClassify.setOnClickListener(v -> {
            if (canSelectSuit) {
                // Passes the previous picker state and the request code that onActivityResult
                // matches below.
                ResourceClassifyActivity.startActForResult(context, leftSelect, rightSelect, hasSelect, SELECT_CLASSIFY_REQUEST_CODE);
            }
        });
    }

    /**
     * Must equal the value passed to startActForResult for the picker branch in onActivityResult
     * to run.
     */
    public static final int SELECT_CLASSIFY_REQUEST_CODE = 10003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When both the request and result codes are 1111, every input, the press name and the ids
        // are blanked. bookIsbn, the picker state and canSelectSuit are kept.
        if (requestCode == 1111) {
            if (resultCode == 1111) {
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
        } else if(requestCode == SELECT_CLASSIFY_REQUEST_CODE) {
            // Only result 8889 applies the choice, and this branch reads from data, so the picker
            // must return an intent. Any other result leaves the earlier values in place.
            if (resultCode == 8889) {
                suitObjId = data.getStringExtra("suit_obj_id");
                disciplineId = data.getStringExtra("discipline_id");
                String disciplineName = data.getStringExtra("discipline_name");
                binding.tvClassify.setText(disciplineName);
                // 记录上次打开的状态
                leftSelect = data.getIntExtra("left_select", -1);
                rightSelect = data.getIntExtra("right_select", -1);
                hasSelect = data.getIntExtra("has_select", 0);
                canSelectSuit = true;
            }
        }
    }

    private void submitApply() {
        String suitCourseContent = binding.inputSuitCourse.getText().toString().trim();
        String content = binding.inputContent.getText().toString().trim();
        String email = binding.inputEmail.getText().toString().trim();
        String remark = binding.inputRemark.getText().toString().trim();
        // Checks run in this order: classification, course, content, email. The first failure
        // shows a toast and stops, so only one message appears at a time. Remark is optional and
        // may be sent empty.
        if (suitObjId.isEmpty() || Objects.equals("0", suitObjId)) {
            toast("请选择分类");
            return;
        }
        if (suitCourseContent.isEmpty()) {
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
        // Eleven fields go into the map. model is always "1", and disciplineId and pressId may be
        // "".
        HashMap<String, Object> map = new HashMap<>(11);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("model", "1");
        map.put("email", email);
        map.put("suit_obj_id", suitObjId);
        map.put("discipline_id", disciplineId);
        map.put("suit_course", suitCourseContent);
        map.put("content", content);
        map.put("press_id", pressId);
        map.put("remark", remark);
        map.put("isbn", bookIsbn);
        RetrofitClient.getInStance().getService().applyBookResource(map)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<ApplyResourceBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseObjectBean<ApplyResourceBean> applyResourceBeanBaseObjectBean) {
                // On 200 the dialog is shown. Any other code shows the server's own error message
                // instead.
                if (applyResourceBeanBaseObjectBean.getError() == 200) {
                    ApplyResourceBean applyResourceBean = applyResourceBeanBaseObjectBean.getData();
                    // 显示申请提交的dialog
                    ApplyResourceDialog dialog = new ApplyResourceDialog(context, 2);
                    dialog.setOnClickKnow(dialog1 -> {
                        dialog1.dismiss();
                        // The dialog is dismissed before the detail page opens. The numeric
                        // apply_id is turned into a string for startAct.
                        ApplyDetailActivity.startAct(context, String.valueOf(applyResourceBean.getApply_id()));
                    }).show();
                } else {
                    toast(applyResourceBeanBaseObjectBean.getErrMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures get a generic toast and leave the form filled so it can be
                // submitted again.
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
