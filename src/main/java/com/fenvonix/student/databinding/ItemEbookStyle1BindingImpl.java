/*
 * Concrete binding for the first ebook list item style that writes an item's cover and name into
 * its views. Setting the item or invalidating sets a bit in mDirtyFlags under the lock and
 * requests a rebind. executeBindings then consumes the bits and, when bit 0x1 or 0x2 was set,
 * reads bookCover and bookName and hands them to the image loader and the name view. The two price
 * views are only found by ID and are never written by this class, so any price text must be set
 * through the public fields.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemEbookStyle1BindingImpl extends ItemEbookStyle1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The price views are located by ID into slots 3 and 4; with the root in slot 0, the cover in
    // 1 and the name in 2, this makes the five slots passed to mapBindings.
    sViewsWithIds.put(R.id.tvBookNowPrice, 3);
    sViewsWithIds.put(R.id.tvBookOldPrice, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemEbookStyle1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemEbookStyle1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.ivBookCover.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBookName.setTag(null);
    setRootTag(root);
    // Runs invalidateAll so the first pass binds cover and name from whatever item is set, or from
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Variable ID 1 maps to setItem; every other ID returns false, so callers can tell the value
    // was not applied.
    if (1 == variableId) {
      setItem((com.fenvonix.teacher.data.bean.EbookListItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.fenvonix.teacher.data.bean.EbookListItemBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 records that the item changed; notifyPropertyChanged(1) then informs listeners
      // under the same ID.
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
    com.fenvonix.teacher.data.bean.EbookListItemBean item = mItem;
    java.lang.String itemBookCover = null;
    java.lang.String itemBookName = null;

    // Either bit in 0x3 triggers a full read. After invalidateAll the flags are 0x2, and 0x2 & 0x3
    // is 2, so both fields are rebound even if the item is unchanged.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null and are still passed on.
                if (item != null) {
                    // read item.bookCover
                    itemBookCover = item.getBookCover();
                    // read item.bookName
                    itemBookName = item.getBookName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The cover loader receives the raw bookCover string, which may be null.
        com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, itemBookCover);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, itemBookName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
