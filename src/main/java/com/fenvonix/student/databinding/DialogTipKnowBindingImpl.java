/*
 * Implements the tip dialog binding with a bit set of dirty flags. A setter stores its string,
 * sets its bit and asks for a rebind. executeBindings later takes the flags and writes text only
 * into the views whose bits are set. All reads and writes of mDirtyFlags happen inside
 * synchronized(this). The constructor calls invalidateAll, so the first pass fills both text
 * views.
 */
package com.fenvonix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonix.student.R;

public class DialogTipKnowBindingImpl extends DialogTipKnowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id go to fixed slots 3, 4 and 5 of the bindings array. The remaining
        // slots are filled by mapBindings from the layout itself.
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.vLine, 4);
        sViewsWithIds.put(R.id.tvKnow, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills a six-slot array, which the private constructor then
     * unpacks.
     */
    public DialogTipKnowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTipKnowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are: 0 is the root, 1 is tvTitle, 2 is tvTipContent, 3 is ivClose, 4 is vLine
        // and 5 is tvKnow. The 0 passed first means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags of the root and the two bound text views are cleared once mapping is done.
        // setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing replaces any earlier bits. 0x4 is the
                // everything flag, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a text view has not yet received its latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 routes to tip content and 3 to tip title, the same ids passed to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setTipContent((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setTipTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipContent(@Nullable String TipContent) {
        this.mTipContent = TipContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTipTitle(@Nullable String TipTitle) {
        this.mTipTitle = TipTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipContent = mTipContent;
        java.lang.String tipTitle = mTipTitle;
        long dirtyFlagsAndTipTitle = dirtyFlags & 0x6L;

        // 0x5 is tipContent plus everything. For example, after only setTipTitle the flags are
        // 0x2: 0x2 & 0x5 is 0, so content is skipped, while 0x2 & 0x6 is 2, so the title is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTipContent, tipContent);
        }
        if (dirtyFlagsAndTipTitle != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tipTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    // dirty flags: 0x1L tipContent, 0x2L tipTitle, 0x4L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
