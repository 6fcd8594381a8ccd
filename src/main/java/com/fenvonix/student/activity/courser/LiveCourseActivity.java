/*
 * Shows the live courses for one batch as a list. start() packs the course count and batch id into
 * a nested Bundle, and mOnCreate reads them back in getBundle. It then builds the top bar and an
 * adapter over the shared courses list. If the course count is above zero it requests the batch's
 * live courses; otherwise it shows the empty layout. A successful response refills courses in
 * place and notifies the adapter. Tapping a row opens LiveDetailActivity with that course's
 * broadcast id.
 */
package com.fenvonix.student.activity.courser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.teacher.ui.liveroom.LiveDetailActivity;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.course.SemesterLiveCourseBean;
import com.fenvonix.student.databinding.ActivityLiveCourseBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.drarero.base.utils.GlideUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课
 */
public class LiveCourseActivity extends BaseBindingActivity<ActivityLiveCourseBinding> {

    /**
     * All extras travel inside one nested Bundle under KEY_BUNDLE, so start() and getBundle() must
     * use the same three keys.
     */
    private static final String KEY_BUNDLE="param";
    private static final String KEY_COURSE_SIZE="courseSize";
    private static final String KEY_BATCH_ID="batchId";

    /**
     * 学生的全部课程的个数大于0,才会加载直播课*/
    private int courseSize;
    /**
     * Batch id sent with the live course request; it stays 0 when the extra is absent.
     */
    private int batch_id;

    private LiveCourseAdapter adapter;
    /**
     * This list instance is handed to the adapter, and getLiveCourse clears and refills it rather
     * than replacing it, so the adapter and the click handler always read the same data.
     */
    private List<SemesterLiveCourseBean> courses;

    public static void start(Context context,int courseSize,int batch_id){
        Intent intent=new Intent(context,LiveCourseActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt(KEY_COURSE_SIZE,courseSize);
        bundle.putInt(KEY_BATCH_ID,batch_id);
        intent.putExtra(KEY_BUNDLE,bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(@Nullable Bundle savedInstanceState) {

        // getBundle must run before the courseSize check below, or courseSize stays at its default
        // 0 and only the empty layout shows.
        getBundle();
        initTopBar();
        // The adapter and list must exist before the request, because onNext writes into them.
        initAdapter();

        // A count of 0, or a missing extra, skips the network call entirely. When the request does
        // run, noDataLayout is left as the layout defines it.
        if(courseSize>0){
            getLiveCourse();
        }else{
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    private void getBundle(){
        Bundle bundle=getIntent().getBundleExtra(KEY_BUNDLE);
        // Without the bundle both fields keep 0, which leads to the empty state.
        if(bundle!=null){
            courseSize=bundle.getInt(KEY_COURSE_SIZE,0);
            batch_id=bundle.getInt(KEY_BATCH_ID,0);
        }
    }

    private void initTopBar(){
        binding.topBar.addLeftBackImgButton().setOnClickListener(v->{
            finish();
        });
        binding.topBar.setTitle("直播课");
    }

    private void initAdapter(){
        courses=new ArrayList<>();
        adapter=new LiveCourseAdapter(courses);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes courses, the adapter's backing list, and the numeric broadcast
            // id is converted to a String for LiveDetailActivity.
            LiveDetailActivity.startActivity(context,String.valueOf(courses.get(position).getBroad_live_id()));
        });
        binding.liveRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.liveRecycle.setAdapter(adapter);
    }

    private void getLiveCourse(){
        // The request combines userId, roleType and schoolId from the base activity with batch_id.
        // It passes through RxScheduler.Obs_io_main() and bindAutoDispose() before subscribing,
        // and onNext touches views.
        RetrofitManager.getInstance().getCourseService()
                .getSemesterLiveCourse(userId,roleType,schoolId,batch_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SemesterLiveCourseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseArrayBean<SemesterLiveCourseBean> bean) {
                        // Only error code 200 with non-null data replaces the list; any other code
                        // leaves the previous rows untouched without notice.
                        if(bean.getError()==200&&bean.getData()!=null){
                            courses.clear();
                            courses.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the list is left as it was, and the user only sees a retry
                        // toast.
                        Log.e(TAG,"onError: "+e.getMessage());
                        toast("获取全部直播课失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "课程空间-我的直播课页面";
    }

    /**
     * Binds each SemesterLiveCourseBean to item_today_live_course: the cover loads through
     * GlideUtil, then the title and a status label are set.
     */
    private static class LiveCourseAdapter extends BaseQuickAdapter<SemesterLiveCourseBean, BaseViewHolder>{
        public LiveCourseAdapter(@Nullable List<SemesterLiveCourseBean> data) {
            super(R.layout.item_today_live_course, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SemesterLiveCourseBean s) {
            GlideUtil.INSTANCE.loadImg(s.getCover(),holder.getView(R.id.ivLiveCourse));
            // A null or empty title is written as an empty string so a recycled row never keeps
            // the previous item's title.
            if(!TextUtils.isEmpty(s.getTitle())){
                holder.setText(R.id.tvLiveCourseTitle,s.getTitle());
            }else{
                holder.setText(R.id.tvLiveCourseTitle,"");
            }
            // Any live_status other than 0 or 1, for example 2 or -1, falls through to the ended
            // label.
            if(s.getLive_status()==0){//未直播
                holder.setText(R.id.tvLiveCourseStake,"未直播");
            }else if(s.getLive_status()==1){//直播中
                holder.setText(R.id.tvLiveCourseStake,"正在直播");
            }else{//直播结束
                holder.setText(R.id.tvLiveCourseStake,"直播结束");
            }
        }
    }
}
