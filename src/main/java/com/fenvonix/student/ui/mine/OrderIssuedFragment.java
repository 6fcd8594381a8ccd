/*
 * Lists a student's issued orders (order_type 9) with pull-to-refresh, and from any row the
 * student can apply to return a book. initView registers for EventBus and builds the refresh
 * header and the adapter before the first loadOrder, whose callbacks use all of them. Each
 * successful load refills the shared list and stores unReturnBookMsg. The button handler reads it
 * to choose between opening the return form and showing a blocking dialog. A successful
 * return-book event reloads the list.
 */
package com.fenvonix.student.ui.mine;

import android.app.Dialog;
import android.text.TextUtils;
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
import com.fenvonix.student.ui.mine.student.ApplyForReturnBookActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.MathUtils;
import com.drarero.ui.widget.dialog.TipKnowDialog;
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

public class OrderIssuedFragment extends BaseBindingFragment<FragmentStudentOrderBinding> {

    private List<Other> list;

    private OrderAdapter orderAdapter;

    /**
     * Read once in initView from the stored "isMonitor" flag. When it is true, every tap on a
     * row's button is refused with a toast, but tapping the row itself still opens the detail
     * page.
     */
    private boolean isMonitor = false;

    private boolean canReturnBook = true;

    /**
     * Set by each successful load. When it is null or empty, the button opens the return form; any
     * text blocks the form and is shown in a dialog instead.
     */
    private String unReturnBookMsg = null;

    @Override
    protected void initView() {
        // Registered before the first load. Because onRefresh is a sticky subscriber, a
        // ReturnBookSuccessData posted earlier is delivered at registration too, and it can start
        // a second load.
        EventBus.getDefault().register(this);
        isMonitor = KVManager.INSTANCE.getBoolean("isMonitor", false);
        initRefreshLayout();
        initAdapter();
        loadOrder();
    }

    @Override
    protected FragmentStudentOrderBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentStudentOrderBinding.inflate(layoutInflater, viewGroup, false);
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadOrder();
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        orderAdapter = new OrderAdapter(list);
        // Only tvOperation triggers the child listener. No tag is read, because convert gives
        // every row the same 申请退书 button.
        orderAdapter.addChildClickViewIds(R.id.tvOperation);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view,
                binding.orderLayout, false);
        orderAdapter.setEmptyView(emptyView);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
                return;
            }
            final Other item = orderAdapter.getItem(position);
            if (view.getId() == R.id.tvOperation) {
                if (TextUtils.isEmpty(unReturnBookMsg)) {
                    ApplyForReturnBookActivity.start(context, item.getPresort_student_id());
                } else {
                    new TipKnowDialog(context, "提示", unReturnBookMsg, "知道了", true, Dialog::dismiss).show();
                }
            }
        });
        // Every row opens the detail page by presort_student_id with mode 2; order_student_id is
        // not looked at here.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            final Other item = orderAdapter.getItem(position);
            StudentOrderStakeActivity.start(context, String.valueOf(item.getPresort_student_id())
                    , 2);
        });
        binding.orderRecycler.setAdapter(orderAdapter);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void loadOrder() {
        RetrofitManager.getInstance().getSelection()
                .getOrder2(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StudentOrder<Other>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StudentOrder<Other>> objectBean) {

                        // There are three outcomes. Code 200 updates the list, 206 passes the
                        // message to the host activity's info-change dialog, and any other code is
                        // shown as a toast.
                        if (objectBean.getError() == 200) {
                            // The indicator is closed as successful only for code 200; for other
                            // codes onComplete closes it.
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(true);
                            }
                            if (objectBean.getData() != null) {
                                // Taken only from a successful response that carries data, so a
                                // failed or empty reload keeps the previous value.
                                unReturnBookMsg = objectBean.getData().getUnReturnBookMsg();
                                // Cleared and refilled in place because the adapter holds this
                                // list; getList must not be null, since addAll throws on a null
                                // collection.
                                list.clear();
                                list.addAll(objectBean.getData().getList());
                                orderAdapter.notifyDataSetChanged();
                                // mail_book 2 asks the host screen to show its mail-address
                                // notice. This cast, like the one in the 206 branch, requires
                                // StudentOrder2Activity as the host.
                                if (objectBean.getData().getMail_book() == 2) {
                                    ((StudentOrder2Activity) requireActivity()).showMaintenanceMailAddress(true
                                            , objectBean.getData().getMail_book_msg());
                                }
                            }
                        } else if (objectBean.getError() == 206) {
                            ((StudentOrder2Activity) requireActivity()).showTipInfoChangeDialog(objectBean.getErrMsg());
                        } else {
                            toast(objectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes an active pull-to-refresh as failed. Unlike
                        // in the all-orders list, a failed load started by initView or by an event
                        // shows nothing.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Closes a refresh that onNext left open, as happens with a non-200 code.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private Map<String, Object> getParamMap() {
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        map.put("student_id", userId);
        map.put("class_id", userClassId);
        // order_type 9 is the only value that differs from the all-orders request, which sends 1.
        map.put("order_type", 9);
        map.put("student_type", 1);
        return map;
    }

    /**
     * Binds each Other to the same item_student_order layout as the all-orders list and always
     * shows the return button.
     */
    private static class OrderAdapter extends BaseQuickAdapter<Other, BaseViewHolder> {

        public OrderAdapter(List<Other> data) {
            super(R.layout.item_student_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Other item) {
            // Margins, colour and texts are set on every bind because holders are recycled and
            // would otherwise keep another row's state.
            helper.setGone(R.id.ivSelect, true);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tvCourseName).getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(getContext(), 16),
                    DisplayUtil.dp2px(getContext(), 16), 0, 0);
            helper.getView(R.id.tvCourseName).setLayoutParams(layoutParams);
            GlideUtil.INSTANCE.loadBookImg(item.getCover(), helper.getView(R.id.ivBookCover));
            TextView tvOrderState = helper.getView(R.id.tvOrderState);
            tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
            // Both prices are parsed without an empty check, so each must be a numeric string; a
            // null or empty value makes Double.parseDouble throw during binding.
            helper.setText(R.id.tvCourseName, item.getCourse_name())
                    .setText(R.id.tvOrderState, item.getStatus_name())
                    .setText(R.id.tvBookName, item.getBook_name())
                    .setText(R.id.tvBookSize, "x" + item.getBook_sum())
                    .setText(R.id.tvDiscount2, "总金额:¥ " + MathUtils.DF(Double.parseDouble(item.getOriginal_price())))
                    .setText(R.id.tvMoney, "¥ " + MathUtils.DF(Double.parseDouble(item.getReal_price())))
                    .setText(R.id.tvOperation, "申请退书");
        }
    }

    /**
     * 申请退书结果更新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(ReturnBookSuccessData data) {
        // Only a successful return reloads the list; a failed result changes nothing.
        if (data.isSuccess()) {
            loadOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so a destroyed fragment gets no further events. The
        // check skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
