/*
 * Binds the views of the fragment_course_book_res layout to typed fields, so callers reach its
 * three Group, three RecyclerView and eight TextView children without looking them up by id.
 * Either inflate builds the tree and hands its root to bind, or a caller that already has the tree
 * calls bind directly. bind checks every required id in a fixed order and only then calls the
 * private constructor. Once built, each field is final and points at a view inside the tree that
 * getRoot returns.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class FragmentCourseBookResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other two Group fields, this is a ConstraintLayout Group. Setting its visibility
   * applies to the views it references, so one call can show or hide a block of views.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group groupCourseware;

  @NonNull
  public final RecyclerView rvBookList1;

  @NonNull
  public final RecyclerView rvBookList2;

  @NonNull
  public final RecyclerView rvCourseware;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tvChooseBook;

  @NonNull
  public final TextView tvCoursewareCenter;

  @NonNull
  public final TextView tvDigitalBook;

  @NonNull
  public final TextView tvDigitalCourseware;

  /**
   * Private, so bind is the only way to get an instance. It receives views already checked for
   * null and only stores them.
   */
  private FragmentCourseBookResBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group groupCourseware, @NonNull RecyclerView rvBookList1,
      @NonNull RecyclerView rvBookList2, @NonNull RecyclerView rvCourseware,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView tip3,
      @NonNull TextView tip4, @NonNull TextView tvChooseBook, @NonNull TextView tvCoursewareCenter,
      @NonNull TextView tvDigitalBook, @NonNull TextView tvDigitalCourseware) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.groupCourseware = groupCourseware;
    this.rvBookList1 = rvBookList1;
    this.rvBookList2 = rvBookList2;
    this.rvCourseware = rvCourseware;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tvChooseBook = tvChooseBook;
    this.tvCoursewareCenter = tvCoursewareCenter;
    this.tvDigitalBook = tvDigitalBook;
    this.tvDigitalCourseware = tvDigitalCourseware;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBookResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBookResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the inflated root instead of the parent. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_course_book_res, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The no-parent overload above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBookResBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing id, so
    // one throw site below serves all fourteen checks.
    missingId: {
      // Checks run in field order and stop at the first miss, so only that id is reported. If tip3
      // and tip4 are both absent, the message names tip3.
      id = R.id.group1;
      // findChildViewById is generic, so the assignment casts to Group. A view with this id but of
      // another class throws ClassCastException instead of the missing-view error.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.groupCourseware;
      Group groupCourseware = ViewBindings.findChildViewById(rootView, id);
      if (groupCourseware == null) {
        break missingId;
      }

      id = R.id.rvBookList1;
      RecyclerView rvBookList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList1 == null) {
        break missingId;
      }

      id = R.id.rvBookList2;
      RecyclerView rvBookList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList2 == null) {
        break missingId;
      }

      id = R.id.rvCourseware;
      RecyclerView rvCourseware = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseware == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tvChooseBook;
      TextView tvChooseBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBook == null) {
        break missingId;
      }

      id = R.id.tvCoursewareCenter;
      TextView tvCoursewareCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursewareCenter == null) {
        break missingId;
      }

      id = R.id.tvDigitalBook;
      TextView tvDigitalBook = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalBook == null) {
        break missingId;
      }

      id = R.id.tvDigitalCourseware;
      TextView tvDigitalCourseware = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalCourseware == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCourseBookResBinding((ConstraintLayout) rootView, group1, group2,
          groupCourseware, rvBookList1, rvBookList2, rvCourseware, textView24, textView26, tip3,
          tip4, tvChooseBook, tvCoursewareCenter, tvDigitalBook, tvDigitalCourseware);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
