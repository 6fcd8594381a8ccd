/*
 * Lets the user edit their nickname, using a field capped at 16 characters and pre-filled from
 * "userNickname", plus a bold "保存" text added to the top bar. Saving sends the name through
 * NetWorkRequestManager, and on success the new name is stored locally under the same key. The
 * page then closes at once, unless the server reports reward points with a title. In that case a
 * CompleteTaskDialog is shown and the page closes after three seconds or when the dialog is
 * dismissed. Both of those paths end in onCurrentFinish.
 */
package com.fenvonix.student.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.data.bean.FinishTaskBean;
import com.fenvonix.student.databinding.ActivityChangeUserNameBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.widget.dialog.CompleteTaskDialog;

import retrofit2.Call;

public class ChangeUserNameActivity extends BaseBindingActivity<ActivityChangeUserNameBinding> {

    private TextView save;
    /**
     * Held in a field so that the success callback stores exactly the name that was sent.
     */
    private String newName;

    /**
     * 任务
     */
    private CompleteTaskDialog taskDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeUserNameActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initClick();
    }


    private void initTopBar() {
        binding.topBar.setTitle("设置用户名");
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The save button is created here in code, so initTopBar must run before initClick, which
        // attaches the save listener.
        save = new TextView(context);
        save.setText("保存");
        save.setTypeface(Typeface.DEFAULT_BOLD);
        save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        save.setTextColor(ContextCompat.getColor(context, R.color.black));
        RelativeLayout.LayoutParams saveLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        saveLp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Converts the 8 dp end margin to pixels for the layout params.
        saveLp.setMarginEnd(DisplayUtil.dp2px(context, 8));

        binding.topBar.addRightView(save, R.id.top_bar_left_back2, saveLp);
    }

    private void initClick() {
        // Pre-fills the field from the same key that success later overwrites.
        String userNickname = KVManager.INSTANCE.getString("userNickname", "");
        binding.edUserName.setText(userNickname);
        // Limits the nickname to 16 characters at input time; the server is not consulted until
        // save.
        binding.edUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        binding.edUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        save.setOnClickListener(v -> saveUserName());
        binding.ivClearText.setOnClickListener(v -> {
            binding.edUserName.setText("");
        });
    }

    /**
     * 保存用户名
     */
    private void saveUserName() {
        newName = binding.edUserName.getText().toString();
        // Only an empty string is rejected; a name made only of spaces passes this check.
        if (newName.length() == 0) {
            binding.tvErrMsg.setText("用户名不可为空哦");
            return;
        }
        Call<BaseObjectBean<FinishTaskBean>> call = RetrofitManager.getInstance().getRetrofit().create(PersonalHomepageService.class).changeUserName(userId, roleType, newName);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<FinishTaskBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<FinishTaskBean>> call) {
                toast("修改失败");
            }

            @Override
            public void success(Call<BaseObjectBean<FinishTaskBean>> call, FinishTaskBean data) {
                toast("修改成功");
                KVManager.INSTANCE.put("userNickname", newName);
                // The dialog needs both a positive point count and a non-null title; otherwise the
                // page closes right away.
                if (data.getPointsNum() > 0 && data.getPointsTitle() != null) {
                    taskDialog = new CompleteTaskDialog(context, data.getPointsNum(), data.getPointsTitle());
                    // Dismissing the dialog early calls the timer's onFinish directly, which
                    // closes the page without waiting. onDestroy then cancels the timer that is
                    // still running.
                    taskDialog.setOnDismissListener(dialog -> timer.onFinish());
                    taskDialog.show();
                    // After 3000 ms onFinish dismisses the dialog if it is still showing, then
                    // finishes the page.
                    timer.start();
                } else {
                    onCurrentFinish();
                }
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<FinishTaskBean>> call, String errMsg, int errorCode) {
                // The server message is shown as it arrives, and errorCode is not used.
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<FinishTaskBean>> call, Throwable t) {
                toast("修改失败");
            }
        });
    }

    private void onCurrentFinish() {
        finish();
    }

    @Override
    protected String activityName() {
        return "设置用户名页面";
    }

    /**
     * Runs 3000 ms with 1000 ms ticks, and onTick does nothing, so only the end matters. It is
     * final and built with the instance, so it is never null when success uses it.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (taskDialog != null && taskDialog.isShowing()) {
                taskDialog.dismiss();
            }
            onCurrentFinish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents a pending onFinish from closing an activity that is already
        // destroyed.
        timer.cancel();
    }
}
