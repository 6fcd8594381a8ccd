/*
 * Inflates or binds the change-user-name layout and exposes the name field, clear icon, top bar
 * and error text as typed fields. Both inflate overloads end in bind, which checks the four ids in
 * order and constructs the holder only if each resolves. Otherwise bind throws a
 * NullPointerException with the resource name of the first id that failed. The references are
 * final and shared by whoever keeps the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;
import com.drarero.ui.widget.topbar.TopBar;

public final class ActivityChangeUserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvErrMsg;

  private ActivityChangeUserNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edUserName, @NonNull ImageView ivClearText, @NonNull TopBar topBar,
      @NonNull TextView tvErrMsg) {
    this.rootView = rootView;
    this.edUserName = edUserName;
    this.ivClearText = ivClearText;
    this.topBar = topBar;
    this.tvErrMsg = tvErrMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the LinearLayout root that bind casts. Passing
    // true for attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_change_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // If edUserName and ivClearText resolve but topBar does not, id stays R.id.topBar and tvErrMsg
    // is never looked up.
    missingId: {
      id = R.id.edUserName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvErrMsg;
      TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      // Reached only when all four views are present. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChangeUserNameBinding((LinearLayout) rootView, edUserName, ivClearText,
          topBar, tvErrMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
