/*
 * Lets the user search for a publisher and pick one, returning its name and id to the calling
 * page. It requests the list with type 63 on open and again on each keyboard search action,
 * sending the current keyword; each reply replaces the adapter contents. Tapping an item sets the
 * result with RESULT_CODE, the name and the id as a string, then closes.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.adapter.bookselect.PickerPressAdapter;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.bookselect.PickerPressBean;
import com.fenvonix.student.databinding.ActivityPickerPressBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;

import java.util.List;

/**
 * 选择出版社页面
 */
public class PickerPressActivity extends BaseBindingActivity<ActivityPickerPressBinding> implements INetResult {

    /**
     * Passed to setResult as the result code, so callers check for this value rather than
     * RESULT_OK.
     */
    public static final int RESULT_CODE = 10011;

    private PickerPressAdapter pickerPressAdapter;

    private RequestBookSelectionApi requestBookSelectionApi;

    private String keyword = "";

    /**
     * The context is cast to Activity, so it must be one; requestCode comes back in that
     * activity's result callback.
     */
    public static void startAct(Context context, int requestCode) {
        Intent intent = new Intent(context, PickerPressActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        initRecycler();

        loadData();

        // Only the search action is handled; returning false for other actions leaves them to
        // default handling.
        binding.searchEditFrame.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed text becomes the keyword; an empty box sends "".
                keyword = binding.searchEditFrame.getText().toString().trim();
                loadData();
                CommonUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });

        binding.closeBtn.setOnClickListener(v -> finish());
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context, 1.0F)));
        pickerPressAdapter = new PickerPressAdapter();
        binding.recyclerView.setAdapter(pickerPressAdapter);

        pickerPressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PickerPressBean bean = pickerPressAdapter.getItem(position);
            int pressId = bean.getPress_id();
            String pressName = bean.getPress_name();

            Intent intent = new Intent();
            intent.putExtra("press_name", pressName);
            // The id is sent as a string, e.g. 8 becomes "8", so callers read it as a string
            // extra.
            intent.putExtra("press_id", pressId + "");
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    private void loadData() {
        // Sends the current keyword, which is "" on the first load.
        requestBookSelectionApi.pickerPressList(63, userId, schoolId, "1", keyword);
    }

    @Override
    public void onRequestSuccess(int type) {
        if (type == 63) {
            List<PickerPressBean> pickerPressBeans = requestBookSelectionApi.getPickerPressBeans();
            // Each reply replaces the whole list rather than appending.
            pickerPressAdapter.setNewInstance(pickerPressBeans);
        }
    }

    @Override
    protected String activityName() {
        return "选择出版社页面";
    }

    /**
     * Failed requests leave the current list unchanged and show nothing.
     */
    @Override
    public void onRequestError(int type, String msg, int errorCode, String responseStr) {

    }

    @Override
    public void onRequestFailed() {

    }
}
