/*
 * Connects the textbook search screen's views to a view model and a keyword string, of which only
 * the keyword reaches a view: it becomes the search box's text. Each setter stores its value, sets
 * its dirty bit, notifies listeners and asks for a rebind. executeBindings then takes and clears
 * the flags under the lock, and writes the text only when the keyword bit or the full-refresh bit
 * is set. The constructor maps the inflated tree into eighteen slots, passes seventeen named views
 * to the superclass in slot order and keeps the root.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvonix.student.R;
import com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel;

/**
 * Binds activity_textbook_search_v2: the textbook search's views; keyWord fills the search box
 * (edSearch). Dirty bits: 0x1 vm, 0x2 keyWord, 0x4 a full refresh.
 */
public class ActivityTextbookSearchV2BindingImpl extends ActivityTextbookSearchV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    // Each id's value is its slot in the bindings array and must match the order of the superclass
    // constructor's arguments; slot 0 is the root.
    sViewsWithIds.put(R.id.clMenuLayout, 1);
    sViewsWithIds.put(R.id.edSearch, 2);
    sViewsWithIds.put(R.id.ivClearText, 3);
    sViewsWithIds.put(R.id.ivSearch, 4);
    sViewsWithIds.put(R.id.l1, 5);
    sViewsWithIds.put(R.id.maskView, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.rvBookClassify, 8);
    sViewsWithIds.put(R.id.rvShort, 9);
    sViewsWithIds.put(R.id.searchLayout, 10);
    sViewsWithIds.put(R.id.sortLayout, 11);
    sViewsWithIds.put(R.id.textbookRecycle, 12);
    sViewsWithIds.put(R.id.tvCancel, 13);
    sViewsWithIds.put(R.id.tvMajor, 14);
    sViewsWithIds.put(R.id.tvPress, 15);
    sViewsWithIds.put(R.id.tvScreen, 16);
    sViewsWithIds.put(R.id.tvSort, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTextbookSearchV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the seventeen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTextbookSearchV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, which the 0x6 mask in executeBindings tests, so a
                // full refresh rewrites the search text.
                mDirtyFlags = 0x4L;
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
        // Ids 19 and 10 are the ones setVm and setKeyWord announce through notifyPropertyChanged;
        // any other id is left unhandled and reported as false.
        if (19 == variableId) {
            setVm((TextbookSearchV2ViewModel) variable);
        }
        else if (10 == variableId) {
            setKeyWord((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TextbookSearchV2ViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is read by no expression, so setting vm alone leaves every view as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setKeyWord(@Nullable java.lang.String KeyWord) {
        this.mKeyWord = KeyWord;
        synchronized(this) {
            // OR-ing keeps bits set by earlier calls that have not been bound yet.
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together under the lock means a setter running meanwhile sets
            // its bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so a keyword set just now may already show
        // here; its own bit still causes one more pass.
        java.lang.String keyWord = mKeyWord;
        // @{keyWord} on the search box
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setKeyWord alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the text
            // is set; after setVm alone, 0x1 & 0x6 = 0 and nothing is written.
            TextViewBindingAdapter.setText(this.edSearch, keyWord);
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
