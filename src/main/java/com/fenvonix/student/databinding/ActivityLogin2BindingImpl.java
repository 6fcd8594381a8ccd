/*
 * Concrete login binding that keeps the user-name clear button in step with the user-name text. A
 * two-way text watcher on edUserName sets a dirty bit and requests a rebind. executeBindings then
 * reads the text and shows ivClearText only when it is non-empty. invalidateAll, run by the
 * constructor, sets a separate bit that also installs the watcher on the first pass.
 */
package com.fenvonix.student.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvonix.student.R;

public class ActivityLogin2BindingImpl extends ActivityLogin2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array built by mapBindings; slots 0 and 1, the root and
    // ivClearText, are missing from this map because mapBindings finds them through their binding
    // tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgLayout, 2);
    sViewsWithIds.put(R.id.ivClose, 3);
    sViewsWithIds.put(R.id.guideline, 4);
    sViewsWithIds.put(R.id.tvTeacherPort, 5);
    sViewsWithIds.put(R.id.tvStudentPort, 6);
    sViewsWithIds.put(R.id.userNameLayout, 7);
    sViewsWithIds.put(R.id.edUserName, 8);
    sViewsWithIds.put(R.id.passwordLayout, 9);
    sViewsWithIds.put(R.id.edPassword, 10);
    sViewsWithIds.put(R.id.ivShowPassword, 11);
    sViewsWithIds.put(R.id.cxProtocol, 12);
    sViewsWithIds.put(R.id.tvProtocol, 13);
    sViewsWithIds.put(R.id.btnLogin, 14);
    sViewsWithIds.put(R.id.tvForgetPassword, 15);
    sViewsWithIds.put(R.id.tvVCodeLogin, 16);
    sViewsWithIds.put(R.id.ivWeChat, 17);
    sViewsWithIds.put(R.id.ivQQ, 18);
    sViewsWithIds.put(R.id.guideline2, 19);
    sViewsWithIds.put(R.id.tvRegister, 20);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener edUserNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // user name text changed: mark it dirty so the clear button visibility is recomputed
      synchronized(ActivityLogin2BindingImpl.this) {
        // Flag 0x1 marks a user-name text change; setting it under the lock means it cannot be
        // lost while executeBindings swaps the flags out.
        mDirtyFlags |= 0x1L;
      }
      requestRebind();
    }
  };

  public ActivityLogin2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the size of the view array, slots 0 through 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityLogin2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (Button) bindings[14]
        , (CheckBox) bindings[12]
        , (EditText) bindings[10]
        , (EditText) bindings[8]
        , (Guideline) bindings[4]
        , (Guideline) bindings[19]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[18]
        , (ImageView) bindings[11]
        , (ImageView) bindings[17]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[13]
        , (TextView) bindings[20]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[7]
        );
    // The binding tags used to locate these two views are cleared once the views are found.
    this.ivClearText.setTag(null);
    this.loginMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending flags with 0x2 alone, which still falls inside the 0x3 mask and so
        // also recomputes visibility.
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
    // The layout declares no variables; nothing is stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a text change that lands during the pass
    // sets 0x1 again and schedules another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ivClearTextVisibility = View.VISIBLE;

    // Example: the first pass has dirty 0x2 and empty text, so visibility becomes GONE and the
    // watcher is installed; typing one letter then gives dirty 0x1 and length 1, so the button
    // turns VISIBLE and the watcher is left alone.
    if ((dirtyFlags & 0x3L) != 0) {
        // read ed_user_name.text.length() > 0
        Editable edUserNameText = this.edUserName.getText();
        boolean edUserNameHasText = ((edUserNameText != null) ? edUserNameText.length() : 0) > 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (edUserNameHasText) {
                // Bit 0x8 records the has-text branch, 0x4 the empty branch.
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // the clear button is only shown while the user name has text
        if (!edUserNameHasText) {
            ivClearTextVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only on the full pass from invalidateAll, so ordinary text-change passes leave the
      // watcher in place.
      TextViewBindingAdapter.setTextWatcher(this.edUserName, null, null, null, edUserNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.ivClearText.setVisibility(ivClearTextVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
