/*
 * Inflates or binds the activity_manager_class layout and exposes its thirteen views as non-null
 * fields: a class list, an order-number input, several container layouts, text labels and a top
 * bar. bind resolves each id in a fixed order and builds the object only when all thirteen are
 * present. The first absent view ends the search and is named in the exception. Nothing here shows
 * or hides a view, so choosing between hasClassLayout and noClassLayout is left to the caller.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityManagerClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView classRecycler;

  @NonNull
  public final EditText edOrderNum;

  /**
   * hasClassLayout and noClassLayout must both exist in the layout, since bind requires each one;
   * their visibility is not set here.
   */
  @NonNull
  public final LinearLayout hasClassLayout;

  @NonNull
  public final ConstraintLayout noClassLayout;

  @NonNull
  public final LinearLayout pressClassLayout;

  @NonNull
  public final LinearLayout pressNumLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TopBar topBar;

  /**
   * tvAddClass and tvAddClass1 are separate views with separate ids, and bind requires both.
   */
  @NonNull
  public final TextView tvAddClass;

  @NonNull
  public final TextView tvAddClass1;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPressByClass;

  @NonNull
  public final TextView tvPressByNum;

  /**
   * Private and called only from bind. Five LinearLayout parameters (counting the root) and five
   * TextViews share types, so a reordered argument list would still compile but bind the wrong
   * views.
   */
  private ActivityManagerClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView classRecycler, @NonNull EditText edOrderNum,
      @NonNull LinearLayout hasClassLayout, @NonNull ConstraintLayout noClassLayout,
      @NonNull LinearLayout pressClassLayout, @NonNull LinearLayout pressNumLayout,
      @NonNull LinearLayout titleLayout, @NonNull TopBar topBar, @NonNull TextView tvAddClass,
      @NonNull TextView tvAddClass1, @NonNull TextView tvCourseName,
      @NonNull TextView tvPressByClass, @NonNull TextView tvPressByNum) {
    this.rootView = rootView;
    this.classRecycler = classRecycler;
    this.edOrderNum = edOrderNum;
    this.hasClassLayout = hasClassLayout;
    this.noClassLayout = noClassLayout;
    this.pressClassLayout = pressClassLayout;
    this.pressNumLayout = pressNumLayout;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.tvAddClass = tvAddClass;
    this.tvAddClass1 = tvAddClass1;
    this.tvCourseName = tvCourseName;
    this.tvPressByClass = tvPressByClass;
    this.tvPressByNum = tvPressByNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays unattached until
    // the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerClassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // classRecycler is checked first. When the root is not a ViewGroup or has no children,
      // findChildViewById returns null, so the exception names classRecycler.
      id = R.id.classRecycler;
      RecyclerView classRecycler = ViewBindings.findChildViewById(rootView, id);
      if (classRecycler == null) {
        break missingId;
      }

      id = R.id.edOrderNum;
      EditText edOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (edOrderNum == null) {
        break missingId;
      }

      id = R.id.hasClassLayout;
      LinearLayout hasClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasClassLayout == null) {
        break missingId;
      }

      id = R.id.noClassLayout;
      ConstraintLayout noClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (noClassLayout == null) {
        break missingId;
      }

      id = R.id.pressClassLayout;
      LinearLayout pressClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressClassLayout == null) {
        break missingId;
      }

      id = R.id.pressNumLayout;
      LinearLayout pressNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressNumLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAddClass;
      TextView tvAddClass = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass == null) {
        break missingId;
      }

      id = R.id.tvAddClass1;
      TextView tvAddClass1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddClass1 == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvPressByClass;
      TextView tvPressByClass = ViewBindings.findChildViewById(rootView, id);
      if (tvPressByClass == null) {
        break missingId;
      }

      id = R.id.tvPressByNum;
      TextView tvPressByNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPressByNum == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all thirteen lookups, so a root of the wrong type
      // shows up as a ClassCastException rather than a missing-view error.
      return new ActivityManagerClassBinding((LinearLayout) rootView, classRecycler, edOrderNum,
          hasClassLayout, noClassLayout, pressClassLayout, pressNumLayout, titleLayout, topBar,
          tvAddClass, tvAddClass1, tvCourseName, tvPressByClass, tvPressByNum);
    }
    // Reached only through a break, and thrown as a NullPointerException whose message carries the
    // package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
