/*
 * Gives typed access to the views of the activity_test_json layout: eight buttons, a content
 * container, a top bar and a result text view. inflate builds the tree and delegates to bind, and
 * bind can also wrap a tree inflated elsewhere. bind checks the eleven ids one after another and
 * returns a binding only when all are present. Otherwise it throws for the first absent one.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.cxui.topbar.TopBar;
import com.fenvonix.student.R;

public final class ActivityTestJsonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnType1;

  @NonNull
  public final Button btnType2;

  @NonNull
  public final Button btnType3;

  @NonNull
  public final Button btnType4;

  @NonNull
  public final Button btnType5;

  @NonNull
  public final Button btnType6;

  @NonNull
  public final Button btnType7;

  @NonNull
  public final Button btnType8;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvJsonResult;

  /**
   * Private so that bind, which has already checked every view, is the only way to create an
   * instance.
   */
  private ActivityTestJsonBinding(@NonNull LinearLayout rootView, @NonNull Button btnType1,
      @NonNull Button btnType2, @NonNull Button btnType3, @NonNull Button btnType4,
      @NonNull Button btnType5, @NonNull Button btnType6, @NonNull Button btnType7,
      @NonNull Button btnType8, @NonNull LinearLayout llContent, @NonNull TopBar topBar,
      @NonNull TextView tvJsonResult) {
    this.rootView = rootView;
    this.btnType1 = btnType1;
    this.btnType2 = btnType2;
    this.btnType3 = btnType3;
    this.btnType4 = btnType4;
    this.btnType5 = btnType5;
    this.btnType6 = btnType6;
    this.btnType7 = btnType7;
    this.btnType8 = btnType8;
    this.llContent = llContent;
    this.topBar = topBar;
    this.tvJsonResult = tvJsonResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestJsonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it has no parent-derived layout params until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestJsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the returned view is the layout's own root. Attaching, when
    // asked for, happens in a separate step.
    View root = inflater.inflate(R.layout.activity_test_json, parent, false);
    // Calling this with attachToParent true and a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestJsonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The buttons are checked in numeric order, btnType1 through btnType8, before the container,
      // top bar and text view. A layout missing both btnType3 and tvJsonResult reports only
      // btnType3.
      id = R.id.btnType1;
      Button btnType1 = ViewBindings.findChildViewById(rootView, id);
      if (btnType1 == null) {
        break missingId;
      }

      id = R.id.btnType2;
      Button btnType2 = ViewBindings.findChildViewById(rootView, id);
      if (btnType2 == null) {
        break missingId;
      }

      id = R.id.btnType3;
      Button btnType3 = ViewBindings.findChildViewById(rootView, id);
      if (btnType3 == null) {
        break missingId;
      }

      id = R.id.btnType4;
      Button btnType4 = ViewBindings.findChildViewById(rootView, id);
      if (btnType4 == null) {
        break missingId;
      }

      id = R.id.btnType5;
      Button btnType5 = ViewBindings.findChildViewById(rootView, id);
      if (btnType5 == null) {
        break missingId;
      }

      id = R.id.btnType6;
      Button btnType6 = ViewBindings.findChildViewById(rootView, id);
      if (btnType6 == null) {
        break missingId;
      }

      id = R.id.btnType7;
      Button btnType7 = ViewBindings.findChildViewById(rootView, id);
      if (btnType7 == null) {
        break missingId;
      }

      id = R.id.btnType8;
      Button btnType8 = ViewBindings.findChildViewById(rootView, id);
      if (btnType8 == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvJsonResult;
      TextView tvJsonResult = ViewBindings.findChildViewById(rootView, id);
      if (tvJsonResult == null) {
        break missingId;
      }

      // Eleven lookups have succeeded at this point. The root cast needs the view passed to bind
      // to be a LinearLayout.
      return new ActivityTestJsonBinding((LinearLayout) rootView, btnType1, btnType2, btnType3,
          btnType4, btnType5, btnType6, btnType7, btnType8, llContent, topBar, tvJsonResult);
    }
    // The numeric id is only readable as its resource name, package:id/entry, which this call
    // produces for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
