/*
 * Collects and submits a return request for one order. The order id comes from a Bundle nested in
 * the launching Intent. getCause loads the selectable reasons into codeTableList, and the user
 * picks one from a dialog and writes an explanation of at most 60 characters. onItemClick
 * dispatches on the clicked view's id. Submitting needs both a chosen reason code and non-blank
 * text. A 200 reply posts a sticky ReturnBookSuccessData event and closes the screen. Both
 * requests send the class id stored under KVManager key "userClassId", which defaults to 0.
 */
package com.fenvonix.student.ui.mine.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.drarero.ui.widget.dialog.CodeTableDialogManager.CodeTableItemBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData;
import com.fenvonix.student.bean.mine.student.Dictionary;
import com.fenvonix.student.bean.mine.student.ReturnBookBean;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.ActivityApplyForReturnBookBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.drarero.ui.widget.dialog.CodeTableDialogManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退书页面
 */
public class ApplyForReturnBookActivity extends BaseBindingActivity<ActivityApplyForReturnBookBinding> {
    /**
     * KEY_PARAM names the Bundle extra, and KEY_ORDER_ID is the key inside that Bundle. Readers
     * must unwrap both levels, as getBundle does.
     */
    public static final String KEY_PARAM = "keyParam";
    public static final String KEY_ORDER_ID = "keyOrderId";

    /**
     * Stays 0 when the Intent carries no KEY_PARAM Bundle or the Bundle has no order id.
     */
    private int orderId;
    /**
     * The reason code chosen in the dialog. It is null until the user picks one, and submission is
     * blocked while it is empty.
     */
    private String dictionaryId;
    /**
     * Filled by getCause by appending. It stays empty if that request fails or returns a non-200
     * code.
     */
    List<CodeTableItemBean> codeTableList = new ArrayList<>();


    /**
     * The value passed as bookId is stored under KEY_ORDER_ID and read back into orderId.
     */
    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, ApplyForReturnBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_ID, bookId);
        intent.putExtra(KEY_PARAM, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Must run first so that orderId is set before getCause sends it to the server.
        getBundle();
        //设置订书数量
        initNumber();
        //设置顶部栏
        initTopBar();
        //设置申请文本框
        binding.edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        //设置申请内容文本变化监听
        initTextListener();
        //请求数据
        getCause();
    }

    private void getBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(KEY_PARAM);
        if (bundle != null) {
            // Defaults to 0 when the key is missing from the Bundle.
            orderId = bundle.getInt(KEY_ORDER_ID, 0);
        }
    }


    private void initTextListener() {
        binding.edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the limit; for example, 12 typed characters
                // display "12/60". The LengthFilter set in mOnCreate keeps the text at 60
                // characters or fewer.
                int length = s.toString().length();
                binding.tvTextSize.setText(MessageFormat.format("{0}/60", length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initTopBar() {
        //顶部按钮
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * 设置订书数量
     */
    private void initNumber() {
        // Starts the quantity widget at 1.
        binding.resNumManager.setNumber(1);
    }

    //各类按钮点击
    public void onItemClick(View view) {
        if (view.getId() == R.id.tvCause) {
            //选择退书原因
            if (codeTableList.size() > 0) {
                // The dialog opens only once reasons have loaded. The list is still empty if
                // getCause has not replied yet or failed, so the else branch shows a retry toast.
                CodeTableDialogManager.INSTANCE
                        .codeTableDialog(context, "选择退书原因", codeTableList, (markName, code) -> {
                            // The picked label is shown in tvCause, and its code is kept in
                            // dictionaryId for submitBack.
                            binding.tvCause.setText(markName);
                            dictionaryId = code;
                        })
                        .show();
            } else {
                toast("获取退书原因失败,请稍后重试");
            }
        } else if (view.getId() == R.id.btnSubmit) {
            //提交退书
            if (TextUtils.isEmpty(dictionaryId)) {
                toast("请先选择退书原因");
                return;
            }
            // Text is trimmed before the check, so input that is only spaces counts as empty.
            if (binding.edInput.getText().toString().trim().length() == 0) {
                toast("请填写详细的退书说明");
                return;
            }
            submitBack();
        }
    }

    /**
     * 获取退书原因
     */
    private void getCause() {
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        RetrofitManager.getInstance().getSelection().getReturnBookCause(schoolId, userId, classId, orderId, 1)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ReturnBookBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<ReturnBookBean> returnBookBean) {
                        if (returnBookBean.getError() == 200) {
                            ReturnBookBean data = returnBookBean.getData();
                            // Each dictionary entry becomes one dialog item built from its
                            // type_value and type_code. The dialog callback receives these as
                            // markName and code.
                            for (Dictionary dictionary : data.getDictionary_list()) {
                                codeTableList.add(new CodeTableItemBean(dictionary.getType_value(), dictionary.getType_code()));
                            }
                        }
                    }

                    // Errors are ignored. The list stays empty, and tapping the reason field shows
                    // the retry toast.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提交退书申请
    private void submitBack() {
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        // The trimmed explanation is sent, the same text that passed the check in onItemClick.
        String applyCause = binding.edInput.getText().toString().trim();

        RetrofitManager.getInstance().getSelection().submitBack(schoolId, userId, classId, 1, dictionaryId, applyCause, orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NoBodyBean noBodyBean) {
                        // The server message is toasted for every reply code, not only on success.
                        toast(noBodyBean.getErrMsg());
                        if (noBodyBean.getError() == 200){
                            //提交成功
                            //发送退书成功事件
                            EventBus.getDefault().postSticky(new ReturnBookSuccessData(true));
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only network or parse failures reach here. Non-200 replies are handled
                        // in onNext through the server's message.
                        toast("提交失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "申请退书页面";
    }

}
