/*
 * Lets a student ask to return the books of one order. It reads the order id from the launching
 * intent and loads the allowed return reasons from the server. The user then picks a reason and
 * types an explanation of up to 60 characters before submitting. The picker callback stores the
 * chosen reason's code in dictionaryId, which submitBack later sends together with the text and
 * the order id. A reply with code 200 posts a sticky ReturnBookSuccessData event and closes the
 * screen.
 */
package com.fenvonix.student.activity.mine.student;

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
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityApplyForReturnBookBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.widget.dialog.CodeTableDialogManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyForReturnBookActivity extends BaseBindingActivity<ActivityApplyForReturnBookBinding> {

    /**
     * start nests the order id inside a Bundle stored under this key, so getBundle reads it from
     * that inner bundle and not from top-level extras.
     */
    public static final String KEY_PARAM = "keyParam";

    public static final String KEY_ORDER_ID = "keyOrderId";

    /**
     * Filled only by getCause from the server reply. It stays empty until that reply arrives, or
     * if the request fails, and while it is empty the reason picker is refused with a toast.
     */
    List<CodeTableItemBean> returnCauseList = new ArrayList<>();

    /**
     * Null until the user picks a reason, and submitting is blocked while it is empty.
     */
    private String dictionaryId;

    /**
     * Stays 0 when the intent carries no bundle or no order id.
     */
    private int orderId;

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ApplyForReturnBookActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_PARAM, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Must run before getCause, because the reason request sends orderId.
        getBundle();
        binding.resNumManager.setNumber(1);
        initTopBar();
        // The 60-character cap matches the "/60" counter updated in onTextChanged.
        binding.edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        binding.edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is taken after each change, so typing "abc" shows "3/60".
                int size = s.toString().length();
                binding.tvTextSize.setText(MessageFormat.format("{0}/60", size));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getCause();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(KEY_PARAM);
        if (bundle != null) {
            orderId = bundle.getInt(KEY_ORDER_ID, 0);
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    /**
     * The cause field and the submit button share this handler and are told apart by view id; any
     * other view is ignored.
     */
    public void onItemClick(View view) {
        if (view.getId() == R.id.tvCause) {
            if (returnCauseList.size() > 0) {
                CodeTableDialogManager.INSTANCE.codeTableDialog(
                        context, "选择退书原因", returnCauseList,
                        (cnName, dictionaryId) -> {
                            binding.tvCause.setText(cnName);
                            // The lambda parameter shadows the field, so this. is needed to store
                            // the picked code.
                            this.dictionaryId = dictionaryId;
                        }
                ).show();
            } else {
                toast("获取退书原因失败,请稍后重试");
            }
        } else if (view.getId() == R.id.btnSubmit) {
            if (TextUtils.isEmpty(dictionaryId)) {
                toast("请先选择退书原因");
                return;
            }
            // The text is trimmed, so input made only of spaces counts as empty and is rejected.
            String code = binding.edInput.getText().toString().trim();
            if (code.length() == 0) {
                toast("请填写详细的退书说明");
            } else {
                submitBack();
            }
        }
    }

    private void getCause() {
        // The class id comes from stored key-value data and is 0 if none was saved. schoolId and
        // userId come from the base activity.
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        RetrofitManager.getInstance().getSelection().getReturnBookCause(
                schoolId,
                userId,
                userClassId,
                orderId,
                1
        ).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ReturnBookBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ReturnBookBean> bean) {
                        // Reasons are read only when the reply code is 200. Each Dictionary
                        // becomes one picker item, built from its type_value and type_code.
                        if (bean.getError() == 200) {
                            List<Dictionary> data = bean.getData().getDictionary_list();
                            for (Dictionary item : data) {
                                CodeTableItemBean data1 = new CodeTableItemBean(item.getType_value(), item.getType_code());
                                returnCauseList.add(data1);
                            }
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
     * Re-reads and trims the input instead of reusing the value checked in onItemClick, so it
     * always sends the current text.
     */
    private void submitBack() {
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        String applyInfo = binding.edInput.getText().toString().trim();
        RetrofitManager.getInstance().getSelection().submitBack(
                schoolId,
                userId,
                userClassId,
                1,
                dictionaryId,
                applyInfo,
                orderId
        ).compose(RxScheduler.Obs_io_main()).to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        // The server's message is shown for every reply, failed or not. Only code
                        // 200 posts the event and finishes, so any other code leaves the form open
                        // for another try.
                        toast(noBodyBean.getErrMsg());
                        if (noBodyBean.getError() == 200) {
                            // The event is posted as sticky, so a subscriber that registers after
                            // this screen closes still receives it.
                            EventBus.getDefault().postSticky(new ReturnBookSuccessData(true));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic retry message and keep the
                        // screen open.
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
