/*
 * Shows the student's orders that still await payment and lets the student pay for all of them at
 * once. initView registers for ReturnBookSuccessData events, sets up pull to refresh and the
 * adapter, then calls loadOrder. loadOrder asks for order type 8 or 4, depending on the host
 * activity's isNeedDeposit, and refills the list the adapter shares. On completion, countAllMoney
 * subtracts the paid deposits from the real prices and stores the result in payMoney. The pay
 * button passes payMoney and the comma-joined order ids to PayTextBookActivity, unless the stored
 * isMonitor flag is set, in which case it only shows a toast.
 */
package com.fenvonix.student.ui.mine;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fenvonix.student.ui.bookselect.student.PayTextBookActivity;
import com.fenvonix.student.ui.bookselect.student.StudentOrderStakeActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.MathUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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

public class OrderObligationFragment extends BaseBindingFragment<FragmentStudentOrderBinding> {
    /**
     * Host activity, cast once in initView, so the fragment must sit in a StudentOrder2Activity.
     * Its isNeedDeposit choice drives both the request's order_type and the payment type passed on
     * in toPay.
     */
    private StudentOrder2Activity activity;
    /**
     * Backing list handed to OrderAdapter by reference, so loadOrder mutates this same instance
     * and then notifies the adapter. countAllMoney and getAllOrderIds read it too.
     */
    private List<Other> list;
    private OrderAdapter orderAdapter;
    /**
     * 订单总金额与已支付定金
     */
    private double needPayMoney = 0, havePaidMoney = 0;
    /**
     * 订单应付总金额
     */
    private double payMoney = 0;
    /**
     * 当前用户是否为班长选书
     */
    private boolean isMonitor = false;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Read from the key-value store with a default of false; when true, the pay button only
        // shows a toast and never opens payment.
        isMonitor = KVManager.INSTANCE.getBoolean("isMonitor", false);
        activity = (StudentOrder2Activity) getActivity();
        // The select-all controls of the shared layout are hidden because payment here takes every
        // order in the list through getAllOrderIds, not a selection.
        binding.ivSelectAll.setVisibility(View.GONE);
        binding.tvSelectAll.setVisibility(View.GONE);
        // initAdapter must run before loadOrder, since the request callbacks write into list and
        // notify orderAdapter.
        initRefreshLayout();
        initAdapter();
        loadOrder();
        binding.tvPay.setOnClickListener(v -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
            } else {
                toPay();
            }
        });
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
        // The adapter shows this view in place of rows when list is empty; loadOrder also hides
        // bottomOptionLayout in that case.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.orderLayout, false);
        orderAdapter.setEmptyView(emptyView);
        // A blank footer 40dp high is appended below the last row.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(context, 40)));
        orderAdapter.addFooterView(linearLayout);
        // Opens the order detail screen for the tapped row, passing its presort_student_id as a
        // string and the value 2.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Other item = orderAdapter.getItem(position);
            StudentOrderStakeActivity.start(context, String.valueOf(item.getPresort_student_id()), 2);
        });
        binding.orderRecycler.setAdapter(orderAdapter);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 去支付
     */
    private void toPay() {
        Log.e(TAG, "toPay: " + payMoney);
        Log.e(TAG, "toPay: " + getAllOrderIds());
        // The payment type 8 or 4 mirrors the order_type chosen in getParamMap, so payment gets
        // the same kind of order that was listed. The amount is payMoney as last computed by
        // countAllMoney.
        if (activity.isNeedDeposit()) {
            PayTextBookActivity.startAct(context, String.valueOf(payMoney), getAllOrderIds(), "2", 8);
        } else {
            PayTextBookActivity.startAct(context, String.valueOf(payMoney), getAllOrderIds(), "2", 4);
        }
    }

    /**
     * 获取所有订单id
     *
     * @return 所有订单id
     */
    private String getAllOrderIds() {
        // Appends every presort_student_id followed by a comma, then drops the last character: ids
        // 12 and 34 give "12,34," and then "12,34". An empty list yields an empty string, because
        // the trim needs at least two characters.
        StringBuilder sbId = new StringBuilder();
        for (Other other : list) {
            sbId.append(other.getPresort_student_id());
            sbId.append(",");
        }
        String ids = sbId.toString();
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * 获取待支付订单
     */
    private void loadOrder() {
        // The totals are zeroed before each request. countAllMoney zeroes them as well before it
        // sums, so two loads that overlap do not add up.
        payMoney = 0;
        needPayMoney = 0;
        havePaidMoney = 0;
        RetrofitManager.getInstance().getSelection().getOrder2(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StudentOrder<Other>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StudentOrder<Other>> bean) {
                        // 200 is success, 206 asks the host activity to show its tip dialog with
                        // the server message, and any other code is shown as a toast. Only the
                        // success branch ends the refresh here; for other codes onComplete ends
                        // it.
                        if (bean.getError() == 200) {
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(true);
                            }
                            if (bean.getData() != null) {
                                // The list is cleared only when data is present, so a success
                                // response without data keeps the previous rows.
                                list.clear();
                                // The pay bar shows only when can_settle is 2, and the check after
                                // addAll hides it again for an empty list.
                                if (bean.getData().getCan_settle() == 2) {
                                    binding.bottomOptionLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.bottomOptionLayout.setVisibility(View.GONE);
                                }
                                list.addAll(bean.getData().getList());
                                if (list.size() == 0) {
                                    binding.bottomOptionLayout.setVisibility(View.GONE);
                                }
                                orderAdapter.notifyDataSetChanged();
                                // When mail_book is 2, the activity shows its mail address notice
                                // with mail_book_msg. Other values leave the notice as it was.
                                if (bean.getData().getMail_book() == 2) {
                                    activity.showMaintenanceMailAddress(true, bean.getData().getMail_book_msg());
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
                        Log.e(TAG, "onError: " + e.getMessage());
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                        countAllMoney();
                    }

                    @Override
                    public void onComplete() {
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh();
                        }
                        // Totals are computed here, after onNext has filled the list. On error
                        // onComplete never runs, so onError recomputes them from the list kept.
                        countAllMoney();
                    }
                });
    }

    /**
     * Builds the request parameters. roleType, schoolId and userId are inherited fields, and
     * class_id falls back to 0 when no userClassId is stored. order_type follows the same
     * isNeedDeposit choice as toPay.
     */
    private Map<String, Object> getParamMap() {
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        map.put("student_id", userId);
        map.put("class_id", userClassId);
        if (activity.isNeedDeposit()) {
            map.put("order_type", 8);
        } else {
            map.put("order_type", 4);
        }
        map.put("student_type", 1);
        return map;
    }

    /**
     * 计算总金额
     */
    private void countAllMoney() {
        // Recomputes both totals from the current list, then stores their difference in payMoney
        // inside the format call, where toPay later reads it. Example: real prices 30 and 20.5
        // with deposits 10 and 0 give 50.5 - 10 = 40.5, which MathUtils.DF formats for display.
        needPayMoney = 0;
        havePaidMoney = 0;
        for (Other other : list) {
            needPayMoney = MathUtils.add(needPayMoney, Double.parseDouble(other.getReal_price()));
            havePaidMoney = MathUtils.add(havePaidMoney, Double.parseDouble(String.valueOf(other.getPaid_prepay_money())));
        }
        String money = MessageFormat.format("支付金额:¥ {0}", MathUtils.DF(payMoney = MathUtils.sub(needPayMoney, havePaidMoney)));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black_cc));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(money);
        // The span covers the first five characters, the label 支付金额: , so only the label takes
        // black_cc and the amount keeps the view's own color.
        spannableStringBuilder.setSpan(colorSpan, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAllMoney.setText(spannableStringBuilder);
    }

    /**
     * 接受EventBus事件，刷新数据
     *
     * @param data 事件实体类
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(ReturnBookSuccessData data) {
        // Sticky subscription, so an event posted before registration is still delivered when
        // initView registers. Only events reporting success trigger a reload.
        if (data.isSuccess()) {
            loadOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed fragment no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Binds each Other to an item_student_order row. The selection icon and bottom layout of that
     * shared row layout are hidden, and the course name gets 16dp top and start margins.
     */
    private static class OrderAdapter extends BaseQuickAdapter<Other, BaseViewHolder> {

        public OrderAdapter(List<Other> list) {
            super(R.layout.item_student_order, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, Other item) {
            holder.setGone(R.id.ivSelect, true).setGone(R.id.bottomLayout, true);
            GlideUtil.INSTANCE.loadBookImg(item.getCover(), holder.getView(R.id.ivBookCover));
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.getView(R.id.tvCourseName).getLayoutParams();
            lp.setMargins(DisplayUtil.dp2px(getContext(), 16), DisplayUtil.dp2px(getContext(), 16), 0, 0);
            holder.getView(R.id.tvCourseName).setLayoutParams(lp);
            ((TextView) holder.getView(R.id.tvOrderState)).setTextColor(ContextCompat.getColor(getContext(),R.color.app_color_main_theme));
            // tvDiscount shows the original price as the total and tvMoney shows the real price;
            // both come from string prices parsed as doubles.
            holder.setText(R.id.tvCourseName, item.getCourse_name()).setText(R.id.tvOrderState, item.getStatus_name())
                    .setText(R.id.tvBookName, item.getBook_name())
                    .setText(R.id.tvBookSize, "x " + item.getBook_sum()).setText(R.id.tvDiscount, "总金额:¥ " + MathUtils.DF(Double.parseDouble(item.getOriginal_price())))
                    .setText(R.id.tvMoney, "¥ " + MathUtils.DF(Double.parseDouble(item.getReal_price())));
            ((TextView) holder.getView(R.id.tvBookInfo)).setTextColor(ContextCompat.getColor(getContext(), R.color.black_66));
            // The deposit line and the teacher line are set to empty text in the else branches, so
            // a recycled row does not keep an earlier item's text.
            if (Double.parseDouble(item.getPaid_prepay_money()) > 0) {
                holder.setText(R.id.tvDiscount2, "已支付定金:" + "¥ " + MathUtils.DF(Double.parseDouble(String.valueOf(item.getPaid_prepay_money()))));
            } else {
                holder.setText(R.id.tvDiscount2, "");
            }
            if (!TextUtils.isEmpty(item.getTeacher_name())) {
                holder.setText(R.id.tvTeacherName,
                        String.format(getContext().getString(R.string.course_teacher_name), item.getTeacher_name()));
            } else {
                holder.setText(R.id.tvTeacherName, "");
            }
        }
    }
}
