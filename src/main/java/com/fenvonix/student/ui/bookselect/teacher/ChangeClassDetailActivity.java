/*
 * Loads a course class's students (tag 53), lets the teacher toggle each one or all of them, and
 * submits the selected and unselected student ids as comma-joined strings (tag 54). When the list
 * is empty, the adapter's empty view shows a head-count editor that sends a number no larger than
 * the class size (tag 140). checkSelectedCount recomputes allIsSelected, the select-all icon and
 * the count label after each change, and selectAllStudent flips all rows based on that flag.
 * onRequestSuccess and onRequestError route each response by its tag.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.ChangeClassDetailAdapter;
import com.fenvonix.student.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.data.bean.ClassDetailBean;
import com.fenvonix.student.databinding.ActivityChangeClassDetailBinding;
import com.fenvonix.student.databinding.EmptyManagerClassOptionsBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;

import java.util.List;

/**
 * 修改班级明细页面
 */
public class ChangeClassDetailActivity extends BaseBindingActivity<ActivityChangeClassDetailBinding> implements INetResult {
    public static final String COURSE_CLASS_ID = "course_class_id";
    public static final String COURSE_CLASS_NAME = "course_class_name";
    public static final String ALL_STUDENT_COUNT = "allStudentCount";
    private String courseClassId;
    private RequestBookSelectionApi requestBookSelectionApi;
    private ChangeClassDetailAdapter changeClassDetailAdapter;
    /**
     * Must match whether every row is selected, because selectAllStudent flips this flag instead
     * of reading the rows; checkSelectedCount keeps it in step.
     */
    private boolean allIsSelected = false;
    /**
     * Upper limit for the head-count editor; if the extra is missing it stays 0, so any positive
     * count is rejected.
     */
    private int allStudentCount = 0;
    private EmptyManagerClassOptionsBinding optionsBinding;

    public static void startAct(Context context, String courseClassId, String courseClassName, int allStudentCount) {
        Intent intent = new Intent(context, ChangeClassDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_CLASS_ID, courseClassId);
        bundle.putString(COURSE_CLASS_NAME, courseClassName);
        bundle.putInt(ALL_STUDENT_COUNT, allStudentCount);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        courseClassId = getStringExtras(COURSE_CLASS_ID, "");
        String courseClassName = getStringExtras(COURSE_CLASS_NAME, "");
        allStudentCount = getIntExtras(ALL_STUDENT_COUNT, 0);
        binding.topBar.addLeftBackImgButton().setOnClickListener(v-> finish());
        binding.topBar.setTitle(courseClassName);

        // Inflated without a parent and set below as the adapter's empty view, so the editor
        // appears in the list area when there are no students.
        View inflate = LayoutInflater.from(context).inflate(R.layout.empty_manager_class_options, null, false);
        optionsBinding = EmptyManagerClassOptionsBinding.bind(inflate.getRootView());
        optionsBinding.textView15.setText(context.getString(R.string.class_count, allStudentCount));
        optionsBinding.editTextNumber.setText(String.valueOf(allStudentCount));
        optionsBinding.tvConfirm.setOnClickListener(view -> {
            checkCanSubmitEditCount();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                context, DisplayUtil.dp2px(context, 1.0F)));
        changeClassDetailAdapter = new ChangeClassDetailAdapter();
        binding.recyclerView.setAdapter(changeClassDetailAdapter);
        changeClassDetailAdapter.setEmptyView(optionsBinding.getRoot());

        // Tag 53 loads the list; the checkSelectedCount that follows runs on the still-empty
        // adapter and resets the label to 0 and the icon to normal.
        requestBookSelectionApi.getClassStudentList(53, userId, roleType, schoolId, "1", courseClassId);
        checkSelectedCount();

        changeClassDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClassDetailBean item = changeClassDetailAdapter.getItem(position);
            // Any value other than "1", including null, becomes "1".
            if("1".equals(item.getIs_selected())){
                item.setIs_selected("0");
            }else{
                item.setIs_selected("1");
            }
            changeClassDetailAdapter.notifyItemChanged(position);
            checkSelectedCount();
        });

        initClick();

    }

    private void initClick() {
        binding.selectAllStudent.setOnClickListener(v->{
            // Ignored on an empty list, so the flag does not flip when there are no rows.
            if(changeClassDetailAdapter.getData().size() > 0){
                selectAllStudent();
            }
        });
        binding.submit.setOnClickListener(v->{
            checkSubmit();
        });
    }

    /**
     * Example: with 30 students, 31 is rejected and 30 is sent; empty or non-numeric input raises
     * NumberFormatException and shows a toast.
     */
    private void checkCanSubmitEditCount() {
        CommonUtil.hideSoftKeyboard(this);
        String countDes = optionsBinding.editTextNumber.getText().toString();
        try{
            int count = Integer.parseInt(countDes);
            if(count > allStudentCount){
                toast("订书人数不能大于班级人数,请重新输入");
                return;
            }
            Log.e(TAG, "checkCanSubmitEditCount: 定数人数为:" + count );
            // Tag 140 passes "" where the other calls pass "1".
            requestBookSelectionApi.changeClassCount(140, userId, roleType, schoolId, "", courseClassId, count);
        }catch (NumberFormatException e){
            toast("请输入正确的人数");
        }
    }

    /**
     * Each row goes into exactly one of the two lists. Example: student 7 selected and students 8
     * and 9 not gives addIds "7" and removeIds "8,9", with the trailing comma cut; an empty
     * builder gives "".
     */
    private void checkSubmit() {
        List<ClassDetailBean> data = changeClassDetailAdapter.getData();
        StringBuilder addId = new StringBuilder();
        StringBuilder removeId = new StringBuilder();
        for(ClassDetailBean classDetailBean : data){
            if("1".equals(classDetailBean.getIs_selected())){
                addId.append(classDetailBean.getStudent_id());
                addId.append(",");
            }else{
                removeId.append(classDetailBean.getStudent_id());
                removeId.append(",");
            }
        }
        String removeIds = removeId.toString().length() > 0? removeId.substring(0, removeId.toString().length() - 1): "";
        String addIds = addId.toString().length() > 0? addId.substring(0, addId.toString().length() - 1): "";
        requestBookSelectionApi.editClassStudent(54, userId, roleType, schoolId, "1", courseClassId, removeIds, addIds);
    }

    private void selectAllStudent() {
        // If every row is selected the flag is true, so the tap clears all rows; otherwise it
        // selects all of them.
        allIsSelected = !allIsSelected;
        String isSelected = allIsSelected?"1":"0";
        List<ClassDetailBean> data = changeClassDetailAdapter.getData();
        for (ClassDetailBean classDetailBean : data){
            classDetailBean.setIs_selected(isSelected);
        }
        changeClassDetailAdapter.notifyDataSetChanged();
        if(allIsSelected){
            binding.selectAllStudentImg.setImageResource(R.mipmap.ic_class_selected);
            binding.selectStudentCount.setText(String.valueOf(data.size()));
        }else{
            binding.selectAllStudentImg.setImageResource(R.mipmap.ic_class_normal);
            binding.selectStudentCount.setText(String.valueOf(0));
        }
    }

    private void checkSelectedCount(){
        List<ClassDetailBean> data = changeClassDetailAdapter.getData();
        int count = 0;
        for (ClassDetailBean classDetailBean : data){
            if("1".equals(classDetailBean.getIs_selected())){
                count++;
            }
        }
        // The icon shows as selected only when at least one row exists and every row is selected;
        // an empty list counts as not all selected.
        if(count > 0){
            if(count == data.size()){
                allIsSelected = true;
                binding.selectAllStudentImg.setImageResource(R.mipmap.ic_class_selected);
            }else{
                allIsSelected = false;
                binding.selectAllStudentImg.setImageResource(R.mipmap.ic_class_normal);
            }
        }else{
            allIsSelected = false;
            binding.selectAllStudentImg.setImageResource(R.mipmap.ic_class_normal);
        }
        binding.selectStudentCount.setText(String.valueOf(count));
    }

    @Override
    public void onRequestSuccess(int tag) {
        if(tag == 53){
            // The api holds the list parsed for tag 53; setNewInstance replaces the rows, and the
            // recount reflects each student's is_selected as the server sent it.
            List<ClassDetailBean> classDetailBeans = requestBookSelectionApi.getClassDetailBeans();
            changeClassDetailAdapter.setNewInstance(classDetailBeans);
            checkSelectedCount();
            // The bottom bar with select-all and submit is shown only after a successful load.
            binding.rlBottomOption.setVisibility(View.VISIBLE);
        }else if(tag == 54){
            toast("修改成功");
            finish();
        }else if(tag == 140){
            // Only this branch posts its toast and finish to the UI thread.
            runOnUiThread(()->{
                toast("修改成功");
                finish();
            });

        }
    }

    @Override
    public void onRequestError(int tag, String msg, int error, String token_over_time) {
        // An error loading the list hides the bottom bar. The "暂无数据" message is not shown as a toast, so an empty
        // class just shows the head-count editor.
        if(tag == 53){
            binding.rlBottomOption.setVisibility(View.GONE);
        }
        if(!"暂无数据".equals(msg)){
            toast(msg);
        }

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    protected String activityName() {
        return "教师选书修改班级订书人数页面";
    }
}
