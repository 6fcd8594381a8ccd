/*
 * Wraps the views of the activity_book_evaluate layout: an EditText, a RecyclerView, a TopBar, an
 * ImageView and four TextViews. inflate builds the tree and calls bind, which finds each required
 * view in order. bind then either constructs the binding or throws a NullPointerException naming
 * the first missing id, and nothing beyond the view references is stored.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityBookEvaluateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookPress;

  @NonNull
  public final TextView tvBookPublishTime;

  /**
   * Reached only from bind once every lookup is non-null. The parameter order must match the call
   * at the end of bind, since the four TextView parameters share a type and a swap would compile
   * silently.
   */
  private ActivityBookEvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivBookCover, @NonNull RecyclerView rvList, @NonNull TopBar topBar,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookName, @NonNull TextView tvBookPress,
      @NonNull TextView tvBookPublishTime) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivBookCover = ivBookCover;
    this.rvList = rvList;
    this.topBar = topBar;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPublishTime = tvBookPublishTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too, parent only supplies layout params and the attaching is done by addView. That
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_book_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing view breaks out with id still set to it. For example, if only rvList is absent,
    // edInput and ivBookCover are found first and the exception names rvList.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The RecyclerView gets no adapter or layout manager here; bind only finds it.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvBookPress;
      TextView tvBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tvBookPublishTime;
      TextView tvBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublishTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all the lookups, so a root of another type fails
      // with a ClassCastException only once every child has been found.
      return new ActivityBookEvaluateBinding((LinearLayout) rootView, edInput, ivBookCover, rvList,
          topBar, tvBookAuthor, tvBookName, tvBookPress, tvBookPublishTime);
    }
    // Converts the int id into its resource name for the message. The label of the same name does
    // not clash with this local.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
