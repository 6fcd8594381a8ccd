/*
 * Lists the student's return-book orders, requested with order_type 6, with no payment bar or
 * totals. initView registers for ReturnBookSuccessData, sets up pull to refresh and the adapter,
 * then calls loadOrder. loadOrder refills the list shared with OrderAdapter and notifies it. A
 * pull to refresh or a successful ReturnBookSuccessData event repeats the request, and rows whose
 * student_status is 2 show their state in red.
 */
package com.fenvonix.student.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData;
import com.fenvonix.student.bean.mine.student.Other;
import com.fenvonix.student.bean.mine.student.StudentOrder;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.FragmentStudentOrderBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.bookselect.student.StudentOrderStakeActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.MathUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderReturnBookFragment extends BaseBindingFragment<FragmentStudentOrderBinding> {
    /**
     * Backing list passed to OrderAdapter by reference; loadOrder clears and refills this same
     * instance.
     */
    private List<Other> list;
    private OrderAdapter orderAdapter;

    @Override
    protected void initView() {
        // Registration is undone in onDestroy. The adapter is built before loadOrder, so the
        // request callbacks find list and orderAdapter set.
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initAdapter();
        loadOrder();
    }

    @Override
    protected FragmentStudentOrderBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStudentOrderBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化刷新配置
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setOnRefreshListener(layout -> loadOrder());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        list = new ArrayList<>();
        orderAdapter = new OrderAdapter(list);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.orderLayout, false);
        // The empty view replaces the rows while the list has no items; no footer is added in this
        // list.
        orderAdapter.setEmptyView(emptyView);
        // Tapping a row opens StudentOrderStakeActivity with its presort_student_id as a string
        // and the value 2.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Other other = orderAdapter.getItem(position);
            StudentOrderStakeActivity.start(context, String.valueOf(other.getPresort_student_id()), 2);
        });
        binding.orderRecycler.setAdapter(orderAdapter);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 获取订单
     */
    private void loadOrder() {
        RetrofitManager.getInstance().getSelection().getOrder2(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StudentOrder<Other>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StudentOrder<Other>> bean) {
                        // Any response that arrives ends the refresh as successful, whatever its
                        // error code.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(true);
                        }
                        // 200 is success, 206 shows the host activity's tip dialog, and other
                        // codes are toasted. The list is replaced only when data is present.
                        if (bean.getError() == 200) {
                            if (bean.getData() != null) {
                                list.clear();
                                list.addAll(bean.getData().getList());
                                orderAdapter.notifyDataSetChanged();
                                // The host is cast at each use, so this fragment must sit in a
                                // StudentOrder2Activity; mail_book 2 shows its mail address notice
                                // with mail_book_msg.
                                if (bean.getData().getMail_book() == 2) {
                                    ((StudentOrder2Activity)requireActivity()).showMaintenanceMailAddress(true, bean.getData().getMail_book_msg());
                                }
                            }
                        } else if (bean.getError() == 206) {
                            ((StudentOrder2Activity) requireActivity()).showTipInfoChangeDialog(bean.getErrMsg());
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only ends the refresh as failed. The list keeps its previous
                        // rows and no message is shown.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Uses the same fields as the pending-payment request, but order_type is fixed at 6 whatever
     * the host activity. class_id defaults to 0 when none is stored.
     */
    private Map<String, Object> getParamMap() {
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        map.put("student_id", userId);
        map.put("class_id", userClassId);
        map.put("order_type", 6);
        map.put("student_type", 1);
        return map;
    }

    /**
     * 接受EventBus事件，刷新数据
     *
     * @param data 事件实体类
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(ReturnBookSuccessData data) {
        // Sticky, so an event posted before this fragment registered is delivered at registration.
        // Only successful events reload.
        if (data.isSuccess()) {
            loadOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Row binder for item_student_order. The selection icon and bottom layout are hidden, and the
     * course name gets 16dp top and start margins.
     */
    private static class OrderAdapter extends BaseQuickAdapter<Other, BaseViewHolder> {

        public OrderAdapter(List<Other> list) {
            super(R.layout.item_student_order, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, Other item) {
            GlideUtil.INSTANCE.loadBookImg(item.getCover(), holder.getView(R.id.ivBookCover));
            holder.setGone(R.id.ivSelect, true).setGone(R.id.bottomLayout, true);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.getView(R.id.tvCourseName).getLayoutParams();
            lp.setMargins(DisplayUtil.dp2px(getContext(), 16), DisplayUtil.dp2px(getContext(), 16), 0, 0);
            holder.getView(R.id.tvCourseName).setLayoutParams(lp);
            // A student_status of 2 colors the state red, and any other value gets the theme
            // color. Both branches set a color, so recycled rows never keep the previous one.
            if (item.getStudent_status() == 2) {
                ((TextView) holder.getView(R.id.tvOrderState)).setTextColor(ContextCompat.getColor(getContext(), R.color.tag_status_red));
            } else {
                ((TextView) holder.getView(R.id.tvOrderState)).setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
            }

            // Here tvDiscount2 carries the original price as the total and tvMoney the real price;
            // no deposit or teacher line is set.
            holder.setText(R.id.tvCourseName, item.getCourse_name()).setText(R.id.tvOrderState, item.getStatus_name())
                    .setText(R.id.tvBookName, item.getBook_name())
                    .setText(R.id.tvBookSize, "x" + item.getBook_sum()).setText(R.id.tvDiscount2, "总金额:¥ " + MathUtils.DF(Double.parseDouble(item.getOriginal_price())))
                    .setText(R.id.tvMoney, "¥ " + MathUtils.DF(Double.parseDouble(item.getReal_price())));
        }
    }
}
