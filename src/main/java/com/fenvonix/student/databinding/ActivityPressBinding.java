/*
 * Maps the activity_press layout to typed fields: a FrameLayout and four LinearLayout containers,
 * each with a TextView, all under a LinearLayout root. Both inflate overloads lead to bind, which
 * finds each child by id in field order. Only when all nine are found does bind call the private
 * constructor. The first missing child ends binding with an exception that names its id.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Only bind creates instances, so none of the public fields is ever null.
 */
public final class ActivityPressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llAllBook;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final TextView tvAllBook;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHome;

  /**
   * Stores views that bind has already checked; it does no lookups of its own.
   */
  private ActivityPressBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llAllBook, @NonNull LinearLayout llClassify,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llHome, @NonNull TextView tvAllBook,
      @NonNull TextView tvClassify, @NonNull TextView tvContact, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llAllBook = llAllBook;
    this.llClassify = llClassify;
    this.llContact = llContact;
    this.llHome = llHome;
    this.tvAllBook = tvAllBook;
    this.tvClassify = tvClassify;
    this.tvContact = tvContact;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_press, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is detected only after the root may already have been attached.
    return bind(root);
  }

  @NonNull
  public static ActivityPressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the return to the throw, and id still holds the failing id.
    // Example: if llContact is absent, frameLayout, llAllBook and llClassify are found, id is
    // R.id.llContact at the break, and that is the id the message names.
    missingId: {
      id = R.id.frameLayout;
      // Searches below rootView, not rootView itself; a view with this id but of another type
      // fails with ClassCastException rather than returning null.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.llAllBook;
      LinearLayout llAllBook = ViewBindings.findChildViewById(rootView, id);
      if (llAllBook == null) {
        break missingId;
      }

      id = R.id.llClassify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.tvAllBook;
      TextView tvAllBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBook == null) {
        break missingId;
      }

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityPressBinding((LinearLayout) rootView, frameLayout, llAllBook, llClassify,
          llContact, llHome, tvAllBook, tvClassify, tvContact, tvHome);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
