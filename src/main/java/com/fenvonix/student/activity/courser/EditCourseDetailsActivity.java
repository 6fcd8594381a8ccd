/*
 * Edits an existing course's name, semester and list of time periods, then submits the result to
 * the course service. The course arrives as a JSON string inside the launch Intent. It is parsed
 * into detailsBean, and its periods are copied into frameList. The adapter displays frameList, and
 * each dialog handler changes a row in place and then rebinds that row. Semesters load in the
 * background for the semester picker, and classes come back from SelectClassActivity through
 * onActivityResult. On submit, checkList validates and serializes the rows, and editCourse posts
 * them with getParamMap's parameters. On success it broadcasts the returned schedule id, posts a
 * sticky change event and finishes.
 */
package com.fenvonix.student.activity.courser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.cxui.dialog.EditTextDialog;
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.course.CourseTimeFrameAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBodyBean;
import com.fenvonix.student.bean.course.CourseChangeData;
import com.fenvonix.student.bean.course.CourseDetailsBean;
import com.fenvonix.student.bean.course.CourseTimeFrameData;
import com.fenvonix.student.bean.course.EditCoursePeriodBean;
import com.fenvonix.student.bean.course.SemesterBean;
import com.fenvonix.student.bean.course.WeekBean;
import com.fenvonix.student.databinding.ActivityEditCourseDetailsBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.JsonDataUtil;
import com.fenvonix.student.util.WeekUtils;
import com.fenvonix.student.widget.dialog.BottomListDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectWeekDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditCourseDetailsActivity extends BaseBindingActivity<ActivityEditCourseDetailsBinding>
        implements CourseTimeFrameAdapter.OnItemViewClickListener {

    /**
     * Keys for the extras that start writes and getBundleData reads back; the three values sit in
     * one nested bundle stored under KEY_PARAM.
     */
    private static final String KEY_PARAM = "params";
    private static final String KEY_COURSE_INFO = "course_info";
    private static final String KEY_COURSE_NAME = "course_name";
    private static final String KEY_COURSE_TYPE = "course_type";
    /**
     * 学期 id
     */
    private int batch_id;
    /**
     * Raw course JSON as passed to start; it is parsed once into detailsBean.
     */
    private String course_info;
    /**
     * Type 2 makes the name field editable. Type 1 makes each row's week range and time required,
     * and sends init_type 2; any other type sends 3.
     */
    private int courseType;
    /**
     * Name at launch. It is sent as course_old_name next to the edited field text, so it stays
     * unchanged when the user edits the name.
     */
    private String course_name;
    /**
     * Parsed course; it supplies the initial batch_id, the initial period rows and the semester
     * label.
     */
    private com.fenvonix.student.bean.course.CourseDetailsBean detailsBean;

    /**
     * 课程时段列表
     */
    private List<CourseTimeFrameData> frameList = new ArrayList<>();
    /**
     * The handlers index frameList with the positions this adapter reports, so it must show
     * frameList in the same order.
     */
    private CourseTimeFrameAdapter courseTimeFrameAdapter;

    /**
     * Comma-terminated server ids of deleted periods, e.g. "12,15,"; getParamMap strips the
     * trailing comma before sending.
     */
    private StringBuilder deletePeriodIds = new StringBuilder();// 删除的时段的id

    /**
     * Filled by getSemesters; it stays empty until that request succeeds, so the semester dialog
     * has no rows before then.
     */
    private List<SemesterBean> semesters = new ArrayList<>();

    /**
     * The bean argument must be JSON that Gson can map onto CourseDetailsBean, because
     * getBundleData parses it that way.
     */
    public static void start(Context context, String bean, int courseType, String course_name) {
        Intent intent = new Intent(context, EditCourseDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COURSE_INFO, bean);
        bundle.putString(KEY_COURSE_NAME, course_name);
        bundle.putInt(KEY_COURSE_TYPE, courseType);
        intent.putExtra(KEY_PARAM, bundle);
        context.startActivity(intent);
    }

    /**
     * Bundle data must be read first: initView reads courseType and detailsBean, and
     * initFrameRecycle binds frameList, which setCourseInfo fills.
     */
    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {

        getBundleData();

        initTopBar();
        initView();

        initFrameRecycle();
        getSemesters();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getBundleExtra(KEY_PARAM);
        // Without the nested bundle, the fields keep their defaults and detailsBean stays null.
        if (bundle != null) {
            course_info = bundle.getString(KEY_COURSE_INFO, "");
            course_name = bundle.getString(KEY_COURSE_NAME, "");
            courseType = bundle.getInt(KEY_COURSE_TYPE, 0);
            detailsBean = new Gson().fromJson(course_info, CourseDetailsBean.class);
            Log.e(TAG, "getBundleData: " + detailsBean.toString());
            setCourseInfo();
        }
    }

    private void setCourseInfo() {
        // Starts from the course's own semester id, so submitting without picking a semester keeps
        // it; each stored period becomes one editable row.
        batch_id = detailsBean.getBatch_id();
        for (CourseDetailsBean.PeriodBean period : detailsBean.getPeriod()) {
            frameList.add(period.toCourseTimeFrame());
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
    }

    private void initView() {
        // Only type 2 lets the name be typed; other types remove the key listener and focus, so
        // the name is shown but cannot be edited.
        if (courseType == 2) {
            binding.edCourseName.setKeyListener(TextKeyListener.getInstance());
            binding.edCourseName.setFocusable(true);
        } else {
            binding.edCourseName.setKeyListener(null);
            binding.edCourseName.setFocusable(false);
        }
        binding.edCourseName.setText(course_name);
        binding.tvSemester.setText(detailsBean.getCourse_semester());
    }

    private void initFrameRecycle() {
        //课程时段适配器
        courseTimeFrameAdapter = new CourseTimeFrameAdapter(frameList, roleType);
        courseTimeFrameAdapter.setOnItemViewClickListener(this);
        // Only clicks on these child ids reach the child click listener below.
        courseTimeFrameAdapter.addChildClickViewIds(R.id.tvDelete, R.id.tvAddCourseStartEndWeek, R.id.tvAddCourseTime
                , R.id.tvAddCourseLocation, R.id.tvAddCourseTeacher, R.id.ivAddClass);
        courseTimeFrameAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvDelete) {
                // A lone row cannot be deleted; the click is ignored without a message.
                if (courseTimeFrameAdapter.getItemCount() == 1) {
                    // 至少保留一个时段
                    return;
                } else {
                    // 删除当前时段
                    onDeleteTimeFrameClick(position);
                }
            } else if (view.getId() == R.id.tvAddCourseStartEndWeek) {
                // 选择开始结束周
                onSelectStartAndEndWeekClick(position);
            } else if (view.getId() == R.id.tvAddCourseTime) {
                // 选择时间
                onSelectTimeClick(position);
            } else if (view.getId() == R.id.tvAddCourseLocation) {
                // 输入地点
                onCourseLocationClick(position);
            } else if (view.getId() == R.id.tvAddCourseTeacher) {
                // 输入老师
                onCourseTeacherClick(position);
            } else if (view.getId() == R.id.ivAddClass) {
                // 选择班级
                onAddClassClick(position);
            }
        });
        binding.timeFrameRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.timeFrameRecycler.setAdapter(courseTimeFrameAdapter);
    }

    /**
     * 获取学期
     */
    private void getSemesters() {
        // Requests the semesters for userId and roleType. Error code 200 means success and appends
        // the data to semesters; other codes and failures are only logged, leaving the list
        // unchanged.
        RetrofitManager.getInstance().getCourseService().getSemester(
                userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SemesterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseArrayBean<SemesterBean> res) {
                        if (res.getError() == 200) {
                            semesters.addAll(res.getData());
                        } else {
                            Log.e(TAG, "getSemesters onNext: " + res.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "getSemesters onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 删除当前时段
     *
     * @param parentPos 当前条目位置
     */
    private void onDeleteTimeFrameClick(int parentPos) {
        // Asks for confirmation first; cancelling only closes the dialog.
        CommonUtil.hideSoftKeyboard(this);
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除当前时段?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        Log.e(TAG, "onRightClick: " + frameList.size());
                        // Rows with an empty period id are not recorded, so only ids that carry a
                        // value reach del_course_schedule_ids.
                        if (!TextUtils.isEmpty(frameList.get(parentPos).getPeriodId())) {
                            // 将删除的课次id添加到列表中
                            deletePeriodIds.append(frameList.get(parentPos).getPeriodId()).append(",");
                        }
                        // removeAt shifts later rows up, so those rows are rebound from parentPos
                        // to the end. For example, deleting row 1 of 4 leaves 3 rows and rebinds
                        // rows 1 and 2.
                        courseTimeFrameAdapter.removeAt(parentPos);
                        courseTimeFrameAdapter.notifyItemRangeChanged(parentPos, frameList.size() - parentPos);
                        Log.e(TAG, "onRightClick: " + frameList.size());
                    }
                }).show();
    }

    /**
     * 选择开始结束周
     *
     * @param parentPos 当前条目位置
     */
    private void onSelectStartAndEndWeekClick(int parentPos) {
        CommonUtil.hideSoftKeyboard(this);
        // The dialog opens with the row's current week states and returns the full list of week
        // states when finished.
        new SelectWeekDialog(context)
                .setWeeks(frameList.get(parentPos).getWeekArray())
                .setOnWeekSelectFinishListener(weeks -> {
                    // 更新list中周次的状态
                    frameList.get(parentPos).setWeekArray(weeks);
                    // 将周次的选中状态转化为 int 列表
                    List<Integer> weekList = new ArrayList<>();
                    // Index j stands for week j+1, so selected indices 0, 2 and 3 give [1, 3, 4].
                    // That list is stored as detail_week and formatted by WeekUtils into the
                    // display text.
                    for (int j = 0; j < weeks.size(); j++) {
                        if (weeks.get(j).isSelect()) {
                            weekList.add(j + 1);
                        }
                    }
                    // 更新周转化为字符串
                    frameList.get(parentPos).setDetail_week(weekList);
                    frameList.get(parentPos).setStartAndEndWeek(WeekUtils.getWeekString(weekList));
                    courseTimeFrameAdapter.notifyItemChanged(parentPos);
                })
                .show();
    }

    /**
     * 选择时间
     *
     * @param parentPos 当前条目位置
     */
    private void onSelectTimeClick(int parentPos) {
        CommonUtil.hideSoftKeyboard(this);
        // week.json is read on every open and gives three picker levels: an entry, its start
        // options, and each start's end options.
        String json = new JsonDataUtil().getJson(context, "week.json");//读取 week.json 的数据
        List<WeekBean> list = JsonDataUtil.stringToList(json, WeekBean.class);//转成实体列表
        List<List<WeekBean.StartBean>> starts = new ArrayList<>();
        List<List<List<String>>> ends = new ArrayList<>();
        // starts[i] holds the start options of entry i, and ends[i][j] holds the end options of
        // that entry's start j; this is the nested shape setPicker needs for three linked columns.
        for (WeekBean weekBean : list) {
            List<WeekBean.StartBean> start = weekBean.getStart();
            List<List<String>> end = new ArrayList<>();
            starts.add(start);
            for (WeekBean.StartBean city : start) {
                List<String> area = city.getEnd();
                end.add(area);
            }
            ends.add(end);
        }


        // The callback receives the index picked in each of the three columns and looks up the
        // labels with the same indices used to build the lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String week = list.get(options1).getPickerViewText();
            String start = starts.get(options1).get(options2).getPickerViewText();
            String end = ends.get(options1).get(options2).get(options3);
            // 只保留数字部分
            Pattern p = Pattern.compile("\\d+");
            Matcher startMatcher = p.matcher(start);
            Matcher endMatcher = p.matcher(end);
            startMatcher.find();
            endMatcher.find();

            // The display text is the three labels joined together. weeks is the first index plus
            // one, so the first entry in week.json gives 1.
            frameList.get(parentPos).setCourseTime(week + start + end);
            frameList.get(parentPos).setWeeks(options1 + 1);    // 星期
            frameList.get(parentPos).setLesson(Integer.parseInt(startMatcher.group()));    // 开始课次
            frameList.get(parentPos).setEnd_lesson(Integer.parseInt(endMatcher.group()));    // 结束课次
            courseTimeFrameAdapter.notifyItemChanged(parentPos);
        }).setTitleText("选择时间")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();

        // list, starts and ends must keep their nesting aligned, or the callback's lookups go out
        // of range.
        pvOptions.setPicker(list, starts, ends);//三级选择器
        pvOptions.show();
    }

    /**
     * 输入课程地点
     *
     * @param parentPos 条目位置 parent
     */
    private void onCourseLocationClick(int parentPos) {
        // Stores whatever text the dialog returns as the row's location, then rebinds only that
        // row.
        new EditTextDialog(context)
                .setTitleText("授课地点")
                .setInputTextHintText(getResources().getString(R.string.input_location))
                .setDialogButtonOnclickListener(new EditTextDialog.EditTextDialogOnClickListener() {
                    @Override
                    public void onCancelClick(EditTextDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(EditTextDialog dialog, String data) {
                        dialog.dismiss();
                        frameList.get(parentPos).setCourseLocation(data);
                        courseTimeFrameAdapter.notifyItemChanged(parentPos);
                    }
                })
                .show();
    }

    /**
     * 输入授课老师
     *
     * @param parentPos 条目位置 parent
     */
    private void onCourseTeacherClick(int parentPos) {
        // Same flow as the location dialog, writing the teacher field of the row.
        new EditTextDialog(context)
                .setTitleText("授课老师")
                .setInputTextHintText(getResources().getString(R.string.input_teacher_name))
                .setDialogButtonOnclickListener(new EditTextDialog.EditTextDialogOnClickListener() {
                    @Override
                    public void onCancelClick(EditTextDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(EditTextDialog dialog, String data) {
                        dialog.dismiss();
                        frameList.get(parentPos).setCourseTeacher(data);
                        courseTimeFrameAdapter.notifyItemChanged(parentPos);
                    }
                })
                .show();
    }


    /**
     * 添加班级
     *
     * @param parentPos 当前条目位置
     */
    private void onAddClassClick(int parentPos) {
        // Sends the row position with request code 656; onActivityResult expects it back as
        // parentPos to know which row gets the classes.
        SelectClassActivity.startActivityForResult(context, 656, parentPos);
    }

    @Override
    public void onDeleteChildClassClick(int parentPos, int childPos) {
        CommonUtil.hideSoftKeyboard(this);
        String className = frameList.get(parentPos).getClassDataList().get(childPos).getClass_name();
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除" + className + "?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        frameList.get(parentPos).getClassDataList().remove(childPos);
                        courseTimeFrameAdapter.notifyItemChanged(parentPos);
                    }
                }).show();
    }

    /**
     * Routes clicks by view id: add a period, pick a semester, or hide the keyboard and validate
     * before submitting.
     */
    public void editCourseClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAddOtherTimeFrame) {
            addTimeFrame();
        } else if (id == R.id.tvSemester) {
            selectSemester();
        } else if (id == R.id.submitCourse) {
            CommonUtil.hideSoftKeyboard(this);
            checkList();
        }
    }

    /**
     * 添加时段
     */
    private void addTimeFrame() {
        // A new row starts with empty teacher and location and a fresh class list, so later addAll
        // and remove calls on getClassDataList have a list to work on.
        CourseTimeFrameData data = new CourseTimeFrameData();
        List<CourseTimeFrameData.ClassForClassData> classDataList = new ArrayList<>();
        data.setCourseTeacher("");
        data.setCourseLocation("");
        data.setClassDataList(classDataList);
        // The row is appended at the end, after all existing rows.
        courseTimeFrameAdapter.addData(frameList.size(), data);
        courseTimeFrameAdapter.notifyDataSetChanged();
    }

    // 选择学期
    private void selectSemester() {
        // Picking a row shows its batch name and replaces batch_id, which checkList requires to be
        // above zero.
        new BottomListDialog.Builder<SemesterBean>(context)
                .addList(semesters)
                .setOnItemClickListener((dialog, v, position) -> {
                    dialog.dismiss();
                    binding.tvSemester.setText(semesters.get(position).getBatch_name());
                    batch_id = semesters.get(position).getId();
                }).setOnDismissListener(dialog -> {
            dialog.dismiss();
        }).setOutSideCancelable(true).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 656 answered with result code 566 is handled. The classes arrive as JSON
        // under classZ, and the target row under parentPos.
        if (requestCode == 656 && resultCode == 566) {
            if (data != null) {
                String classStr = data.getStringExtra("classZ");
                int parentPos = data.getIntExtra("parentPos", 0);
                // String 转化为对应的bean
                List<CourseTimeFrameData.ClassForClassData> classForClassList = new Gson().fromJson(classStr, new TypeToken<List<CourseTimeFrameData.ClassForClassData>>() {
                }.getType());
                if (classForClassList != null) {
                    // The new classes are appended to the row's existing ones, then duplicates by
                    // class id are dropped, so the earlier entry wins.
                    frameList.get(parentPos).getClassDataList().addAll(classForClassList);
                    //去重实现
                    frameList.get(parentPos).setClassDataList(delRepeat(frameList.get(parentPos).getClassDataList()));
                    courseTimeFrameAdapter.notifyItemChanged(parentPos);
                }
            }
        }
    }

    /**
     * 去除重复班级
     *
     * @param list 班级列表,按班级 id 去重,直接在其上修改
     */
    public static List<CourseTimeFrameData.ClassForClassData> delRepeat(List<CourseTimeFrameData.ClassForClassData> list) {
        // For each i, it scans from the end down to i+1 and removes later entries with the same
        // class id. Scanning downward keeps the indices valid after each remove. For example, ids
        // [5, 7, 5, 9, 7] become [5, 7, 9]. Empty or single-item lists come back unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getClass_id() == list.get(i).getClass_id()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    private void checkList() {
        // Checks the semester, then the name, then for type 1 each row's week range and time. The
        // first failure shows a toast with the 1-based row number and stops before anything is
        // sent.
        if (batch_id <= 0) {
            toast("请选择课程学期");
        } else if (TextUtils.isEmpty(binding.edCourseName.getText().toString().trim())) {
            toast("请输入课程名");
        } else {
            // 检查周次和时间
            List<Object> coursePeriods = new ArrayList<>();
            for (int i = 0; i < frameList.size(); i++) {
                CourseTimeFrameData frameData = frameList.get(i);

                if (courseType == 1 && TextUtils.isEmpty(frameData.getStartAndEndWeek())) {
                    toast("请选择时段" + (i + 1) + "的开始结束周次");
                    return;
                } else if (courseType == 1 && TextUtils.isEmpty(frameData.getCourseTime())) {
                    toast("请选择时段" + (i + 1) + "的授课时间");
                    return;
                }
                // Rows of other course types are converted without the week and time checks.
                coursePeriods.add(frameData.toCoursePeriod());
            }
            // All periods go to the server as one JSON array string.
            String courseSchedule = new Gson().toJson(coursePeriods);
            Log.e(TAG, "checkList: " + courseSchedule);
            editCourse(courseSchedule);
        }
    }

    private void editCourse(String mCourseSchedule) {
        // The parameters are gathered only now, so they reflect the latest field text, batch_id
        // and deleted ids.
        RetrofitManager.getInstance().getCourseService().editCoursePeriod(
                getParamMap(mCourseSchedule))
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBodyBean res) {
                        // Code 200 means success; for any other code the server's message is shown
                        // and the screen stays open.
                        if (res.getError() == 200) {
                            toast("修改成功");
                            // The result data is a generic object, so it is turned back into JSON
                            // and parsed as EditCoursePeriodBean to read course_schedule_id. That
                            // id is broadcast with action editCoursePeriod inside a bundle named
                            // idBundle.
                            Intent intent = new Intent("editCoursePeriod");
                            Bundle bundle = new Bundle();
                            Object data = res.getData();
                            Log.e(TAG, "onNext: " + data.toString());
                            Gson gson = new Gson();
                            String jsonStr = gson.toJson(data);
                            Log.e(TAG, "onNext: " + jsonStr);
                            EditCoursePeriodBean periodBean = gson.fromJson(jsonStr, EditCoursePeriodBean.class);
                            bundle.putString("course_schedule_id", periodBean.getCourse_schedule_id());
                            intent.putExtra("idBundle", bundle);
                            sendBroadcast(intent);
                            // 通知课程已修改
                            EventBus.getDefault().postSticky(new CourseChangeData(true));
                            finish();
                        } else {
                            toast(res.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a network or parse failure, only a retry toast is shown and the edits
                        // stay on screen.
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("修改失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * course_name is the trimmed field text and course_old_name is the name at launch. init_type
     * is 2 for courseType 1 and 3 for any other type.
     */
    private Map<String, Object> getParamMap(String mCourseSchedule) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("role_type", roleType);
        params.put("course_name", binding.edCourseName.getText().toString().trim());
        params.put("course_old_name", course_name);
        params.put("course_schedule", mCourseSchedule);
        params.put("init_type", courseType == 1 ? 2 : 3);
        params.put("batch_id", batch_id);
        String delStr = deletePeriodIds.toString();
        // A length above one means at least one id plus its comma, so "12,15," is sent as "12,15".
        // With nothing deleted, the key is left out.
        if (delStr.length() > 1) {
            delStr = delStr.substring(0, delStr.length() - 1);
            params.put("del_course_schedule_ids", delStr);
        }
        return params;
    }

    @Override
    protected String activityName() {
        return "课程空间编辑课程页面";
    }
}
