/*
 * Declares the data-binding surface for the book introduction layout: 28 view references plus one
 * bindable BookDetailsListBean held in mData. Callers inflate or bind through the static methods
 * and then call setData. The concrete subclass formats the bean's fields into ten of the text
 * views, and the remaining views are exposed only as references. The overloads mirror each other:
 * the ones without a component supply DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones accept the component typed as Object.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.drarero.model.BookDetailsListBean;

public abstract class FragmentBookDetailsIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final View bgView1;

  @NonNull
  public final View bgView2;

  @NonNull
  public final TextView bookAuthorIntroduction;

  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final TextView briefIntroduction;

  @NonNull
  public final TextView goodSituation;

  /**
   * levelGroup is a ConstraintLayout Group, so changing its visibility changes the visibility of
   * every view it references at once.
   */
  @NonNull
  public final Group levelGroup;

  @NonNull
  public final TextView objectOriented;

  @NonNull
  public final TextView publicationInformation;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView selectionOf;

  @NonNull
  public final TextView tvBookAuthorIntroduction;

  @NonNull
  public final TextView tvBookAwards;

  @NonNull
  public final TextView tvBookBriefIntroduction;

  @NonNull
  public final TextView tvBookBriefLevelName;

  @NonNull
  public final TextView tvBookCategory;

  @NonNull
  public final TextView tvBookEdition;

  @NonNull
  public final TextView tvBookISBN;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPublishingEvents;

  @NonNull
  public final TextView tvLookPress;

  @NonNull
  public final TextView tvLookSchoolList;

  @NonNull
  public final TextView tvObjectOriented;

  /**
   * The subclass fills this view with highlighted text built from the bean's selectSchoolNum, not
   * with plain setText.
   */
  @NonNull
  public final TextView tvSelectionOfSchoolNum;

  /**
   * The subclass fills this view with highlighted text built from the bean's usedNum.
   */
  @NonNull
  public final TextView tvSelectionOfTeacherNum;

  @NonNull
  public final TextView tvShowAllIntroduction;

  @NonNull
  public final TextView tvShowAuthorAllIntroduction;

  @Bindable
  protected BookDetailsListBean mData;

  /**
   * The view arguments arrive in the same order as the field declarations, and _localFieldCount is
   * passed straight through to ViewDataBinding.
   */
  protected FragmentBookDetailsIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgView, View bgView1, View bgView2, TextView bookAuthorIntroduction,
      TextView bookCategory, TextView briefIntroduction, TextView goodSituation, Group levelGroup,
      TextView objectOriented, TextView publicationInformation, RecyclerView rvLevel,
      TextView selectionOf, TextView tvBookAuthorIntroduction, TextView tvBookAwards,
      TextView tvBookBriefIntroduction, TextView tvBookBriefLevelName, TextView tvBookCategory,
      TextView tvBookEdition, TextView tvBookISBN, TextView tvBookPress,
      TextView tvBookPublishingEvents, TextView tvLookPress, TextView tvLookSchoolList,
      TextView tvObjectOriented, TextView tvSelectionOfSchoolNum,
      TextView tvSelectionOfTeacherNum, TextView tvShowAllIntroduction,
      TextView tvShowAuthorAllIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bgView1 = bgView1;
    this.bgView2 = bgView2;
    this.bookAuthorIntroduction = bookAuthorIntroduction;
    this.bookCategory = bookCategory;
    this.briefIntroduction = briefIntroduction;
    this.goodSituation = goodSituation;
    this.levelGroup = levelGroup;
    this.objectOriented = objectOriented;
    this.publicationInformation = publicationInformation;
    this.rvLevel = rvLevel;
    this.selectionOf = selectionOf;
    this.tvBookAuthorIntroduction = tvBookAuthorIntroduction;
    this.tvBookAwards = tvBookAwards;
    this.tvBookBriefIntroduction = tvBookBriefIntroduction;
    this.tvBookBriefLevelName = tvBookBriefLevelName;
    this.tvBookCategory = tvBookCategory;
    this.tvBookEdition = tvBookEdition;
    this.tvBookISBN = tvBookISBN;
    this.tvBookPress = tvBookPress;
    this.tvBookPublishingEvents = tvBookPublishingEvents;
    this.tvLookPress = tvLookPress;
    this.tvLookSchoolList = tvLookSchoolList;
    this.tvObjectOriented = tvObjectOriented;
    this.tvSelectionOfSchoolNum = tvSelectionOfSchoolNum;
    this.tvSelectionOfTeacherNum = tvSelectionOfTeacherNum;
    this.tvShowAllIntroduction = tvShowAllIntroduction;
    this.tvShowAuthorAllIntroduction = tvShowAuthorAllIntroduction;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind. Null is accepted,
   * and the views are then rendered from zero counts and null text.
   */
  public abstract void setData(@Nullable BookDetailsListBean data);

  @Nullable
  public BookDetailsListBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentBookDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return ViewDataBinding.<FragmentBookDetailsIntroduceBinding>inflateInternal(inflater, R.layout.fragment_book_details_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentBookDetailsIntroduceBinding>inflateInternal(inflater, R.layout.fragment_book_details_introduce, null, false, component);
  }

  @NonNull
  public static FragmentBookDetailsIntroduceBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type.
    return (FragmentBookDetailsIntroduceBinding)bind(component, view, R.layout.fragment_book_details_introduce);
  }
}
