/*
 * Fills the evaluated-book row from a BookHaveEvaluationBean using dirty-flag bookkeeping. setItem
 * and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the instance lock, reads the item and writes the views. Reading and
 * writing sit in two blocks gated on the same mask 0x3, so any change refreshes all five view
 * settings together. The constructor maps the view tree into an array indexed by slot, clears the
 * lookup tags, and forces a first full bind.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvonix.student.R;

public class ItemBookHaveEvaluationBindingImpl extends ItemBookHaveEvaluationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id table: every view this class reaches is found by its binding
    // tag during mapBindings.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1: item changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public ItemBookHaveEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count. Slot 0 is the root and slots 1 to 4 are the tagged views, read in the
    // private constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBookHaveEvaluationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked. Slots are cover 1, name 2,
    // course 3, score 4, passed in the super constructor's parameter order: cover, course, name,
    // score.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Each view's lookup tag is cleared once the view is held in a field.
    this.ivBookCover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBookAdapterCourse.setTag(null);
    this.tvBookName.setTag(null);
    this.tvEvaluationScore.setTag(null);
    // Marks the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first bind, so the views show item values, or the null defaults, even if setItem is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of ORing them. The full-rebind bit on its own is enough,
        // because executeBindings reads every item field when either bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setItem or
      // invalidateAll until the next pass.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the only variable id this binding accepts. Other ids return false so the caller knows
    // nothing was set, and a value of the wrong type throws ClassCastException at the cast.
    if (10 == variableId) {
      setItem((com.fenvonix.student.data.bean.BookHaveEvaluationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.fenvonix.student.data.bean.BookHaveEvaluationBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to take and clear the flags, so this
      // change is not lost between passes.
      mDirtyFlags |= 0x1L;
    }
    // Announces property 10 so that anything observing this binding sees the new item.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable local fields there is nothing to react to, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags as one step under the lock, so a change that arrives while the
      // views are being written starts a new pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String bookCoverItemBookCover = null;
    java.lang.String bookAdapterCourseItemBookAdapterCourseBookName = null;
    java.lang.String javaLangStringItemScore = null;
    com.fenvonix.student.data.bean.BookHaveEvaluationBean item = mItem;
    // These defaults stay in place when the item is null: strings remain null, the score is 0f and
    // the score type is 0, so the score text becomes "0.0".
    float itemScore = 0f;
    java.lang.String itemBookName = null;
    java.lang.String itemBookAdapterCourse = null;
    int itemScoreType = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null item the getters are skipped, but the formatting below still runs and
            // passes null as the adapter_course argument.
            if (item != null) {
                // read item.bookCover
                bookCoverItemBookCover = item.getBookCover();
                // read item.bookAdapterCourse
                itemBookAdapterCourse = item.getBookAdapterCourse();
                // read item.score
                itemScore = item.getScore();
                // read item.bookName
                itemBookName = item.getBookName();
                // read item.scoreType
                itemScoreType = item.getScoreType();
            }


            // read @{@string/adapter_course(item.bookAdapterCourse)}
            bookAdapterCourseItemBookAdapterCourseBookName = tvBookAdapterCourse.getResources().getString(R.string.adapter_course, itemBookAdapterCourse);
            // read @{String.valueOf(item.score)}
            javaLangStringItemScore = java.lang.String.valueOf(itemScore);
    }
    // Views are written only after every value has been computed. A score of 4.5f shows as "4.5",
    // and a whole score such as 5f shows as "5.0".
    if ((dirtyFlags & 0x3L) != 0) {

        com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, bookCoverItemBookCover);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAdapterCourse, bookAdapterCourseItemBookAdapterCourseBookName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, itemBookName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluationScore, javaLangStringItemScore);
        // The score view gets its text and its color in the same pass, with the color chosen from
        // the score type and not from the score value.
        com.fenvonix.teacher.adapter.BindingAdapters.setCurrentScoreTextColor(this.tvEvaluationScore, itemScoreType);
    }
  }
}
