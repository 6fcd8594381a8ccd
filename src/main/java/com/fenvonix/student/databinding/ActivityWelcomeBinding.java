/*
 * Binds the activity_welcome layout, a RelativeLayout root with three plain View dots, a
 * RelativeLayout dotView, a jump text and a WelcomePageRecycle, into one object of typed fields.
 * inflate builds the tree and always delegates to bind, which looks up the six children in order
 * and throws for the first one that is absent.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.fenvonix.teacher.widget.viewpager.WelcomePageRecycle;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the dot1 id; the same holds for dot2
   * and dot3.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final RelativeLayout dotView;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final WelcomePageRecycle vpRecycler;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull RelativeLayout dotView,
      @NonNull TextView jumpText, @NonNull WelcomePageRecycle vpRecycler) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dotView = dotView;
    this.jumpText = jumpText;
    this.vpRecycler = vpRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order. If dotView is missing while all three dots are present,
    // id stays at R.id.dotView, jumpText and vpRecycler are skipped, and control jumps to the
    // exception below.
    missingId: {
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dotView;
      RelativeLayout dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.jumpText;
      TextView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.vpRecycler;
      WelcomePageRecycle vpRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vpRecycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a RelativeLayout, even
      // when all six children were found.
      return new ActivityWelcomeBinding((RelativeLayout) rootView, dot1, dot2, dot3, dotView,
          jumpText, vpRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
