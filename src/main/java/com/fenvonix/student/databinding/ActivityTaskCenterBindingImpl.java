/*
 * Binds the task center screen to a TaskCenterBean held in mItem. setItem stores the bean, sets a
 * dirty bit and schedules a rebind. executeBindings then takes and clears the dirty bits, derives
 * texts and visibilities from the bean and writes them to the views. Each task section and the
 * points-mall card is shown only when its list is non-empty, and the sign-in hint depends on
 * whether signToday equals 1. A null item or null sub-objects give zero list sizes, which hides
 * every section.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;
import com.drarero.model.IntegralTaskItemBean;
import com.drarero.model.PointsShopBean;
import com.fenvonix.student.data.bean.TaskCenterBean;
import com.fenvonix.student.data.bean.TaskClassificationBean;

import java.util.List;

public class ActivityTaskCenterBindingImpl extends ActivityTaskCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings fills slots 0 to 12 with the root and the views this class writes to, and
        // these ids fill slots 13 to 26, so the array size is 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 13);
        sViewsWithIds.put(R.id.clTopCard, 14);
        sViewsWithIds.put(R.id.ivTopCardBg, 15);
        sViewsWithIds.put(R.id.ivTopCardHead, 16);
        sViewsWithIds.put(R.id.myIntegral, 17);
        sViewsWithIds.put(R.id.integralMall, 18);
        sViewsWithIds.put(R.id.tv2IntegralMall, 19);
        sViewsWithIds.put(R.id.rvIntegralGoods, 20);
        sViewsWithIds.put(R.id.newHeadTask, 21);
        sViewsWithIds.put(R.id.rvNewHeadTask, 22);
        sViewsWithIds.put(R.id.dailyTask, 23);
        sViewsWithIds.put(R.id.rvDailyTask, 24);
        sViewsWithIds.put(R.id.conventionalTask, 25);
        sViewsWithIds.put(R.id.rvConventionalTask, 26);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView9;

    public ActivityTaskCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTaskCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TopBar) bindings[13]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            );
        // Tags are cleared on every view that receives a value in executeBindings, once mapping
        // has found them.
        this.clConventionalTask.setTag(null);
        this.clDailyTask.setTag(null);
        this.clIntegralMall.setTag(null);
        this.clNewHeadTask.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tip1.setTag(null);
        this.tip2.setTag(null);
        this.tvUserIntegral.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks invalidate-all and 0x1L marks a new item. executeBindings tests both
                // through the 0x3L mask, so either one triggers a full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the "item" variable
        if (10 == variableId) {
            setItem((TaskCenterBean) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TaskCenterBean Item) {
        // The field is set outside the lock, but the dirty bit is set under it, and
        // executeBindings reads mItem only after taking the bits.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the item property; requestRebind then schedules a binding pass
        // rather than running it here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setItem that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskCenterBean item = mItem;
        boolean itemSignTodayBoolean = false;
        String usablePointsString = null;
        String generalTaskDescribe = null;
        String integralHint = null;
        // 0 equals View.VISIBLE, but these defaults are never written: when the 0x3L bits are
        // clear, the view writes at the end are skipped too.
        int integralMallVisibility = 0;
        int generalTaskVisibility = 0;
        int dailyTaskVisibility = 0;
        int newHeadTaskVisibility = 0;
        String generalTaskAddIntegralCount = null;
        String dailyTaskDescribe = null;
        String dailyTaskProgress = null;
        String newHeadTaskProgress = null;
        String signHint = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int itemSignToday = 0;
            TaskClassificationBean itemGeneralTask = null;
            TaskClassificationBean itemDailyTask = null;
            int itemUsablePoints = 0;
            TaskClassificationBean itemNewHeadTask = null;
            List<PointsShopBean> itemIntegralGoodsList = null;

                // With a null item, every read keeps its zero or null default, so signToday is 0,
                // points show as "0", and every list size becomes 0.
                if (item != null) {
                    // read item.signToday
                    itemSignToday = item.getSignToday();
                    // read item.generalTask
                    itemGeneralTask = item.getGeneralTask();
                    // read item.dailyTask
                    itemDailyTask = item.getDailyTask();
                    // read item.usablePoints
                    itemUsablePoints = item.getUsablePoints();
                    // read item.newHeadTask
                    itemNewHeadTask = item.getNewHeadTask();
                    // read item.integralGoodsList
                    itemIntegralGoodsList = item.getIntegralGoodsList();
                }

                // read item.signToday == 1
                itemSignTodayBoolean = (itemSignToday) == (1);
                // read String.valueOf(item.usablePoints)
                usablePointsString = String.valueOf(itemUsablePoints);

                // Records which side of the signToday test was taken. For example, signToday of 1
                // sets 0x8 and 0x20, and 0x20 triggers the add_integral lookup further down.
                // Values 0 or 2 set 0x4 and 0x10 instead.
                if ((dirtyFlags & 0x3L) != 0) {
                    // 0x20 marks that the "add_integral" hint has to be resolved
                    if(itemSignTodayBoolean) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // The list and texts are read only when the section object exists; a missing
                // section leaves its text null and its list size 0.
                List<IntegralTaskItemBean> itemGeneralTaskList = null;
                if (itemGeneralTask != null) {
                    // read item.generalTask.list
                    itemGeneralTaskList = itemGeneralTask.getList();
                    // read item.generalTask.addIntegralCount
                    generalTaskAddIntegralCount = itemGeneralTask.getAddIntegralCount();
                    // read item.generalTask.describe
                    generalTaskDescribe = itemGeneralTask.getDescribe();
                }

                List<IntegralTaskItemBean> itemDailyTaskList = null;
                if (itemDailyTask != null) {
                    // read item.dailyTask.describe
                    dailyTaskDescribe = itemDailyTask.getDescribe();
                    // read item.dailyTask.taskProgress
                    dailyTaskProgress = itemDailyTask.getTaskProgress();
                    // read item.dailyTask.list
                    itemDailyTaskList = itemDailyTask.getList();
                }

                List<IntegralTaskItemBean> itemNewHeadTaskList = null;
                if (itemNewHeadTask != null) {
                    // read item.newHeadTask.taskProgress
                    newHeadTaskProgress = itemNewHeadTask.getTaskProgress();
                    // read item.newHeadTask.list
                    itemNewHeadTaskList = itemNewHeadTask.getList();
                }

            // A null goods list counts as size 0, which hides the mall card.
            int itemIntegralGoodsListSize = 0;
            if (itemIntegralGoodsList != null) {
                // read item.integralGoodsList.size()
                itemIntegralGoodsListSize = itemIntegralGoodsList.size();
            }

                // read mboundView2.getResources().getString(item.signToday == 1 ? @string/task_center_tip_4 : @string/task_center_tip_3)
                integralHint = mboundView2.getResources().getString(itemSignTodayBoolean ? R.string.task_center_tip_4 : R.string.task_center_tip_3);

                // read (item.integralGoodsList.size()) > (0)
                boolean hasIntegralGoods = ((itemIntegralGoodsListSize) > (0));
            // Bit 0x80 means goods exist and 0x40 means none. For example, a list of 3 goods sets
            // 0x80 and gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasIntegralGoods) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                int generalTaskListSize = 0;
                if (itemGeneralTaskList != null) {
                    // read item.generalTask.list.size()
                    generalTaskListSize = itemGeneralTaskList.size();
                }

                int dailyTaskListSize = 0;
                if (itemDailyTaskList != null) {
                    // read item.dailyTask.list.size()
                    dailyTaskListSize = itemDailyTaskList.size();
                }

                int newHeadTaskListSize = 0;
                if (itemNewHeadTaskList != null) {
                    // read item.newHeadTask.list.size()
                    newHeadTaskListSize = itemNewHeadTaskList.size();
                }

                // read (item.integralGoodsList.size()) > (0) ? VISIBLE : GONE
                integralMallVisibility = hasIntegralGoods ? View.VISIBLE : View.GONE;
                // read (item.generalTask.list.size()) > (0)
                boolean itemGeneralTaskListSizeGt0 = ((generalTaskListSize) > (0));
                // read (item.dailyTask.list.size()) > (0)
                boolean itemDailyTaskListSizeGt0 = ((dailyTaskListSize) > (0));
                // read (item.newHeadTask.list.size()) > (0)
                boolean itemNewHeadTaskListSizeGt0 = ((newHeadTaskListSize) > (0));

                // The same pattern repeats for each section: 0x800 and 0x400 for the general task
                // list, 0x200 and 0x100 for the daily list, and 0x2000 and 0x1000 for the new-head
                // list, with the higher bit meaning non-empty.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemGeneralTaskListSizeGt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemDailyTaskListSizeGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemNewHeadTaskListSizeGt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read (item.generalTask.list.size()) > (0) ? VISIBLE : GONE
                generalTaskVisibility = itemGeneralTaskListSizeGt0 ? View.VISIBLE : View.GONE;
                // read (item.dailyTask.list.size()) > (0) ? VISIBLE : GONE
                dailyTaskVisibility = itemDailyTaskListSizeGt0 ? View.VISIBLE : View.GONE;
                // read (item.newHeadTask.list.size()) > (0) ? VISIBLE : GONE
                newHeadTaskVisibility = itemNewHeadTaskListSizeGt0 ? View.VISIBLE : View.GONE;
        }

        // Runs only when 0x20 was set, which happens only if signToday is 1. The points value is
        // formatted into add_integral; for example, 5 yields that string with 5 in its
        // placeholder.
        if ((dirtyFlags & 0x20L) != 0) {
                // read item.todaySignPointsNum
                int itemTodaySignPointsNum = item != null ? item.getTodaySignPointsNum() : 0;

            // read @string/add_integral
            signHint = mboundView1.getResources().getString(R.string.add_integral, itemTodaySignPointsNum);
        }

        // When not signed today, the formatted hint is replaced by task_center_tip_5. With no
        // relevant bits set, the value becomes null but is never written.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item.signToday == 1 ? @string/add_integral : @string/task_center_tip_5
                signHint = itemSignTodayBoolean ? signHint : mboundView1.getResources().getString(R.string.task_center_tip_5);
        }
        else {
                signHint = null;
        }

        // All view writes are gated on the same 0x3L mask, so a pass without an item change or
        // invalidate leaves the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clConventionalTask.setVisibility(generalTaskVisibility);
            this.clDailyTask.setVisibility(dailyTaskVisibility);
            this.clIntegralMall.setVisibility(integralMallVisibility);
            this.clNewHeadTask.setVisibility(newHeadTaskVisibility);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.mboundView1, signHint);
            TextViewBindingAdapter.setText(this.mboundView12, generalTaskAddIntegralCount);
            TextViewBindingAdapter.setText(this.mboundView2, integralHint);
            TextViewBindingAdapter.setText(this.mboundView6, newHeadTaskProgress);
            TextViewBindingAdapter.setText(this.mboundView9, dailyTaskProgress);
            TextViewBindingAdapter.setText(this.tip1, dailyTaskDescribe);
            TextViewBindingAdapter.setText(this.tip2, generalTaskDescribe);
            TextViewBindingAdapter.setText(this.tvUserIntegral, usablePointsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
