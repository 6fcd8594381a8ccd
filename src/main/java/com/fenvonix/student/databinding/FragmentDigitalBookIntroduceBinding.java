/*
 * Gives typed access to the book introduction layout: a LinearLayout root and seven child views
 * found by id. Either inflate overload builds the view tree from the layout and passes it to bind.
 * bind looks up each required child in a fixed order and calls the private constructor only once
 * all of them are found. If any lookup fails, bind stops at that id and throws a
 * NullPointerException naming the missing resource, so a caller never gets a binding with a null
 * field.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

/**
 * Binding for fragment_digital_book_introduce: the views its screen uses, found by id.
 */
public final class FragmentDigitalBookIntroduceBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookIntroduction;

  @NonNull
  public final TextView tvBookCategory;

  @NonNull
  public final TextView tvBookIntroduction;

  @NonNull
  public final TextView tvBookIsbn;

  @NonNull
  public final TextView tvBookOriented;

  @NonNull
  public final TextView tvBookPublishTime;

  @NonNull
  public final TextView tvBookVersion;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private FragmentDigitalBookIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookIntroduction, @NonNull TextView tvBookCategory,
      @NonNull TextView tvBookIntroduction, @NonNull TextView tvBookIsbn,
      @NonNull TextView tvBookOriented, @NonNull TextView tvBookPublishTime,
      @NonNull TextView tvBookVersion) {
    this.rootView = rootView;
    this.llBookIntroduction = llBookIntroduction;
    this.tvBookCategory = tvBookCategory;
    this.tvBookIntroduction = tvBookIntroduction;
    this.tvBookIsbn = tvBookIsbn;
    this.tvBookOriented = tvBookOriented;
    this.tvBookPublishTime = tvBookPublishTime;
    this.tvBookVersion = tvBookVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalBookIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentDigitalBookIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters. Adding the view is left to the explicit step below, which runs only on request.
    View root = inflater.inflate(R.layout.fragment_digital_book_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalBookIntroduceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the view that was not
    // found.
    int id;
    // A break skips the constructor and falls through to the error path. For example, if
    // tvBookIsbn is absent, id still equals R.id.tvBookIsbn at the break, so the exception names
    // that resource and the three views already found are dropped.
    missingId: {
      id = R.id.llBookIntroduction;
      LinearLayout llBookIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llBookIntroduction == null) {
        break missingId;
      }

      id = R.id.tvBookCategory;
      TextView tvBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCategory == null) {
        break missingId;
      }

      id = R.id.tvBookIntroduction;
      TextView tvBookIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntroduction == null) {
        break missingId;
      }

      id = R.id.tvBookIsbn;
      TextView tvBookIsbn = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIsbn == null) {
        break missingId;
      }

      id = R.id.tvBookOriented;
      TextView tvBookOriented = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOriented == null) {
        break missingId;
      }

      id = R.id.tvBookPublishTime;
      TextView tvBookPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublishTime == null) {
        break missingId;
      }

      id = R.id.tvBookVersion;
      TextView tvBookVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvBookVersion == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDigitalBookIntroduceBinding((LinearLayout) rootView, llBookIntroduction,
          tvBookCategory, tvBookIntroduction, tvBookIsbn, tvBookOriented, tvBookPublishTime,
          tvBookVersion);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
