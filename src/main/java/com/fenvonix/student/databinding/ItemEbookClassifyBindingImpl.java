/*
 * Concrete binding for the classify item layout that keeps the item's title in the name TextView
 * up to date. setItem and invalidateAll set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits and, if a relevant bit was
 * set, reads the title from the current item and writes it to the view. The image view is only
 * held as a reference and is not written here.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemEbookClassifyBindingImpl extends ItemEbookClassifyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ivMore is found by its ID and stored in slot 2 of the bindings array; slot 0 is the root and
    // slot 1 the name view, which gives the three slots passed to mapBindings.
    sViewsWithIds.put(R.id.ivMore, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemEbookClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEbookClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange below always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags used to locate these views during mapping are cleared once the references are
    // stored.
    this.mboundView0.setTag(null);
    this.tvBookClassifyName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills the views even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them; bit 0x2 alone is enough because
        // executeBindings tests the 0x3 mask.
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
    // Variable ID 1 is the item; any other ID is rejected by returning false. A value of the wrong
    // type fails at the cast.
    if (1 == variableId) {
      setItem((com.drarero.model.CommonClassifyItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.drarero.model.CommonClassifyItemBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      mDirtyFlags = 0;
    }
    com.drarero.model.CommonClassifyItemBean item = mItem;
    java.lang.String itemTitle = null;

    // Mask 0x3 covers the item bit and the invalidate bit. For example, after setItem on a bound
    // view the flags are 0x1, and 0x1 & 0x3 is 1, so the title is read and set.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemTitle null, and the name view is then given null as its
                // text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookClassifyName, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
