/*
 * Runs a semester course screen with three parts: a calendar limited to one semester's date range,
 * a list of the chosen day's courses, and a grid of all the semester's courses. On start it
 * registers for bus events, wires the calendar and click listeners, stores today as "yyyy-MM-dd"
 * and requests the semester list. The semester the server flags as selected sets batch_id and the
 * calendar range. It then triggers the requests for marked class dates and for the semester's
 * course grid. Picking a calendar day reloads that day's courses. batch_id is shared by every
 * per-semester request and by the detail, live and online screens, and bus events refresh the
 * lists or recompute today.
 */
package com.fenvonix.student.fragment.course;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.cxui.utils.DateUtils;
import com.fenvonix.student.R;
import com.fenvonix.student.activity.courser.AddCourseActivity;
import com.fenvonix.student.activity.courser.CourseDetailsActivity;
import com.fenvonix.student.activity.courser.LiveCourseActivity;
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity;
import com.fenvonix.student.activity.online.UserOnlineCourseActivity;
import com.fenvonix.student.adapter.course.MyCoursesAdapter;
import com.fenvonix.student.adapter.course.TodayCourseAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CalendarSchemeBean;
import com.fenvonix.student.bean.course.CourseChangeData;
import com.fenvonix.student.bean.course.MyCoursesBean;
import com.fenvonix.student.bean.course.SemesterBean;
import com.fenvonix.student.bean.course.SemesterWeekData;
import com.fenvonix.student.bean.course.TodayCourseBean;
import com.fenvonix.student.bean.course.TodayCourseData;
import com.fenvonix.student.bean.event.OnRestartData;
import com.fenvonix.student.bean.eventbus.AddCourseToCouseSpaceData;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.FragmentCouserSpaceBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.DisplayUtil;
import com.fenvonix.student.widget.dialog.BottomListDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSpaceFragment extends BaseBindingFragment<FragmentCouserSpaceBinding> implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnYearViewChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener, View.OnClickListener {
    /**
     * Keys are each marked date's Calendar.toString(), and values are the Calendar objects handed
     * to setSchemeDate; the map is cleared whenever the semester's data is reloaded.
     */
    private Map<String, Calendar> hasClassMap;
    /**
     * Today's date in "yyyy-MM-dd" form; it decides which week-label arrows show and whether the
     * week picker opens, and is recomputed on a restart event.
     */
    private String toDay;
    /**
     * The last day selected in the calendar, in the same format; it starts equal to toDay and is
     * what the first semester request sends.
     */
    private String currentDay;
    private List<SemesterBean> semesters = new ArrayList<>();
    /**
     * Id of the active semester; it stays 0 until a semester is flagged or picked, and it is sent
     * with the scheme, day course, semester course and detail calls.
     */
    private int batch_id = 0;
    /**
     * Holds 25 entries for weeks 1 to 25; the week picker shows this list, and the index it
     * returns is looked up here again.
     */
    private List<SemesterWeekData> weekData;
    /**
     * Backing list shared with todayCourseAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would detach the adapter.
     */
    private List<TodayCourseData> todayCourses;
    private TodayCourseAdapter todayCourseAdapter;
    /**
     * Backing list shared with myCoursesAdapter in the same way; after a successful load its last
     * entry is the type 2 add-course placeholder.
     */
    private List<MyCoursesBean.Course_listEntity> myCourses;
    private MyCoursesAdapter myCoursesAdapter;
    private int semestersLiveCourseCount = 0;//所属学期直播课的显示
    private String course_semester;//课程所属学期

    @Override
    public void initView() {
        // Registering first means a sticky CourseChangeData posted earlier is delivered as soon as
        // this fragment subscribes; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initCalendar();
        initWeekData();
        initTodayCourseAdapter();
        initMyCoursesAdapter();
        initClick();
        //默认得到当前今日的时间
        currentDay = toDay = getDate(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
        getSemesters();

    }

    @Override
    protected FragmentCouserSpaceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCouserSpaceBinding.inflate(inflater, container, false);
    }

    private void initCalendar() {
        //设置日历的各种点击事件
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        binding.calendarView.setOnYearViewChangeListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
        //存储有课的时间节点
        hasClassMap = new HashMap<>();
    }

    private void initClick() {
        binding.contentLayout.liveStreamingLayout.setOnClickListener(this);
        binding.contentLayout.onLineLayout.setOnClickListener(this);
        binding.tvSemester.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvBackToday.setOnClickListener(this);
        binding.tvWeekNo.setOnClickListener(this);
    }

    private void initWeekData() {
        weekData = new ArrayList<>();
        // i runs from 1 to 25, so week number i carries the label "第i周", and picker index 0 maps
        // to week 1.
        for (int i = 1; i < 26; i++) {
            SemesterWeekData data = new SemesterWeekData();
            data.setWeekName("第" + i + "周");
            data.setWeekNo(i);
            weekData.add(data);
        }
    }

    //设置今日课程Adapter
    private void initTodayCourseAdapter() {
        todayCourses = new ArrayList<>();
        todayCourseAdapter = new TodayCourseAdapter(context, todayCourses);
        // position indexes todayCourses; course type 1 entries are live lessons opened by their
        // broad_live_id, and every other type opens the course details.
        todayCourseAdapter.setListener(position -> {
            TodayCourseData data = todayCourses.get(position);
            //跳转直播间还是课程详情
            if (data.getCourseType() == 1) {
                LiveDetailActivity.startActivity(context, String.valueOf(data.getLiveCourseData().getBroad_live_id()));
            } else {
                int commonCourseType = data.getCommonCourseType();
                String course_name = data.getCommonCourseData().getCourse_name();
                String course_schedule_id = data.getCommonCourseData().getCourse_schedule_id();
                String isMyCourse = "0";
                // isMyCourse becomes "1" only when roleType is 1 and the stored "school_stake" is
                // 1, which is also the default when nothing is stored; otherwise it stays "0".
                if (roleType == 1) {
                    int school_stake = KVManager.INSTANCE.getInt("school_stake", 1);
                    if (school_stake == 1) {
                        isMyCourse = "1";
                    }
                }
                CourseDetailsActivity.start(context, commonCourseType, course_name, course_schedule_id,batch_id,course_semester,isMyCourse);
            }
        });
        //静态网格布局(关联item的占比)
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        // In the 4-span grid, items whose view type is 2 take one span, so four fit per row, and
        // every other item fills a whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is read from the RecyclerView at layout time rather than captured
                // here.
                RecyclerView.Adapter adapter = binding.contentLayout.todayCourseRecycler.getAdapter();
                if (adapter.getItemViewType(position) == 2) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });
        binding.contentLayout.todayCourseRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            //设置RecycleView水平间距
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10 pixels on each horizontal side of every item; no vertical offset is set.
                outRect.left = 10;
                outRect.right = 10;
            }
        });
        binding.contentLayout.todayCourseRecycler.setLayoutManager(manager);
        binding.contentLayout.todayCourseRecycler.setAdapter(todayCourseAdapter);
    }

    private void initMyCoursesAdapter() {
        myCourses = new ArrayList<>();
        myCoursesAdapter = new MyCoursesAdapter(myCourses);
        // Positions index myCourses; type 1 entries open course details, type 2 is the trailing
        // placeholder that opens AddCourseActivity, and other types do nothing.
        myCoursesAdapter.setOnItemClickListener((adapter, view, position) -> {
            MyCoursesBean.Course_listEntity entity = myCourses.get(position);
            if (entity.getType() == 1) {
                //普通课程
                int init_type = entity.getInit_type();
                String course_name = entity.getCourse_name();
                String course_schedule_id = entity.getCourse_schedule_id();
                String isMyCourse = "0";
                if (roleType == 1) {
                    int school_stake = KVManager.INSTANCE.getInt("school_stake", 1);
                    if (school_stake == 1) {
                        isMyCourse = "1";
                    }
                }
                //init_type 为2 是公开课
                CourseDetailsActivity.start(context, init_type == 2 ? 1 : 2, course_name, course_schedule_id,batch_id,course_semester,isMyCourse);
            } else if (entity.getType() == 2) {
                //添加课程
                startActivity(new Intent(context, AddCourseActivity.class));
            }
        });
        //删除我的学期课程
        myCoursesAdapter.setDeleteCourseListener(pos -> {
            String course_name = myCourses.get(pos).getCourse_name();
            // The name is read when the delete icon is tapped; deleteSemesterCourse runs only
            // after the right-hand button is pressed, using the same captured pos.
            new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black)).setRightColor(ContextCompat.getColor(context, R.color.colorPrimary)).setLeftText("取消").setRightText("删除").setTitleText("确定删除" + course_name + "?").setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                @Override
                public void onLeftClick(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(Dialog dialog) {
                    dialog.dismiss();
                    deleteSemesterCourse(pos);
                }
            }).show();
        });
        // No span lookup is set here, so each course and the add placeholder take one of four
        // cells.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        binding.contentLayout.myCoursesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            //设置RecycleView水平间距
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 10;
                outRect.right = 10;
            }
        });
        binding.contentLayout.myCoursesRecycler.setLayoutManager(manager);
        binding.contentLayout.myCoursesRecycler.setAdapter(myCoursesAdapter);
    }

    //获取用户学期,第一次进来是用currentDate获取
    private void getSemesters() {
        // The result is bound to this fragment's lifecycle through bindAutoDispose and delivered
        // on the main thread, so the view can be touched in the callbacks.
        RetrofitManager.getInstance().getCourseService().getSemester(userId, roleType, currentDay).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<BaseArrayBean<SemesterBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseArrayBean<SemesterBean> beanBaseArrayBean) {
                // Only error code 200 counts as success; the loop stops at the first semester with
                // is_select 1, and if none is flagged, the title, range and course data are not
                // loaded.
                if (beanBaseArrayBean.getError() == 200) {
                    semesters.clear();
                    semesters.addAll(beanBaseArrayBean.getData());
                    for (SemesterBean semester : semesters) {
                        //第一次默认是当前学期
                        if (semester.getIs_select() == 1) {
                            binding.tvSemester.setText(semester.getBatch_name());
                            batch_id = semester.getId();
                            //设置允许选择的范围
                            setCalenderRange(semester.getStarttime(), semester.getEndtime(), semester.getSelect_day());
                            onSemestersChangeToGetData();
                            return;
                        }
                    }
                } else {
                    // Any code other than 200 is logged and shown to the user; the semester list
                    // is left as it was.
                    Log.e(TAG, "getSemesters onNext: " + beanBaseArrayBean.getErrMsg());
                    toast(beanBaseArrayBean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("获取所属学期失败");
                Log.e(TAG, "getSemesters onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //更换学期时，获取相关日历有课的日期，和课程
    private void onSemestersChangeToGetData() {
        // Clearing the map and the calendar marks first keeps dates from the previous semester
        // from showing; the scheme and course requests then run independently of each other.
        hasClassMap.clear();
        binding.calendarView.clearSchemeDate();
        getSchemes();
        getSemesterCourses();
    }

    //根据学期获取日历课程
    private void getSchemes() {
        RetrofitManager.getInstance().getCourseService().getSchemes(userId, roleType, schoolId, batch_id).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<CalendarSchemeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<CalendarSchemeBean> beanBaseObjectBean) {
                if (beanBaseObjectBean.getError() == 200) {
                    // A null date list leaves the calendar with no marks, since they were already
                    // cleared.
                    if (beanBaseObjectBean.getData().getDate_list() != null)
                        disposeData(beanBaseObjectBean.getData().getDate_list());
                } else {
                    toast(beanBaseObjectBean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getSchemes onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //根据时间获取当天课程   (根据用户的时间点击选择)
    private void getDayCourse(String date) {
        // The date sent is whatever the caller passes, in "yyyy-MM-dd" form, together with the
        // active batch_id.
        RetrofitManager.getInstance().getCourseService().getTodayCourse(userId, roleType, schoolId, batch_id, date).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<TodayCourseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<TodayCourseBean> beanBaseObjectBean) {
                // The list is emptied on every response, even a failing one, and the adapter is
                // refreshed in onComplete once onNext has filled it.
                todayCourses.clear();
                if (beanBaseObjectBean.getError() == 200) {
                    // The week label shows the server's current_week with "周" after it; a
                    // current_week of 7 gives "7周".
                    binding.tvWeekNo.setText(MessageFormat.format("{0}周", beanBaseObjectBean.getData().getCurrent_week()));
                    if (beanBaseObjectBean.getData().getCourse_list() != null) {
                        for (TodayCourseBean.Course_listEntity entity : beanBaseObjectBean.getData().getCourse_list()) {
                            // Ordinary courses are added first as type 2 items, and live lessons
                            // are added after them as type 1, so live lessons always follow them
                            // in the list.
                            TodayCourseData data = new TodayCourseData(2);
                            data.setCommonCourseData(entity);
                            // init_type 2 marks a public course and becomes common course type 1;
                            // any other init_type becomes 2.
                            if (entity.getInit_type() == 2) {
                                //公开课
                                data.setCommonCourseType(1);
                            } else {
                                data.setCommonCourseType(2);
                            }
                            todayCourses.add(data);
                        }
                    }
                    //直播课
                    if (beanBaseObjectBean.getData().getBroad_live_list() != null) {
                        for (TodayCourseBean.Broad_live_listEntity entity : beanBaseObjectBean.getData().getBroad_live_list()) {
                            TodayCourseData data = new TodayCourseData(1);
                            data.setLiveCourseData(entity);
                            todayCourses.add(data);
                        }
                    }
                } else {
                    toast(beanBaseObjectBean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("获取" + currentDay + "课程失败");
                Log.e(TAG, "getDayCourse onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Runs only after a successful stream, so the list changes from onNext are shown
                // together.
                todayCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    //根据学期获取该学期的所有课程
    private void getSemesterCourses() {
        // Emptying and refreshing at once removes the previous semester's grid while the new
        // request is running.
        myCourses.clear();
        myCoursesAdapter.notifyDataSetChanged();
        RetrofitManager.getInstance().getCourseService().getMySemesterCourses(userId, roleType, schoolId, batch_id).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<MyCoursesBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<MyCoursesBean> myCoursesBeanBaseObjectBean) {
                if (myCoursesBeanBaseObjectBean.getError() == 200) {
                    // Kept in a field because onComplete shows it and the live-lesson click passes
                    // it to LiveCourseActivity.
                    semestersLiveCourseCount = myCoursesBeanBaseObjectBean.getData().getUser_live_count();
                    int user_onlinecourse_count = myCoursesBeanBaseObjectBean.getData().getUser_onlinecourse_count();
                    // Appending "" turns the int into text so setText uses the string overload.
                    binding.contentLayout.tvOnlineCount.setText(user_onlinecourse_count + "");
                    if (myCoursesBeanBaseObjectBean.getData().getCourse_list() != null) {
                        myCourses.addAll(myCoursesBeanBaseObjectBean.getData().getCourse_list());
                    }
                    // A placeholder holding only type 2 is appended after the real courses, so the
                    // add cell is always last; three courses give four items. It is added only on
                    // a 200 response.
                    MyCoursesBean.Course_listEntity entity = new MyCoursesBean.Course_listEntity();
                    entity.setType(2);
                    myCourses.add(entity);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                toast("获取学期课程失败");
            }

            @Override
            public void onComplete() {
                // On a stream error onComplete is not called, so the live count label and the grid
                // keep their current state.
                binding.contentLayout.tvLiveLessonCount.setText(String.valueOf(semestersLiveCourseCount));
                myCoursesAdapter.notifyDataSetChanged();
            }
        });
    }

    //删除学期我的课程
    private void deleteSemesterCourse(int pos) {
        // The course is identified to the server by init_type and name plus a fixed 2, and pos
        // must still index the same course when this runs.
        int init_type = myCourses.get(pos).getInit_type();
        String course_name = myCourses.get(pos).getCourse_name();
        RetrofitManager.getInstance().getCourseService().deleteSemesterCourse(userId, roleType, 2, init_type, course_name).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<NoBodyBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NoBodyBean noBodyBean) {
                if (noBodyBean.getError() == 200) {
                    toast("删除成功");
                    // On success the marks, the semester grid and the selected day's list are all
                    // reloaded.
                    onCourseChangeRefreshList();
                } else {
                    toast(noBodyBean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                toast("删除失败,请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //课程有变化刷新页面
    private void onCourseChangeRefreshList() {
        // Reloads the marks and the semester grid, then the courses of the calendar's current
        // selection, formatted the same way as currentDay.
        onSemestersChangeToGetData();
        Calendar selectedCalendar = binding.calendarView.getSelectedCalendar();
        getDayCourse(getDate(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay()));
    }

    //日历点击一些事件
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // Called by the calendar when a date outside the range set by setCalenderRange is chosen;
        // the selection is not changed here.
        toast("你所选的日期已经超出本学期的范围了,请先切换学期");
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The date info row is shown on any selection, including the first one the calendar makes.
        binding.dateInfoLayout.setVisibility(View.VISIBLE);
        currentDay = getDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.tvWeekNo.getLayoutParams();
        // When the selection is today, only the right arrow shows and the week label has no
        // margin; otherwise only the left arrow shows and the label gets a 16dp right margin.
        if (currentDay.equals(toDay)) {
            binding.ivWeekRight.setVisibility(View.VISIBLE);
            binding.ivWeekLeft.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            binding.ivWeekRight.setVisibility(View.GONE);
            binding.ivWeekLeft.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(context, 16), 0);
        }
        binding.tvWeekNo.setLayoutParams(layoutParams);
        binding.tvDay.setText(currentDay);
        //清空当天课程列表
        todayCourses.clear();
        todayCourseAdapter.notifyDataSetChanged();
        // The list was emptied just above, so old courses are not shown while the new day loads.
        getDayCourse(currentDay);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSemester) {
            selectSemester();
        } else if (id == R.id.tvBackToday) {
            // Scrolls to the device's current date as the calendar knows it; onRestart refreshes
            // that with updateCurrentDate.
            binding.calendarView.scrollToCalendar(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
        } else if (id == R.id.tvDay) {
            //当前时间
            if (!binding.calendarLayout.isExpand())
                binding.calendarLayout.expand();
        } else if (id == R.id.liveStreamingLayout) {
            // Passes the live count from the last semester-course response along with the active
            // semester.
            LiveCourseActivity.start(context, semestersLiveCourseCount, batch_id);
        } else if (id == R.id.tvWeekNo) {    //仅当选中今天时可设置当前周数
            Calendar selectedCalendar = binding.calendarView.getSelectedCalendar();
            // The selected date is formatted exactly like toDay so the two strings can be compared
            // directly.
            if (getDate(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay()).equals(toDay)) {
                showCurrentWeekNoDialog();
            }
        } else if (id == R.id.onLineLayout) {
            // The semester id is passed as text to the online course screen.
            UserOnlineCourseActivity.startAct(context, String.valueOf(batch_id));
        }
    }

    //日历一些日期的选择
    @Override
    public void onYearChange(int year) {
        // These year, year-view and month callbacks only log, apart from the month change also
        // showing the date info row.
        Log.e("onYearChange", " 年份变化 " + year);
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("onYearViewChange", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
    }

    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        binding.dateInfoLayout.setVisibility(View.VISIBLE);

    }

    //开始学期类的选择
    private void selectSemester() {
        // Does nothing until the semester request has filled the list, or when the server returned
        // no semesters.
        if (semesters.isEmpty()) return;
        new BottomListDialog.Builder<SemesterBean>(context).addList(semesters).setOnItemClickListener((dialog, itemView, position) -> {
            dialog.dismiss();

            // The back-to-today button is visible only for the semester the server flagged as
            // selected.
            if (semesters.get(position).getIs_select() == 1) {
                binding.tvBackToday.setVisibility(View.VISIBLE);
            } else {
                binding.tvBackToday.setVisibility(View.GONE);
            }
            binding.tvSemester.setText(semesters.get(position).getBatch_name());
            batch_id = semesters.get(position).getId();
            // The course_semester field is set only here, from the picked semester's name, and is
            // passed to course details.
            course_semester = semesters.get(position).getBatch_name();
            setCalenderRange(semesters.get(position).getStarttime(), semesters.get(position).getEndtime(), semesters.get(position).getSelect_day());
            // Applies the new range and reloads the marks and the grid for the newly chosen
            // batch_id.
            onSemestersChangeToGetData();
        }).setOnDismissListener(DialogInterface::dismiss).setOutSideCancelable(true).build().show();
    }

    //设置周的选择
    private void showCurrentWeekNoDialog() {
        // The picker passes the chosen row index as options1, which setCurrentWeekNo uses to index
        // weekData.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> setCurrentWeekNo(options1)).setTitleText("设置当前周").setCancelText("取消").setSubmitText("确定").setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme)).build();
        pickerView.setPicker(weekData);
        pickerView.show();
    }

    //设置周数
    private void setCurrentWeekNo(int pos) {
        // pos is the picker row, so the week number sent is pos + 1; row 0 sends week 1.
        SemesterWeekData data = weekData.get(pos);
        RetrofitManager.getInstance().getCourseService().setCurrentWeekNo(userId, roleType, data.getWeekNo()).compose(RxScheduler.Obs_io_main()).to(this.bindAutoDispose()).subscribe(new Observer<NoBodyBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoBodyBean noBodyBean) {
                if (noBodyBean.getError() == 200) {
                    toast("设置成功");
                    // Reloads today's courses so the week label shows the new number; the picker
                    // only opens when today is selected.
                    getDayCourse(toDay);
                } else {
                    toast(noBodyBean.getErrMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                toast("设置失败,请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 该日期会被标记上颜色的标识，多个标识。
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        // Builds a Calendar for one day carrying a main scheme with text "课" and color, plus three
        // extra schemes: one empty and two with text.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(-12526811);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("课");
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(-16742400, "假");
        calendar.addScheme(-16742400, "节");
        return calendar;
    }

    private String getDate(int year, int month, int day) {
        // Pads month and day below 10 with a leading zero and leaves the year as given, giving the
        // "yyyy-MM-dd" form used for toDay and currentDay.
        return year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
    }

    //把有课的日期存入标记表,并同步显示到日历
    private void disposeData(List<String> list) {
        // Each entry is expected as "year/month/day"; blank entries and those that do not split
        // into exactly three parts are skipped, and a non-numeric part makes parseInt throw
        // NumberFormatException.
        for (String s : list) {
            if (TextUtils.isEmpty(s)) continue;
            String[] s1 = s.split("/");
            if (s1.length == 3) {
                int year = Integer.parseInt(s1[0]);
                int month = Integer.parseInt(s1[1]);
                int day = Integer.parseInt(s1[2]);
                // Two separate Calendar objects are built for the same date, one to produce the
                // key string and one stored as the value.
                hasClassMap.put(getSchemeCalendar(year, month, day).toString(), getSchemeCalendar(year, month, day));
            }
        }
        // The marks are cleared and then the whole map is set, so the calendar shows exactly the
        // dates collected so far.
        binding.calendarView.clearSchemeDate();
        binding.calendarView.setSchemeDate(hasClassMap);
    }

    //设置日历的范围
    private void setCalenderRange(String start_time, String end_time, String selectDay) {
        // If any of the three strings is empty, the range and the scroll position stay as they
        // were.
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time) || TextUtils.isEmpty(selectDay))
            return;
        // Each date is split on "-" and its first three parts are read as year, month and day.
        String[] s = start_time.split("-");
        String[] s1 = end_time.split("-");
        String[] s2 = selectDay.split("-");
        // Limits selectable days to the semester; choosing outside this range calls
        // onCalendarOutOfRange.
        binding.calendarView.setRange(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]), Integer.parseInt(s1[0]), Integer.parseInt(s1[1]), Integer.parseInt(s1[2]));
        // Moves the calendar to the server's select_day for this semester.
        binding.calendarView.scrollToCalendar(Integer.parseInt(s2[0]), Integer.parseInt(s2[1]), Integer.parseInt(s2[2]));
        Log.e(TAG, "日历的选择范围: " + start_time + "到" + end_time);
    }

    /**
     * Sticky and on the main thread: it receives the last posted change even if it came before
     * registering, and can safely update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCourseChange(CourseChangeData changeData) {
        if (changeData.isChange()) onCourseChangeRefreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCourseToSpace(AddCourseToCouseSpaceData spaceData) {
        // Refreshes only the marks and the semester grid; the selected day's list is not reloaded
        // here.
        if (spaceData.isRefresh()) {
            onSemestersChangeToGetData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRestart(OnRestartData data) {
        if (data.isCurrent()) {
            // updateCurrentDate refreshes the calendar's own idea of today, and toDay is rebuilt
            // from the device clock to match.
            binding.calendarView.updateCurrentDate();
            java.util.Date date = new java.util.Date();
            toDay = getDate(DateUtils.getDate("yyyy", date), DateUtils.getDate("MM", date), DateUtils.getDate("dd", date));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only if still registered, so a second call does not throw.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
