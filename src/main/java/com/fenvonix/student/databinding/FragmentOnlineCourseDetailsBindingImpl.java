/*
 * Binds an OnlineCourseDetailsBean to the online course details layout. The constructor maps the
 * view tree into a 15-slot array, hands most slots to the base class, and marks everything dirty.
 * setItem stores the bean, sets a dirty bit and requests a rebind. executeBindings then reads and
 * clears the bits under the object lock. If either bit is set, it copies the title, apply count,
 * press name, logo and price into their views. The lock guards only mDirtyFlags; mItem is written
 * outside it.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class FragmentOnlineCourseDetailsBindingImpl extends FragmentOnlineCourseDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 through 14. Slot 0 (the root) and slots 1 to 5 have no entry here,
     * so mapBindings fills them from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupCourseBrief, 6);
        sViewsWithIds.put(R.id.vLine1, 7);
        sViewsWithIds.put(R.id.webCourseBrief, 8);
        sViewsWithIds.put(R.id.vLine2, 9);
        sViewsWithIds.put(R.id.institution, 10);
        sViewsWithIds.put(R.id.vLine3, 11);
        sViewsWithIds.put(R.id.groupPressRecommendCourse, 12);
        sViewsWithIds.put(R.id.hotCourse, 13);
        sViewsWithIds.put(R.id.rvPressRecommendCourse, 14);
    }
    /**
     * Slots 0 and 5 are not passed to the base constructor, so these private fields are this
     * class's only references to the scroll view and the press-name text.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    private final android.widget.TextView pressNameView;

    public FragmentOnlineCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0, five bound views at 1–5 and nine id-only views at
        // 6–14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.courseName.setTag(null);
        this.learnCount.setTag(null);
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.pressNameView = (android.widget.TextView) bindings[5];
        this.pressNameView.setTag(null);
        this.pressLogo.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit. The first executeBindings pass then fills every view even
        // if setItem is never called, using null strings and an apply count of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is dropped. 0x2 alone still
                // passes the 0x3 test, so the item is bound anyway.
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
        // Only variable id 10 is accepted, and its value is cast to the bean; another type for
        // that id throws ClassCastException. Any other id stores nothing and returns false.
        if (10 == variableId) {
            setItem((com.fenvonix.student.data.bean.OnlineCourseDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvonix.student.data.bean.OnlineCourseDetailsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 10 that setVariable accepts. A null bean is allowed: the title
        // and press name become empty, and learnCount shows the string formatted with 0.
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
        // Snapshots and clears the flags under the lock. A setItem that arrives mid-pass sets a
        // fresh bit and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvonix.student.data.bean.OnlineCourseDetailsBean mItem = this.mItem;
        java.lang.String itemGetPressLogo = null;
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetPressName = null;
        java.lang.String itemGetPrice = null;
        java.lang.String learnCountAndroidStringRecentlyLearnedItemGetApplyNum = null;
        int itemGetApplyNum = 0;

        // 0x3 covers both bits. After setItem the flags are 0x1 and after invalidateAll they are
        // 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so either case recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mItem != null) {
                    // read item.pressLogo
                    itemGetPressLogo = mItem.getPressLogo();
                    // read item.title
                    itemGetTitle = mItem.getTitle();
                    // read item.pressName
                    itemGetPressName = mItem.getPressName();
                    // read item.price
                    itemGetPrice = mItem.getPrice();
                    // read item.applyNum
                    itemGetApplyNum = mItem.getApplyNum();
                }


                // read learnCount.getResources().getString(R.string.recently_learned, item.applyNum)
                learnCountAndroidStringRecentlyLearnedItemGetApplyNum = learnCount.getResources().getString(R.string.recently_learned, itemGetApplyNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, itemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnCount, learnCountAndroidStringRecentlyLearnedItemGetApplyNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pressNameView, itemGetPressName);
            com.fenvonix.student.adapter.BindingAdapters.loadImg(this.pressLogo, itemGetPressLogo);
            com.fenvonix.student.adapter.BindingAdapters.setPriceText(this.price, itemGetPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
