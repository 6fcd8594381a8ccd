/*
 * Binds the item_user_integral_change layout, a ConstraintLayout root with three required
 * TextViews: tvChangeCount, tvChangeName and tvChangeTime. inflate creates the tree and passes it
 * to bind, which finds each id once and either returns the populated binding or throws naming the
 * first absent view.
 */
package com.fenvonix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvonix.student.R;

public final class ItemUserIntegralChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangeCount;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvChangeTime;

  private ItemUserIntegralChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChangeCount, @NonNull TextView tvChangeName,
      @NonNull TextView tvChangeTime) {
    this.rootView = rootView;
    this.tvChangeCount = tvChangeCount;
    this.tvChangeName = tvChangeName;
    this.tvChangeTime = tvChangeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserIntegralChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserIntegralChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only shapes LayoutParams; the view is attached by the addView below. That
    // call fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_user_integral_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserIntegralChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run count, name, time. For a layout with tvChangeCount but no tvChangeName, id is
    // left at R.id.tvChangeName and tvChangeTime is not looked up.
    missingId: {
      id = R.id.tvChangeCount;
      TextView tvChangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCount == null) {
        break missingId;
      }

      id = R.id.tvChangeName;
      TextView tvChangeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeName == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      // Both the cast and the @NonNull fields depend on this point being reached only after all
      // three lookups returned views.
      return new ItemUserIntegralChangeBinding((ConstraintLayout) rootView, tvChangeCount,
          tvChangeName, tvChangeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
