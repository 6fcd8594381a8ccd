/*
 * Fills the awaiting-evaluation row from a BookNeedEvaluationBean using dirty-flag bookkeeping.
 * setIt and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears them under the instance lock. It formats the course, press and author texts
 * from string resources, then writes them, the name and the cover into the views. The button is
 * mapped into a field but is never written here.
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

public class ItemBookNeedEvaluationBindingImpl extends ItemBookNeedEvaluationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The button is found by its id and placed in slot 6. It is the one view not given
    // setTag(null) below, since it is not located through a binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnEvaluationNow, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1: it changed, 0x2: full rebind
  private long mDirtyFlags = -1L;

  public ItemBookNeedEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: 0 root, 1 cover, 2 name, 3 course, 4 author, 5 press, 6 button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemBookNeedEvaluationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the super constructor's order (button, cover, course, author, name, press),
    // not slot order.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Lookup tags on the bound views are cleared once each view is held in a field.
    this.ivBookCover.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBookAdapterCourse.setTag(null);
    this.tvBookAuthor.setTag(null);
    this.tvBookName.setTag(null);
    this.tvBookPress.setTag(null);
    // Marks the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first bind even if setIt is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit on its own is enough, because executeBindings reads every bean field
        // when either bit is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and after any setIt or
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
    // 9 is the only variable id accepted here. Other ids return false, and a value that is not a
    // BookNeedEvaluationBean throws ClassCastException at the cast.
    if (9 == variableId) {
      setIt((com.fenvonix.student.data.bean.BookNeedEvaluationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIt(@Nullable com.fenvonix.student.data.bean.BookNeedEvaluationBean It) {
    this.mIt = It;
    synchronized(this) {
      // Set under the lock executeBindings uses, so this change is either taken by the next pass
      // or kept for it.
      mDirtyFlags |= 0x1L;
    }
    // Announces property 9 to observers of this binding.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields are tracked, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags as one step lets a change made during the view writes trigger
      // a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringItBookPress = null;
    java.lang.String itBookAdapterCourse = null;
    // With a null bean every read value stays null.
    com.fenvonix.student.data.bean.BookNeedEvaluationBean it = mIt;
    java.lang.String itBookCover = null;
    java.lang.String itBookAuthor = null;
    java.lang.String itBookPress = null;
    java.lang.String itBookName = null;
    java.lang.String javaLangStringItBookAuthor = null;
    java.lang.String itBookAdapterCourseItBookAdapterCourseBookPress = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // The getters are skipped for a null bean, but the three format calls below still run
            // with null arguments.
            if (it != null) {
                // read it.bookPress
                itBookPress = it.getBookPress();
                // read it.bookCover
                itBookCover = it.getBookCover();
                // read it.bookAuthor
                itBookAuthor = it.getBookAuthor();
                // read it.bookName
                itBookName = it.getBookName();
                // read it.bookAdapterCourse
                itBookAdapterCourse = it.getBookAdapterCourse();
            }


            // read @{@string/adapter_course(it.bookAdapterCourse)}
            itBookAdapterCourseItBookAdapterCourseBookPress = tvBookAdapterCourse.getResources().getString(R.string.adapter_course, itBookAdapterCourse);
            // read @{@string/adapter_press(it.bookPress)}
            javaLangStringItBookPress = tvBookPress.getResources().getString(R.string.adapter_press, itBookPress);
            // read @{@string/adapter_author(it.bookAuthor)}
            javaLangStringItBookAuthor = tvBookAuthor.getResources().getString(R.string.adapter_author, itBookAuthor);
    }
    // Views are written only after all texts are built. The course view gets the adapter_course
    // text, the press view the adapter_press text, and the author view the adapter_author text,
    // while the name is shown unformatted.
    if ((dirtyFlags & 0x3L) != 0) {

        com.fenvonix.teacher.adapter.BindingAdapters.loadBookImg(this.ivBookCover, itBookCover);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAdapterCourse, itBookAdapterCourseItBookAdapterCourseBookPress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, javaLangStringItBookAuthor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, itBookName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookPress, javaLangStringItBookPress);
    }
  }
}
