/*
 * Collects and submits a resource application for a textbook. startAct packs eight book fields
 * into intent extras, initTitle copies them into the form along with the last stored email, and
 * submitApply validates the inputs and posts them through applyBookResource. The press id,
 * classification ids and ISBN are kept in fields, not in views; they come from the extras or from
 * ResourceClassifyActivity via onActivityResult, and are sent unchanged with the request. The
 * classification field opens the picker only while canSelectSuit is true. A reply with error 200
 * shows a dialog that leads to the application's detail page.
 */
package com.fenvonix.student.ui.book.paper;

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
import com.fenvonix.student.ui.courseware.ApplyDetailActivity;
import com.fenvonix.student.ui.courseware.ResourceClassifyActivity;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.ApplyResourceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 教材申请资源
 *
 */

public class BookSourceApplyActivity extends BaseBindingActivity<ActivityBookSourceApplyBinding> {


    /**
     * Intent extra keys; startAct writes each one and initTitle reads it back through these same
     * constants.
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
     * Starts the screen with plain startActivity, so this screen returns no result to the caller.
     */
    public static void startAct(Context context, String suitCourse, String bookClassify, String pressId, String pressName, String bookName, String bookIsbn, String suitObjId, String disciplineId) {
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


    /**
     * Selection indexes returned by ResourceClassifyActivity, starting at -1, -1 and 0; they are
     * handed back to it each time the picker is opened again.
     */
    private int leftSelect = -1;
    private int rightSelect = -1;
    private int hasSelect = 0;
    private String pressId;
    private String suitObjId;
    private String disciplineId;

    private String bookIsbn;
    //是否可以选择分类节点
    private boolean canSelectSuit = false;

    //选择分类请求码
    public static final int SELECT_CLASSIFY_REQUEST_CODE = 10003;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1111 with result 1111 empties the form and clears the press and
        // classification ids, so submitApply will demand a classification again. bookIsbn and the
        // three selection indexes are kept.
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
        } else if (requestCode == SELECT_CLASSIFY_REQUEST_CODE) {
            // Result 8889 carries the picked classification: its ids replace those from the
            // extras, its name is shown, and the indexes are stored for the next open.
            if (resultCode == 8889) {
                suitObjId = data.getStringExtra("suit_obj_id");
                disciplineId = data.getStringExtra("discipline_id");
                String disciplineName = data.getStringExtra("discipline_name");
                binding.tvClassify.setText(disciplineName);
                leftSelect = data.getIntExtra("left_select", -1);
                rightSelect = data.getIntExtra("right_select", -1);
                hasSelect = data.getIntExtra("has_select", 0);
                canSelectSuit = true;
            }
        }

    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // initTitle fills the id fields that submitApply later reads.
        initTitle();
        initClick();
    }


    private void initTitle() {
        // Each required-field title passes one fixed color and the pattern [*], which matches the
        // literal asterisk.
        binding.titleClassify.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "分类 *", "[*]"));
        binding.titleSuitCourse.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "适用课程 *", "[*]"));
        binding.titleContent.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "资源内容 *", "[*]"));
        binding.titleEmail.setText(CommonUtil.matcherSearchTitle(Color.parseColor("#FFF74A3E"), "邮箱 *", "[*]"));
        // The email box starts from the value saved under lastInputEmail in the settings store, or
        // empty when none is saved.
        String email = KVManager.INSTANCE.getString(KVManager.INSTANCE.getSettingsKv(), "lastInputEmail", "");
        // Every extra is read with "" as its fallback.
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
        binding.inputEmail.setText(email);
        // A book that arrives with a classification locks the classify field. For example,
        // bookClassify "" sets canSelectSuit, while any non-empty name leaves it false.
        if (bookClassify.isEmpty()) {
            canSelectSuit = true;
        }
    }

    private void initClick() {
        binding.submit.setOnClickListener(v -> submitApply());
        binding.tvClassify.setOnClickListener(v -> {
            // Taps do nothing while canSelectSuit is false. Otherwise the stored indexes and
            // SELECT_CLASSIFY_REQUEST_CODE go to ResourceClassifyActivity, and its reply arrives
            // in onActivityResult.
            if (canSelectSuit) {
                ResourceClassifyActivity.startActForResult(context, leftSelect, rightSelect, hasSelect, SELECT_CLASSIFY_REQUEST_CODE);
            }
        });
    }


    private void submitApply() {
        // All four inputs are trimmed, so input made only of whitespace counts as empty.
        String suitCourse = binding.inputSuitCourse.getText().toString().trim();
        String content = binding.inputContent.getText().toString().trim();
        String email = binding.inputEmail.getText().toString().trim();
        String remark = binding.inputRemark.getText().toString().trim();
        // Checks run in this order and only the first failure is shown. For example, suitObjId "0"
        // with every text box filled still gives the classification prompt and sends nothing.
        if ((suitObjId.isEmpty()||"0".equals(suitObjId))) {
            toast("请选择分类");
        } else if (suitCourse.isEmpty()) {
            toast("请输入适用课程");
        } else if (content.isEmpty()) {
            toast("请输入资源内容");
        } else if (email.isEmpty()) {
            toast("请输入邮箱");
        } else {
            // Eleven entries, matching the initial capacity. remark may be empty, press_id and
            // isbn are sent without checks, and userId and roleType come from the base activity.
            HashMap<String, Object> params = new HashMap<>(11);
            params.put("user_id", userId);
            params.put("role_type", roleType);
            params.put("model", "1");
            params.put("email", email);
            params.put("suit_obj_id", suitObjId);
            params.put("discipline_id", disciplineId);
            params.put("suit_course", suitCourse);
            params.put("content", content);
            params.put("press_id", pressId);
            params.put("remark", remark);
            params.put("isbn",bookIsbn);
            // The call is composed with RxScheduler.Obs_io_main and bound through bindAutoDispose
            // before subscribing.
            RetrofitClient.getInStance().getService().applyBookResource(params)
                    .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                    .subscribe(new Observer<BaseObjectBean<ApplyResourceBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<ApplyResourceBean> baseObjectBean) {
                            // error 200 is the only success value; any other code shows the
                            // server's errMsg instead.
                            if (baseObjectBean.getError() == 200) {
                                ApplyResourceBean applyInfo = baseObjectBean.getData();
                                // The dialog's know button dismisses it and opens
                                // ApplyDetailActivity with apply_id converted to a string.
                                ApplyResourceDialog dialog = new ApplyResourceDialog(context, 2);
                                dialog.setOnClickKnow(v1 -> {
                                    dialog.dismiss();
                                    //申请详情页
                                    ApplyDetailActivity.startAct(context, String.valueOf(applyInfo.getApply_id()));

                                }).show();
                            } else {
                                toast(baseObjectBean.getErrMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any thrown error gets one fixed network message rather than the
                            // server text.
                            toast("申请失败，请检查网络后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    @Override
    protected String activityName() {
        // Label for this screen, returned to the base activity.
        return "申请资源页面";
    }

}
