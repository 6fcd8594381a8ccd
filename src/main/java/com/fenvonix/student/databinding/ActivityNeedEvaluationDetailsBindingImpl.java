/*
 * Keeps the evaluation details screen in step with a view model and a book item. setVm, setItem
 * and a change in the observed score LiveData each set a dirty bit and request a rebind.
 * executeBindings then takes the bits and writes only the view groups whose bits are set. The
 * score group re-subscribes observable slot 0 to whatever LiveData the current vm returns, which
 * is how later score changes reach onFieldChange.
 */
package com.fenvonix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.fenvonix.student.R;
import com.fenvonix.student.data.bean.BookNeedEvaluationBean;
import com.fenvonix.student.ui.student.evaluation.NeedEvaluationDetailsViewModel;
import com.fenvonix.teacher.adapter.BindingAdapters;

/**
 * Binds the book to evaluate (item) and the running total of the ratings (vm.allRatingScore) to
 * the evaluation details screen. Dirty bits: 0x1 vm.allRatingScore, 0x2 vm, 0x4 item, 0x8 a full
 * refresh.
 */
public class ActivityNeedEvaluationDetailsBindingImpl extends ActivityNeedEvaluationDetailsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view carries a binding tag, so every view is found by id, in the base constructor's order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clBookDetails, 1);
    sViewsWithIds.put(R.id.clEvaluationScore, 2);
    sViewsWithIds.put(R.id.clOtherOpinions, 3);
    sViewsWithIds.put(R.id.edOtherOpinions, 4);
    sViewsWithIds.put(R.id.evaluateAllScore, 5);
    sViewsWithIds.put(R.id.ivBookCover, 6);
    sViewsWithIds.put(R.id.ivScoreCategoryLeft, 7);
    sViewsWithIds.put(R.id.ivScoreCategoryRight, 8);
    sViewsWithIds.put(R.id.quality, 9);
    sViewsWithIds.put(R.id.rvRating, 10);
    sViewsWithIds.put(R.id.topBar, 11);
    sViewsWithIds.put(R.id.tvBookAdapterCourse, 12);
    sViewsWithIds.put(R.id.tvBookAuthor, 13);
    sViewsWithIds.put(R.id.tvBookName, 14);
    sViewsWithIds.put(R.id.tvBookPress, 15);
    sViewsWithIds.put(R.id.tvOtherOpinionsSize, 16);
    sViewsWithIds.put(R.id.tvRatingAllScore, 17);
    sViewsWithIds.put(R.id.tvScoreCategory, 18);
  }

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ActivityNeedEvaluationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root at 0 and the 18 views at 1 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityNeedEvaluationDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot: 0 is the LiveData vm.allRatingScore.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.fenvonix.cxui.topbar.TopBar) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches both masks in executeBindings (0xb and 0xc), so every bound view is
        // rewritten.
        mDirtyFlags = 0x8L;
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
    // 19 selects vm and 9 selects item, the same numbers passed to notifyPropertyChanged; any
    // other id is left alone and reported as not set.
    if (19 == variableId) {
      setVm((NeedEvaluationDetailsViewModel) variable);
    }
    else if (9 == variableId) {
      setItem((BookNeedEvaluationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NeedEvaluationDetailsViewModel Vm) {
    // Stored before the bit is set, so the rebind that follows reads the new vm; a null vm is
    // allowed and shows 0.0 as the score.
    this.mVm = Vm;
    synchronized(this) {
      // OR keeps bits already pending from other changes.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable BookNeedEvaluationBean Item) {
    this.mItem = Item;
    synchronized(this) {
      // Only the item group reruns: 0x4 & 0xc is 0x4 while 0x4 & 0xb is 0, so the score text is
      // not rewritten.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is vm.allRatingScore, and field id 0 means its value changed; returning true makes
    // the base class request a rebind.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NeedEvaluationDetailsViewModel vm = mVm;
    BookNeedEvaluationBean item = mItem;
    MutableLiveData<Float> vmAllRatingScore = null;
    Float allRatingScore = null;
    java.lang.String itemBookCover = null;
    java.lang.String itemBookName = null;
    java.lang.String itemBookAuthor = null;
    java.lang.String itemBookPress = null;
    java.lang.String itemBookAdapterCourse = null;

    // vm, its score or a full refresh: re-read vm.allRatingScore and follow the current LiveData.
    if ((dirtyFlags & 0xbL) != 0) {
      if (vm != null) {
        vmAllRatingScore = vm.getAllRatingScore();
      }
      // Called even when vmAllRatingScore is null, so a previous LiveData stops being observed
      // once vm is null or returns a different one.
      updateLiveDataRegistration(0, vmAllRatingScore);
      if (vmAllRatingScore != null) {
        // The value can still be null before the LiveData is first set; the fallback below turns
        // that into 0f.
        allRatingScore = vmAllRatingScore.getValue();
      }
      // @{String.valueOf(vm.allRatingScore)}: 0f shows "0.0".
      TextViewBindingAdapter.setText(this.tvRatingAllScore,
          java.lang.String.valueOf(allRatingScore == null ? 0f : allRatingScore));
    }
    // item or a full refresh: the book's cover, name, author, press and course.
    if ((dirtyFlags & 0xcL) != 0) {
      // With a null item, all five strings stay null and are written as null.
      if (item != null) {
        itemBookCover = item.getBookCover();
        itemBookName = item.getBookName();
        itemBookAuthor = item.getBookAuthor();
        itemBookPress = item.getBookPress();
        itemBookAdapterCourse = item.getBookAdapterCourse();
      }
      BindingAdapters.loadBookImg(this.ivBookCover, itemBookCover);
      TextViewBindingAdapter.setText(this.tvBookName, itemBookName);
      // Each of these three lines fills a format string resource with one value, taken from the
      // TextView's own resources.
      TextViewBindingAdapter.setText(this.tvBookAuthor, tvBookAuthor.getResources().getString(R.string.adapter_author, itemBookAuthor));
      TextViewBindingAdapter.setText(this.tvBookPress, tvBookPress.getResources().getString(R.string.adapter_press, itemBookPress));
      TextViewBindingAdapter.setText(this.tvBookAdapterCourse, tvBookAdapterCourse.getResources().getString(R.string.adapter_course, itemBookAdapterCourse));
    }
  }
}
