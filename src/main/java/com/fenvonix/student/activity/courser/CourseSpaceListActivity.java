/*
 * Lists course spaces filtered by the search box text, working in one of two modes chosen by the
 * "startType" extra. Each keystroke sends request flag 46, whose success result replaces the
 * adapter's data. In mode "1", tapping a course sends request flag 47 to transfer resources from
 * oldCourseName to that course; a success posts a sticky SendCourseNameData and closes the screen.
 * In any other mode, tapping a course returns its name as result 10086.
 */
package com.fenvonix.student.activity.courser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.adapter.course.CourseSpaceListAdapter;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.course.CourseSpaceBean;
import com.fenvonix.student.bean.eventbus.SendCourseNameData;
import com.fenvonix.student.databinding.ActivityCourseSpaceListBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.app.RequestCourseApi;
import com.fenvonix.student.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseSpaceListActivity extends BaseBindingActivity<ActivityCourseSpaceListBinding> implements INetResult {

    private RequestCourseApi requestCourseApi;
    private CourseSpaceListAdapter courseSpaceListAdapter;
    /**
     * Starts empty so the first loadData() call sends an empty filter string.
     */
    private String courseName = "";
    public static final String START_TYPE = "startType";
    public static final String OLD_COURSE_NAME = "oldCourseName";
    public static final String ISBN_NAME = "isbn";
    public static final String FLASH_ID = "flashId";
    public static final String SC_ID = "scId";

    private String startType;
    private String oldCourseName;
    private String isbn;
    private String flashId;
    private String scId;

    /**
     * Extras go directly on the Intent, unlike a nested Bundle, so getStringExtras() can read each
     * key.
     */
    public static void startActivity(Context context, String isbn, String oldCourseName, String flashId, String scId, String startType) {
        Intent intent = new Intent(context, CourseSpaceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ISBN_NAME, isbn);
        bundle.putString(OLD_COURSE_NAME, oldCourseName);
        bundle.putString(FLASH_ID, flashId);
        bundle.putString(SC_ID, scId);
        bundle.putString(START_TYPE, startType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity, since it is cast for startActivityForResult with request
     * code 888. The transfer extras are not set here, so passing "1" leaves them at "" when
     * mOnCreate() reads them.
     */
    public static void startActivityForResult(Context context, String startType) {
        Intent intent = new Intent(context, CourseSpaceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType);
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent,888);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // startType "1": transfer resources to the chosen course; otherwise return the chosen course name
        startType = getStringExtras(START_TYPE,"");
        // The transfer fields are read only in mode "1"; in the other mode they stay null and are
        // never used.
        if ("1".equals(startType)){
            oldCourseName = getStringExtras(OLD_COURSE_NAME,"");
            isbn = getStringExtras(ISBN_NAME,"");
            flashId = getStringExtras(FLASH_ID,"");
            scId = getStringExtras(SC_ID,"");
        }

        // This activity is passed as the INetResult, so request outcomes come back through
        // onRequestSuccess() and onRequestError(), keyed by flag.
        requestCourseApi = new RequestCourseApi(this, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context,DisplayUtil.dp2px(context,1)));
        courseSpaceListAdapter = new CourseSpaceListAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(courseSpaceListAdapter);

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new request, including clearing the box, which goes
                // back to the empty filter.
                courseName = s.toString();
                loadData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        courseSpaceListAdapter.setOnItemClickListener((adapter, view, position) -> {

            CourseSpaceBean item = courseSpaceListAdapter.getItem(position);
            if ("1".equals(startType)){
                String course_name = item.getCourse_name();
                // Flag 47 tags this request so that onRequestSuccess() treats its completion as a
                // finished transfer.
                requestCourseApi.batchTransferCourse(47,userId,roleType,isbn,oldCourseName,course_name,flashId,scId);
            }else {
                Intent intent = new Intent();
                intent.putExtra("course_name",item.getCourse_name());
                // The chosen name travels under "course_name" with result code 10086, which the
                // calling screen has to check for.
                setResult(10086,intent);
                finish();
            }


        });

        loadData();

    }

    private void loadData() {
        // Flag 46 marks a search; geClassOfCourse is sent with the current courseName, which
        // mOnCreate() and onTextChanged() both use.
        requestCourseApi.geClassOfCourse(46, userId, roleType, courseName);
    }


    @Override
    public void onRequestSuccess(int flag) {
        if (flag == 46) {
            // The results are read back from requestCourseApi after the call, not passed in, and
            // setNewInstance replaces the adapter's whole list.
            List<CourseSpaceBean> courseSpaceBeans = requestCourseApi.getCourseSpaceBeans();
            courseSpaceListAdapter.setNewInstance(courseSpaceBeans);


        } else if (flag == 47) {
            toast("转移成功");
            // Sticky, so a subscriber that registers later still receives the old course name
            // after this screen has finished.
            EventBus.getDefault().postSticky(new SendCourseNameData(oldCourseName));
            finish();

        }

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestError(int flag, String errorMsg, int errorCode, String data) {
        // Every flag, search or transfer, shows the server's message; the list and the screen
        // state stay unchanged.
        toast(errorMsg);
    }

    @Override
    protected String activityName() {
        // The returned label depends on startType, so it is only correct once mOnCreate() has read
        // the extra.
        if ("1".equals(startType)){
            return "课程空间转移资源页面";
        }else {
            return "加入课程空间选择课程页面";
        }

    }

}
